/*
 * Binds a video-filter layout to a VideoFilterViewModel. The only observed value, the model's
 * search-clicked flag, shows or hides vfCategoryContainer. Two option buttons send clicks through
 * ClickHandler into onClick, which calls openSearch or showSearch on the current model. Pending
 * work is kept as bits in mDirtyFlags (0x1 for the flag, 0x2 for setModel, 0x4 for invalidateAll),
 * and executeBindings takes and clears them before it updates views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.view.View;

import hdlive.tv.R;

public class VideoFilterBinding extends ViewDataBinding  implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five views are found by id into slots 4 to 8. They are exposed as fields but get no
        // bound values and keep their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_filter_title, 4);
        sViewsWithIds.put(R.id.swipe_to_load_layout, 5);
        sViewsWithIds.put(R.id.swipe_target, 6);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 7);
        sViewsWithIds.put(R.id.tags_container, 8);
    }

    // views
    public final android.widget.LinearLayout leftOptionButton;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout rightOptionButton;
    public final com.app.customview.SwipeToLoadMoreView loadMoreFooter;
    public final com.app.customview.CustomVerticalGridView swipeTarget;
    public final com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipeToLoadLayout;
    public final android.support.v17.leanback.widget.VerticalGridView tagsContainer;
    public final android.widget.LinearLayout vfCategoryContainer;
    public final android.widget.LinearLayout titleBar;
    // variables
    private VideoFilterViewModel mModel;
    /**
     * Starts as all ones, so a pass is reported pending from creation.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener rightClickListener;
    private final android.view.View.OnClickListener leftClickListener;

    public VideoFilterBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed field, getSearchClicked(), with local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.leftOptionButton = (android.widget.LinearLayout) bindings[2];
        this.leftOptionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightOptionButton = (android.widget.LinearLayout) bindings[1];
        this.rightOptionButton.setTag(null);
        this.loadMoreFooter = (com.app.customview.SwipeToLoadMoreView) bindings[7];
        this.swipeTarget = (com.app.customview.CustomVerticalGridView) bindings[6];
        this.swipeToLoadLayout = (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) bindings[5];
        this.tagsContainer = (android.support.v17.leanback.widget.VerticalGridView) bindings[8];
        this.vfCategoryContainer = (android.widget.LinearLayout) bindings[3];
        this.vfCategoryContainer.setTag(null);
        this.titleBar = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        // listeners
        rightClickListener = new ClickHandler(this, 1);
        // Id 1 goes with rightOptionButton and id 2 with leftOptionButton; onClick maps them to
        // openSearch and showSearch.
        leftClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that reattaches the click listeners, and it also matches the
                // data mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setModel(VideoFilterViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model rereads the flag and moves the listener registration to the new model's
            // observable, but it leaves the click listeners attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchClicked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchClicked(android.databinding.ObservableBoolean ModelSearchClicked, int fieldId) {
        // Only the value-changed notification (fieldId 0) marks 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a change made during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSearchClickedViewVISIBLEViewGONE = 0;
        boolean modelSearchClickedGet = false;
        android.databinding.ObservableBoolean modelSearchClicked = null;
        VideoFilterViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Uses the same 0x7 mask as the outer test, so any pending bit rereads the flag. A
            // null model or observable reads as false and hides the container.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (model != null) {
                        // read model.searchClicked
                        modelSearchClicked = model.getSearchClicked();
                    }
                    // Passing null unregisters the earlier observable, so updates stop until a
                    // model supplies one.
                    updateRegistration(0, modelSearchClicked);


                    if (modelSearchClicked != null) {
                        // read model.searchClicked.get()
                        modelSearchClickedGet = modelSearchClicked.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelSearchClickedGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read model.searchClicked.get() ? View.VISIBLE : View.GONE
                    modelSearchClickedViewVISIBLEViewGONE = ((modelSearchClickedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are attached once per full refresh, and each one reads mModel only
            // when clicked.
            this.leftOptionButton.setOnClickListener(leftClickListener);
            this.rightOptionButton.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.vfCategoryContainer.setVisibility(modelSearchClickedViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onClick(int __methodId, android.view.View view) {
        VideoFilterViewModel modelRef = null;

        // Id 1 (right button) calls openSearch and id 2 (left button) calls showSearch. With no
        // model set, the click is dropped.
        switch(__methodId) {
            case 1: {
                modelRef = mModel;
                 boolean modelNotNull = (modelRef) != (null);

                if (modelNotNull) {
                    modelRef.openSearch();
                }
                break;
            }
            case 2: {
                modelRef = mModel;
                 boolean modelNotNull = (modelRef) != (null);

                if (modelNotNull) {
                    modelRef.showSearch();
                }
                break;
            }
        }
    }
    public static VideoFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other tag, null included, throws before a
        // binding is built.
        if (!"layout/activity_video_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoFilterBinding(bindingComponent, view);
    }
}
