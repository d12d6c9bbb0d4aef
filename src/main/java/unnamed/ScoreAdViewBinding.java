/*
 * Binds a layout holding one action button to a LoadingState. The visibility of the slot-0 layout
 * follows the observable returned by getLoading, and a click on the button calls reset on the
 * state. Changes to that observable set bit 0x1 and a full invalidation sets 0x4. executeBindings
 * reads both bits to decide whether to re-read the value and whether to attach the listener.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ScoreAdViewBinding extends ViewDataBinding implements ClickCallback.ClickCallbackListener  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no ID map, so neither view is looked up by resource ID.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    public final TextView actionButton;
    // variables
    private LoadingState viewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback0;

    public ScoreAdViewBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the single observable slot, matching case 0 in onFieldChange and
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.actionButton = (TextView) bindings[1];
        this.actionButton.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It is inside the 0x7 mask, so the first pass
                // both reads the observable and attaches the click listener.
                mDirtyFlags = 0x4L;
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
            case 0 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other ids are declined without marking
        // anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets a change that arrives mid-pass set its bit
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelVisible = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        LoadingState viewModel = this.viewModel;
        boolean viewModelVisibleGet = false;

        // Mask 0x7 covers bits 0x1, 0x2 and 0x4. For example, getLoading() holding true gives
        // VISIBLE, while false, a null observable or no state at all gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                // The value is taken from getLoading(), even though the locals are named visible.
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getLoading();
                }
                updateRegistration(0, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            // Bits 0x8 and 0x10 only record the branch on the local copy and are not read again.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is attached only on full invalidation, not when the loading value changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {

        // The state is read at click time. With no state set, a click does nothing.
        LoadingState viewModel = this.viewModel;
        boolean viewModelNotNull = false;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.reset();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ScoreAdViewBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any other tag, null included, throws with the tag in the message.
        if ("layout/layout_score_ad_view_0".equals(tag)) {
            return new ScoreAdViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
