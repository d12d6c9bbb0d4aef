/*
 * Creates and binds the view holders for one row's items, choosing the layout from the view type
 * given at construction. Type 2 and unknown types use the landscape layout, and 5 the focus layout
 * with a navigation bar. Types 3 and 9 use the portrait layout, and 8 the recommend layout. Each
 * holder gets its own VideoItemViewModel carrying the type. One focus listener on the root marks
 * the cover selected, runs the title and content marquees, and scales types 8 and 9 to 1.1 while
 * focused. Binding is handed to VideoViewHolder, and unbinding does nothing.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.widget.AutoScrollTextView;

import hdlive.tv.R;

/**
 * 各种视频类型的展现类
 *
 */
public class VideoPresenter extends BasePresenter {
    private final int viewType;
    /**
     * ChannelRowHolder sets this on each bind. It is read only when a focus-type holder is
     * created, to choose the colour rotation of its NavBarViewModel.
     */
    private int navPosition;
    private final Activity activity;

    public VideoPresenter(Activity activity, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewDataBinding binding;
        // One view model per holder. It is bound into the layout here and reused for every item
        // the holder later shows.
        VideoItemViewModel viewModel = new VideoItemViewModel(activity);
        viewModel.setType(viewType);
        switch (viewType) {
            case 2:
                ItemLandscapeVideoBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_landscape_video, parent, false);
                viewBinding.setCoverItem(viewModel);
                binding = viewBinding;
                break;
            case 5: //焦点图
                ItemFocusVideoBinding focus = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_focus_video, parent, false);
                focus.setCoverItem(viewModel);
                // The nav bar takes the navPosition current at creation time, so a holder created
                // before a later setNavPosition keeps its original colours.
                focus.setVideoItem(new NavBarViewModel(activity, navPosition));
                binding = focus;
                // Each of the three nav icon groups toggles only its own inner nav cover on focus.
                // This is separate from the item's root listener below.
                focus.iconGroupThree.getRoot().setOnFocusChangeListener((v, hasFocus) -> onNavFocusChanged(v, hasFocus));
                focus.iconGroupOne.getRoot().setOnFocusChangeListener((v, hasFocus) -> onNavFocusChanged(v, hasFocus));
                focus.iconGroupTwo.getRoot().setOnFocusChangeListener((v, hasFocus) -> onNavFocusChanged(v, hasFocus));
                break;
            case 3://竖图
            case 9:
                PortraitVideoItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_portrait_video, parent, false);
                itemBinding.setData(viewModel);
                binding = itemBinding;
                break;
            case 8:
                RecommendVideoItemBinding recommendItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recommend_video, parent, false);
                recommendItemBinding.setData(viewModel);
                binding = recommendItemBinding;
                break;
            default:
                ItemLandscapeVideoBinding defaultBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_landscape_video, parent, false);
                defaultBinding.setCoverItem(viewModel);
                binding = defaultBinding;
                break;
        }
        // Used for every layout. A view missing from a layout comes back as null and is skipped,
        // so only layouts that have item_focus_cover, title or content react.
        binding.getRoot().setOnFocusChangeListener((v, hasFocus) -> {
            android.view.View itemCover = v.findViewById(R.id.item_focus_cover);
            if (itemCover != null) {
                itemCover.setSelected(hasFocus);
            }
            AutoScrollTextView title = v.findViewById(R.id.title);
            if (title != null) {
                if (hasFocus) {
                    title.startMarquee();
                } else {
                    title.stopMarquee();
                }
            }
            AutoScrollTextView content = v.findViewById(R.id.content);
            if (content != null) {
                if (hasFocus) {
                    content.startMarquee();
                } else {
                    content.stopMarquee();
                }
            }
            // Only types 9 and 8 grow to 1.1 on focus and shrink back to 1.0 when focus leaves.
            // Type 3 uses the same layout as 9 but never scales.
            if (hasFocus) {
                if (viewType == 9 || viewType == 8) {
                    v.setScaleX(1.1f);
                    v.setScaleY(1.1f);
                }
            } else {
                if (viewType == 9 || viewType == 8) {
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                }
            }
        });
        return new VideoViewHolder(binding, viewModel);
    }

    /**
     * Marks the nav cover inside the focused icon group as selected, and clears it when focus
     * leaves.
     */
    private void onNavFocusChanged(View v, boolean hasFocus) {
        View inner = v.findViewById(R.id.item_focus_cover_nav);
        if (inner != null) {
            inner.setSelected(hasFocus);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items are bound only through VideoViewHolder. Holders of any other class are left
        // untouched.
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).bind(item);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        //do nothing
    }

    public void setNavPosition(int position) {
        this.navPosition = position;
    }
}
