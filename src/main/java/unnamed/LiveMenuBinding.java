/*
 * Gives typed references to eight views of the layout tagged live_menu, with no data binding
 * behind them. The constructor asks mapBindings for an 8-slot view array using the static
 * ID-to-slot map, then casts each slot to its field and requests a first pass. Nothing is
 * observed, so the dirty-flag methods only track whether a pass is pending: invalidateAll sets a
 * bit, hasPendingBindings reports it, and executeBindings clears it. bind is the entry point, and
 * it checks the root view's tag before constructing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hdlive.tv.R;

public class LiveMenuBinding extends ViewDataBinding  {
    
    /**
     * Null: this layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the slot index read in the constructor. The index, not the field name,
        // decides which view a field gets: epgRecycleView is slot 3 and dateRecycleView is slot
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_recycle_view, 1);
        sViewsWithIds.put(R.id.channel_recycle_view, 2);
        sViewsWithIds.put(R.id.epg_recycle_view, 3);
        sViewsWithIds.put(R.id.date_recycle_view, 4);
        sViewsWithIds.put(R.id.no_data, 5);
        sViewsWithIds.put(R.id.no_epgs, 6);
        sViewsWithIds.put(R.id.arrow, 7);
    }
    // views

    public final ImageView arrow;
    public final VerticalGridView categoryRecycleView;
    public final VerticalGridView channelRecycleView;
    public final VerticalGridView dateRecycleView;
    public final VerticalGridView epgRecycleView;
    public final RelativeLayout container;
    public final TextView noData;
    public final TextView noEpgs;

    public LiveMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is one more than the highest mapped index, 7. Slot 0 has no ID entry and is read below
        // as container.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.arrow = (ImageView) bindings[7];
        this.categoryRecycleView = (VerticalGridView) bindings[1];
        this.channelRecycleView = (VerticalGridView) bindings[2];
        this.dateRecycleView = (VerticalGridView) bindings[4];
        this.epgRecycleView = (VerticalGridView) bindings[3];
        this.noData = (TextView) bindings[5];
        this.noEpgs = (TextView) bindings[6];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true. executeBindings then
                // clears every bit without testing any of them.
                mDirtyFlags = 0x1L;
        }
        f();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every change report is declined
        // with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static LiveMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // A null or different tag fails equals and falls through to the exception, whose message
        // shows the tag found, for example "null".
        if ("layout/live_menu_0".equals(tag)) {
            return new LiveMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
