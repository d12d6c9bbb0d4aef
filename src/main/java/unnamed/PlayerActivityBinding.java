/*
 * Binds one player screen's view tree to a PlayerViewModel: it caches the views and six included
 * layout bindings, watches the model and the observable fields it hands out, and pushes their
 * values into views and into the VodPlayerView. Each watched observable owns one bit in
 * mDirtyFlags, set by its onChange handler and by setModel. executeBindings takes a snapshot of
 * those bits and only recomputes and writes the parts whose mask matches. Intermediate results are
 * also recorded as extra bits in the local copy, so that later steps read further fields only on
 * the branch that needs them. Clicks on two views reach the model through
 * _internalCallbackOnClick.
 */
package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableField;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ad.view.AdContainer;
import com.app.play.vod.VodPlayerView;
import com.app.widget.MarqueeView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 播放器 View
 */
public class PlayerActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Layout slot table for 40 binding slots (0 to 39); the static block fills it with the
     * included layouts before any instance calls mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(40);
    /**
     * Maps view ids to slots 34 to 39 so that mapBindings can also find views that carry an id but
     * no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LayoutAdViewBinding adView;
    public final AdContainer adContainer;
    public final RelativeLayout flAd;
    public final TextView rightBlock;
    public final TextView rightBlock2;
    public final TextView rightBlock3;
    public final SimpleDraweeView adVideo;
    public final TextView detailTitle;
    public final HorizontalGridView episodeList;
    public final LayoutExitViewBinding exitView;
    public final HorizontalGridView gridRecommend;
    public final SimpleDraweeView ivVideoPoster;
    public final ImageView leftSideArrow;
    public final ImageView rightSideArrow;
    /**
     * The mboundView fields hold views that have a binding slot but no public handle; their slot
     * number is the suffix, e.g. mboundView21 is bindings[21].
     */
    private final RelativeLayout mboundView0;
    private final TextView mboundView10;
    private final ImageView mboundView21;
    private final ImageView mboundView22;
    private final RelativeLayout mboundView23;
    private final TextView mboundView3;
    public final ImageView star;
    public final NavButtonBinding tvBack;
    public final PlayerAdOverlayBinding adOverlay;
    public final RelativeLayout controlView;
    public final PlayerControllerVodBinding controller;
    public final PlayerMenuVodBinding includedLayout2;
    public final MarqueeView marqueeView;
    public final RelativeLayout rightBlock4;
    public final TextView rightBlock5;
    public final TextView rightBlock6;
    public final TextView rightBlock7;
    public final RelativeLayout rightSide;
    public final TextView sideTileText;
    public final TextView showSub;
    public final TextView sub;
    public final TextView subTitle;
    public final TextView subTitle2;
    public final View view;
    public final ViewPager subs;
    public final VodPlayerView videoView;
    /**
     * The click listeners are built once in the constructor with source ids 1 and 2, and attached
     * in executeBindings only when the full-rebind bit is set.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bits 0 to 20 mark a changed observable by local field id (bit = 1 << id), and bit 21
     * (0x200000) marks a full rebind; starts at -1 until the constructor's invalidateAll narrows
     * it to bit 21.
     */
    private long mDirtyFlags = -1L;

    /**
     * The current view model; it can be null, and every read in executeBindings and in the click
     * callback checks for that.
     */
    private PlayerViewModel mModel;

    /**
     * Overflow word for branch bits that no longer fit in 64; only the episode branch sets bits 1
     * and 2 here, and it is reset to 0 on invalidateAll and after each snapshot.
     */
    private long mDirtyFlags_1 = -1L;

    static {
        // Slot 18 (controlView) includes three layouts bound into slots 28, 29 and 30; the three
        // arrays must stay in the same order.
        sIncludes.setIncludes(18, new String[]{"player_controller_vod", "player_menu_vod", "layout_ad_view"}, new int[]{28, 29, 30}, new int[]{hdlive.tv.R.layout.player_controller_vod, hdlive.tv.R.layout.player_menu_vod, hdlive.tv.R.layout.layout_ad_view});
        // The root in slot 0 includes three more layouts in slots 31, 32 and 33.
        sIncludes.setIncludes(0, new String[]{"player_ad_overlay", "layout_exit_view", "nav_button"}, new int[]{31, 32, 33}, new int[]{hdlive.tv.R.layout.player_ad_overlay, hdlive.tv.R.layout.layout_exit_view, hdlive.tv.R.layout.nav_button});
        // The view ids in this map must be unique; each one points to a slot that has no binding
        // tag in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(hdlive.tv.R.id.view, 34);
        sViewsWithIds.put(hdlive.tv.R.id.tv_tips, 35);
        sViewsWithIds.put(hdlive.tv.R.id.tv_full, 36);
        sViewsWithIds.put(hdlive.tv.R.id.detail_title, 37);
        sViewsWithIds.put(hdlive.tv.R.id.ad_container, 38);
        sViewsWithIds.put(hdlive.tv.R.id.scroll_adview, 39);
    }

    /**
     * Takes a root that has been inflated from the matching layout; bind() checks the root tag
     * before it calls this.
     */
    public PlayerActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the number of observable slots, one for each local field id 0 to 20 that
        // onFieldChange switches over.
        super(bindingComponent, root, 21);
        // mapBindings walks the tree once and returns an array of 40 entries indexed by slot;
        // included layouts come back as their own binding objects, not as views.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.adView = (LayoutAdViewBinding) bindings[30];
        // Registers the included binding as a child so that its changes reach onFieldChange and it
        // is rebound along with this one.
        setContainedBinding(this.adView);
        this.adContainer = (AdContainer) bindings[38];
        this.flAd = (RelativeLayout) bindings[1];
        // Clears the binding tag left on each tagged view; views found only through sViewsWithIds
        // (slots 34 to 39) had none, so they skip this.
        this.flAd.setTag(null);
        this.rightBlock = (TextView) bindings[25];
        this.rightBlock.setTag(null);
        this.rightBlock2 = (TextView) bindings[26];
        this.rightBlock2.setTag(null);
        this.rightBlock3 = (TextView) bindings[27];
        this.rightBlock3.setTag(null);
        this.adVideo = (SimpleDraweeView) bindings[24];
        this.adVideo.setTag(null);
        this.detailTitle = (TextView) bindings[37];
        this.episodeList = (HorizontalGridView) bindings[15];
        this.episodeList.setTag(null);
        this.exitView = (LayoutExitViewBinding) bindings[32];
        setContainedBinding(this.exitView);
        this.gridRecommend = (HorizontalGridView) bindings[17];
        this.gridRecommend.setTag(null);
        this.ivVideoPoster = (SimpleDraweeView) bindings[20];
        this.ivVideoPoster.setTag(null);
        this.leftSideArrow = (ImageView) bindings[14];
        this.leftSideArrow.setTag(null);
        this.rightSideArrow = (ImageView) bindings[13];
        this.rightSideArrow.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.star = (ImageView) bindings[9];
        this.star.setTag(null);
        this.tvBack = (NavButtonBinding) bindings[33];
        setContainedBinding(this.tvBack);
        this.adOverlay = (PlayerAdOverlayBinding) bindings[31];
        setContainedBinding(this.adOverlay);
        this.controlView = (RelativeLayout) bindings[18];
        this.controlView.setTag(null);
        this.controller = (PlayerControllerVodBinding) bindings[28];
        setContainedBinding(this.controller);
        this.includedLayout2 = (PlayerMenuVodBinding) bindings[29];
        setContainedBinding(this.includedLayout2);
        this.marqueeView = (MarqueeView) bindings[39];
        this.rightBlock4 = (RelativeLayout) bindings[8];
        this.rightBlock4.setTag(null);
        this.rightBlock5 = (TextView) bindings[4];
        this.rightBlock5.setTag(null);
        this.rightBlock6 = (TextView) bindings[5];
        this.rightBlock6.setTag(null);
        this.rightBlock7 = (TextView) bindings[6];
        this.rightBlock7.setTag(null);
        this.rightSide = (RelativeLayout) bindings[7];
        this.rightSide.setTag(null);
        this.sideTileText = (TextView) bindings[36];
        this.sub = (TextView) bindings[16];
        this.sub.setTag(null);
        this.showSub = (TextView) bindings[11];
        this.showSub.setTag(null);
        this.subTitle = (TextView) bindings[35];
        this.subTitle2 = (TextView) bindings[2];
        this.subTitle2.setTag(null);
        this.view = (View) bindings[34];
        this.subs = (ViewPager) bindings[12];
        this.subs.setTag(null);
        this.videoView = (VodPlayerView) bindings[19];
        this.videoView.setTag(null);
        // Tags the root with this binding so the library can look it up from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // The ids 1 and 2 passed here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback5 = new OnClickListener(this, 2);
        // Must run last, after every field and included binding is assigned, because it touches
        // the included bindings and schedules a rebind.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and all six included ones.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 21 is set, and every mask tested in executeBindings contains 0x200000, so
            // each step runs on the next pass.
            mDirtyFlags = 0x200000L;
            mDirtyFlags_1 = 0L;
        }
        // The included bindings are invalidated outside the lock; each keeps its own flags.
        controller.invalidateAll();
        includedLayout2.invalidateAll();
        adView.invalidateAll();
        adOverlay.invalidateAll();
        exitView.invalidateAll();
        tvBack.invalidateAll();
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set here or in any of the six included bindings; the own
     * flags are read under the lock, the children are asked afterwards.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (controller.hasPendingBindings()) {
            return true;
        }
        if (includedLayout2.hasPendingBindings()) {
            return true;
        }
        if (adView.hasPendingBindings()) {
            return true;
        }
        if (adOverlay.hasPendingBindings()) {
            return true;
        }
        if (exitView.hasPendingBindings()) {
            return true;
        }
        if (tvBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Swaps the model and marks bit 9 so that the next pass reloads all model-derived values;
     * passing null clears the views through the null checks in executeBindings.
     */
    public void setModel(PlayerViewModel Model) {
        // Moves the observer from the old model to the new one at local id 9, which routes the
        // model's own change events to onChangeViewModel.
        updateRegistration(9, Model);
        this.mModel = Model;
        synchronized (this) {
            // Sets the same bit that onChangeViewModel sets, so replacing the model and the model
            // announcing a change take the same rebind path.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        // Without this request the new model would only show up after some other change triggered
        // a rebind.
        super.requestRebind();
    }

    /**
     * Routes a change from an observed object to the handler for the slot it was registered in;
     * the casts hold only as long as each updateRegistration call uses the matching id and type. A
     * false return means no flag was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Ids 1, 2, 3, 7, 14 and 18 are the included bindings; their bits are not in the 0x3bbf71
        // mask, so their changes only lead to executeBindingsOn for the children.
        switch (localFieldId) {
            case 0:
                changed = onChangeBoolean0((ObservableBoolean) object, fieldId);
                break;
            case 1:
                changed = onChangeMenuView((PlayerMenuVodBinding) object, fieldId);
                break;
            case 2:
                changed = onChangeControllerView((PlayerControllerVodBinding) object, fieldId);
                break;
            case 3:
                changed = onChangeAdView((LayoutAdViewBinding) object, fieldId);
                break;
            case 4:
                changed = onChangeBoolean4((ObservableBoolean) object, fieldId);
                break;
            case 5:
                changed = onChangeObservableInt5((ObservableInt) object, fieldId);
                break;
            case 6:
                changed = onChangeBoolean6((ObservableBoolean) object, fieldId);
                break;
            case 7:
                changed = onChangeNavButton((NavButtonBinding) object, fieldId);
                break;
            case 8:
                changed = onChangeBoolean8((ObservableBoolean) object, fieldId);
                break;
            case 9:
                changed = onChangeViewModel((PlayerViewModel) object, fieldId);
                break;
            case 10:
                changed = onChangeObservableInt10((ObservableInt) object, fieldId);
                break;
            case 11:
                changed = onChangeBoolean11((ObservableBoolean) object, fieldId);
                break;
            case 12:
                changed = onChangeBoolean12((ObservableBoolean) object, fieldId);
                break;
            case 13:
                changed = onChangeBoolean13((ObservableBoolean) object, fieldId);
                break;
            case 14:
                changed = onChangeExitView((LayoutExitViewBinding) object, fieldId);
                break;
            case 15:
                changed = onChangeList15((ObservableField<ChannelCollection>) object, fieldId);
                break;
            case 16:
                changed = onChangeBoolean16((ObservableBoolean) object, fieldId);
                break;
            case 17:
                changed = onChangeFloat17((ObservableFloat) object, fieldId);
                break;
            case 18:
                changed = onChangeAdOverlay((PlayerAdOverlayBinding) object, fieldId);
                break;
            case 19:
                changed = onChangeBoolean19((ObservableBoolean) object, fieldId);
                break;
            case 20:
                changed = onChangeBoolean20((ObservableBoolean) object, fieldId);
                break;
        }
        return changed;
    }

    /**
     * Each onChange handler follows one pattern: for fieldId 0 it ORs in its own bit (1 << local
     * id) under the lock and returns true; any other fieldId leaves the flags alone and returns
     * false.
     */
    private boolean onChangeBoolean0(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 only marks that the menu child changed; no mask in executeBindings tests it on its
     * own.
     */
    private boolean onChangeMenuView(PlayerMenuVodBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControllerView(PlayerControllerVodBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdView(LayoutAdViewBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean4(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableInt5(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean6(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNavButton(NavButtonBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean8(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 is part of every model-level mask (0x2002xx), so any change on the model itself
     * reloads every value the model supplies.
     */
    private boolean onChangeViewModel(PlayerViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableInt10(ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean11(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean12(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean13(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExitView(LayoutExitViewBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 holds the ObservableField of ChannelCollection whose current value goes to
     * setPlayerListener.
     */
    private boolean onChangeList15(ObservableField<ChannelCollection> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean16(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFloat17(ObservableFloat object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdOverlay(PlayerAdOverlayBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean19(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBoolean20(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the bindings in stages: reading the model fields for each dirty mask, deriving
     * visibilities from them, then a few conditional reads gated on the branch bits recorded by
     * earlier stages, then the view writes, and finally the included bindings. The order of the
     * stages matters because later steps reuse and overwrite earlier locals.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags_1;
        long dirtyFlags;
        // Copies and clears both flag words under one lock, so changes that arrive during the pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0L;
        }
        int flAdVisibility = 0;
        boolean fullScreen = false;
        String description = null;
        int playbackState = 0;
        boolean collected = false;
        float progress = 0.0F;
        boolean recommendHidden = false;
        boolean showMenu = false;
        ObservableInt currentEpisodeField = null;
        String posterUrl = null;
        int notFullScreen = 0;
        EpisodeTabAdapter tabAdapter = null;
        PlayerViewModel model = mModel;
        PushAdViewModel adOverlayModel = null;
        EpisodePagerAdapter pagerAdapter = null;
        String title = null;
        AdPresenter pushAdState = null;
        int controlsVisibility = 0;
        int currentEpisode = 0;
        ObservableBoolean episodesVisibleField = null;
        String director = null;
        String cast = null;
        String rating = null;
        String adImageUrl = null;
        int subsVisibility;
        ChannelCollection currentChannelCollection;
        int gridRecommendOffset;
        Drawable collectDrawable;
        int episodeListVisibility;
        String collectText;
        int recommendVisibility;
        int subOffset;
        boolean episodesVisible;
        ObservableBoolean recommendHiddenField;
        // 0x3bbf71 is the union of the model-level masks (bits 0, 4 to 6, 8 to 13, 15 to 17, 19 to
        // 21); when none of them is set, the else branch resets every local to its empty value.
        if ((dirtyFlags & 0x3bbf71L) != 0L) {
            // These are plain getters, not observables, so they are read again only when the model
            // is replaced or changes (bit 9) or on a full rebind; with a null model they all stay
            // null.
            if ((dirtyFlags & 0x200200L) != 0L && model != null) {
                description = model.getDetail();
                posterUrl = model.getPosterUrl();
                tabAdapter = model.getTabAdapter();
                adOverlayModel = model.getAdManager();
                pagerAdapter = model.getPagerAdapter();
                title = model.getShowName();
                pushAdState = model.getPlayer();
                director = model.getMetaInfo();
                cast = model.getActors();
                rating = model.getRating();
                adImageUrl = model.getAdImageUrl();
            }
            // 0x200220 is full rebind, model or the ratio-index field; that field's value is
            // passed to setAspectRatio further down.
            if ((dirtyFlags & 0x200220L) != 0L) {
                if (model != null) {
                    currentEpisodeField = model.getRatioIndex();
                }
                // Re-registering at id 5 every pass moves the listener to whatever field the
                // current model returns, or drops it when the field is null.
                updateRegistration(5, currentEpisodeField);
                if (currentEpisodeField != null) {
                    currentEpisode = currentEpisodeField.get();
                }
            }
            if ((dirtyFlags & 0x200240L) != 0L) {
                ObservableBoolean controlsVisibleField;
                if (model != null) {
                    controlsVisibleField = model.getControlsVisible();
                } else {
                    controlsVisibleField = null;
                }
                updateRegistration(6, controlsVisibleField);
                boolean controlsVisible;
                if (controlsVisibleField != null) {
                    controlsVisible = controlsVisibleField.get();
                } else {
                    controlsVisible = false;
                }
                if ((dirtyFlags & 0x200240L) != 0L) {
                    if (controlsVisible) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // With a null model or field, controlsVisible is false and mboundView23 becomes
                // GONE.
                controlsVisibility = controlsVisible ? View.VISIBLE : View.GONE;
            }
            // 0x300310 also covers bit 4 (full-tip hint) and bit 20 (poster flag), because both
            // visibilities below are combined with fullScreen and need it even when only they
            // changed.
            if ((dirtyFlags & 0x300310L) != 0L) {
                ObservableBoolean fullScreenField;
                if (model != null) {
                    fullScreenField = model.getFullScreen();
                } else {
                    fullScreenField = null;
                }
                updateRegistration(8, fullScreenField);
                if (fullScreenField != null) {
                    fullScreen = fullScreenField.get();
                }
                // Example: fullScreen changes, so onChangeBoolean8 sets 0x100; that bit matches
                // 0x200300 (flAd), 0x200310 (hint) and 0x300300 (poster), so all three
                // visibilities are recomputed.
                if ((dirtyFlags & 0x200300L) != 0L) {
                    if (fullScreen) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Bit 0x20000000 records fullScreen == true; the full-tip field is read at the
                // hint step only when this bit is set.
                if ((dirtyFlags & 0x200310L) != 0L) {
                    if (fullScreen) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x200300L) != 0L) {
                    // The ad frame flAd is hidden in full screen and shown otherwise.
                    flAdVisibility = fullScreen ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x300300L) != 0L) {
                    if (!fullScreen) {
                        // notFullScreen is kept as 1 or 0, and bit 0x8000000000 recorded below
                        // gates the poster field read.
                        notFullScreen = 1;
                    } else {
                        notFullScreen = 0;
                    }
                    if ((dirtyFlags & 0x300300L) != 0L) {
                        if (notFullScreen != 0) {
                            dirtyFlags |= 0x8000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x200600L) != 0L) {
                ObservableInt playbackStateField;
                if (model != null) {
                    playbackStateField = model.getPlayState();
                } else {
                    playbackStateField = null;
                }
                updateRegistration(10, playbackStateField);
                if (playbackStateField != null) {
                    playbackState = playbackStateField.get();
                }
            }
            // 0x213a01 covers every input to the side arrows (last page, more-visible, first page,
            // detail-visible, page-more), so the menu flag is available whenever an arrow must be
            // recomputed.
            if ((dirtyFlags & 0x213a01L) != 0L) {
                ObservableBoolean showMenuField;
                if (model != null) {
                    showMenuField = model.getMoreVisible();
                } else {
                    showMenuField = null;
                }
                updateRegistration(11, showMenuField);
                if (showMenuField != null) {
                    showMenu = showMenuField.get();
                }
                if ((dirtyFlags & 0x213a01L) != 0L) {
                    if (showMenu) {
                        // Bits 0x2000000000 and 0x40000000000 record the menu flag's state; the
                        // page-more field is read a second time further down when either of them
                        // is set.
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x210a00L) != 0L) {
                    if (showMenu) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x200a00L) != 0L) {
                    if (showMenu) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                if ((dirtyFlags & 0x200a00L) != 0L) {
                    // The episode pager subs is visible exactly while the more-visible field is
                    // true.
                    subsVisibility = showMenu ? View.VISIBLE : View.GONE;
                } else {
                    subsVisibility = 0;
                }
            } else {
                subsVisibility = 0;
            }
            if ((dirtyFlags & 0x202200L) != 0L) {
                if (model != null) {
                    recommendHiddenField = model.getDetailVisible();
                } else {
                    recommendHiddenField = null;
                }
                updateRegistration(13, recommendHiddenField);
                if (recommendHiddenField != null) {
                    recommendHidden = recommendHiddenField.get();
                }
                if ((dirtyFlags & 0x202200L) != 0L) {
                    if (recommendHidden) {
                        // Detail-visible true records 0x2000000000000; false records
                        // 0x4000000000000, which later allows the recommend adapter to be fetched.
                        dirtyFlags = dirtyFlags | 0x2000000000000L | 0x8000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000000000L | 0x4000000000000L;
                    }
                }
                // The recommend side panel and sub share this visibility: GONE while the
                // detail-visible field is true.
                recommendVisibility = recommendHidden ? View.GONE : View.VISIBLE;
            } else {
                recommendHiddenField = null;
                recommendVisibility = 0;
            }
            // When this mask is not hit, currentChannelCollection stays null, but
            // setPlayerListener is then skipped too because it tests the same mask.
            if ((dirtyFlags & 0x208200L) != 0L) {
                ObservableField<ChannelCollection> channelCollectionField;
                if (model != null) {
                    channelCollectionField = model.getChannelHolder();
                } else {
                    channelCollectionField = null;
                }
                updateRegistration(15, channelCollectionField);
                if (channelCollectionField != null) {
                    currentChannelCollection = channelCollectionField.get();
                } else {
                    currentChannelCollection = null;
                }
            } else {
                currentChannelCollection = null;
            }
            if ((dirtyFlags & 0x210200L) != 0L) {
                if (model != null) {
                    episodesVisibleField = model.getPageMoreVisible();
                } else {
                    episodesVisibleField = null;
                }
                updateRegistration(16, episodesVisibleField);
                if (episodesVisibleField != null) {
                    episodesVisible = episodesVisibleField.get();
                } else {
                    episodesVisible = false;
                }
                if ((dirtyFlags & 0x210200L) != 0L) {
                    if (episodesVisible) {
                        dirtyFlags_1 = 2L | dirtyFlags_1;
                        dirtyFlags = dirtyFlags | 0x200000000000000L | 0x8000000000000000L;
                    } else {
                        dirtyFlags_1 = 1L | dirtyFlags_1;
                        dirtyFlags = dirtyFlags | 0x100000000000000L | 0x4000000000000000L;
                    }
                }
                // When episodes are hidden, gridRecommend and sub get a margin from px_20 and
                // px_30 to fill the gap; getDimension returns pixels as a float and the cast
                // truncates, e.g. 20.75 becomes 20.
                if (episodesVisible) {
                    gridRecommendOffset = 0;
                } else {
                    gridRecommendOffset = (int) gridRecommend.getResources().getDimension(hdlive.tv.R.dimen.px_20);
                }
                if (episodesVisible) {
                    subOffset = 0;
                } else {
                    subOffset = (int) sub.getResources().getDimension(hdlive.tv.R.dimen.px_30);
                }
                if (episodesVisible) {
                    episodeListVisibility = View.VISIBLE;
                } else {
                    episodeListVisibility = View.GONE;
                }
            } else {
                episodeListVisibility = 0;
                episodesVisible = false;
                subOffset = 0;
                gridRecommendOffset = 0;
            }
            // A missing model or progress field yields 0.0F, and that value is still passed to
            // seekToFraction when the mask matches.
            if ((dirtyFlags & 0x220200L) != 0L) {
                ObservableFloat progressField;
                if (model != null) {
                    progressField = model.getProgress();
                } else {
                    progressField = null;
                }
                updateRegistration(17, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0.0F;
                }
            } else {
                progress = 0.0F;
            }
            if ((dirtyFlags & 0x280200L) != 0L) {
                ObservableBoolean collectedField;
                if (model != null) {
                    collectedField = model.getCollectionStatus();
                } else {
                    collectedField = null;
                }
                updateRegistration(19, collectedField);
                if (collectedField != null) {
                    collected = collectedField.get();
                } else {
                    collected = false;
                }
                if ((dirtyFlags & 0x280200L) != 0L) {
                    if (collected) {
                        dirtyFlags = 0x8000000L | dirtyFlags | 0x80000000L;
                    } else {
                        dirtyFlags = 0x4000000L | dirtyFlags | 0x40000000L;
                    }
                }
                // The collected flag picks the star icon and one of two label strings, and also
                // sets the selected state of rightBlock4 below.
                collectDrawable = collected ? getDrawableFromResource(star, hdlive.tv.R.drawable.icn_collected) : getDrawableFromResource(star, hdlive.tv.R.drawable.icn_collect_btn);
                collectText = collected ? "\u5df2\u6536\u85cf" : "\u6536\u85cf";
            } else {
                collectText = null;
                collectDrawable = null;
            }
        } else {
            // No model-level bit is dirty, so every derived value is reset; the view writes that
            // use them are skipped because their masks test the same bits.
            episodesVisibleField = null;
            episodesVisible = false;
            recommendHiddenField = null;
            recommendHidden = false;
            director = null;
            collectDrawable = null;
            subsVisibility = 0;
            showMenu = false;
            currentChannelCollection = null;
            subOffset = 0;
            collectText = null;
            rating = null;
            posterUrl = null;
            notFullScreen = 0;
            tabAdapter = null;
            adOverlayModel = null;
            pagerAdapter = null;
            title = null;
            pushAdState = null;
            controlsVisibility = 0;
            currentEpisode = 0;
            recommendVisibility = 0;
            cast = null;
            gridRecommendOffset = 0;
            episodeListVisibility = 0;
            adImageUrl = null;
        }
        boolean hintVisible;
        // Reads the full-tip flag only on the fullScreen == true branch (bit 0x20000000);
        // otherwise hintVisible stays false without registering the field.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            ObservableBoolean hintVisibleField;
            if (model != null) {
                hintVisibleField = model.getShowFullTip();
            } else {
                hintVisibleField = null;
            }
            updateRegistration(4, hintVisibleField);
            if (hintVisibleField != null) {
                hintVisible = hintVisibleField.get();
            } else {
                hintVisible = false;
            }
        } else {
            hintVisible = false;
        }
        // Reads the page-more flag again whenever the menu branch bits were recorded, so that the
        // arrow and showSub steps see its current value even when the mask 0x210200 did not match.
        if ((dirtyFlags & 0x42000000000L) != 0L) {
            if (model != null) {
                episodesVisibleField = model.getPageMoreVisible();
            }
            updateRegistration(16, episodesVisibleField);
            if (episodesVisibleField != null) {
                episodesVisible = episodesVisibleField.get();
            }
            if ((dirtyFlags & 0x210200L) != 0L) {
                if (episodesVisible) {
                    dirtyFlags_1 = 2L | dirtyFlags_1;
                    dirtyFlags = 0x8000000000000000L | (0x200000000000000L | dirtyFlags);
                } else {
                    dirtyFlags_1 = 1L | dirtyFlags_1;
                    dirtyFlags = 0x4000000000000000L | (0x100000000000000L | dirtyFlags);
                }
            }
        }
        boolean posterVisible;
        // The episode-list flag is read only when not in full screen (bit 0x8000000000), so a
        // full-screen change does not register slot 20.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
            ObservableBoolean posterVisibleField;
            if (model != null) {
                posterVisibleField = model.getEpisodeListVisible();
            } else {
                posterVisibleField = null;
            }
            updateRegistration(20, posterVisibleField);
            if (posterVisibleField != null) {
                posterVisible = posterVisibleField.get();
            } else {
                posterVisible = false;
            }
        } else {
            posterVisible = false;
        }
        int hintVisibility;
        // The hint image mboundView22 shows only when fullScreen and the full-tip flag are both
        // true.
        if ((dirtyFlags & 0x200310L) != 0L) {
            if (!fullScreen) {
                // The hint is forced off outside full screen even if the field read above returned
                // true.
                hintVisible = false;
            }
            if ((dirtyFlags & 0x200310L) != 0L) {
                if (hintVisible) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            hintVisibility = hintVisible ? View.VISIBLE : View.GONE;
        } else {
            hintVisibility = 0;
        }
        // the side arrows can only show while the menu and the episodes are visible
        boolean arrowsEnabled;
        // arrowsEnabled is showMenu && episodesVisible, computed here before the showSub step
        // overwrites episodesVisible.
        if ((dirtyFlags & 0x213a01L) != 0L) {
            if (showMenu) {
                arrowsEnabled = episodesVisible;
            } else {
                arrowsEnabled = false;
            }
            // Bit 0x800000000000 records arrowsEnabled for the right arrow; only then is the
            // last-page field read.
            if ((dirtyFlags & 0x212a01L) != 0L) {
                if (arrowsEnabled) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            // Bit 0x2000000000000000 records arrowsEnabled for the left arrow; only then is the
            // first-page field read.
            if ((dirtyFlags & 0x213a00L) != 0L) {
                if (arrowsEnabled) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        } else {
            arrowsEnabled = false;
        }
        int posterVisibility;
        if ((dirtyFlags & 0x300300L) != 0L) {
            // The poster and mboundView21 show only when not in full screen and the episode-list
            // flag is true.
            if (notFullScreen == 0) {
                posterVisible = false;
            }
            if ((dirtyFlags & 0x300300L) != 0L) {
                if (posterVisible) {
                    long unusedFlags = dirtyFlags_1 | 8L;
                } else {
                    long unusedFlags = dirtyFlags_1 | 4L;
                }
            }
            posterVisibility = posterVisible ? View.VISIBLE : View.GONE;
        } else {
            posterVisibility = 0;
        }
        int showSubVisibility;
        // showSub is visible when the menu is shown or the episodes are shown.
        if ((dirtyFlags & 0x210a00L) != 0L) {
            if (showMenu) {
                // This overwrites episodesVisible, so it has to stay after the arrowsEnabled step,
                // which needs the field's real value.
                episodesVisible = true;
            }
            if ((dirtyFlags & 0x210a00L) != 0L) {
                if (episodesVisible) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            showSubVisibility = episodesVisible ? View.VISIBLE : View.GONE;
        } else {
            showSubVisibility = 0;
        }
        int notRightMost;
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            ObservableBoolean rightMostField;
            if (model != null) {
                rightMostField = model.getLastPage();
            } else {
                rightMostField = null;
            }
            updateRegistration(0, rightMostField);
            // A null model or field counts as not on the last page, so notRightMost is 1 in that
            // case.
            notRightMost = (rightMostField != null ? !rightMostField.get() : true) ? 1 : 0;
        } else {
            notRightMost = 0;
        }
        int notLeftMost;
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            ObservableBoolean leftMostField;
            if (model != null) {
                leftMostField = model.getFirstPage();
            } else {
                leftMostField = null;
            }
            updateRegistration(12, leftMostField);
            // A null first-page field likewise counts as not on the first page.
            if (leftMostField != null ? !leftMostField.get() : true) {
                notLeftMost = 1;
            } else {
                notLeftMost = 0;
            }
        } else {
            notLeftMost = 0;
        }
        if ((dirtyFlags & 0x212a01L) != 0L) {
            // Disabled arrows zero the page result, so neither arrow can show while the menu or
            // the episodes are hidden.
            if (!arrowsEnabled) {
                notRightMost = 0;
            }
            if ((dirtyFlags & 0x212a01L) != 0L) {
                if (notRightMost != 0) {
                    // Bits 0x20000000000000 (right) and 0x800000000 (left) record that an arrow
                    // may still show; the detail-visible field is read again below only if one of
                    // them is set.
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
        } else {
            notRightMost = 0;
        }
        if ((dirtyFlags & 0x213a00L) != 0L) {
            if (!arrowsEnabled) {
                notLeftMost = 0;
            }
            if ((dirtyFlags & 0x213a00L) != 0L) {
                if (notLeftMost != 0) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        } else {
            notLeftMost = 0;
        }
        int notRecommendHidden;
        // Reads the detail-visible flag again so both arrows can also be hidden while it is true;
        // the read is skipped if no arrow is still possible.
        if ((dirtyFlags & 0x20000800000000L) != 0L) {
            if (model != null) {
                recommendHiddenField = model.getDetailVisible();
            }
            updateRegistration(13, recommendHiddenField);
            if (recommendHiddenField != null) {
                recommendHidden = recommendHiddenField.get();
            }
            if ((dirtyFlags & 0x202200L) != 0L) {
                if (recommendHidden) {
                    dirtyFlags = 0x2000000000000L | dirtyFlags | 0x8000000000000L;
                } else {
                    dirtyFlags = 0x1000000000000L | dirtyFlags | 0x4000000000000L;
                }
            }
            // Stays 0 when the read above was skipped, which keeps both arrows hidden in that
            // case.
            notRecommendHidden = !recommendHidden ? 1 : 0;
        } else {
            notRecommendHidden = 0;
        }
        int leftArrowVisibility;
        // Left arrow = menu shown && episodes shown && not on the first page && detail-visible
        // false. Example: all true except first page false gives VISIBLE.
        if ((dirtyFlags & 0x213a00L) != 0L) {
            int showLeftArrow;
            if (notLeftMost != 0) {
                showLeftArrow = notRecommendHidden;
            } else {
                showLeftArrow = 0;
            }
            if ((dirtyFlags & 0x213a00L) != 0L) {
                if (showLeftArrow != 0) {
                    dirtyFlags = 0x800000L | dirtyFlags;
                } else {
                    dirtyFlags = 0x400000L | dirtyFlags;
                }
            }
            leftArrowVisibility = showLeftArrow != 0 ? View.VISIBLE : View.GONE;
        } else {
            leftArrowVisibility = 0;
        }
        int rightArrowVisibility;
        // Right arrow follows the same rule with the last page. Example: menu and episodes shown,
        // last page true gives notRightMost 0, so the arrow is GONE even though notRecommendHidden
        // was 1.
        if ((dirtyFlags & 0x212a01L) != 0L) {
            // notRecommendHidden is overwritten here, which is safe only because the left arrow
            // was already computed above.
            if (notRightMost == 0) {
                notRecommendHidden = 0;
            }
            if ((dirtyFlags & 0x212a01L) != 0L) {
                if (notRecommendHidden != 0) {
                    dirtyFlags = 0x20000000000L | dirtyFlags;
                } else {
                    dirtyFlags = 0x10000000000L | dirtyFlags;
                }
            }
            rightArrowVisibility = notRecommendHidden != 0 ? View.VISIBLE : View.GONE;
        } else {
            rightArrowVisibility = 0;
        }
        // The recommend adapter is fetched only on the detail-visible false branch (bit
        // 0x4000000000000), and then dropped while the flag is true, so gridRecommend gets a null
        // adapter when hidden.
        RowAdapter recommendAdapter = (dirtyFlags & 0x4000000000000L) != 0L && model != null ? model.getMHelper() : null;
        if ((dirtyFlags & 0x202200L) != 0L) {
            if (recommendHidden) {
                recommendAdapter = null;
            }
        } else {
            recommendAdapter = null;
        }
        // Model-level values go to two sets of text views: cast, director and rating fill both
        // rightBlock 1 to 3 and rightBlock 5 to 7.
        if ((dirtyFlags & 0x200200L) != 0L) {
            this.adView.setModel(pushAdState);
            TextViewBindingAdapter.setText(this.rightBlock, cast);
            TextViewBindingAdapter.setText(this.rightBlock2, director);
            TextViewBindingAdapter.setText(this.rightBlock3, rating);
            ImageBindingAdapter.loadImage(this.adVideo, adImageUrl);
            RecyclerViewBindings.bindAdapter(this.episodeList, tabAdapter);
            ImageBindingAdapter.loadImage(this.ivVideoPoster, posterUrl);
            TextViewBindingAdapter.setText(this.mboundView3, title);
            this.adOverlay.setViewModel(adOverlayModel);
            TextViewBindingAdapter.setText(this.rightBlock5, cast);
            TextViewBindingAdapter.setText(this.rightBlock6, director);
            TextViewBindingAdapter.setText(this.rightBlock7, rating);
            TextViewBindingAdapter.setText(this.subTitle2, description);
            this.subs.setAdapter(pagerAdapter);
        }
        // Each write block below tests the same mask that produced its value, so a value reset to
        // its default is never written by accident.
        if ((dirtyFlags & 0x200300L) != 0L) {
            this.flAd.setVisibility(flAdVisibility);
        }
        // The episode-list visibility and both margins share the page-more mask, so they always
        // change together.
        if ((dirtyFlags & 0x210200L) != 0L) {
            this.episodeList.setVisibility(episodeListVisibility);
            LayoutBindingAdapter.setMargin(this.gridRecommend, gridRecommendOffset);
            LayoutBindingAdapter.setMargin(this.sub, subOffset);
        }
        // The adapter and the two visibilities are written together so that the recommend row
        // never shows with a stale adapter.
        if ((dirtyFlags & 0x202200L) != 0L) {
            RecyclerViewBindings.bindAdapter(this.gridRecommend, recommendAdapter);
            this.rightSide.setVisibility(recommendVisibility);
            this.sub.setVisibility(recommendVisibility);
        }
        if ((dirtyFlags & 0x300300L) != 0L) {
            this.ivVideoPoster.setVisibility(posterVisibility);
            this.mboundView21.setVisibility(posterVisibility);
        }
        if ((dirtyFlags & 0x213a00L) != 0L) {
            this.leftSideArrow.setVisibility(leftArrowVisibility);
        }
        if ((dirtyFlags & 0x212a01L) != 0L) {
            this.rightSideArrow.setVisibility(rightArrowVisibility);
        }
        // The label, icon and selected state all follow the collected flag and are written as one
        // unit.
        if ((dirtyFlags & 0x280200L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, collectText);
            ImageViewBindingAdapter.setImageDrawable(this.star, collectDrawable);
            this.rightBlock4.setSelected(collected);
        }
        if ((dirtyFlags & 0x200310L) != 0L) {
            this.mboundView22.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x200240L) != 0L) {
            this.mboundView23.setVisibility(controlsVisibility);
        }
        // Only a full rebind sets bit 0x200000 on its own, so the click listeners are attached
        // once and are not reattached on later passes.
        if ((dirtyFlags & 0x200000L) != 0L) {
            this.rightBlock4.setOnClickListener(mCallback5);
            this.rightSide.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x210a00L) != 0L) {
            this.showSub.setVisibility(showSubVisibility);
        }
        if ((dirtyFlags & 0x200a00L) != 0L) {
            this.subs.setVisibility(subsVisibility);
        }
        // Player actions run in this order: listener, playback state, aspect ratio, seek; each
        // runs only when its own field or the model changed.
        if ((dirtyFlags & 0x208200L) != 0L) {
            PlayerActionsKt.setPlayerListener(this.videoView, currentChannelCollection);
        }
        if ((dirtyFlags & 0x200600L) != 0L) {
            PlayerActionsKt.controlPlayback(this.videoView, playbackState);
        }
        if ((dirtyFlags & 0x200220L) != 0L) {
            PlayerActionsKt.setAspectRatio(this.videoView, currentEpisode);
        }
        if ((dirtyFlags & 0x220200L) != 0L) {
            PlayerActionsKt.seekToFraction(this.videoView, progress);
        }
        // The included bindings are rebound after this one so that values set on them above, such
        // as the ad and overlay models, are already in place.
        executeBindingsOn(controller);
        executeBindingsOn(includedLayout2);
        executeBindingsOn(adView);
        executeBindingsOn(adOverlay);
        executeBindingsOn(exitView);
        executeBindingsOn(tvBack);
    }

    // callback impls: 1 opens the detail, 2 toggles the collection
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases read mModel at click time, so a click reaches whichever model is current
        // then.
        switch (sourceId) {
            case 1: {
                PlayerViewModel model = mModel;
                // A click before setModel, or after it was set to null, does nothing.
                boolean modelDetailTitle = (model != null);
                if (modelDetailTitle) {
                    model.showDetail();
                }
                break;
            }
            case 2: {
                PlayerViewModel model = mModel;
                boolean modelToggleStar = (model != null);
                if (modelToggleStar) {
                    model.toggleCollect();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Wraps an already inflated root; the tag check rejects views from any other layout before the
     * constructor maps slots.
     */
    public static PlayerActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag string must match the one set on this layout's root, or binding fails
        // with a RuntimeException naming the tag it found.
        if (!"layout/activity_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlayerActivityBinding(bindingComponent, view);
    }
}
