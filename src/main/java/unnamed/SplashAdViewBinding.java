/*
 * Data binding for a splash ad layout that shows an image and a title from a SplashAdViewModel.
 * The model's imageUrl and title observables are registered in slots 0 and 1, and their changes
 * set bits 1 and 2. setViewModel sets bit 4 and invalidateAll sets bit 8. executeBindings takes a
 * snapshot of the bits, clears them and reads only the fields whose masks are hit. It then passes
 * the URL to ImageBindingAdapter.loadImage and the text to TextViewBindingAdapter.setText.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class SplashAdViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final SimpleDraweeView imageView;
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private long mDirtyFlags = -1L;
    private SplashAdViewModel viewModel;

    public SplashAdViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Index 0 is the root, 1 is the image and 2 is the title. Each tag is cleared once its
        // view is found.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.imageView = (SimpleDraweeView) bindings[1];
        this.imageView.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks 13 and 14, so the next pass refreshes both the image and
            // the title.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    public void setViewModel(SplashAdViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is also in both masks, so a new model rereads and re-registers both fields.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds imageUrl and slot 1 holds title, matching the updateRegistration calls in
        // executeBindings. Only fieldId 0 marks either of them dirty.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUrl((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImageUrl(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textVal = null;
        String imageUrlVal = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SplashAdViewModel viewModel = this.viewModel;
        ObservableField<String> title;
        // Mask 13 is 8|4|1 and mask 14 is 8|4|2. Example: a title change on its own gives flags of
        // 2, so only the title is read and only setText runs.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    // The local variable named title first holds the imageUrl field and is reused
                    // for the title field below.
                    title = viewModel.imageUrl;
                } else {
                    title = null;
                }
                updateRegistration(0, title);
                if (title != null) {
                    imageUrlVal = title.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    title = viewModel.title;
                } else {
                    title = null;
                }
                updateRegistration(1, title);
                if (title != null) {
                    textVal = title.get();
                }
            }
        }
        if ((13 & dirtyFlags) != 0) {
            // loadImage returns without touching the view when the URL is null. A missing model or
            // URL therefore leaves the previous image in place, while the title is passed on as
            // null.
            ImageBindingAdapter.loadImage(this.imageView, imageUrlVal);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, textVal);
        }
    }

    public static SplashAdViewBinding bind(View view, DataBindingComponent component) {
        if ("layout/splash_ad_view_0".equals(view.getTag())) {
            return new SplashAdViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
