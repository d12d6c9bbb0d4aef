/*
 * Writes a TextViewModel's observable text into the text view of item_category. It re-registers on
 * the text field on every pass, so later edits to that field trigger another pass. The image view
 * is exposed but never bound.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hdlive.tv.R;

/**
 * Binds a TextViewModel's text to text in item_category. Bits: 0x1 text, 0x2 item, 0x4 full
 * rebind.
 */
public class ItemCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds one entry: R.id.image maps to binding position 2.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView image;
    public final TextView text;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;
    private TextViewModel item;

    public ItemCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, the text field in slot 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // 3 views. image at slot 2 is found by its id through sViewsWithIds, so its tag is not
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = ((ImageView) bindings[2]);

        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.text = ((TextView) bindings[1]);
        this.text.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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

    /**
     * Marks 0x2, which falls under the 0x7 mask, so the next pass reads the new item's text.
     */
    public void setItem(TextViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public TextViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeItemTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1; any other id returns false.
     */
    private boolean onChangeItemTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String itemTitleGet = null;
        TextViewModel item = this.item;

        // 0x7 covers every bit, so any dirty state re-reads the text. With a null item, slot 0 is
        // cleared and the text is set to null.
        if ((dirtyFlags & 0x7) != 0) {

            ObservableField<String> itemTitle1 = item != null ? item.getText() : null;
            updateRegistration(0, itemTitle1);


            if (itemTitle1 != null) {
                // read item.text.get()
                itemTitleGet = itemTitle1.get();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            TextViewBindingAdapter.setText(this.text, itemTitleGet);
        }
    }

    public static ItemCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than layout/item_category_0 throws.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }
}
