/*
 * Holds references to a live-menu layout's views without binding any data. There are no variables
 * and no observable slots, and executeBindings only clears the flags. Callers use the public view
 * fields directly, and the static map from resource ids to binding indices lets the constructor
 * find those views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import hdlive.tv.R;

public class LayoutLiveMenuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the bindings array. Index 0 is the root, so 1 to 4 are
     * used and mapBindings is given a size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;

    public final ImageView arrow;

    public final FrameLayout content;

    public final RelativeLayout listBg;

    public final VerticalGridView verticalRecyclerView;

    private long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.list_bg, 1);
        sViewsWithIds.put(R.id.arrow, 2);
        sViewsWithIds.put(R.id.vertical_recyclerView, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only bit. It makes hasPendingBindings report true until executeBindings clears
            // it.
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

    public LayoutLiveMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots; onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        // The size must exceed the largest index in sViewsWithIds, or bindings[4] would be out of
        // range.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.arrow = (ImageView) bindings[2];
        this.content = (FrameLayout) bindings[4];
        this.listBg = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared here; the id-mapped views are left untouched.
        this.rootLayout.setTag(null);
        this.verticalRecyclerView = (VerticalGridView) bindings[3];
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
    public static LayoutLiveMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_live_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveMenuBinding(bindingComponent, view);
    }

}
