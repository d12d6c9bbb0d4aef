/*
 * Lists guide items in a RecyclerView through data binding and restyles each row as focus moves.
 * Each GuideViewHolder keeps its binding and a ProgramInfoHolder model that bind refills. Its
 * focus listener reads the adapter's three callbacks and item changer through the outer instance,
 * so setters also reach rows already created. A focused row gets a large title in the selected
 * color and a visible image. An unfocused row shrinks back and hides the image, keeping the
 * selected color only when the lost-focus callback reports enabled.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hdlive.tv.R;

public final class LiveGuideAdapter extends BaseListAdapter<PageItem> {
    /**
     * True until the first holder is created; only that first title is colored as selected before
     * any focus arrives.
     */
    private boolean firstFocus = true;

    public LiveGuideAdapter(Context context) {
        super(context);

    }

    private Selectable lostFocusListener;
    private LiveFocusCallback liveRequestFocusListener;
    private VipStateCallback fragmentLostFocusListener;

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemLiveGuideBinding viewBinding = (ItemLiveGuideBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_live_guide, parent, false);

        TextView title = viewBinding.nameView;
        // Runs on every create, but highlightFirst acts only once per adapter.
        this.highlightFirst(title);

        return (RecyclerView.ViewHolder) (new LiveGuideAdapter.GuideViewHolder(viewBinding));

    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveGuideAdapter.GuideViewHolder) holder).bind(getItem2(position));
    }


    private ItemChangeListener itemChanger;

    public final void setItemChanger(ItemChangeListener itemChanger) {
        this.itemChanger = itemChanger;
    }

    public final void setLostFocusListener(Selectable lostFocusListener) {
        this.lostFocusListener = lostFocusListener;
    }


    public final void setLiveRequestFocusListener(LiveFocusCallback liveRequestFocusListener) {
        this.liveRequestFocusListener = liveRequestFocusListener;
    }

    public final void setFragmentLostFocusListener(VipStateCallback fragmentLostFocusListener) {
        this.fragmentLostFocusListener = fragmentLostFocusListener;

    }

    private final void highlightFirst(TextView view) {
        if (this.firstFocus) {
            this.firstFocus = false;

            view.setTextColor(ResourceUtil.getColor(R.color.live_guide_selected));
        }
    }

    public final class GuideViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView imageView;

        public final TextView getTitleView() {
            return this.titleView;
        }


        public final ImageView getImageView() {
            return imageView;
        }


        private final ItemLiveGuideBinding binding;

        /**
         * The model is created once per binding and reused on later binds, so a recycled row
         * updates the same object.
         */
        public final void bind(PageItem item) {


            if (binding.getGuideItem() == null) {
                ProgramInfoHolder newItem = new ProgramInfoHolder();
                binding.setGuideItem(newItem);
            }

            ProgramInfoHolder model = binding.getGuideItem();
            if (model != null) {
                model.setInfo(item);
            }

            binding.b();
        }

        public GuideViewHolder(ItemLiveGuideBinding mViewBinding) {
            super(mViewBinding.e());

            binding = mViewBinding;


            TextView title = binding.nameView;

            this.titleView = title;
            ImageView image = binding.imageView;

            this.imageView = image;

            View root = binding.e();




            root.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    // On focus gain, the code branches on fragmentLostFocusListener. If it is
                    // present, ready and active, the row is not restyled and onRequestFocus(true)
                    // is sent. If it is ready but not active, the row is restyled and
                    // onRequestFocus(false) is sent. Otherwise the row is restyled and itemChanger
                    // is told.
                    if (hasFocus) {/**获取焦点*/

                        if (fragmentLostFocusListener != null && fragmentLostFocusListener.isReady()) {


                            if (fragmentLostFocusListener.isActive()) {


                                if (liveRequestFocusListener != null) {
                                    liveRequestFocusListener.onRequestFocus(true);
                                }
                                // Returning here skips both the restyle and the itemChanger call.
                                return;

                            }

                            getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.px_48));

                            getTitleView().setTextColor(ResourceUtil.getColor(R.color.live_guide_selected));

                            getImageView().setVisibility(View.VISIBLE);
                            if (liveRequestFocusListener != null) {
                                liveRequestFocusListener.onRequestFocus(false);
                            }
                            // This path also skips itemChanger, which is called only when the
                            // listener is absent or not ready.
                            return;



                        }


                        getTitleView().setTextColor(ResourceUtil.getColor(R.color.live_guide_selected));


                        getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.px_48));

                        getImageView().setVisibility(View.VISIBLE);


                        if (itemChanger != null) {

                            itemChanger.onItemChanged();
                        }


                    } else {/**失去焦点之后的逻辑*/

                        // With no lost-focus listener, the title falls back to the normal color.
                        if (lostFocusListener != null) {

                            if (lostFocusListener.isEnabled()) {
                                getTitleView().setTextColor(ResourceUtil.getColor(R.color.live_guide_selected));
                            } else {
                                getTitleView().setTextColor(ResourceUtil.getColor(R.color.guide_normal));
                            }
                        } else {
                            getTitleView().setTextColor(ResourceUtil.getColor(R.color.guide_normal));
                        }


                        getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimensionPixelSize2(R.dimen.px_36));


                        // INVISIBLE rather than GONE keeps the image's space, so the row does not
                        // change size when focus changes.
                        getImageView().setVisibility(View.INVISIBLE);
                    }
                }
            });


        }
    }

    public interface ItemChangeListener {
        void onItemChanged();
    }
}
