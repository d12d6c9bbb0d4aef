/*
 * Binds the mine layout to a MineFragmentViewModel. Three ObservableField<String> values, an
 * ObservableInt, an ObservableBoolean and an ObservableField<Drawable> feed the name, title text
 * and color, credit, valid-watch and image views. Change handlers and setViewModel OR bits into
 * dirtyFlags. c() snapshots and clears those bits, re-reads only the affected observables, passes
 * each to a(id, observable), and writes only the affected views. Five menu views get cached
 * listener objects that forward to model methods and are rebound on each pass with bit 0x40 or
 * 0x80. menuSettings and scoreRule instead use ClickCallback instances whose ids are resolved in
 * _internalCallbackOnClick.
 */
package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.widget.MenuIconView;

import hdlive.tv.R;

public class MineFragmentBinding extends aj implements ClickCallback.ClickCallbackListener {
    private static final aj.b includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout layoutScore;
    public final LinearLayout mineBlock;
    public final MenuIconView menuFavorite;
    public final MenuIconView menuFeedback;
    public final MenuIconView menuHelp;
    public final MenuIconView menuHistory;
    public final MenuIconView menuOrders;
    public final MenuIconView menuSettings;
    public final RelativeLayout qrCodeLayout;
    public final TextView qrInfoText;
    public final ImageView avatarImage;
    public final TextView scoreRule;
    public final TextView nameText;
    public final TextView titleText;
    private final TextView creditText;
    private final LinearLayout layoutCredit;
    private final TextView validWatchText;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener logoutClickListener;
    private MineFragmentViewModel viewModel;
    /**
     * Bit map: 0x1 getTitleText to nameText, 0x2 getScore to creditText, 0x4 getRemoteConnected to
     * titleText's color, 0x8 getRemoteStatusText to titleText's text, 0x10 getScoreLevel to
     * validWatchText, 0x20 getQrCodeDrawable to avatarImage, 0x40 model replaced, 0x80 set by j().
     */
    private long dirtyFlags = -1L;

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 equals the local field ids 0 through 5 handled by the switch in a(int, Object, int).
        super(bindingComponent, root, 6);
        // 17 slots: 0 through 12 are views whose tags are cleared below, and 13 through 16 are the
        // views placed by viewsWithIds, which keep their tags.
        final Object[] bindings = a(bindingComponent, root, 17, includedLayouts, viewsWithIds);

        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.layoutScore = (LinearLayout) bindings[14];
        this.layoutCredit = (LinearLayout) bindings[0];
        this.layoutCredit.setTag(null);
        this.creditText = (TextView) bindings[1];
        this.creditText.setTag(null);
        this.validWatchText = (TextView) bindings[2];
        this.validWatchText.setTag(null);
        this.menuHistory = (MenuIconView) bindings[12];
        this.menuHistory.setTag(null);
        this.menuFavorite = (MenuIconView) bindings[9];
        this.menuFavorite.setTag(null);
        this.menuOrders = (MenuIconView) bindings[11];
        this.menuOrders.setTag(null);
        this.menuSettings = (MenuIconView) bindings[7];
        this.menuSettings.setTag(null);
        this.menuHelp = (MenuIconView) bindings[8];
        this.menuHelp.setTag(null);
        this.menuFeedback = (MenuIconView) bindings[10];
        this.menuFeedback.setTag(null);
        this.mineBlock = (LinearLayout) bindings[16];
        this.qrCodeLayout = (RelativeLayout) bindings[13];
        this.qrInfoText = (TextView) bindings[15];
        this.scoreRule = (TextView) bindings[3];
        this.scoreRule.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.avatarImage = (ImageView) bindings[6];
        this.avatarImage.setTag(null);

