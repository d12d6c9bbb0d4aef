/*
 * Plays a live channel on a TV screen that is driven by remote keys. onCreate reads the channel
 * from the launching intent, wires the player, side-menu and exit-ad view models into the
 * data-bound layout, and hands the channel to EpgManager for playback. onKeyDown checks each key
 * against the player state and the side menu first. It then routes the key to channel stepping,
 * numeric channel entry, the overlay live menu or the back sequence, and passes anything left to
 * the live menu and the default handler. The lateinit models exist only for a ChannelVideo; for
 * any other channel the screen finishes at once, so the lifecycle methods check isInitialized.
 */
package com.app.play.live.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v17.leanback.widget.OnChildSelectedListener
import android.util.Log
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_0
import android.view.KeyEvent.KEYCODE_1
import android.view.KeyEvent.KEYCODE_2
import android.view.KeyEvent.KEYCODE_3
import android.view.KeyEvent.KEYCODE_4
import android.view.KeyEvent.KEYCODE_5
import android.view.KeyEvent.KEYCODE_6
import android.view.KeyEvent.KEYCODE_7
import android.view.KeyEvent.KEYCODE_8
import android.view.KeyEvent.KEYCODE_9
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_MENU
import android.view.KeyEvent.KEYCODE_NUMPAD_0
import android.view.KeyEvent.KEYCODE_NUMPAD_1
import android.view.KeyEvent.KEYCODE_NUMPAD_2
import android.view.KeyEvent.KEYCODE_NUMPAD_3
import android.view.KeyEvent.KEYCODE_NUMPAD_4
import android.view.KeyEvent.KEYCODE_NUMPAD_5
import android.view.KeyEvent.KEYCODE_NUMPAD_6
import android.view.KeyEvent.KEYCODE_NUMPAD_7
import android.view.KeyEvent.KEYCODE_NUMPAD_8
import android.view.KeyEvent.KEYCODE_NUMPAD_9
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.app.SplashActivity
import com.app.TvApplication
import com.app.base.activity.BaseActivity
import com.app.main.MainActivity
import com.app.play.BasePlayerView
import com.app.service.response.ResponseListener
import com.app.service.response.RspConfig
import com.umeng.analytics.MobclickAgent
import hdlive.tv.R
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.TimeUnit
import unnamed.AdPopupController
import unnamed.ActivityPlayLiveBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppUpdater
import unnamed.AppPreferences
import unnamed.ChannelShow
import unnamed.ChannelTabAdapter
import unnamed.ChannelVideo
import unnamed.ChildAdManager
import unnamed.ConfigManager
import io.reactivex.functions.Consumer
import android.databinding.DataBindingUtil
import io.reactivex.disposables.Disposable
import unnamed.EpgManager
import unnamed.EventBusHelper
import unnamed.EventMessage
import unnamed.IvaAdManager
import unnamed.LandscapeAutoHideController
import unnamed.LiveMenu
import unnamed.MenuPagerAdapter
import android.databinding.Observable
import io.reactivex.Observable as Observable2
import unnamed.PlayerOptions
import unnamed.PlayerController
import unnamed.ResourceUtil
import io.reactivex.functions.Action
/**
 * EventBus registration in onCreate is paired with unregistration in onDestroy, so onEventFromInfo
 * receives messages for the whole life of the screen.
 */
class LivePlayActivity : BaseActivity() {

    private lateinit var exitViewModel: AdPopupController
    private lateinit var binding: ActivityPlayLiveBinding
    private lateinit var liveMenuView: LiveMenu
    private lateinit var playViewModel: PlayerController
    private lateinit var playerMenuViewModel: LandscapeAutoHideController
    /**
     * Set by loadChannelFromIntent from either a link id or the "channel" extra. It stays null
     * when a link has no usable id, and onNewIntent replaces it.
     */
    private var channel: ChannelShow? = null
    /**
     * The menu grid child currently marked selected, kept so the next selection can clear its mark
     * first.
     */
    private var selectedView: View? = null
    /**
     * Digits typed so far for numeric channel entry; 0 means no entry is in progress.
     */
    private var channelIndex = 0

    /**
     * The pending one-second commit of the typed number. Each new digit and onDestroy dispose it.
     */
    private var indexTimer: Disposable? = null

