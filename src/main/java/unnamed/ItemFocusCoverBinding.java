/*
 * Binds the item_focus_cover layout, which has a single view and no variables or observed fields.
 * Its dirty flag only tracks whether a requested pass has run, which lets the bindings that
 * include it report and run its pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class ItemFocusCoverBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View coverView;
    private long mDirtyFlags;

    public ItemFocusCoverBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.coverView = ((View) bindings[0]);
        this.coverView.setTag(null);
        setRootTag(root);
        // The -1 is replaced by 1 and a first pass is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flag so hasPendingBindings turns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemFocusCoverBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_focus_cover_0 is accepted.
        if (!"layout/item_focus_cover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFocusCoverBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
