/*
 * Wraps a live-menu video layout whose only tracked view is its root LinearLayout. There are no
 * variables, observables or child view references, so the binding only clears the root tag and
 * consumes the refresh flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LayoutLiveMenuVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no child views are looked up by id, so mapBindings needs only one slot, for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public void invalidateAll() {
        synchronized (this) {
            // The single bit keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public LayoutLiveMenuVideoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots; onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LayoutLiveMenuVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, null included, throws.
        if (!"layout/layout_live_menu_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveMenuVideoBinding(bindingComponent, view);
    }

}