    /**
     * Arrow, centre and menu keys act directly only when this is true. That needs no live menu, no
     * visible side panel, isPlaying false and a hidden stats overlay; otherwise those keys mostly
     * just hide menus.
     */
    private val isQuickSwitchAllowed: Boolean
        get() = !isLiveMenuShown
                && !playerMenuViewModel.isPanelVisible()
                && !playViewModel.isPlaying
                && !playViewModel.statsReporter.visible.get()

    /**
     * The live menu counts as shown while its root has a parent. showLiveMenu attaches it to
     * menuLayout and removeLiveMenu detaches it.
     */
    private val isLiveMenuShown: Boolean
        get() = liveMenuView.root?.parent != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the channel check, so a screen that finishes at once is
        // still registered until onDestroy.
        EventBusHelper.register(this)
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_play_live, null, false)
        setContentView(binding.root)
        loadChannelFromIntent()
        // Only a ChannelVideo gets players and menus. Any other channel type finishes here and
        // leaves the lateinit models unset.
        if (channel is ChannelVideo) {
            IvaAdManager.getInstance().bindContainer(this)
            IvaAdManager.getInstance().setIvaEnabled(true)
            IvaAdManager.getInstance().scheduleShow()
            playViewModel = PlayerController()
            binding.playerInclude?.setViewModel(playViewModel)
            binding.playerInclude?.adView?.setViewModel(playViewModel.player)
            playerMenuViewModel = LandscapeAutoHideController()
            binding.menuInclude?.setViewModel(playerMenuViewModel)
            exitViewModel = AdPopupController(this)
            binding.exitInclude?.setModel(exitViewModel)
            // The on-screen buttons replay remote keys through onKeyDown with a null event, so
            // every path in onKeyDown must accept a null event.
            binding.navInclude?.upButton?.setOnClickListener { onKeyDown(KEYCODE_DPAD_UP, null) }
            binding.navInclude?.downButton?.setOnClickListener { onKeyDown(KEYCODE_DPAD_DOWN, null) }
            binding.navInclude?.leftButton?.setOnClickListener { onKeyDown(KEYCODE_DPAD_LEFT, null) }
            binding.navInclude?.rightButton?.setOnClickListener { onKeyDown(KEYCODE_DPAD_RIGHT, null) }
            binding.navInclude?.enterButton?.setOnClickListener { onKeyDown(KEYCODE_ENTER, null) }
            binding.navInclude?.menuButton?.setOnClickListener { onKeyDown(KEYCODE_MENU, null) }
            // The buttons stay hidden unless the debug preference is on.
            if (AppPreferences.isShowDebugButton()) {
                binding.navInclude?.root?.visibility = View.VISIBLE
            }
            // setupMenus reads playViewModel, playerMenuViewModel and exitViewModel, so it must
            // run after all three are created.
            setupMenus()
            liveMenuView = LiveMenu(this)
            // The suppress flag is set from the channel's isSelected before switchChannel, so the
            // switch sees it; restartPlayback keeps the same order.
            EpgManager.getInstance().setSuppressPlayback(channel!!.isSelected)
            EpgManager.getInstance().switchChannel(channel)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            // 首次进入直播时检查版本升级
            checkUpgrade()
        } else {
            finish()
        }
    }

    /**
     * Uses the cached config when one exists. Otherwise it fetches one and reads the upgrade
     * section back from ConfigManager, not from the callback argument. If the fetch fails, the
     * failure is only logged and no update check runs.
     */
    private fun checkUpgrade() {
        if (ConfigManager.instance.getConfig() != null) {
            AppUpdater.getInstance().checkUpdate(this@LivePlayActivity, false, ConfigManager.instance.getConfig()?.data?.upgrade)
        } else {
            ConfigManager.instance.fetchConfig(this, object : ResponseListener<RspConfig> {
                override fun onSuccess(data: RspConfig?) {
                    // The response is cast to non-null, so a null response throws here.
                    onConfigReady(data as RspConfig)
                }

                fun onConfigReady(config: RspConfig) {
                    AppUpdater.getInstance().checkUpdate(this@LivePlayActivity, false, ConfigManager.instance.getConfig()?.data?.upgrade)
                }

                override fun onFail(e: Throwable?) {
                    Log.e(SplashActivity.tag, "onFail " + e?.message)
                }
            })
        }
    }

    private fun loadChannelFromIntent() {
        // A link launch needs an integer "id" query parameter. A missing id leaves channel null,
        // so onCreate finishes. A non-numeric id is treated as missing.
        if (intent.action == Intent.ACTION_VIEW) {
            val data = intent.data
            val id = data?.getQueryParameter("id")?.toIntOrNull()
            if (id != null) {
                // The fetch is not awaited: the channel below is built at once, and the programme
                // guides are refreshed only when the config arrives.
                if (ConfigManager.instance.getConfig() == null) {
                    ConfigManager.instance.fetchConfig(this, object : ResponseListener<RspConfig> {
                        override fun onSuccess(data: RspConfig?) {
                            onConfigReady(data as RspConfig);
                        }

                        fun onConfigReady(config: RspConfig?) {
                            EpgManager.getInstance().refreshEpgs();
                        }

                        override fun onFail(e: Throwable?) {

                        }
                    })
                }
                TvApplication.getInstance().copyVisibilityListeners();
                channel = ChannelVideo();
                channel?.showId = id
                MobclickAgent.onEvent(applicationContext, "third_live")
            }
        } else {
            // Non-link launches must carry a ChannelShow under "channel". The cast throws if the
            // extra is missing or of another type.
            channel = intent.getSerializableExtra("channel") as ChannelShow
        }
    }

    @SuppressLint("RestrictedApi")
    private fun setupMenus() {
        val pagerAdapter = MenuPagerAdapter(supportFragmentManager)
        // The pager pages and the tab adapter (when present) both take the same controlOptions
        // list, so grid position n matches page n.
        pagerAdapter.setItems(PlayerOptions.INSTANCE.controlOptions)
        pagerAdapter.setTabSelector(channel)
        playerMenuViewModel.pagerAdapter.`set`(pagerAdapter)
        val channelTabAdapter = playerMenuViewModel.menuData.get() as ChannelTabAdapter?
        channelTabAdapter?.let {
            it.setData(PlayerOptions.INSTANCE.controlOptions)
        }

        // Selecting a grid child clears the old child's mark, moves the pager to the same position
        // and marks the new child.
        binding.menuInclude?.menuGridView?.setOnChildSelectedListener(object: OnChildSelectedListener {
            override fun onChildSelected(parent: ViewGroup, view: View, position: Int, id: Long) {
                selectedView?.isSelected = false
                binding.menuInclude?.viewPager?.setCurrentItem(position)
                selectedView = view
                selectedView?.isSelected = true
            }
        })
        // Keeps up to three pages on each side of the current one alive while paging through the
        // menu.
        binding.menuInclude?.viewPager?.offscreenPageLimit = 3
        // The title comes from the "title" extra and is null when that extra is absent.
        val title = intent.getStringExtra(titleKey)
        playViewModel.titleData.set(title)
        // When the stats overlay becomes visible, focus moves to its action text; the exit ad's
        // title gets focus the same way below. The remote then starts on those views.
        playViewModel.statsReporter.visible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (playViewModel.statsReporter.visible.get()) {
                    binding.playerInclude?.adOverlay?.actionText?.requestFocus()
                }
            }
        })
        exitViewModel.adVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (exitViewModel.adVisible.get()) {
                    binding.exitInclude?.title?.requestFocus()
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The guard covers a screen whose onCreate finished for a non-video channel, where
        // playViewModel was never set.
        if (::playViewModel.isInitialized) {
            playViewModel.shown = true
            playViewModel.resetPlayerState()
        }
        MobclickAgent.onEvent(applicationContext, "play_live")
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onStop() {
        super.onStop()
        // The player pauses while stopped. onStart resets it when the screen returns.
        if (::playViewModel.isInitialized) {
            playViewModel.playState.set(BasePlayerView.statePaused)
            playViewModel.shown = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // The isInitialized guards below handle the non-video case. The EpgManager, ChildAdManager
        // and IvaAdManager singletons are reset in every case.
        binding.playerInclude?.playerView?.stop()
        binding.playerInclude?.playerView?.release()
        binding.playerInclude?.playerView?.release()
        indexTimer?.dispose()
        if (::playViewModel.isInitialized) playViewModel.release()
        if (::liveMenuView.isInitialized) liveMenuView.onDetached()
        EpgManager.getInstance().release()
        ChildAdManager.getOrCreateInstance().reset()
        IvaAdManager.getInstance().release()
    }

    /**
     * The checks run in order: auto-switch lock, side-menu movement, then the key itself. Any key
     * not returned early goes to the live menu and then to the default handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While isAutoSwitchAllowed is true, every key but back is consumed and does nothing.
        if (keyCode != KEYCODE_BACK && playViewModel.isAutoSwitchAllowed()) {
            return true
        }
        // Returning false here leaves the key to the framework's default handling rather than this
        // screen's.
        if (movesInMenu(playerMenuViewModel, keyCode)) {
            return false
        }

        when (keyCode) {
            // Digits from both the main row and the number pad feed the same numeric channel
            // entry.
            KEYCODE_0, KEYCODE_NUMPAD_0 -> {
                showChannelNumber(0)
            }

            KEYCODE_1, KEYCODE_NUMPAD_1 -> {
                showChannelNumber(1)
            }

            KEYCODE_2, KEYCODE_NUMPAD_2 -> {
                showChannelNumber(2)
            }

            KEYCODE_3, KEYCODE_NUMPAD_3 -> {
                showChannelNumber(3)
            }

            KEYCODE_4, KEYCODE_NUMPAD_4 -> {
                showChannelNumber(4)
            }

            KEYCODE_5, KEYCODE_NUMPAD_5 -> {
                showChannelNumber(5)
            }

            KEYCODE_6, KEYCODE_NUMPAD_6 -> {
                showChannelNumber(6)
            }

            KEYCODE_7, KEYCODE_NUMPAD_7 -> {
                showChannelNumber(7)
            }

            KEYCODE_8, KEYCODE_NUMPAD_8 -> {
                showChannelNumber(8)
            }

            KEYCODE_9, KEYCODE_NUMPAD_9 -> {
                showChannelNumber(9)
            }

            // Up and down are consumed while the stats overlay or the exit ad is shown. If a quick
            // switch is allowed they step to the next or previous stream; otherwise they hide
            // menus and fall through to the live menu.
            KEYCODE_DPAD_UP -> {
                if (playViewModel.statsReporter.visible.get() || exitViewModel.isAdVisible) {
                    return true
                }
                if (isQuickSwitchAllowed) {
                    EpgManager.getInstance().playNextStream()
                    return true
                }
                hideMenus()
            }

            KEYCODE_DPAD_DOWN -> {
                if (playViewModel.statsReporter.visible.get() || exitViewModel.isAdVisible) {
                    return true
                }
                if (isQuickSwitchAllowed) {
                    EpgManager.getInstance().playPreviousStream()
                    return true
                }
                hideMenus()
            }

            // Left and right toggle play/pause only if togglePlayPause returns true. Otherwise
            // they fall through after hiding menus, and onKeyUp later syncs progress.
            KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT -> {
                if (playViewModel.statsReporter.visible.get() || exitViewModel.isAdVisible) {
                    return true
                }
                if (isQuickSwitchAllowed && playViewModel.togglePlayPause()) {
                    return true
                }
                hideMenus()
            }

            KEYCODE_MENU -> {
                if (playViewModel.statsReporter.visible.get() || exitViewModel.isAdVisible) {
                    return true
                }
                // Menu focuses the side menu only when a quick switch is allowed and canShow
                // agrees; otherwise the key falls through.
                if (isQuickSwitchAllowed && playerMenuViewModel.canShow()) {
                    focusMenu(binding, binding.menuInclude)
                    return true
                }
            }

            // Back closes things one layer at a time: live menu, side panel (if canHide returns
            // true), pause if playing, then the exit ad decides. It is always consumed, so the
            // default back action never runs.
            KEYCODE_BACK -> {
                if (isLiveMenuShown) {
                    removeLiveMenu()
                    return true
                }
                if (playerMenuViewModel.canHide()) {
                    return true
                }
                if (playViewModel.pauseIfPlaying()) {
                    return true
                }
                if (exitViewModel.handleBack()) {
                    finish()
                }
                return true
            }

            KEYCODE_DPAD_CENTER, KEYCODE_ENTER -> {
                // With the exit ad up, centre or enter confirms leaving the screen.
                if (exitViewModel.isAdVisible) {
                    finish()
                    return true
                }
                if (isQuickSwitchAllowed) {
                    showLiveMenu()
                    return true
                }
                hideMenus()
            }

            else -> {
            }
        }

        return liveMenuView.handleKey(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Example: 1 then 2 gives 12; 1,2,3,4 gives 1234, and a fifth digit 5 restarts at 5 because
     * 1234 >= 1000. A leading 0 is dropped (0 then 7 gives 7), so at most four digits are kept.
     */
    private fun showChannelNumber(index: Int) {
        binding.tvIndex.visibility = View.VISIBLE;
        indexTimer?.dispose()
        if (channelIndex == 0) {
            channelIndex = index
        } else if (channelIndex < 1000) {
            channelIndex = channelIndex * 10 + index
        } else if (channelIndex >= 1000) {
            channelIndex = index
        }
        binding.tvIndex.text = channelIndex.toString()
        // Each digit restarts the one-second timer. Only after a full second with no digit does
        // the completion action hide the number, select that stream id and clear the entry.
        indexTimer = Observable2.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimerTickListener, TimerErrorListener, object: Action {
                    override fun run() {
                        binding.tvIndex.visibility = View.GONE;
                        EpgManager.getInstance().selectStreamById(channelIndex)
                        channelIndex = 0
                    }
                })
    }

    /**
     * An open live menu is not removed here; only its timer is reset.
     */
    private fun hideMenus() {
        if (playerMenuViewModel.isPanelVisible()) {
            playerMenuViewModel.hide()
        }

        if (isLiveMenuShown) {
            liveMenuView.resetTimer()
        }
    }

    private fun removeLiveMenu() {
        liveMenuView.showArrow()
        // The arrow is shown before the root is detached, so isLiveMenuShown turns false only
        // after the menu is left in that state.
        binding.menuLayout.removeView(liveMenuView.root)
    }

    private fun showLiveMenu() {
        binding.menuLayout.addView(liveMenuView.root)
        liveMenuView.show()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT -> {
                // Progress is synced when left or right is released, after the key-down toggle.
                playViewModel.syncProgress()
            }

            else -> {
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    @Subscribe
    fun onEventFromInfo(messageEvent: EventMessage<*>) {
        when (messageEvent.code) {
            5243001 -> {
                Toast.makeText(TvApplication.getInstance(), ResourceUtil.getString2(R.string.black_list_msg_1), Toast.LENGTH_LONG).show()
            }
            // Shows the same message as code 5243001. It then moves to the next stream when
            // getStreamIndex is not -1, or closes the screen otherwise.
            5243008 -> {
                Toast.makeText(TvApplication.getInstance(), ResourceUtil.getString2(R.string.black_list_msg_1), Toast.LENGTH_LONG).show()
                if (EpgManager.getInstance().getStreamIndex()!=-1) {
                    EpgManager.getInstance().playNextStream()
                }  else {
                    finish()
                }

            }
            7340050 -> {
                // The scroller is stopped before its text is replaced with the message tag and
                // restarted afterwards.
                binding.scrollAdview.stopScroll()
                binding.scrollAdview.setText(messageEvent.tag)
                binding.scrollAdview.startScroll()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is stored first, because loadChannelFromIntent and finish both read
        // intent.
        setIntent(intent)
        Log.i("LivePlay", "new new intent")
        // Only video channels replace the current one (a link's channel is one). Anything else
        // closes the screen. As when the first channel list comes, the menu follows the channel
        // and fetches its programme guide.
        loadChannelFromIntent()
        if (channel is ChannelVideo) {
            // Only the playback is restarted. The menus and players built in onCreate are reused
            // for the new channel.
            restartPlayback()
            EpgManager.getInstance().refreshStreamIndex()
        } else {
            finish()
        }
    }

    private fun restartPlayback() {
        // A timestamp of 0 or less switches to the channel normally; a positive timestamp plays
        // the channel from that time.
        EpgManager.getInstance().setSuppressPlayback(channel!!.isSelected)
        if (channel!!.timestamp <= 0) {
            EpgManager.getInstance().switchChannel(channel)
        } else {
            EpgManager.getInstance().playChannel(channel!!, channel!!.timestamp)
        }
    }

    /**
     * A launch from an ACTION_VIEW link does not close this screen directly. It starts
     * MainActivity with the "exit" extra instead, alone in a cleared task, so the app closes.
     */
    override fun finish() {
        if (intent.action == Intent.ACTION_VIEW) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("exit", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            super.finish()
        }
    }

    /**
     * Timer ticks are ignored; the numeric commit happens only in the completion action.
     */
    private object TimerTickListener: Consumer<Long> {
        override fun accept(t: Long?) {

        }
    }

    /**
     * Timer errors are dropped here, so a failed timer commits nothing and leaves the typed number
     * on screen.
     */
    private object TimerErrorListener: Consumer<Throwable> {
        override fun accept(t: Throwable?) {

        }
    }

    companion object {
        val urlKey = "url"
        /**
         * The extra name setupMenus reads to fill the player title.
         */
        val titleKey = "title"
    }
}
