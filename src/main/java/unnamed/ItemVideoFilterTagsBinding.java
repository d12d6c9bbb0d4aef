/*
 * Connects a TagPanelState to a two-view layout: a title TextView and a CustomHorizontalGridView.
 * The state supplies two observables, one from getPropertyName for the text and one from
 * getTagAdapter for the grid's adapter. setItem and the change callbacks only set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock and refreshes only
 * the views whose bits are set. Instances come from bind, which rejects a view without the
 * expected layout tag.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.customview.CustomHorizontalGridView;

public class ItemVideoFilterTagsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    public final CustomHorizontalGridView tagGridView;

    public final TextView titleView;

    private TagPanelState item;

    /**
     * Bits: 0x1 title observable changed, 0x2 tags observable changed, 0x4 new item, 0x8 full
     * refresh. Read and written only while holding this binding's monitor.
     */
    private long mDirtyFlags;

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x8 falls inside both the 0xd and 0xe
            // masks in executeBindings, so both views are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public ItemVideoFilterTagsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two observable slots, 0 and 1, that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 2);
        // The array has 3 entries: index 0 holds the root, 1 the title view and 2 the grid.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.tagGridView = (CustomHorizontalGridView) bindings[2];
        this.tagGridView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 0x8, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    public void setItem(TagPanelState item) {
        // The field is written outside the lock. executeBindings copies it into a local once, so a
        // single pass works with one item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public TagPanelState getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 holds the title observable and 1
        // the tags observable. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTags((ObservableField<TagAdapter>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTags(ObservableField<TagAdapter> tags, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagPanelState item = this.item;
        TagAdapter recyclerViewTagsTagAdapter = null;
        String itemTitleString = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means title changed, new item or full refresh. Example: setItem gives 0x4, which
            // passes both this test and the 0xe test below. A tags change alone (0x2) passes only
            // the 0xe test, so the title text is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> itemTitle = null;

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getPropertyName();
                    }
                    // Registers the current observable in slot 0, passing null when item is null,
                    // so later changes to it reach onFieldChange as slot 0.
                    updateRegistration(0, itemTitle);
                    // read item.title.get()
                    itemTitleString = (itemTitle) != null ? itemTitle.get() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<TagAdapter> itemTags = null;

                    if (item != null) {
                        // read item.tags
                        itemTags = item.getTagAdapter();
                    }
                    updateRegistration(1, itemTags);
                    // read item.tags.get()
                    recyclerViewTagsTagAdapter = (itemTags) != null ? itemTags.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // A null item or a null observable passes a null adapter.
            RecyclerViewBindings.bindAdapter(this.tagGridView, recyclerViewTagsTagAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitleString);
        }
    }
    public static ItemVideoFilterTagsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a null tag also fails this equals check, so it throws with null in the
        // message.
        if (!"layout/item_video_filter_tags_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoFilterTagsBinding(bindingComponent, view);
    }

}
