/*
 * Gives callers typed access to the views of a settings menu layout: several TextViews and
 * ImageViews, an update row with a version text, a content LinearLayout and a RecyclerView.
 * Nothing is data-bound. There are no variables or observable slots, and the constructor only
 * looks up thirteen views through sViewsWithIds. executeBindings merely clears the pending flag
 * set by invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hdlive.tv.R;

public class LayoutLiveMenuSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;

    public final RelativeLayout checkUpdate;

    public final TextView collectText;

    public final LinearLayout content;

    public final TextView decodeText;

    public final TextView definitionText;

    public final TextView focusView;

    public final ImageView imgRight;

    public final ImageView imgRight2;

    public final ImageView imgRight3;

    public final ImageView imgRight4;

    public final RecyclerView recyclerView;

    public final TextView scaleText;

    public final TextView tvVersion;

    private long mDirtyFlags;
    static {
        // Indices 1 to 13 follow the order of the ids, and index 0 is the root. Adding a view
        // needs a new index here and a larger size in the constructor's mapBindings call.
        sViewsWithIds.put(R.id.focus_view, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.img_right, 3);
        sViewsWithIds.put(R.id.collect_text, 4);
        sViewsWithIds.put(R.id.img_right2, 5);
        sViewsWithIds.put(R.id.definition_text, 6);
        sViewsWithIds.put(R.id.img_right3, 7);
        sViewsWithIds.put(R.id.scale_text, 8);
        sViewsWithIds.put(R.id.img_right4, 9);
        sViewsWithIds.put(R.id.decode_text, 10);
        sViewsWithIds.put(R.id.check_update, 11);
        sViewsWithIds.put(R.id.tv_version, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public void invalidateAll() {
        synchronized (this) {
            // The only bit. It makes hasPendingBindings true until executeBindings clears it.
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

    public LayoutLiveMenuSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching onFieldChange, which returns false for any input.
        super(bindingComponent, root, 0);
        // 14 is the root plus the 13 mapped views. A smaller size would put bindings[13] out of
        // range.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.checkUpdate = (RelativeLayout) bindings[11];
        this.collectText = (TextView) bindings[4];
        this.content = (LinearLayout) bindings[2];
        this.decodeText = (TextView) bindings[10];
        this.definitionText = (TextView) bindings[6];
        this.focusView = (TextView) bindings[1];
        this.imgRight = (ImageView) bindings[3];
        this.imgRight2 = (ImageView) bindings[5];
        this.imgRight3 = (ImageView) bindings[7];
        this.imgRight4 = (ImageView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views are left untouched.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.scaleText = (TextView) bindings[8];
        this.tvVersion = (TextView) bindings[12];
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
    public static LayoutLiveMenuSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, null included, throws.
        if (!"layout/layout_live_menu_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutLiveMenuSettingBinding(bindingComponent, view);
    }

}
