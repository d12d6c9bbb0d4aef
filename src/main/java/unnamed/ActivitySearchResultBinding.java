/*
 * Holds direct references to the search-result screen's views and binds no observable data: a
 * title, a keyword label, a category grid and a content frame, all found by id. With nothing
 * bound, executeBindings only takes and clears the pending flags, and onFieldChange reports every
 * change as unhandled. bind checks the root's layout tag before building the binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import hdlive.tv.R;

public class ActivitySearchResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // All four child views come from this table at slots 1 to 4, so only the root at slot 0
        // has its tag cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.keyword, 2);
        sViewsWithIds.put(R.id.search_category, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    public final VerticalGridView searchCategory;

    private final LinearLayout rootLayout;

    public final FrameLayout contentContainer;

    public final TextView keyword;

    public final TextView titleText;

    /**
     * The single bit 0x1 marks a full refresh; the all-ones start reports pending bindings until
     * the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentContainer = (FrameLayout) bindings[4];
        this.keyword = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchCategory = (VerticalGridView) bindings[3];
        this.titleText = (TextView) bindings[1];
        a(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // updateRegistration is never called here, so no slot exists and every change is reported
        // as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, so hasPendingBindings turns false once it
            // runs.
            this.dirtyFlags = 0;
        }
    }

    public static ActivitySearchResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this layout tag, null included, throws before a binding is built.
        if (!"layout/activity_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchResultBinding(bindingComponent, view);
    }
}