        a(root);
        // 2 and 1 match the case labels in _internalCallbackOnClick: 2 opens the task wall and 1 the score
        // rule.
        this.helpClickListener = new ClickCallback(this, 2);
        this.logoutClickListener = new ClickCallback(this, 1);
        j();
    }

    /**
     * Sets only 0x80, and every mask tested in c() contains 0x80. The next pass therefore
     * refreshes all views and is also the only kind of pass that installs the two ClickCallback
     * listeners.
     */
    public void j() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * ORs 0x40, which is in every mask in c() except the lone 0x80 test. The next pass re-reads
     * all six observables and rebinds the five menu listeners, but leaves the listeners on
     * menuSettings and scoreRule as they were.
     */
    public void setViewModel(MineFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        a(2);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Ids match the a(id, observable) calls in c(): 0 title text, 1 score, 2 remote-connected,
        // 3 remote-status text, 4 score level, 5 QR drawable. Other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCredit((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelVip((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelValidWatch((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelAvatar((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit and returns true. The five handlers below follow the same rule
     * with bits 0x2 through 0x20.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCredit(ObservableInt ViewModelCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVip(ObservableBoolean ViewModelVip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValidWatch(ObservableField<String> ViewModelValidWatch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatar(ObservableField<Drawable> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock. A bit set by a handler while this pass runs stays in
        // the field for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ViewModelNicknameGet = null;
        boolean ViewModelVipGet = false;
        android.databinding.ObservableInt ViewModelCredit = null;
        int ViewModelCreditGet = 0;
        android.graphics.drawable.Drawable ViewModelAvatarGet = null;
        MineFragmentViewModel viewModel = this.viewModel;
        java.lang.String ViewModelValidWatchGet = null;
        android.databinding.ObservableBoolean ViewModelVip = null;
        ObservableField<java.lang.String> ViewModelValidWatch = null;
        ObservableField<java.lang.String> ViewModelNickname = null;
        ObservableField<android.graphics.drawable.Drawable> ViewModelAvatar = null;
        java.lang.String ViewModelNameGet = null;
        java.lang.String viewModelValidWatchTextGetResourcesGetStringValidWatchViewModelValidWatchGet = null;
        ObservableField<java.lang.String> ViewModelName = null;
        java.lang.String viewModelCreditTextGetResourcesGetStringCreditViewModelCreditGet = null;
        int ViewModelVipTitleTextGetColorDarkBlueTitleTextGetColorWhite = 0;
        MineClickListenerA viewModelStopClick = null;
        MineClickListenerB viewModelPlayClick = null;
        MineClickListenerC viewModelCollectClick = null;
        MineClickListenerD viewModelHistoryClick = null;
        MineClickListenerE viewModelPauseClick = null;
        // 0xff spans bits 0x1 through 0x80. With none set, no observable is read, and every later
        // test, whose masks all lie inside 0xff, also fails.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc0 means the model was replaced or j() ran. With a model, each cached listener is
            // created on first use and rebound to that model, and setViewModel returns the same
            // instance. With no model, the five locals stay null and the menu views get null
            // listeners below.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    if (clickListenerA == null) {
                        clickListenerA = new MineClickListenerA();
                    }
                    // read viewModel::onStopClick
                    viewModelStopClick = clickListenerA.setViewModel(viewModel);
                    if (clickListenerB == null) {
                        clickListenerB = new MineClickListenerB();
                    }
                    // read viewModel::onPlayClick
                    viewModelPlayClick = clickListenerB.setViewModel(viewModel);
                    if (clickListenerC == null) {
                        clickListenerC = new MineClickListenerC();
                    }
                    // read viewModel::onCollectClick
                    viewModelCollectClick = clickListenerC.setViewModel(viewModel);
                    if (clickListenerD == null) {
                        clickListenerD = new MineClickListenerD();
                    }
                    // read viewModel::onHistoryClick
                    viewModelHistoryClick = clickListenerD.setViewModel(viewModel);
                    if (clickListenerE == null) {
                        clickListenerE = new MineClickListenerE();
                    }
                    // read viewModel::onPauseClick
                    viewModelPauseClick = clickListenerE.setViewModel(viewModel);
                }
            }
            // Example: if only the title-text observable changed, the snapshot is 0x1. Only 0xc1
            // matches it, so only nameText is written.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    ViewModelName = viewModel.getTitleText();
                }
                // Hands over the observable, or null without a model, under id 0, the id the
                // switch routes to onChangeViewModelName.
                a(0, ViewModelName);

                if (ViewModelName != null) {
                    // read viewModel.name.get()
                    ViewModelNameGet = ViewModelName.get();
                }
            }
            // Example: with getScore holding 25, creditText shows the R.string.credit resource
            // followed directly by 25, with no separator. Without a model, the number part is 0.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.credit
                    ViewModelCredit = viewModel.getScore();
                }
                a(1, ViewModelCredit);

                if (ViewModelCredit != null) {
                    // read viewModel.credit.get()
                    ViewModelCreditGet = ViewModelCredit.get();
                }

                // read @string/credit
                viewModelCreditTextGetResourcesGetStringCreditViewModelCreditGet = creditText.getResources().getString(R.string.credit) + ViewModelCreditGet;
            }
            // true takes the int that a(titleText, R.color.dark_blue) returns, and false the one
            // for R.color.white. Without a model the value is false, so the white branch is used.
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.vip
                    ViewModelVip = viewModel.getRemoteConnected();
                }
                a(2, ViewModelVip);


                if (ViewModelVip != null) {
                    // read viewModel.vip.get()
                    ViewModelVipGet = ViewModelVip.get();
                }
                // The extra bits go into the local snapshot only.
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (ViewModelVipGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.vip.get() ? @color/dark_blue : @color/white
                ViewModelVipTitleTextGetColorDarkBlueTitleTextGetColorWhite = ViewModelVipGet ? a(titleText, R.color.dark_blue) : a(titleText, R.color.white);
            }
            // getRemoteStatusText feeds titleText's text, while getRemoteConnected feeds its
            // color. The two are tracked by separate bits, 0x8 and 0x4.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickname
                    ViewModelNickname = viewModel.getRemoteStatusText();
                }
                a(3, ViewModelNickname);


                if (ViewModelNickname != null) {
                    // read viewModel.nickname.get()
                    ViewModelNicknameGet = ViewModelNickname.get();
                }
            }
            // If getScoreLevel's value is null, Java string concatenation appends the text "null"
            // after the valid_watch resource.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.validWatch
                    ViewModelValidWatch = viewModel.getScoreLevel();
                }
                a(4, ViewModelValidWatch);


                if (ViewModelValidWatch != null) {
                    // read viewModel.validWatch.get()
                    ViewModelValidWatchGet = ViewModelValidWatch.get();
                }

                // read @string/valid_watch
                viewModelValidWatchTextGetResourcesGetStringValidWatchViewModelValidWatchGet = validWatchText.getResources().getString(R.string.valid_watch) + ViewModelValidWatchGet;
            }
            // getQrCodeDrawable supplies the drawable shown in avatarImage. Without a model, a
            // null drawable is set.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    ViewModelAvatar = viewModel.getQrCodeDrawable();
                }
                a(5, ViewModelAvatar);


                if (ViewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    ViewModelAvatarGet = ViewModelAvatar.get();
                }
            }
        }
        // titleText's text and color are written under different masks, so a change to one
        // property does not rewrite the other.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, ViewModelNicknameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            titleText.setTextColor(ViewModelVipTitleTextGetColorDarkBlueTitleTextGetColorWhite);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.creditText, viewModelCreditTextGetResourcesGetStringCreditViewModelCreditGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.validWatchText, viewModelValidWatchTextGetResourcesGetStringValidWatchViewModelValidWatchGet);
        }
        // Runs on every model change, so a null model clears all five menu listeners at once.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.menuHistory.setOnClickListener(viewModelStopClick);
            this.menuFavorite.setOnClickListener(viewModelCollectClick);
            this.menuOrders.setOnClickListener(viewModelPlayClick);
            this.menuHelp.setOnClickListener(viewModelHistoryClick);
            this.menuFeedback.setOnClickListener(viewModelPauseClick);
        }
        // Runs only when 0x80 is in the snapshot. These listeners are built in the constructor and
        // look up the model only when clicked, so they need no rebinding when the model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.menuSettings.setOnClickListener(this.helpClickListener);
            this.scoreRule.setOnClickListener(this.logoutClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, ViewModelNameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, ViewModelAvatarGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MineFragmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openScoreRule();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MineFragmentViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openTaskWall();
                }
                break;
            }
        }
    }
    /**
     * Cached per binding and reused across passes. Each is created on the first pass that has a
     * model.
     */
    private MineClickListenerA clickListenerA;
    private MineClickListenerB clickListenerB;
    private MineClickListenerC clickListenerC;
    private MineClickListenerD clickListenerD;
    private MineClickListenerE clickListenerE;

    public static MineFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag fails too, since equals(null) is false.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFragmentBinding(bindingComponent, view);
    }


    /**
     * Installed on menuHistory and forwards to onStopClick. setViewModel returns this for a
     * non-null model and null otherwise, so its result can go straight to setOnClickListener.
     * onClick uses the model stored by the latest setViewModel.
     */
    public static class MineClickListenerA implements View.OnClickListener {
            private MineFragmentViewModel viewModel;

        public MineClickListenerA setViewModel(MineFragmentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onStopClick(view);
        }
    }

    /**
     * Installed on menuOrders and forwards to onPlayClick. It keeps the same null-returning
     * setViewModel rule as MineClickListenerA.
     */
    public static class MineClickListenerB implements View.OnClickListener {
            private MineFragmentViewModel viewModel;

        public MineClickListenerB setViewModel(MineFragmentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onPlayClick(view);
        }
    }

    /**
     * Installed on menuFavorite and forwards to onCollectClick. It keeps the same null-returning
     * setViewModel rule.
     */
    public static class MineClickListenerC implements View.OnClickListener {
            private MineFragmentViewModel viewModel;

        public MineClickListenerC setViewModel(MineFragmentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCollectClick(view);
        }
    }

    /**
     * Installed on menuHelp and forwards to onHistoryClick. It keeps the same null-returning
     * setViewModel rule.
     */
    public static class MineClickListenerD implements View.OnClickListener {
            private MineFragmentViewModel viewModel;

        public MineClickListenerD setViewModel(MineFragmentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onHistoryClick(view);
        }
    }

    /**
     * Installed on menuFeedback and forwards to onPauseClick. It keeps the same null-returning
     * setViewModel rule.
     */
    public static class MineClickListenerE implements View.OnClickListener {
            private MineFragmentViewModel viewModel;

        public MineClickListenerE setViewModel(MineFragmentViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onPauseClick(view);
        }
    }
    static {
        // Slots 13 through 16 are the four views the constructor reads without clearing their
        // tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.qr_code, 13);
        viewsWithIds.put(R.id.layout_score, 14);
        viewsWithIds.put(R.id.qr_info, 15);
        viewsWithIds.put(R.id.mine_block, 16);
    }

}
