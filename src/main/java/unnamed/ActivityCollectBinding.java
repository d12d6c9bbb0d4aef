/*
 * Binds the activity_collect layout: a view carrying that layout's tag is wrapped, and its title
 * text, category VerticalGridView and content FrameLayout are taken from a four-slot view array
 * and kept as fields. It has no variables and no included layouts, so its change hook always
 * returns false. Its dirty state is one flag that j sets and c clears. The constructor ends by
 * calling j, so d reports pending work on a new binding until c runs.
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

public class ActivityCollectBinding extends aj {
    private static final ViewDataBinding.IncludedLayouts sIncludes = (ViewDataBinding.IncludedLayouts)null;
    /**
     * Maps view ids to slots in the array the constructor reads: title 1, collect_category 2,
     * content 3; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work flag; every read and write here holds this binding's lock.
     */
    private long mDirtyFlags;
    public final VerticalGridView collectCategory;
    public final FrameLayout contentFrame;
    private final LinearLayout rootLayout;
    public final TextView titleView;

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public static ActivityCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        Object binding;
        // The tag is compared against the expected string, so a null tag or a view from another
        // layout throws a RuntimeException naming the tag found.
        if (!"layout/activity_collect_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        } else {
            binding = new ActivityCollectBinding(bindingComponent, view);
            return (ActivityCollectBinding)binding;
        }
    }

    public ActivityCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots cover the root at 0 plus the three mapped ids, whose highest slot is 3.
        Object[] views = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.collectCategory = (VerticalGridView)views[2];
        this.contentFrame = (FrameLayout)views[3];
        this.rootLayout = (LinearLayout)views[0];
        this.rootLayout.setTag((Object)null);
        this.titleView = (TextView)views[1];
        this.a(root);
        // The -1 set above is replaced by 1 here, so d stays true after construction.
        this.j();
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.collect_category, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
}
