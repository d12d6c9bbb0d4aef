/*
 * Shows an exit popup driven by an AdPopupController. The getAdUrl string is loaded into the image
 * view, and the getAdVisible boolean sets the root's visibility. A click on the title view is
 * routed through a ClickCallbackListener, built in the constructor, to onItemClick. Observable
 * changes and setModel only set bits, and executeBindings takes and clears them under the lock and
 * updates just the affected views. The click handler reads the model at click time, so replacing
 * the model needs no re-attachment of the listener.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds an AdPopupController to the popup image and the root visibility, and sends clicks on
 * title to onExitClick. Dirty bits: 0x1 image url, 0x2 visible, 0x4 a new model, 0x8 a full
 * refresh.
 */
public class LayoutExitViewBinding extends ViewDataBinding implements ClickCallbackListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;

    private final SimpleDraweeView adImage;

    public final TextView title;

    private AdPopupController model;

    private long mDirtyFlags;

    /**
     * Created once in the constructor. It is attached to the title only when the full-refresh bit
     * is set, which the constructor's invalidateAll provides.
     */
    private final View.OnClickListener clickListener;

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public LayoutExitViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the image url observable and 1 for the visibility observable.
        super(bindingComponent, root, 2);
        // Index 0 is the root, 1 the image and 2 the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.adImage = (SimpleDraweeView) bindings[1];
        this.adImage.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so it exists when the first executeBindings attaches it.
        // Source id 1 is passed in, and onItemClick does not check the id.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    public void setModel(AdPopupController model) {
        // Written outside the lock. executeBindings and onItemClick each copy it into a local
        // before use.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the getAdUrl observable and slot 1 the getAdVisible observable. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> text, int fieldId) {
        // Only fieldId 0 sets a bit, and onChangeVisible below follows the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so a change arriving mid-pass sets bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String adPopupControllerImageUrlString = null;
        ObservableField<String> imageUrl = null;
        AdPopupController adPopupController = model;
        int viewVisible = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means image url bit, new model or full refresh. A null controller or observable
            // loads null.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (adPopupController != null) {
                        // read adPopupController.image_url
                        imageUrl = adPopupController.getAdUrl();
                    }
                    updateRegistration(0, imageUrl);
                    if (imageUrl != null) {
                        // read adPopupController.image_url.get()
                        adPopupControllerImageUrlString = imageUrl.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean modelVisible = null;
                    if (adPopupController != null) {
                        // read adPopupController.visible
                        modelVisible = adPopupController.getAdVisible();
                    }
                    updateRegistration(1, modelVisible);
                    // A null controller or observable counts as false and hides the root with
                    // GONE.
                    boolean isVisible = modelVisible != null ? modelVisible.get() : false;
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (isVisible) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                viewVisible = isVisible ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full-refresh bit attaches the listener. setModel (0x4) does not need to,
            // because onItemClick reads this.model when the click happens.
            this.title.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setVisibility(viewVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingAdapter.loadImage(this.adImage, adPopupControllerImageUrlString);
        }
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // model
        AdPopupController model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // The model is copied into a local first, so a concurrent setModel(null) between the check
        // and the call cannot cause a NullPointerException. With no model, the click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.finishActivity();
        }
    }
    public static LayoutExitViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, null included, throws.
        if (!"layout/layout_exit_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutExitViewBinding(bindingComponent, view);
    }

}
