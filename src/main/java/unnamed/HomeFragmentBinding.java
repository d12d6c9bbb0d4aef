/*
 * Holds the views of an inflated home layout: the root RelativeLayout, a VerticalGridView and a
 * loading ImageView, each in a public final field. bind checks the root's tag before building the
 * object. The constructor reads the three views from the array returned by a(...) and then calls
 * j(). No view model values are bound, so c() only clears the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import hdlive.tv.R;

public class HomeFragmentBinding extends aj {
    private static final aj.b includedLayouts = null;
    /**
     * Maps the two view ids to array slots 1 and 2. The constructor casts those slots to
     * VerticalGridView and ImageView, and slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 sets every bit until the constructor's j() replaces the value with 0x1.
     */
    private long dirtyFlags = -1L;
    public final ImageView loadingView;
    public final RelativeLayout rootLayout;
    public final VerticalGridView verticalGrid;

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of slots read below, 0 through 2.
        final Object[] bindings = a(bindingComponent, root, 3, includedLayouts,
                viewsWithIds);
        this.loadingView = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verticalGrid = (VerticalGridView) bindings[1];
        a(root);
        j();
    }

    /**
     * Replaces the dirty state with the single bit 0x1 under the lock, then calls f(). d() reports
     * true from then until c() clears the flags.
     */
    public void j() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        // Takes and zeroes the flags under the lock. This layout has no bound expressions, so
        // nothing else follows.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static HomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag also fails, because equals(null) is false. The message then ends in
        // "null".
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.vertical_gd, 1);
        viewsWithIds.put(R.id.loading, 2);
    }
}
