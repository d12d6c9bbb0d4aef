/*
 * Binds a collect-records layout to a RecordListViewModel. The constructor pulls seven views out
 * of the inflated layout, and executeBindings copies six observable model values into the
 * visibility and text of those views. A change can come from setModel, from invalidateAll, or from
 * an observed ObservableBoolean or ObservableField reaching onFieldChange. Each of these only
 * records a bit in mDirtyFlags, and the first two then request a rebind. executeBindings later
 * takes and clears those bits under the lock and touches only the views whose bits are set. Every
 * read or write of mDirtyFlags is synchronized on the binding.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.view.View;

import hdlive.tv.R;

public class FragmentCollectBinding extends ViewDataBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by resource id rather than by binding tag to their slot in the
     * bindings array; img_no_collect takes slot 6, the last of the seven.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_no_collect, 6);
    }

    // views
    public final android.support.v17.leanback.widget.VerticalGridView collectContent;
    public final android.widget.ImageView noCollectIcon;
    private final android.widget.LinearLayout recordsBarMain;
    private final android.widget.ImageView recordsBtnCheck;
    private final android.widget.TextView recordsTextTips;
    private final android.widget.LinearLayout recordsViewDelete;
    public final android.widget.LinearLayout recordsViewVideo;
    // variables
    private RecordListViewModel mModel;
    /**
     * Bit set of pending updates, starting as all ones so that hasPendingBindings is true from
     * creation. Bits 0x1 to 0x20 belong to observed fields 0 to 5, 0x40 means a new model and 0x80
     * a full refresh. executeBindings tests masks such as 0xc1 = 0x80|0x40|0x1, so each view
     * updates on its own field bit or on either global bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentCollectBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable fields this binding can track; it matches local field
        // ids 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the layout into a 7-slot array: tagged views land at the slot their binding tag
        // names, and the one id-mapped view lands at slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.collectContent = (android.support.v17.leanback.widget.VerticalGridView) bindings[1];
        // Each tag-mapped view has its binding tag cleared once it is captured; noCollectIcon,
        // found by id, is not cleared.
        this.collectContent.setTag(null);
        this.noCollectIcon = (android.widget.ImageView) bindings[6];
        this.recordsBarMain = (android.widget.LinearLayout) bindings[0];
        this.recordsBarMain.setTag(null);
        this.recordsBtnCheck = (android.widget.ImageView) bindings[3];
        this.recordsBtnCheck.setTag(null);
        this.recordsTextTips = (android.widget.TextView) bindings[4];
        this.recordsTextTips.setTag(null);
        this.recordsViewDelete = (android.widget.LinearLayout) bindings[5];
        this.recordsViewDelete.setTag(null);
        this.recordsViewVideo = (android.widget.LinearLayout) bindings[2];
        this.recordsViewVideo.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. With the model still null, every flag reads false, so
        // each bound view starts GONE and the tips text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone matches every mask in
                // executeBindings and any older bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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

    public void setModel(RecordListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is in every mask, so a new model rereads all six observables and moves each
            // listener registration from the old model's fields to the new ones.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners of this binding that property id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public RecordListViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so each case
        // casts to the observable type registered under that id. Unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectedState((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCheckedState((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelEnabledState((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelLoadingState((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTitleText((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelEmptyState((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 holds model.getLiveEmptyVisible(), and its bit 0x1 drives the visibility of
     * recordsViewDelete.
     */
    private boolean onChangeModelSelectedState(android.databinding.ObservableBoolean ModelSelectedState, int fieldId) {
        // fieldId 0 is what an observable's notifyChange sends when its value is set. Other ids
        // are ignored, and returning true reports the change as relevant.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 holds model.getFooterVisible(), and its bit 0x2 drives recordsBtnCheck.
     */
    private boolean onChangeModelCheckedState(android.databinding.ObservableBoolean ModelCheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 holds model.getEmptyVisible(), and its bit 0x4 drives the visibility of
     * recordsTextTips.
     */
    private boolean onChangeModelEnabledState(android.databinding.ObservableBoolean ModelEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 holds model.getVideoEmptyVisible(), and its bit 0x8 drives recordsViewVideo.
     */
    private boolean onChangeModelLoadingState(android.databinding.ObservableBoolean ModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 holds model.getEmptyText(), and its bit 0x10 drives the text of recordsTextTips.
     */
    private boolean onChangeModelTitleText(ObservableField<java.lang.String> ModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 holds model.getLoading(), and its bit 0x20 drives collectContent.
     */
    private boolean onChangeModelEmptyState(android.databinding.ObservableBoolean ModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that lands during this
        // pass then sets a fresh bit and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelEmptyStateViewVISIBLEViewGONE = 0;
        int modelSelectedStateViewVISIBLEViewGONE = 0;
        int modelCheckedStateViewVISIBLEViewGONE = 0;
        int modelEnabledStateViewVISIBLEViewGONE = 0;
        int modelLoadingStateViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean modelCheckedState = null;
        android.databinding.ObservableBoolean modelSelectedState = null;
        android.databinding.ObservableBoolean modelEnabledState = null;
        android.databinding.ObservableBoolean modelLoadingState = null;
        java.lang.String modelTitleTextGet = null;
        boolean modelSelectedStateGet = false;
        ObservableField<java.lang.String> modelTitleText = null;
        RecordListViewModel model = mModel;
        boolean modelCheckedStateGet = false;
        boolean modelEnabledStateGet = false;
        boolean modelLoadingStateGet = false;
        android.databinding.ObservableBoolean modelEmptyState = null;
        boolean modelEmptyStateGet = false;

        // 0xff covers all eight request bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs for bit 0x1, for a new model (0x40) or for a full refresh (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.selectedState
                        modelSelectedState = model.getLiveEmptyVisible();
                    }
                    // Registers a listener on the current observable under field id 0, replacing
                    // any earlier one. A null here drops the registration, so a missing model
                    // stops further updates.
                    updateRegistration(0, modelSelectedState);


                    // A null observable leaves the flag false, which maps to GONE.
                    if (modelSelectedState != null) {
                        // read model.selectedState.get()
                        modelSelectedStateGet = modelSelectedState.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(modelSelectedStateGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read model.selectedState.get() ? View.VISIBLE : View.GONE
                    modelSelectedStateViewVISIBLEViewGONE = ((modelSelectedStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc2: field 1 feeds the visibility of recordsBtnCheck.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.checkedState
                        modelCheckedState = model.getFooterVisible();
                    }
                    updateRegistration(1, modelCheckedState);


                    if (modelCheckedState != null) {
                        // read model.checkedState.get()
                        modelCheckedStateGet = modelCheckedState.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(modelCheckedStateGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read model.checkedState.get() ? View.VISIBLE : View.GONE
                    modelCheckedStateViewVISIBLEViewGONE = ((modelCheckedStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc4: field 2 controls the visibility of recordsTextTips, separately from its
            // text.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.enabledState
                        modelEnabledState = model.getEmptyVisible();
                    }
                    updateRegistration(2, modelEnabledState);


                    if (modelEnabledState != null) {
                        // read model.enabledState.get()
                        modelEnabledStateGet = modelEnabledState.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(modelEnabledStateGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read model.enabledState.get() ? View.VISIBLE : View.GONE
                    modelEnabledStateViewVISIBLEViewGONE = ((modelEnabledStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc8: field 3 feeds the visibility of recordsViewVideo.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.loadingState
                        modelLoadingState = model.getVideoEmptyVisible();
                    }
                    updateRegistration(3, modelLoadingState);


                    if (modelLoadingState != null) {
                        // read model.loadingState.get()
                        modelLoadingStateGet = modelLoadingState.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(modelLoadingStateGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read model.loadingState.get() ? View.VISIBLE : View.GONE
                    modelLoadingStateViewVISIBLEViewGONE = ((modelLoadingStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xd0: field 4 feeds the tips text; with no model or no observable, the text is
            // set to null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.titleText
                        modelTitleText = model.getEmptyText();
                    }
                    updateRegistration(4, modelTitleText);


                    if (modelTitleText != null) {
                        // read model.titleText.get()
                        modelTitleTextGet = modelTitleText.get();
                    }
            }
            // Mask 0xe0: field 5. Example: getLoading() flips to true, onFieldChange sets 0x20,
            // and this pass sees dirtyFlags 0x20. Only this block and the collectContent setter
            // match, so the other views are left alone.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.emptyState
                        modelEmptyState = model.getLoading();
                    }
                    updateRegistration(5, modelEmptyState);


                    // A missing model or observable hides collectContent.
                    if (modelEmptyState != null) {
                        // read model.emptyState.get()
                        modelEmptyStateGet = modelEmptyState.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(modelEmptyStateGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read model.emptyState.get() ? View.VISIBLE : View.GONE
                    modelEmptyStateViewVISIBLEViewGONE = ((modelEmptyStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // collectContent is shown only while emptyState is true.
            this.collectContent.setVisibility(modelEmptyStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.recordsBtnCheck.setVisibility(modelCheckedStateViewVISIBLEViewGONE);
        }
        // Text and visibility of recordsTextTips use separate bits (0x10 and 0x4), so either one
        // can update without the other.
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.recordsTextTips, modelTitleTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.recordsTextTips.setVisibility(modelEnabledStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.recordsViewDelete.setVisibility(modelSelectedStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.recordsViewVideo.setVisibility(modelLoadingStateViewVISIBLEViewGONE);
        }
    }
    public static FragmentCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other tag, null included, throws before a
        // binding is built.
        if (!"layout/fragment_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCollectBinding(bindingComponent, view);
    }
}
