/*
 * Binds a live guide row. The ObservableField returned by ProgramInfoHolder.getTitle() is shown in
 * nameView, and a change to that field or to the holder marks mDirtyFlags so executeBindings
 * rereads it. The image view is located by id and left unbound.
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

public class ItemLiveGuideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * R.id.image is mapped to slot 2, so imageView is found by id rather than by binding tag;
     * unlike the other views, its tag is not cleared in the constructor.
     */
    private static final SparseIntArray SPARSE_INCLUDE_IDS = new SparseIntArray();

    public final ImageView imageView;
    private final RelativeLayout rootLayout;
    public final TextView nameView;
    // Bit set of pending changes, consumed by executeBindings()
    private long mDirtyFlags = -1L;
    private ProgramInfoHolder guideItem;

    static {
        SPARSE_INCLUDE_IDS.put(R.id.image, 2);
    }

    public ItemLiveGuideBinding(DataBindingComponent component, View view) {
        // One local field id, 0, which is used for the title field.
        super(component, view, 1);
        Object[] binds = mapBindings(component, view, 3, INCLUDES, SPARSE_INCLUDE_IDS);
        this.imageView = (ImageView) binds[2];
        this.rootLayout = (RelativeLayout) binds[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) binds[1];
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces a full pass; bits 1 and 2 are set by the title field and by
            // setGuideItem.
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
            return false;
        }
    }

    public void setGuideItem(ProgramInfoHolder guideItem) {
        this.guideItem = guideItem;
        synchronized (this) {
            // Bit 2 makes the next pass call getTitle() again and re-register slot 0 on the field
            // it returns.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ProgramInfoHolder getGuideItem() {
        return this.guideItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGuideNameData((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGuideNameData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        ObservableField<String> guideNameData = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String guideNameDataGet = null;
        ProgramInfoHolder guideItem = this.guideItem;
        // Mask 7 covers all three bits, so any change rereads the title. A null guideItem, null
        // field or null value writes null into nameView.
        if ((dirtyFlags & 7) != 0) {
            if (guideItem != null) {
                guideNameData = guideItem.getTitle();
            }
            // Registration is redone on every pass, so slot 0 follows whatever field getTitle()
            // returns now.
            updateRegistration(0, guideNameData);
            if (guideNameData != null) {
                guideNameDataGet = (String) guideNameData.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.nameView, guideNameDataGet);
        }
    }

    public static ItemLiveGuideBinding inflate(View view, DataBindingComponent bindingComponent) {
        // The view must already carry this layout's tag; otherwise a RuntimeException reports the
        // tag found.
        if ("layout/item_live_guide_0".equals(view.getTag())) {
            return new ItemLiveGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
