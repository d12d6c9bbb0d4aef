/*
 * Keeps a player screen's views in step with a PlayerController view model. Each observable the
 * model exposes gets a local slot and a dirty bit. onFieldChange sets that bit when the observable
 * fires, while setViewModel and invalidateAll set wider bits. The base class later calls
 * executeBindings, which snapshots the bits, re-reads only the dirty values, re-registers
 * listeners and pushes the results into the player view, two image views and three included
 * bindings. Changes to the shared dirty flags are made under the binding's own lock.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.ad.view.AdContainer;
import com.app.play.BasePlayerView;
import com.app.play.TvPlayerView;

import hdlive.tv.R;

public class TvPlayerBinding extends ViewDataBinding {
    /**
     * Eight view slots for mapBindings. Slot 0 is the root, and its three included layouts land in
     * slots 4, 5 and 6 in the order listed in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Maps view ids that carry no binding tag to their slot; the static block sends ad_container
     * to slot 7.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static
    {
        includes.setIncludes(0, new String[] {"player_controller_vod", "player_ad_overlay", "layout_ad_view"},
            new int[] {4, 5, 6}, new int[] {R.layout.player_controller_vod, R.layout.player_ad_overlay, R.layout.layout_ad_view});
        viewsWithIds.put(R.id.ad_container, 7);
    }

    public final AdContainer adContainer;
    public final PlayerControllerVodBinding adView;
    public final PlayerAdOverlayBinding adOverlay;
    public final TvPlayerView playerView;
    public final LayoutAdViewBinding playerController;
    private final ImageView ivLeft;
    private final ImageView ivRight;
    public final RelativeLayout rootLayout;
    /**
     * Bits 0x1 through 0x800 stand for observable slots 0 to 11, 0x1000 for a new view model and
     * 0x2000 for a full invalidation. The starting value of -1 is replaced by invalidateAll before
     * the constructor returns.
     */
    private long mDirtyFlags = -1;
    /**
     * Set only through setViewModel and may stay null, in which case executeBindings falls back to
     * defaults of false, 0, 0f and null.
     */
    private PlayerController viewModel;

    public TvPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve local observable slots, matching cases 0 to 11 in onFieldChange.
        super(bindingComponent, root, 12);
        // The returned array is indexed by the slot numbers set up in the static block, which the
        // casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.playerController = (LayoutAdViewBinding) bindings[6];
        // Links the included binding to this one as a child so their binding work is tied
        // together.
        setContainedBinding(this.playerController);
        this.adContainer = (AdContainer) bindings[7];
        this.ivLeft = (ImageView) bindings[2];
        // The tag only served to locate the view while mapping, so it is cleared afterwards.
        this.ivLeft.setTag(null);
        this.ivRight = (ImageView) bindings[3];
        this.ivRight.setTag(null);
        this.adOverlay = (PlayerAdOverlayBinding) bindings[5];
        setContainedBinding(this.adOverlay);
        this.adView = (PlayerControllerVodBinding) bindings[4];
        setContainedBinding(this.adView);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerView = (TvPlayerView) bindings[1];
        this.playerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some observable fired.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Only 0x2000 is set, but it is part of every mask tested in executeBindings, so
                // every read and every view update runs on the next pass.
                mDirtyFlags = 0x2000L;
        }
        // The included bindings are invalidated as well, because executeBindings only runs
        // whatever work they already have pending.
        adView.invalidateAll();
        adOverlay.invalidateAll();
        playerController.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts here, including 0x2, 0x4 and 0x200 from the included-binding slots,
            // even though executeBindings does no reads for those.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked one by one, stopping at the first with pending work.
        if (adView.hasPendingBindings()) {
            return true;
        }
        if (adOverlay.hasPendingBindings()) {
            return true;
        }
        if (playerController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(PlayerController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1000 is part of every read mask, so a new model makes every value be re-read and
            // every observable be re-registered against the new model's instances.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding with property id 2, then asks for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. An id outside 0 to 11
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAdOverlayVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAdView((PlayerControllerVodBinding) object, fieldId);
            case 2 :
                return onChangePlayerController((LayoutAdViewBinding) object, fieldId);
            case 3 :
                return onChangeMaxProgress((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeFullscreen((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeVideo((android.databinding.ObservableField<unnamed.ChannelShow>) object, fieldId);
            case 7 :
                return onChangeAdIconVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeProgressRatio((android.databinding.ObservableFloat) object, fieldId);
            case 9 :
                return onChangeAdOverlayBinding((PlayerAdOverlayBinding) object, fieldId);
            case 10 :
                return onChangeSeekPosition((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeBufferPercent((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdOverlayVisible(android.databinding.ObservableBoolean ViewModelcontrolsVisible1, int fieldId) {
        // Only fieldId 0 is accepted. Any other id returns false and leaves the flags alone;
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdView(PlayerControllerVodBinding AdView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside the 0x3df9 read mask, so this change only marks the
                    // binding pending; the child's own bindings run through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerController(LayoutAdViewBinding PlayerController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMaxProgress(android.databinding.ObservableInt ViewModelmaxProgress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullscreen(android.databinding.ObservableBoolean ViewModelfullscreen3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<String> ViewModeltitleData4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(android.databinding.ObservableField<unnamed.ChannelShow> ViewModelchannelData5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdIconVisible(android.databinding.ObservableBoolean ViewModelloading6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressRatio(android.databinding.ObservableFloat ViewModelvolumeLevel7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdOverlayBinding(PlayerAdOverlayBinding AdOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Like 0x2 and 0x4, bit 0x200 belongs to an included binding and triggers no
                    // reads in executeBindings.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeekPosition(android.databinding.ObservableInt ViewModelprogressValue9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBufferPercent(android.databinding.ObservableInt ViewModelplayState10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A change that arrives mid-pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelControlsVisible1Boolean = false;
        int viewModelMaxProgress2 = 0;
        boolean viewModelFullscreen3Boolean = false;
        java.lang.String viewModelTitleData4 = null;
        int viewModelSwitcherVisibility5 = 0;
        int viewModelLoadingViewVisibility6 = 0;
        unnamed.PushAdViewModel viewModelStatsReporter7 = null;
        unnamed.ChannelShow viewModelChannelData8 = null;
        int viewModelProgressValue9 = 0;
        float viewModelVolumeLevel10 = 0f;
        unnamed.AdPresenter viewModelChannelSwitcher11 = null;
        unnamed.PlayerController viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelControlsVisible = null;
        int viewModelPlayState12 = 0;
        android.databinding.ObservableInt viewModelMaxProgress = null;
        android.databinding.ObservableBoolean viewModelFullscreen = null;
        android.databinding.ObservableField<String> viewModelTitleData = null;
        android.databinding.ObservableField<unnamed.ChannelShow> viewModelChannelData = null;
        android.databinding.ObservableBoolean viewModelLoading = null;
        android.databinding.ObservableFloat viewModelVolumeLevel = null;
        android.databinding.ObservableInt viewModelProgressValue = null;
        android.databinding.ObservableInt viewModelPlayState = null;



        // 0x3df9 covers every observable bit plus 0x1000 and 0x2000, but not 0x2, 0x4 or 0x200.
        // For example, if only controlsVisible fired, the flags are 0x1 and only the blocks whose
        // mask contains 0x1 run.
        if ((dirtyFlags & 0x3df9L) != 0) {

            // The stats reporter and channel switcher come from plain getters, not observables, so
            // only a model swap or a full invalidation reloads them.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {

                        // read ViewModel.statsReporter
                        viewModelStatsReporter7 = viewModel.getStatsReporter();

                        // read ViewModel.channelSwitcher
                        viewModelChannelSwitcher11 = viewModel.getChannelSwitcher();
                }
            }
            // With a null model the observable stays null, slot 0's listener is dropped and the
            // flag defaults to false, so ivRight ends up GONE.
            if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.controlsVisible
                        viewModelControlsVisible = viewModel.getControlVisible();
                }
                // Moves the slot 0 listener onto the current instance, so a later change to it
                // arrives in onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelControlsVisible);


                        // read ViewModel.controlsVisible.get()
                        viewModelControlsVisible1Boolean = viewModelControlsVisible != null ? viewModelControlsVisible.get() : false;
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelControlsVisible1Boolean) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                        // read ViewModel.controlsVisible.get() ? View.VISIBLE : View.GONE
                        viewModelSwitcherVisibility5 = viewModelControlsVisible1Boolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.maxProgress
                        viewModelMaxProgress = viewModel.getMaxProgress();
                }
                // The same pattern repeats per observable: the slot number passed here matches the
                // case in onFieldChange, and the bit set there matches this block's mask.
                updateRegistration(3, viewModelMaxProgress);


                        // read ViewModel.maxProgress.get()
                        viewModelMaxProgress2 = viewModelMaxProgress != null ? viewModelMaxProgress.get() : 0;
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.fullscreen
                        viewModelFullscreen = viewModel.getDecodeType();
                }
                updateRegistration(4, viewModelFullscreen);


                        // read ViewModel.fullscreen.get()
                        viewModelFullscreen3Boolean = viewModelFullscreen != null ? viewModelFullscreen.get() : false;
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.titleData
                        viewModelTitleData = viewModel.getTitleData();
                }
                updateRegistration(5, viewModelTitleData);


                        // read ViewModel.titleData.get()
                        viewModelTitleData4 = viewModelTitleData != null ? viewModelTitleData.get() : null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.channelData
                        viewModelChannelData = viewModel.getChannelData();
                }
                updateRegistration(6, viewModelChannelData);


                        // read ViewModel.channelData.get()
                        viewModelChannelData8 = viewModelChannelData != null ? viewModelChannelData.get() : null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.getLoadingVisibility();
                }
                updateRegistration(7, viewModelLoading);


                        // read ViewModel.loading.get()
                        boolean viewModelLoadingGet = false;
                        // A null model or null observable reads as false, which leaves ivLeft
                        // GONE.
                        viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.get() : false;
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                        // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVisibility6 = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.volumeLevel
                        viewModelVolumeLevel = viewModel.getVolume();
                }
                updateRegistration(8, viewModelVolumeLevel);


                        // read ViewModel.volumeLevel.get()
                        viewModelVolumeLevel10 = viewModelVolumeLevel != null ? viewModelVolumeLevel.get() : 0f;
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.progressValue
                        viewModelProgressValue = viewModel.getProgressValue();
                }
                // Slot 9 is skipped in this sequence because it belongs to an included binding, so
                // the progress value registers at slot 10 with bit 0x400.
                updateRegistration(10, viewModelProgressValue);


                        // read ViewModel.progressValue.get()
                        viewModelProgressValue9 = viewModelProgressValue != null ? viewModelProgressValue.get() : 0;
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModel != null) {
                        // read ViewModel.playState
                        viewModelPlayState = viewModel.getPlayState();
                }
                updateRegistration(11, viewModelPlayState);


                        // read ViewModel.playState.get()
                        viewModelPlayState12 = viewModelPlayState != null ? viewModelPlayState.get() : 0;
            }
        }
        // Each update is guarded by the same mask as its read, so only values refreshed in this
        // pass are pushed. For example, flags of 0x80 alone change only ivLeft's visibility.
        if ((dirtyFlags & 0x3000L) != 0) {

            // The included bindings receive these model parts only when the model is swapped or
            // everything is invalidated, not when a single observable fires.
            this.playerController.setModel(viewModelChannelSwitcher11);
            this.adOverlay.setViewModel(viewModelStatsReporter7);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // ivLeft follows the loading flag.
            this.ivLeft.setVisibility(viewModelLoadingViewVisibility6);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // ivRight follows controlsVisible.
            this.ivRight.setVisibility(viewModelSwitcherVisibility5);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // Passes the int read from maxProgress, or 0 with no model.
            PlayerActionsKt.setAspectRatio(this.playerView, viewModelMaxProgress2);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Passes the current ChannelShow, which may be null when the model or its field is
            // null.
            PlayerActionsKt.setPlayerListener(this.playerView, viewModelChannelData8);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

                // Passes the int read from the playState observable, or 0 when there is no model.
                PlayerActionsKt.controlPlayback((BasePlayerView) this.playerView, viewModelPlayState12);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Passes the string from titleData, which is null when there is no model.
            PlayerActionsKt.playVideo(this.playerView, viewModelTitleData4);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Passes the float from the volume observable, or 0f without a model.
            PlayerActionsKt.seekToFraction(this.playerView, viewModelVolumeLevel10);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

                PlayerActionsKt.switchSource(this.playerView, viewModelProgressValue9);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

                // Passes the boolean from the observable returned by getDecodeType, or false
                // without a model.
                PlayerActionsKt.setUseMediaCodec(this.playerView, viewModelFullscreen3Boolean);
        }
        // The children run after the parent's updates, so the models just handed over through
        // setModel and setViewModel are bound in this same pass, in the order adView, adOverlay,
        // playerController.
        executeBindingsOn(this.adView);
        executeBindingsOn(this.adOverlay);
        executeBindingsOn(this.playerController);
    }

    public static TvPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/player_0". Any other tag, including none at all,
        // throws with the actual tag in the message.
        if (!"layout/player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules a full bind through invalidateAll.
        return new TvPlayerBinding(bindingComponent, view);
    }
}
