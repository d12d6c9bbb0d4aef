/*
 * Exposes six buttons, with IDs up, left, enter, right, down and menu, as typed fields, and binds
 * nothing from data. The constructor reads a 7-slot array from mapBindings using the ID map, keeps
 * slot 0 as a private LinearLayout and starts a pass. That pass only clears the pending flag.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import hdlive.tv.R;

public class NavButtonBinding extends ViewDataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows the IDs listed here, not field order: upButton is slot 1 and
        // downButton is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up, 1);
        sViewsWithIds.put(R.id.left, 2);
        sViewsWithIds.put(R.id.enter, 3);
        sViewsWithIds.put(R.id.right, 4);
        sViewsWithIds.put(R.id.down, 5);
        sViewsWithIds.put(R.id.menu, 6);
    }
    // views
    public final Button downButton;
    public final Button enterButton;
    public final Button leftButton;
    public final Button menuButton;
    public final Button rightButton;
    public final Button upButton;
    private final LinearLayout mboundView0;

    public NavButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.downButton = (Button) bindings[5];
        this.enterButton = (Button) bindings[3];
        this.leftButton = (Button) bindings[2];
        this.menuButton = (Button) bindings[6];
        this.rightButton = (Button) bindings[4];
        this.upButton = (Button) bindings[1];
        // Slot 0 has no ID entry. It is held privately and its tag is cleared.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This class sets bit 0x2 rather than 0x1. executeBindings zeroes all bits without
                // reading them, so only the fact that the value is nonzero matters.
                mDirtyFlags = 0x2L;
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

    public static NavButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // A tag mismatch, including a missing tag, throws rather than returning a binding.
        if ("layout/nav_button_0".equals(tag)) {
            return new NavButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
