/*
 * Holds references to the views of a live menu row, a state text, a scrolling title and a content
 * text, without binding any data to them. The views are located by id, and executeBindings only
 * clears the dirty bits. The three text views are public so that other code can write them.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.AutoScrollTextView;

import hdlive.tv.R;

public class ItemMenuLiveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * State, title and content are found by id into slots 1 to 3; slot 0 is the root, and only its
     * tag is cleared.
     */
    private static final SparseIntArray SPARSE_INCLUDE_IDS = new SparseIntArray();

    public final TextView content;
    private final RelativeLayout rootLayout;
    public final TextView state;
    public final AutoScrollTextView title;
    // Bit set of pending changes, consumed by executeBindings()
    private long mDirtyFlags = -1L;

    static {
        SPARSE_INCLUDE_IDS.put(R.id.state, 1);
        SPARSE_INCLUDE_IDS.put(R.id.title, 2);
        SPARSE_INCLUDE_IDS.put(R.id.content, 3);
    }

    public ItemMenuLiveBinding(DataBindingComponent component, View view) {
        // With 0 local field ids nothing is observed, so onFieldChange always returns false.
        super(component, view, 0);
        Object[] binds = mapBindings(component, view, 4, INCLUDES, SPARSE_INCLUDE_IDS);
        this.content = (TextView) binds[3];
        this.rootLayout = (RelativeLayout) binds[0];
        this.rootLayout.setTag(null);
        this.state = (TextView) binds[1];
        this.title = (AutoScrollTextView) binds[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pass as pending; that pass writes no view.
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
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting under the lock makes hasPendingBindings report false afterwards; the
            // snapshot itself is never read.
            long dataBindingTrigger = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMenuLiveBinding inflate(View view, DataBindingComponent bindingComponent) {
        // The view must already carry this layout's tag; otherwise a RuntimeException reports the
        // tag found.
        if ("layout/item_menu_live_0".equals(view.getTag())) {
            return new ItemMenuLiveBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
