/*
 * Data binding for a row layout with a title and a rebound horizontal grid. It declares no
 * variables and observes nothing, so it only locates the views and clears its dirty flag when
 * bindings run.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.widget.ReboundHorizontalGridView;

import hdlive.tv.R;

public class RowListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indexes, with the title at 1 and the grid at 2. The root sits at 0,
     * which is why mapBindings is asked for 3 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ReboundHorizontalGridView recyclerView;
    public final TextView titleView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public RowListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Only the root's tag is cleared. The title and the grid are found through the id map, not
        // through a binding tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.recyclerView = (ReboundHorizontalGridView) bindings[2];
        this.titleView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // With nothing to bind, a pass only resets the dirty flag, so hasPendingBindings then
        // returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static RowListBinding bind(View view, DataBindingComponent component) {
        if ("layout/row_list_0".equals(view.getTag())) {
            return new RowListBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
