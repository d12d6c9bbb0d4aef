/*
 * Plays a video-on-demand channel on a TV-style screen. The channel comes either from a
 * serializable "channel" extra or from a VIEW link whose "id" query names the show. onCreate must
 * resolve the channel before building the data-bound layout, because initViews starts playback
 * right away. After that, listeners keep the episode tab list in step with its pager, and the menu
 * grid in step with its pager. Observers react to the view models' fullScreen, ratio, panel and ad
 * flags. Key and back presses go to BaseActivity listener hooks that return whether they handled
 * them. EventBus messages swap the channel, end playback or start the animated switch to
 * fullscreen.
 */
package com.app.play.vod

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.app.base.activity.BaseActivity
import com.app.main.MainActivity
import com.umeng.analytics.MobclickAgent

import hdlive.tv.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.databinding.Observable
import unnamed.PlayerActivityBinding
import unnamed.ChannelTabAdapter
import unnamed.ChildAdManager
import unnamed.IvaAdManager
import unnamed.ChildSelectedListener
import unnamed.VodChannel
import unnamed.ConfigManager
import unnamed.EpisodeTabAdapter
import unnamed.EpisodePagerAdapter
import unnamed.ContentPagerAdapter
import unnamed.EventMessage
import unnamed.AdPopupController
import unnamed.PlayerOptions
import unnamed.PlaybackSettings
import unnamed.PlayerViewModel
import unnamed.ToggleAction
import unnamed.VodChannelManager
import unnamed.EventBusHelper
import unnamed.AppPreferences
import android.databinding.DataBindingUtil
import unnamed.BackPressListener
import unnamed.MenuKeyListener
import unnamed.ExitBackListener
import unnamed.ExitGuardListener
import unnamed.PlaybackGuardListener
import unnamed.FullscreenListener
import unnamed.ExitKeyListener

