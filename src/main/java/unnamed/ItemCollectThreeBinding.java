/*
 * Binds a MineHeaderViewModel to item_collect_three. The title field goes to subtitleView, the
 * image field is loaded into iconView, and the hint field fills titleView, which is shown only
 * when the hint is non-empty. Each of the three field slots and the item itself owns a bit in
 * mDirtyFlags. A reported change or setItem sets its bit and schedules a pass, and executeBindings
 * redraws only the views whose mask matches. Clicks on the container reach the item's onClick, and
 * the included item_focus_cover binding is invalidated, checked and rebound with this one.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.AutoScrollTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import hdlive.tv.R;

public class ItemCollectThreeBinding extends ViewDataBinding implements ClickCallbackListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AutoScrollTextView titleView;
    public final SimpleDraweeView iconView;
    public final RelativeLayout rootLayout;
    public final TextView subtitleView;
    private final FrameLayout container;
    /**
     * Included binding at position 5, nested under rootLayout.
     */
    private final ItemFocusCoverBinding focusCover;
    /**
     * Bits: 0x1 title, 0x2 image, 0x4 hint, 0x8 item, 0x10 full rebind.
     */
    private long mDirtyFlags;
    private MineHeaderViewModel item;
    private final View.OnClickListener clickListener;

    public ItemCollectThreeBinding(DataBindingComponent bindingComponent, View root) {
        // Three observer slots: 0 title, 1 image, 2 hint.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        // Six positions: five views plus the included focus cover.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleView = ((AutoScrollTextView) bindings[4]);
        this.titleView.setTag(null);
        this.iconView = ((SimpleDraweeView) bindings[2]);
        this.iconView.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.container = ((FrameLayout) bindings[0]);
        this.container.setTag(null);
        this.focusCover = ((ItemFocusCoverBinding) bindings[5]);
        setContainedBinding(this.focusCover);
        this.subtitleView = ((TextView) bindings[3]);
        this.subtitleView.setTag(null);
        setRootTag(root);

        // listeners
        this.clickListener = new ClickCallbackListener(this, 1);
        // Replaces -1 with 0x10 and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.focusCover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the included one has unapplied bits.
        return this.focusCover.hasPendingBindings();
    }

    public void setItem(MineHeaderViewModel item) {
        // 0x8 lies in every field mask, so a new item refreshes all three fields and re-registers
        // their slots, but does not reattach the click listener.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public MineHeaderViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 carries a CharSequence field, unlike the two String slots.
        switch (localFieldId) {
            case 0:
                return this.onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeItemDescription((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 marks 0x4; other ids are ignored.
     */
    private boolean onChangeItemDescription(ObservableField<CharSequence> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock so a change during the pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        int titleViewVISIBLE5 = 0;
        String imageGet = null;
        ObservableField<CharSequence> itemHint2 = null;
        ObservableField<String> itemSubtitle3 = null;
        ObservableField<String> itemTitle1 = null;
        String titleStringGet = null;
        CharSequence itemHintGet6 = null;
        MineHeaderViewModel item = this.item;

        if ((dirtyFlags & 0x1f) != 0) {

            // 0x19 means title, item or full rebind.
            if ((dirtyFlags & 0x19) != 0) {

                // read item != null ? item.title : null
                if (item != null) {
                    itemTitle1 = item.getTitle();
                }
                updateRegistration(0, itemTitle1);


                if (itemTitle1 != null) {
                    // read item.title.get()
                    titleStringGet = itemTitle1.get();
                }
            }
            // 0x1a means image, item or full rebind.
            if ((dirtyFlags & 0x1a) != 0) {

                // read item != null ? item.image : null
                if (item != null) {
                    itemSubtitle3 = item.getImage();
                }
                updateRegistration(1, itemSubtitle3);


                if (itemSubtitle3 != null) {
                    // read item.image.get()
                    imageGet = itemSubtitle3.get();
                }
            }
            // 0x1c means hint, item or full rebind. Example: only the hint changed, so flags are
            // 0x4, this is the one branch run, and only titleView is written.
            if ((dirtyFlags & 0x1c) != 0) {

                // read item != null ? item.hint : null
                if (item != null) {
                    itemHint2 = item.getHint();
                }
                updateRegistration(2, itemHint2);


                if (itemHint2 != null) {
                    // read item.hint.get()
                    itemHintGet6 = itemHint2.get();
                }


                // read !TextUtils.isEmpty(item.hint.get())
                boolean itemHintGetJavaLangObjectNullJavaLangObjectNull = !TextUtils.isEmpty(itemHintGet6);
                if ((dirtyFlags & 0x1c) != 0) {
                    if (itemHintGetJavaLangObjectNullJavaLangObjectNull) {
                        dirtyFlags |= 0x40;
                    } else {
                        dirtyFlags |= 0x20;
                    }
                }


                // read !TextUtils.isEmpty(item.hint.get()) ? View.VISIBLE : View.GONE
                titleViewVISIBLE5 = (itemHintGetJavaLangObjectNullJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1c) != 0) {
            // The hint text is set even when empty, then the visibility computed above is applied.
            TextViewBindingAdapter.setText(this.titleView, itemHintGet6);
            this.titleView.setVisibility(titleViewVISIBLE5);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            ImageBindingAdapter.loadImage(this.iconView, imageGet);
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Only on a full rebind; the listener never changes.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // The item's title ends up in subtitleView.
            TextViewBindingAdapter.setText(this.subtitleView, titleStringGet);
        }
        executeBindingsOn(this.focusCover);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // Read once into a local so the check and the call use the same item.
        MineHeaderViewModel item = this.item;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onClick();
        }
    }

    public static ItemCollectThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than layout/item_collect_three_0 throws.
        if (!"layout/item_collect_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectThreeBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include belongs to view 1 and fills binding position 5.
        sIncludes.setIncludes(1, new String[]{"item_focus_cover"}, new int[]{5}, new int[]{R.layout.item_focus_cover});
        sViewsWithIds = null;
    }
}
