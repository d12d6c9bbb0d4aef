/*
 * Exposes the root and a qrcode ImageView of a contact layout without binding any data. The qrcode
 * view is found through its resource id in sViewsWithIds, and executeBindings only consumes the
 * refresh flag set by invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hdlive.tv.R;

public class LayoutLiveMenuContactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    public final ImageView qrcode;

    private long mDirtyFlags;
    static {
        // Index 1 for the qrcode view. With the root at 0, mapBindings needs an array of 2.
        sViewsWithIds.put(R.id.qrcode, 1);
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit keeps hasPendingBindings true until executeBindings runs.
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

    public LayoutLiveMenuContactBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching onFieldChange, which returns false for every input.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrcode = (ImageView) bindings[1];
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
    public static LayoutLiveMenuContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, null included, throws.
        if (!"layout/layout_live_menu_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveMenuContactBinding(bindingComponent, view);
    }

}