class PlayerActivity : BaseActivity() {
    private lateinit var mBinding: PlayerActivityBinding
    private lateinit var mViewModel: PlayerViewModel
    /**
     * The channel being played. It is set in parseIntent and onNewIntent, and a KEY_UPDATE_CH
     * event can replace it; while it is null, playChannel does nothing.
     */
    private var mChannel: VodChannel? = null
    /**
     * Holds the last selected episode tab so its highlight can be cleared when another tab is
     * picked.
     */
    private var selectedEpisode: View? = null
    /**
     * Holds the last selected menu grid item, for the same highlight swap on the menu grid.
     */
    private var selectedHot: View? = null
    private lateinit var mPlayerMenuVodViewModel: ToggleAction
    private lateinit var mExitViewModel: AdPopupController
    /**
     * Screen size, read in parseIntent only when a channel was found; animateLayout grows the play
     * area toward it.
     */
    private var screenWidth: Int=0
    private var screenHeight: Int=0
    /**
     * Bounds of controlView before any animation, captured by measurePlayContent once the layout
     * has run; animateLayout interpolates from them.
     */
    private var startWidth: Int=0
    private var startHeight: Int=0
    private var startLeftMargin: Int=0
    private var startTopMargin: Int=0
    /**
     * True while animateLayout runs; it blocks a second animation, and onKeyDown swallows every
     * key while it is set.
     */
    private var isAnimating = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parseIntent must come first: it registers for EventBus and sets mChannel, which
        // playChannel inside initViews reads. If it calls finish, onCreate still goes on to the
        // following calls.
        parseIntent()
        initViews()
        initListeners()
        // The IVA ad manager is bound to this activity last; onDestroy releases it.
        IvaAdManager.getInstance().bindContainer(this)
    }

    private fun initViews() {
        // The layout is inflated without a parent and then installed with setContentView, so
        // mBinding.root becomes the whole content view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_player, null, false)
        setContentView(mBinding.root)
        mViewModel = PlayerViewModel(this)
        // Playback is started before the model is set on the binding, so the channel is handed to
        // the view model as early as possible.
        playChannel()
        mBinding.setModel(mViewModel)
        mPlayerMenuVodViewModel = ToggleAction()
        mBinding.includedLayout2?.setViewModel(mPlayerMenuVodViewModel)
        // The controller layout binds to the view model's seekCore, not to the view model itself.
        mBinding.controller?.setViewModel(mViewModel.seekCore)
        mExitViewModel = AdPopupController(this)
        mBinding.exitView?.setModel(mExitViewModel)
    }

    private fun parseIntent() {
        EventBusHelper.register(this)
        // The shared episode index is reset on each launch; onNewIntent does not reset it.
        PlaybackSettings.INSTANCE.episodeIndex = 0
        val intent = getIntent()
        // For a link, the id comes from the "id" query parameter. "?id=42" gives show 42, while
        // "?id=abc" or a missing id gives null, which leaves mChannel null and leads to finish.
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = getIntent().data
            val id: Int?
            val intId: String? = uri?.getQueryParameter("id")
            if (intId != null) {
                id = intId.toIntOrNull()
            } else {
                id = null
            }
            if (id != null) {
                // The configuration is fetched only when ConfigManager has none yet.
                if (ConfigManager.instance.getConfig() == null) {
                    ConfigManager.instance.fetchConfig(this, null)
                }
                mChannel = VodChannel()
                mChannel?.showId = id
                // The new channel is registered with VodChannelManager, which playChannel later
                // asks to load the show detail.
                VodChannelManager.instance.setChannel(mChannel!!)
                MobclickAgent.onEvent(getApplicationContext(), "third_vod")
            }
        } else {
            // Any other intent must carry the channel as a serializable "channel" extra.
            mChannel = getIntent().getSerializableExtra("channel") as VodChannel
        }
        if (mChannel == null) {
            Log.e("PlayerActivity", "onCreate() mChannel is null. finish().")
            finish()
        } else {
            // Screen size is only read when a channel exists; the null branch finishes instead.
            val wm = getWindowManager()
            screenWidth = wm.getDefaultDisplay().getWidth()
            screenHeight = wm.getDefaultDisplay().getHeight()
        }
    }

    private fun initListeners() {
        measurePlayContent()
        bindEpisodeListeners()
        bindHotListListeners()
        setupClickListeners()
        observeViewModels()
    }

    private fun measurePlayContent() {
        // Reading is posted to controlView's queue so the sizes and margins are taken after the
        // first layout pass instead of while the view is still unmeasured.
        mBinding.controlView.post(object : Runnable {
            public override fun run() {
                startWidth = mBinding.controlView.getWidth()
                startHeight = mBinding.controlView.getHeight()
                // controlView's params are taken as RelativeLayout.LayoutParams; animateLayout
                // writes to the same params object.
                startLeftMargin = (mBinding.controlView.getLayoutParams() as RelativeLayout.LayoutParams).leftMargin
                startTopMargin = (mBinding.controlView.getLayoutParams() as RelativeLayout.LayoutParams).topMargin
            }
        })
    }

    private fun bindEpisodeListeners() {
        mBinding.episodeList.setOnChildSelectedListener(object : ChildSelectedListener {
            /**
             * Callback method to be invoked when an item in this view has been
             * selected.
             *
             * @param parent   The RecyclerView where the selection happened.
             * @param view     The view of the selected child.
             * @param position The position in the adapter of the selected child.
             * @param id       The id of the item of the selected child.
             */
            public override fun onChildSelected(parent: ViewGroup?, view: View?, position: Int, id: Long) {
                // A null view is ignored. Otherwise the old tab is unmarked first, so only one
                // episode tab shows as selected.
                if (view != null) {
                    if (selectedEpisode != null) {
                        selectedEpisode?.setSelected(false)
                    }
                    // The selected tab position is also the page index of the subs pager.
                    mBinding.subs.setCurrentItem(position)
                    selectedEpisode = view
                    selectedEpisode?.setSelected(true)
                }
            }
        })
        mBinding.subs.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            public override fun onPageSelected(position: Int) {
                // Paging the pager selects the matching tab, so the two stay in step in both
                // directions.
                mBinding.episodeList.setSelectedPosition(position)
                // On a single-page adapter, position 0 is both first and last. Each branch sets
                // both flags.
                if (position == 0) {
                    mViewModel.firstPage.set(true)
                    // With one page, position 0 is also the last page. With a null adapter the
                    // count is 0, so the test is 0 == -1 and lastPage becomes false.
                    mViewModel.lastPage.set(position == (mBinding.subs.getAdapter()?.getCount() ?: 0) - 1)
                } else if (position == (mBinding.subs.getAdapter()?.getCount() ?: 0) - 1) {
                    mViewModel.firstPage.set(false)
                    mViewModel.lastPage.set(true)
                } else {
                    mViewModel.firstPage.set(false)
                    mViewModel.lastPage.set(false)
                }
            }

            public override fun onPageScrolled(position: Int,
                                               positionOffset: Float,
                                               positionOffsetPixels: Int) {
            }

            public override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Paging the menu pager moves the menu grid's selection to the same index.
        mBinding.includedLayout2?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            public override fun onPageSelected(position: Int) {
                mBinding.includedLayout2?.menuGridView?.setSelectedPosition(position)
            }

            public override fun onPageScrolled(position: Int,
                                               positionOffset: Float,
                                               positionOffsetPixels: Int) {
            }

            public override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun observeViewModels() {

        mViewModel.fullScreen.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            public override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Leaving fullscreen hides the menu panel, the controller and the hint, disables
                // IVA ads and cancels any pending one. Entering fullscreen enables them and
                // schedules one.
                if (!mViewModel.fullScreen.get()) {
                    mPlayerMenuVodViewModel.hide()
                    mViewModel.seekCore.controlsVisible.set(false)
                    mViewModel.seekCore.hintVisible.set(false)
                    IvaAdManager.getInstance().setIvaEnabled(false)
                    IvaAdManager.getInstance().cancelShow()
                } else {
                    IvaAdManager.getInstance().setIvaEnabled(true)
                    IvaAdManager.getInstance().scheduleShow()
                }
            }
        })
        mViewModel.ratioIndex.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            public override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Each ratio index change is passed straight to the video view's aspect ratio.
                mBinding.videoView.setAspectRatio(mViewModel.ratioIndex.get())
            }
        })
        mPlayerMenuVodViewModel.panelVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            public override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The menu takes focus only when its panel becomes visible; hiding the panel does
                // not move focus.
                if (mPlayerMenuVodViewModel.isPanelVisible()) {
                    focusMenu()
                }
            }
        })
        mViewModel.adManager.visible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            public override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Focusing the ad overlay's action text lets D-pad and enter keys reach the ad
                // while it shows.
                if (mViewModel.adManager.visible.get()) {
                    mBinding.adOverlay?.actionText?.requestFocus()
                }
            }
        })
        mExitViewModel.adVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            public override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (mExitViewModel.adVisible.get()) {
                    // The exit popup's title takes focus when the popup appears.
                    mBinding.exitView?.title?.requestFocus()
                }
            }
        })
    }

    private fun bindHotListListeners() {
        mBinding.includedLayout2?.menuGridView?.setOnChildSelectedListener(object : ChildSelectedListener {
            public override fun onChildSelected(parent: ViewGroup?, view: View?, position: Int, id: Long) {
                // Unlike the episode list, a null view is accepted here, which leaves selectedHot
                // null.
                selectedHot?.setSelected(false)
                mBinding.includedLayout2?.viewPager?.setCurrentItem(position)
                selectedHot = view
                selectedHot?.setSelected(true)
            }
        })
        // Keeps three menu pages on each side of the current one alive.
        mBinding.includedLayout2?.viewPager?.setOffscreenPageLimit(3)
    }

    /**
     * Builds both the menu pager adapter and the tab data from the same option list, keyed by
     * moreVisible, so pages and tabs match. It runs on each KEY_UPDATE_CH event.
     */
    private fun setupEpisodeAdapter() {
        val adapter = ContentPagerAdapter(getSupportFragmentManager())
        adapter.setItems(PlayerOptions.INSTANCE.getEpisodeControlOptions(mViewModel.moreVisible.get()))
        adapter.setTabSelector(mChannel)
        mPlayerMenuVodViewModel.pagerAdapter.set(adapter)
        val tabAdapter: ChannelTabAdapter? = mPlayerMenuVodViewModel.menuData.get() as ChannelTabAdapter?
        if (tabAdapter != null) {
            // Tab data is only refreshed when the menu already has a ChannelTabAdapter.
            tabAdapter.setData(PlayerOptions.INSTANCE.getEpisodeControlOptions(mViewModel.moreVisible.get()))
        }
        // After a rebuild, the first menu tab is selected again.
        mBinding.includedLayout2?.menuGridView?.setSelectedPosition(0)
    }

    protected override fun onStart() {
        super.onStart()
        // The view model is started and stopped along with the activity's visible lifetime.
        mViewModel.onStart()
        MobclickAgent.onEvent(getApplicationContext(), "play_vod")
    }

    protected override fun onStop() {
        super.onStop()
        mViewModel.onStop()
    }

    protected override fun onResume() {
        super.onResume()
        // Analytics session tracking follows resume and pause.
        MobclickAgent.onResume(this)
    }

    protected override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Both the ad player and the main video view are stopped before they are released.
        mBinding.adView?.adPlayerView?.stop()
        mBinding.adView?.adPlayerView?.release()
        mBinding.videoView.stop()
        mBinding.videoView.release()
        // This undoes the EventBus registration done in parseIntent.
        EventBusHelper.unregister(this)
        mViewModel.release()
        // The shared managers are released or reset here, so a later activity starts from a fresh
        // state.
        VodChannelManager.instance.release()
        ChildAdManager.getOrCreateInstance().reset()
        IvaAdManager.getInstance().release()
    }

    private fun setupClickListeners() {
        // These on-screen buttons send synthetic key codes through onKeyDown with a null event.
        // The panel only becomes visible when the debug-button preference is on.
        mBinding.tvBack?.upButton?.setOnClickListener(View.OnClickListener {
            onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null)
        })
        mBinding.tvBack?.downButton?.setOnClickListener(View.OnClickListener {
            onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null)
        })
        mBinding.tvBack?.leftButton?.setOnClickListener(View.OnClickListener {
            onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null)
        })
        mBinding.tvBack?.rightButton?.setOnClickListener(View.OnClickListener {
            onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null)
        })
        mBinding.tvBack?.enterButton?.setOnClickListener(View.OnClickListener {
            onKeyDown(KeyEvent.KEYCODE_ENTER, null)
        })
        mBinding.tvBack?.menuButton?.setOnClickListener(View.OnClickListener {
            onKeyDown(KeyEvent.KEYCODE_MENU, null)
        })
        if (AppPreferences.isShowDebugButton()) {
            mBinding.tvBack?.root?.setVisibility(View.VISIBLE)
        }
        mBinding.sideTileText.setOnClickListener(View.OnClickListener { enterFullscreen() })
        // In every hook, true means handled. Here, a visible exit popup finishes the activity, and
        // in fullscreen the controller is shown instead.
        setExitBackListener(object : ExitBackListener {
            public override fun onExitBack(): Boolean {
                if (mExitViewModel.isAdVisible()) {
                    finish()
                    return true
                } else if (mViewModel.fullScreen.get()) {
                    mViewModel.showController()
                    return true
                }
                return false
            }
        })
        setExitGuardListener(object : ExitGuardListener {
            public override fun onExitGuard(): Boolean {
                // Any visible ad, whether the exit popup or the playback overlay, swallows the
                // event without further action.
                if (mExitViewModel.isAdVisible() || mViewModel.adManager.visible.get()) {
                    return true
                } else if (mViewModel.fullScreen.get()) {
                    mViewModel.showController()
                    return true
                }
                return false
            }
        })
        setPlaybackGuardListener(object : PlaybackGuardListener {
            public override fun onPlaybackGuard(): Boolean {
                // Same order of checks as the exit guard: ads swallow the event, then fullscreen
                // shows the controller.
                if (mExitViewModel.isAdVisible() || mViewModel.adManager.visible.get()) {
                    return true
                } else if (mViewModel.fullScreen.get()) {
                    mViewModel.showController()
                    return true
                }
                return false
            }
        })
        setMenuKeyListener(object : MenuKeyListener {
            public override fun onMenuKey(): Boolean {
                return moveFocusFromControls()
            }
        })
        setBackPressListener(object : BackPressListener {
            public override fun onBackPress(): Boolean {
                // In fullscreen, back closes the menu or asks the exit controller. Otherwise it
                // closes the detail view or, if handleBack agrees, finishes. This path always
                // reports the press as handled.
                if (mViewModel.fullScreen.get()) {
                    return toggleMenuOrExit()
                } else {
                    if (mViewModel.detailVisible.get()) {
                        mViewModel.detailVisible.set(false)
                    } else if (mExitViewModel.handleBack()) {
                        finish()
                    }
                    return true
                }
            }
        })
        setFullscreenListener(object : FullscreenListener {
            public override fun onFullscreen(): Boolean {
                // The fullscreen hook moves focus between the lists instead of changing the screen
                // mode.
                return moveFocusFromLists()
            }
        })
        setExitKeyListener(object : ExitKeyListener {
            public override fun onExitKey(): Boolean {
                // The controller and the menu are shown only in fullscreen with no popup or dialog
                // open. The key is reported as handled in every case.
                if (!mExitViewModel.isAdVisible() && !mViewModel.adManager.visible.get()
                        && mViewModel.fullScreen.get()) {
                    mViewModel.showController()
                    mPlayerMenuVodViewModel.show()
                    // A menu that already showed (its focus lost to a page it rebuilt) takes it again.
                    if (mBinding.includedLayout2?.menuGridView?.hasFocus() != true) focusMenu()
                }
                return true
            }
        })
    }

    /**
     * Hands the binding and its menu layout to the two-argument focusMenu overload.
     */
    private fun focusMenu() = focusMenu(mBinding, mBinding.includedLayout2)

    private fun moveFocusFromControls(): Boolean {
        // Ads are checked first, then fullscreen; focus moves only in the windowed layout.
        if (mExitViewModel.isAdVisible()) {
            return true
        } else if (mViewModel.adManager.visible.get()) {
            return true
        } else if (mViewModel.fullScreen.get()) {
            mViewModel.showController()
            return true
        } else if (mBinding.subs.getFocusedChild() != null) {
            if (mViewModel.pageMoreVisible.get()) {
                mBinding.episodeList.requestFocus()
                return true
            }
        }
        if (mViewModel.moreVisible.get()) {
            // From the side tile or rightBlock4, focus goes to the subs pager when moreVisible is
            // set. Returning false leaves the key to BaseActivity.
            if (mBinding.sideTileText.isFocused() || mBinding.rightBlock4.isFocused()) {
                mBinding.subs.requestFocus()
                return true
            }
        }
        return false
    }

    private fun moveFocusFromLists(): Boolean {
        if (mExitViewModel.isAdVisible()) {
            return true
        } else if (mViewModel.adManager.visible.get()) {
            return true
        } else if (mViewModel.fullScreen.get()) {
            mViewModel.showController()
            return true
        } else if (mBinding.episodeList.getFocusedChild() != null) {
            if (mViewModel.moreVisible.get()) {
                mBinding.subs.requestFocus()
                return true
            }
        }
        // From the recommend grid, focus goes to the episode tabs when pageMoreVisible is set.
        if (mBinding.gridRecommend.getFocusedChild() != null) {
            if (mViewModel.pageMoreVisible.get()) {
                mBinding.episodeList.requestFocus()
                return true
            }
        }
        return false
    }

    private fun toggleMenuOrExit(): Boolean {
        // An open menu only closes; the exit controller is asked only when no menu is open.
        if (mPlayerMenuVodViewModel.isPanelVisible()) {
            mPlayerMenuVodViewModel.hide()
        } else {
            if (mExitViewModel.handleBack()) {
                finish()
            }
        }
        return true
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the animation runs, every key is consumed so it cannot change layout or focus
        // mid-way.
        if (isAnimating) {
            return true
        }
        // When movesInMenu reports a menu move, false is returned without calling super, so
        // BaseActivity's key handling is skipped.
        if (movesInMenu(mPlayerMenuVodViewModel, keyCode)) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Releasing left or right calls startPlayback, whether the press came from the remote
            // or from a debug button.
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> mViewModel.startPlayback()
        }
        return super.onKeyUp(keyCode, event)
    }

    // Grows the play area from its original bounds to the full screen.
    private fun animateLayout() {
        if (!isAnimating) {
            isAnimating = true
            // The rate runs from 0 to 1. With startWidth 960, screenWidth 1920 and rate 0.5, the
            // width is 1440 and a 100 px margin becomes 50; at rate 1, the size fills the screen
            // and both margins are 0.
            val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                public override fun onAnimationUpdate(animation: ValueAnimator) {
                    val rate: Float = animation.getAnimatedValue() as Float
                    val width: Int = startWidth + ((screenWidth - startWidth) * rate).toInt()
                    val height: Int = startHeight + ((screenHeight - startHeight) * rate).toInt()
                    val leftMargin: Int = (startLeftMargin * (1 - rate)).toInt()
                    val topMargin: Int = ((1 - rate) * startTopMargin).toInt()
                    val params: RelativeLayout.LayoutParams = mBinding.controlView.getLayoutParams() as RelativeLayout.LayoutParams
                    params.width = width
                    params.height = height
                    params.leftMargin = leftMargin
                    params.topMargin = topMargin
                    // requestLayout applies the changed params on every frame.
                    mBinding.controlView.requestLayout()
                }
            })
            // The growth takes 500 ms.
            animator.duration = 500
            animator.start()
            // fullScreen is set only when the animation ends; that fires the fullScreen observer,
            // which enables IVA ads. isAnimating is cleared at the same point, so keys work again.
            animator.addListener(object : AnimatorListenerAdapter() {
                public override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isAnimating = false
                    mViewModel.fullScreen.set(true)
                    mViewModel.setControllerMode(0)
                }
            })
        }
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Current playback and any pending detail request stop before the old episode data is
        // cleared.
        stopPlayback()
        val episodeTabAdapter: EpisodeTabAdapter? = mBinding.episodeList.getAdapter() as EpisodeTabAdapter?
        episodeTabAdapter?.setData(null)
        val episodePagerAdapter: EpisodePagerAdapter? = mBinding.subs.getAdapter() as EpisodePagerAdapter?
        episodePagerAdapter?.setEpisodes(null)
        // Every fragment left from the previous channel is removed, each in its own transaction.
        val fragments: MutableList<Fragment?>? = getSupportFragmentManager().getFragments()
        if (fragments != null) {
            val fragmentList: List<Fragment> = fragments.filterNotNull()
            for (fragment in fragmentList) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit()
            }
        }
        // A link carries no "channel" extra; its "id" names the show, as in parseIntent.
        mChannel = getIntent().getSerializableExtra("channel") as VodChannel?
            ?: getIntent().data?.getQueryParameter("id")?.toIntOrNull()
                ?.let { id -> VodChannel().also { it.showId = id; VodChannelManager.instance.setChannel(it) } }
        // When neither the extra nor a numeric id is present, mChannel is now null and playChannel
        // starts nothing; this path does not finish.
        playChannel()
    }

    private fun playChannel() {
        if (mChannel != null) {
            // The view model plays the channel, and the manager then loads the show detail for the
            // channel registered with it.
            mViewModel.play(mChannel!!)
            VodChannelManager.instance.loadShowDetail()
        }
    }

    private fun stopPlayback() {
        mViewModel.stop()
        VodChannelManager.instance.cancelRequest()
    }

    /**
     * EventBus delivers these messages on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventDismiss(event: EventMessage<*>) {
        if (KEY_UPDATE_CH.equals(event.tag)) {
            // The tab is chosen from the episode index divided by 10, so index 23 selects tab 2.
            // The call is posted so it runs after the adapters rebuilt below.
            mBinding.episodeList.post(object : Runnable {
                public override fun run() {
                    mBinding.episodeList.setSelectedPosition(PlaybackSettings.INSTANCE.episodeIndex / 10)
                }
            })
            // The event's data replaces the current channel before the menu adapters are rebuilt
            // from it.
            mChannel = event.data as VodChannel
            setupEpisodeAdapter()
        } else if (KEY_PLAY_COMPLETION.equals(event.tag)) {
            if (mChannel != null) {
                val currentIndex: Int = PlaybackSettings.INSTANCE.episodeIndex
                // With five episodes, index 5 finishes and index 3 does not. A channel without an
                // episode list gives -1, so any index of -1 or more finishes.
                val numberOfEpisodes: Int = mChannel?.episodes?.size ?: -1
                if (currentIndex >= numberOfEpisodes) {
                    finish()
                }
            } else {
                finish()
            }
        } else if (EVENT_TO_FULL.equals(event.tag)) {
            enterFullscreen()
        }
        // The code check runs after the tag checks for every event. Events with this code show
        // their tag as marquee text, but only in fullscreen.
        when (event.code) {
            7340050 -> if (mViewModel.fullScreen.get()) {
                // Hiding before setting the text means the marquee starts over with the new
                // message.
                mBinding.marqueeView.hide()
                mBinding.marqueeView.setText(event.tag)
                mBinding.marqueeView.show()
            }
        }
    }

    private fun enterFullscreen() {
        // Only the windowed layout animates; the fullscreen tip is hidden first.
        if (!mViewModel.fullScreen.get()) {
            mViewModel.showFullTip.set(false)
            animateLayout()
        }
    }

    // When opened from an external VIEW intent, go back to the main screen instead of finishing.
    public override fun finish() {
        // This applies to every finish call on the link path, including the missing-channel case
        // in parseIntent.
        if (Intent.ACTION_VIEW == getIntent().action) {
            // The "exit" extra is passed to MainActivity, alone in a cleared task, on this path,
            // and super.finish is not called.
            startActivity(Intent(this, MainActivity::class.java).putExtra("exit", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            super.finish()
        }
    }

    companion object {
        /**
         * These tags are compared against event.tag in onEventDismiss.
         */
        private const val KEY_UPDATE_CH: String = "key_update_ch"
        private const val KEY_PLAY_COMPLETION: String = "key_play_completion"
        private const val EVENT_TO_FULL: String = "event_to_full"
    }
}
