/*
 * Drives eight views from a PushAdViewModel: seven observable values on the model set their text,
 * image and visibility, and a click on actionText calls the model's fetchQrCode. setViewModel and
 * the onChange handlers only set bits in mDirtyFlags. executeBindings later reads those bits,
 * re-reads just the affected observables, re-registers them under the slot numbers that
 * onFieldChange switches on, and pushes the results into the views. Bits 0x1 to 0x40 stand for the
 * observables in slot order, 0x80 for a newly set model and 0x100 for a full invalidation.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import hdlive.tv.R;

public class PlayerAdOverlayBinding extends ViewDataBinding implements ClickCallback.ClickCallbackListener  {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only pushAdBg is looked up by ID, at slot 9. The other nine slots are not in this map.
        sViewsWithIds.put(R.id.push_ad_bg, 9);
    }
    // views
    public final TextView actionText;
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final SimpleDraweeView mboundView2;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView6;
    private final TextView mboundView7;
    public final ImageView pushAdBg;
    // variables
    private PushAdViewModel viewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public PlayerAdOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // 7 matches the observable slots 0 to 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // There are 10 slots: 0 to 8 for the bound views and 9 for pushAdBg, which, unlike the
        // others, keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionText = (TextView) bindings[8];
        this.actionText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pushAdBg = (ImageView) bindings[9];
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 on its own forces every block in executeBindings, because each mask
                // includes it. It is also the only bit that attaches the click listener.
                mDirtyFlags = 0x100L;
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

    /**
     * Setting bit 0x80 matters because every observable mask includes it. The next pass therefore
     * re-reads all seven observables from the new model and registers them again.
     */
    public void setViewModel(PushAdViewModel viewModel) {
        // The field is assigned outside the lock; only the dirty bit is set under it.
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        a(2);
        super.f();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot to its handler. A slot outside 0 to 6 is declined
        // with false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassphraseText((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelQrDrawable((ObservableField<Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelDonationText((ObservableField<Spanned>) object, fieldId);
            case 4 :
                return onChangeViewModelCreditSent((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCreditText((ObservableField<Spanned>) object, fieldId);
            case 6 :
                return onChangeViewModelType((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassphraseText(ObservableField<String> ViewModelPassphraseText, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true. Any other fieldId leaves the
        // flags untouched and returns false. The handlers below repeat this pattern with bits 0x2
        // through 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrDrawable(ObservableField<Drawable> ViewModelQrDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDonationText(ObservableField<Spanned> ViewModelDonationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreditSent(ObservableBoolean ViewModelCreditSent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreditText(ObservableField<Spanned> ViewModelCreditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(ObservableInt ViewModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any work. A change that arrives
        // during this pass then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelPassphraseText = null;
        java.lang.String viewModelPassphraseTextGet = null;
        // Locals start at null, false or 0 and keep those values when their block is skipped. Each
        // view is updated only under a mask that also ran the block computing its value, so an
        // unread default never reaches a view.
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelQrDrawableGet = null;
        PushAdViewModel viewModel = this.viewModel;
        android.text.Spanned viewModelDonationTextGet = null;
        android.text.Spanned viewModelCreditTextGet = null;
        ObservableInt viewModelType = null;
        ObservableField<android.graphics.drawable.Drawable> viewModelQrDrawable = null;
        ObservableField<android.text.Spanned> viewModelDonationText = null;
        int viewModelCreditSentViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelVisible = null;
        boolean viewModelVisibleGet = false;
        boolean viewModelCreditSentGet = false;
        ObservableField<android.text.Spanned> viewModelCreditText = null;
        boolean viewModelCreditSentViewGONE = false;
        ObservableBoolean viewModelCreditSent = null;
        int viewModelTypeGet = 0;
        boolean viewModelTypeViewVISIBLEViewGONEJavaLangObjectObject = false;
        int viewModelTypeViewVISIBLEViewGONE = 0;

        // 0x1ff covers bits 0x1 to 0x100. Each inner block tests its own observable bit together
        // with 0x80 and 0x100; for example, 0x181 is the mask for passphraseText.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    // With no model, every read below stays at its default: null for the texts and
                    // the drawable, false for the booleans and 0 for type.
                    if (viewModel != null) {
                        // read viewModel.passphraseText
                        viewModelPassphraseText = viewModel.getPassphraseText();
                    }
                    // The observable is registered even when null, under slot 0, which
                    // onFieldChange case 0 handles.
                    updateRegistration(0, viewModelPassphraseText);


                    if (viewModelPassphraseText != null) {
                        // read viewModel.passphraseText.get()
                        viewModelPassphraseTextGet = viewModelPassphraseText.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                    updateRegistration(1, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                // Bits 0x800 and 0x1000 only record the branch taken on the local copy, and
                // nothing later in this method tests them. For example, visible true gives
                // mboundView0 VISIBLE, while false or a missing model gives GONE.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrDrawable
                        viewModelQrDrawable = viewModel.getQrDrawable();
                    }
                    updateRegistration(2, viewModelQrDrawable);


                    if (viewModelQrDrawable != null) {
                        // read viewModel.qrDrawable.get()
                        viewModelQrDrawableGet = viewModelQrDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.donationText
                        viewModelDonationText = viewModel.getDonationText();
                    }
                    updateRegistration(3, viewModelDonationText);


                    if (viewModelDonationText != null) {
                        // read viewModel.donationText.get()
                        viewModelDonationTextGet = viewModelDonationText.get();
                    }
            }
            // 0x1d0 adds the type bit 0x40 to creditSent's own bits because mboundView1 depends on
            // both values. A change to type alone therefore re-reads creditSent as well.
            if ((dirtyFlags & 0x1d0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creditSent
                        viewModelCreditSent = viewModel.getCreditSent();
                    }
                    updateRegistration(4, viewModelCreditSent);


                    if (viewModelCreditSent != null) {
                        // read viewModel.creditSent.get()
                        viewModelCreditSentGet = viewModelCreditSent.get();
                    }
                // This 0x190 check leaves out 0x40, so a pass caused only by a type change records
                // neither 0x8000 nor 0x10000.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelCreditSentGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1d0L) != 0) {
                    // 0x4000 marks creditSent as false. It is the only branch bit read later, by
                    // the type re-read below.
                    if(!viewModelCreditSentGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !viewModel.creditSent.get()
                    viewModelCreditSentViewGONE = !viewModelCreditSentGet;


                    // read viewModel.creditSent.get() ? View.VISIBLE : View.GONE
                    viewModelCreditSentViewVISIBLEViewGONE = ((viewModelCreditSentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.creditText
                        viewModelCreditText = viewModel.getCreditText();
                    }
                    updateRegistration(5, viewModelCreditText);


                    if (viewModelCreditText != null) {
                        // read viewModel.creditText.get()
                        viewModelCreditTextGet = viewModelCreditText.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(6, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelTypeGet = viewModelType.get();
                    }


                    // read viewModel.type.get() == 4
                    viewModelTypeViewVISIBLEViewGONEJavaLangObjectObject = (viewModelTypeGet) == (4);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelTypeViewVISIBLEViewGONEJavaLangObjectObject) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.type.get() == 4 ? View.VISIBLE : View.GONE
                    viewModelTypeViewVISIBLEViewGONE = ((viewModelTypeViewVISIBLEViewGONEJavaLangObjectObject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This runs only when creditSent was read as false. It re-reads type and reuses the same
        // boolean to hold type != 4, after mboundView6's visibility has already been taken from
        // the == 4 result.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                // This registers the type observable again under slot 6, even when the 0x1c0 block
                // already did so in this pass.
                updateRegistration(6, viewModelType);


                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }


                // read viewModel.type.get() != 4
                viewModelTypeViewVISIBLEViewGONEJavaLangObjectObject = (viewModelTypeGet) != (4);
        }
        boolean viewModelCreditSentViewGONEViewGONEJavaLangObjectObject = false;
        int viewModelCreditSentViewGONEViewGONEViewVISIBLEViewGONEJavaLangObjectObject = 0;
        // For example, creditSent false with type 3 gives true, so mboundView1 is VISIBLE, while
        // type 4 gives false and GONE. creditSent true gives GONE whatever the type. With no
        // model, creditSent reads false and type reads 0, so the result is VISIBLE.
        if ((dirtyFlags & 0x1d0L) != 0) {

                // read (!viewModel.creditSent.get()) ? (viewModel.type.get() != 4) : false
                viewModelCreditSentViewGONEViewGONEJavaLangObjectObject = ((viewModelCreditSentViewGONE) ? (viewModelTypeViewVISIBLEViewGONEJavaLangObjectObject) : (false));
            if((dirtyFlags & 0x1d0L) != 0) {
                if(viewModelCreditSentViewGONEViewGONEJavaLangObjectObject) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (!viewModel.creditSent.get()) ? (viewModel.type.get() != 4) ? View.VISIBLE : View.GONE : View.GONE
                viewModelCreditSentViewGONEViewGONEViewVISIBLEViewGONEJavaLangObjectObject = ((viewModelCreditSentViewGONEViewGONEJavaLangObjectObject) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation attaches the listener. Setting a model or an observable change
        // does not.
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionText.setOnClickListener(mCallback6);
        }
        // Each view update below uses a mask whose bits also trigger the block that computed its
        // value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView0.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            this.mboundView1.setVisibility(viewModelCreditSentViewGONEViewGONEViewVISIBLEViewGONEJavaLangObjectObject);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The drawable is passed on as read, including null when there is no model or the
            // field holds no value.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelQrDrawableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCreditTextGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // This uses 0x190 rather than 0x1d0, so a type change alone does not touch this view's
            // visibility, even though the creditSent block ran.
            this.mboundView4.setVisibility(viewModelCreditSentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPassphraseTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView6.setVisibility(viewModelTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDonationTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {

        // The model is read at click time, so a model set after construction is used. Without a
        // model, the click does nothing.
        PushAdViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.fetchQrCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root tag must equal this layout string; otherwise the method throws, quoting the tag it
     * found.
     */
    public static PlayerAdOverlayBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        if ("layout/player_ad_overlay_0".equals(tag)) {
            return new PlayerAdOverlayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }

}
