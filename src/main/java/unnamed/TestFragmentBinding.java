/*
 * Data binding for a layout of four vertical grids inside a linear root. It declares no variables
 * and observes nothing, so it only locates the views and clears its dirty flag when bindings run.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import hdlive.tv.R;

public class TestFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final VerticalGridView categoryRecycler;
    public final VerticalGridView channelRecycler;
    public final VerticalGridView dateRecycler;
    public final VerticalGridView epgRecycler;
    public final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The ids map to binding indexes 1 to 4 in the order category, channel, EPG, date. Index 0
        // is the root, which is why mapBindings uses 5 slots.
        sViewsWithIds.put(R.id.category_recycle_view, 1);
        sViewsWithIds.put(R.id.channel_recycle_view, 2);
        sViewsWithIds.put(R.id.epg_recycle_view, 3);
        sViewsWithIds.put(R.id.date_recycle_view, 4);
    }

    public TestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.categoryRecycler = (VerticalGridView) bindings[1];
        this.channelRecycler = (VerticalGridView) bindings[2];
        // The date grid takes index 4 and the EPG grid index 3, as the id map assigns them, not in
        // the order the fields are declared.
        this.dateRecycler = (VerticalGridView) bindings[4];
        this.epgRecycler = (VerticalGridView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. The four grids are found through the id map.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it just marks a pass as pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound. The pass only resets the flag, so hasPendingBindings then returns
            // false.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static TestFragmentBinding bind(View view, DataBindingComponent component) {
        if ("layout/test_fragment_0".equals(view.getTag())) {
            return new TestFragmentBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
