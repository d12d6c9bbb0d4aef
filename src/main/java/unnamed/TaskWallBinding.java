/*
 * Binds a task-wall layout to a TaskWallViewModel. executeBindings shows the earned-credits line,
 * shows or hides the QR block, sets the QR image and gives the task list its adapter. Two tab
 * views route clicks through ClickHandler back into onClick, which calls selectItem on the current
 * model with index 0 or 1. In mDirtyFlags, bits 0x1, 0x2 and 0x4 stand for the three observed
 * model fields, 0x8 for setModel and 0x10 for invalidateAll. Each view is refreshed only when a
 * bit in its mask is set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.view.View;

import hdlive.tv.R;

public class TaskWallBinding extends ViewDataBinding  implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // newTaskBadge is found by id into slot 8 and, unlike the tag-mapped views, keeps its tag.
        sViewsWithIds.put(R.id.tx_new_task, 8);
    }

    // views
    public final android.widget.TextView rewardsTab;
    public final android.widget.TextView tasksTab;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView pointsText;
    private final android.view.View qrContainer;
    private final android.widget.LinearLayout qrContent;
    private final android.widget.ImageView qrIcon;
    public final android.support.v17.leanback.widget.VerticalGridView taskList;
    public final android.widget.TextView newTaskBadge;
    // variables
    private TaskWallViewModel mModel;
    /**
     * Starts as all ones, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener tasksClickListener;
    private final android.view.View.OnClickListener rewardsClickListener;

    public TaskWallBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the count of observed fields: qrVisible, credits and qrDrawable, with local ids 0
        // to 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rewardsTab = (android.widget.TextView) bindings[2];
        this.rewardsTab.setTag(null);
        this.tasksTab = (android.widget.TextView) bindings[1];
        this.tasksTab.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsText = (android.widget.TextView) bindings[3];
        this.pointsText.setTag(null);
        this.qrContainer = (android.view.View) bindings[5];
        this.qrContainer.setTag(null);
        this.qrContent = (android.widget.LinearLayout) bindings[6];
        this.qrContent.setTag(null);
        this.qrIcon = (android.widget.ImageView) bindings[7];
        this.qrIcon.setTag(null);
        this.taskList = (android.support.v17.leanback.widget.VerticalGridView) bindings[4];
        this.taskList.setTag(null);
        this.newTaskBadge = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // listeners
        tasksClickListener = new ClickHandler(this, 1);
        // Each ClickHandler carries an id that comes back to onClick: 1 for tasksTab and 2 for
        // rewardsTab. Both exist before the pass that attaches them under bit 0x10.
        rewardsClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every data mask (0x19, 0x1a, 0x1c, 0x18), and it is the only
                // bit that reattaches the click listeners.
                mDirtyFlags = 0x10L;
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

    public void setModel(TaskWallViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in every data mask but is not 0x10. A new model therefore refreshes all
            // values and the adapter but leaves the listeners alone; they read mModel at click
            // time anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the updateRegistration ids in executeBindings. Credits is an ObservableInt,
        // while the other two are a boolean and a drawable field.
        switch (localFieldId) {
            case 0 :
                return onChangeModelQrVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCredits((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelQrDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelQrVisible(android.databinding.ObservableBoolean ModelQrVisible, int fieldId) {
        // Only fieldId 0, the value-changed notification, marks a field dirty; the handlers below
        // follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCredits(android.databinding.ObservableInt ModelCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelQrDrawable(ObservableField<android.graphics.drawable.Drawable> ModelQrDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes made during this pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringConcatenationComAppModelViewmodelTaskWallViewModelCreditsLong = null;
        int modelQrVisibleViewVISIBLEViewGONE = 0;
        boolean modelQrVisibleGet = false;
        TaskWallAdapter modelAdapter = null;
        android.databinding.ObservableBoolean modelQrVisible = null;
        android.graphics.drawable.Drawable modelQrDrawableGet = null;
        android.databinding.ObservableInt modelCredits = null;
        TaskWallViewModel model = mModel;
        ObservableField<android.graphics.drawable.Drawable> modelQrDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = refresh | model | qrVisible. A null model or observable reads as false, which
            // hides the QR block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.qrVisible
                        modelQrVisible = model.qrVisible;
                    }
                    updateRegistration(0, modelQrVisible);


                    if (modelQrVisible != null) {
                        // read model.qrVisible.get()
                        modelQrVisibleGet = modelQrVisible.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelQrVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read model.qrVisible.get() ? View.VISIBLE : View.GONE
                    modelQrVisibleViewVISIBLEViewGONE = ((modelQrVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a = refresh | model | credits. Example: credits set to 150 gives the label
            // followed by 150. With no model or no credits field, the label is followed by 0.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.credits
                        modelCredits = model.credits;
                    }
                    updateRegistration(1, modelCredits);


                    // read ("累计赚取积分：") + (model.credits.get())
                    javaLangStringConcatenationComAppModelViewmodelTaskWallViewModelCreditsLong = ("累计赚取积分：") + (modelCredits != null ? modelCredits.get() : 0);
            }
            // model.adapter is a plain field with no registration, so replacing it on the model
            // shows up only after setModel or invalidateAll (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.adapter
                        modelAdapter = model.adapter;
                    }
            }
            // 0x1c = refresh | model | qrDrawable. A missing model or field passes a null drawable
            // to the image view.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.qrDrawable
                        modelQrDrawable = model.qrDrawable;
                    }
                    updateRegistration(2, modelQrDrawable);


                    if (modelQrDrawable != null) {
                        // read model.qrDrawable.get()
                        modelQrDrawableGet = modelQrDrawable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full refresh (0x10), which the constructor
            // triggers.
            this.rewardsTab.setOnClickListener(rewardsClickListener);
            this.tasksTab.setOnClickListener(tasksClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.pointsText, javaLangStringConcatenationComAppModelViewmodelTaskWallViewModelCreditsLong);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The container and its content share the same VISIBLE or GONE value.
            this.qrContainer.setVisibility(modelQrVisibleViewVISIBLEViewGONE);
            this.qrContent.setVisibility(modelQrVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.qrIcon, modelQrDrawableGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no model, the list receives a null adapter.
            RecyclerViewBindings.bindAdapter(this.taskList, modelAdapter);
        }
    }
    @Override
    public final void onClick(int __methodId, android.view.View view) {
        int callbackArg_0 = 0;
        TaskWallViewModel modelRef = null;
        android.view.View viewRef = null;

        // The ClickHandler id picks the tab: 1 (tasksTab) calls selectItem with 0, and 2
        // (rewardsTab) calls it with 1. mModel is read at click time; with no model, or with any
        // other id, the click does nothing.
        switch(__methodId) {
            case 1: {
                modelRef = mModel;
                viewRef = view;



                callbackArg_0 = 0;

                 boolean modelNotNull = (modelRef) != (null);

                if (modelNotNull) {
                    modelRef.selectItem(viewRef, callbackArg_0);
                }
                break;
            }
            case 2: {
                modelRef = mModel;
                viewRef = view;



                callbackArg_0 = 1;

                 boolean modelNotNull = (modelRef) != (null);

                if (modelNotNull) {
                    modelRef.selectItem(viewRef, callbackArg_0);
                }
                break;
            }
        }
    }
    public static TaskWallBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. Any other tag, null included, throws before a
        // binding is built.
        if (!"layout/activity_task_wall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskWallBinding(bindingComponent, view);
    }
}
