/*
 * Holds the observable state that a player screen binds to and updates it from event bus messages.
 * Events selected by code set the maximum and current progress, the control and loading
 * visibility, the decode type, the playing channel and the play state. IntPair events feed the
 * playback time. A channel change (code 6291492) may start an AdPresenter ad, at most once per
 * timeoutMillis, and code 5247013 starts a PeriodicTimer whose completion asks EpgManager for the
 * next stream. The instance registers on the bus in init, and release must be called to unregister
 * it and stop its timer and presenters.
 */
package unnamed

import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableFloat
import android.databinding.ObservableInt
import com.app.TvApplication
import com.app.play.BasePlayerView
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerController {
    val titleData: ObservableField<String> = ObservableField()
    val playState: ObservableInt
    val player: PlayerControlModel = PlaybackProgressPresenter()
    val channelData: ObservableField<ChannelShow> = ObservableField()
    private val timeData: ObservableField<String> = ObservableField("00:00:00")
    val progressValue: ObservableInt = ObservableInt(-1)
    val maxProgress: ObservableInt = ObservableInt(AppPreferences.getDefaultScale())
    val controlVisible: ObservableBoolean = ObservableBoolean(true)
    val loadingVisibility: ObservableBoolean = ObservableBoolean(false)
    val decodeType: ObservableBoolean = ObservableBoolean(AppPreferences.isDefaultDecodeType())
    /**
     * Starts true. switchChannelIfDue clears it only when it starts an ad, and the ad's skip and
     * dismiss callbacks set it back.
     */
    private var skipAutoSwitch = true
    val volume: ObservableFloat = ObservableFloat(0f)
    val channelSwitcher: AdPresenter
    val statsReporter: PushAdViewModel
    private var countdownTimer: PeriodicTimer? = null

    /**
     * Time of the last ad start in milliseconds. With 0, the first channel change always starts an
     * ad, because the current time minus 0 exceeds timeoutMillis.
     */
    private var lastTuneTime: Long = 0

    /** Whether the live screen shows: the player events heard while it is stopped are another player's. */
    var shown = true

    init {
        playState = ObservableInt(0)
        // Shares this ObservableInt with the player, so both work on the same play state.
        player.setPlayState(playState)
        channelSwitcher = AdPresenter()
        statsReporter = PushAdViewModel()
        observeVolume()
        // Registering last means no event can arrive before every field is set.
        EventBusHelper.register(this)
    }

    fun isAutoSwitchAllowed(): Boolean {
        return !skipAutoSwitch
    }

    val isPlaying: Boolean
        get() = player.overlayVisible.get()

    fun resetPlayerState() {
        // Only the completed or paused state goes back to preparing; any other state, such as
        // playing, is left as it is.
        if (playState.get() == BasePlayerView.stateCompleted || playState.get() == BasePlayerView.statePaused) {
            playState.set(BasePlayerView.statePreparing)
        }
    }

    fun setLoadingState() {
        // Sets statePlaying; it runs before a channel starts and when the countdown begins.
        playState.set(BasePlayerView.statePlaying)
    }

    fun playUrl(url: String) {
        player.setSubtitle(url)
    }

    /**
     * Returns true only when the controls were hidden and are now shown. If the overlay is already
     * visible, nothing changes and it returns false.
     */
    fun togglePlayPause(): Boolean {
        var showControls = false
        if (player.overlayVisible.get()) {
            showControls = false
        } else {
            player.showControls()
            showControls = true
        }
        return showControls
    }

    fun release() {
        // Unregistering first stops further events from reaching the timer and presenters as they
        // are released.
        EventBusHelper.unregister(this)
        cancelSwitchTimer()
        statsReporter.unregister()
        channelSwitcher.release()
    }

    @Subscribe
    fun onEvent(event: EventMessage<*>) {
        // A player's start or prepared heard while the live screen is stopped is another screen's:
        // the live player stays paused until onStart.
        if (!shown && (event.code == 393265 || event.code == 393266)) return
        when (event.code) {
            393264 -> {
                setMaxProgress(event.data as Int)
            }

            393265 -> {
                controlVisible.set(true)
            }

            393266 -> {
                controlVisible.set(false)
                playState.set(BasePlayerView.stateCompleted)
                // Keep the completed state while a loading ad is configured here and has been started
                val hasAds = AdManager.INSTANCE.hasAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading())
                // For example, with ads configured but a tune within timeoutMillis, skipAutoSwitch
                // is true and the state becomes preparing.
                if (!(hasAds && !skipAutoSwitch)) {
                    resetPlayerState()
                }
            }

            393269 -> {
                setLoadingState()
                // The channel is read again from EpgManager. notifyChange makes observers update
                // even when the same object is set again, which set alone skips.
                channelData.set(EpgManager.getInstance().getCurrentChannel())
                channelData.notifyChange()
            }

            393271 -> {
                decodeType.set(event.data as Boolean)
            }

            5247000 -> {
                updateProgress(event.data as EpgInfo)
            }

            5247013 -> {
                // Any earlier countdown is disposed first, so only one timer runs at a time.
                cancelSwitchTimer()
                setLoadingState()
                controlVisible.set(false)
                loadingVisibility.set(true)
                // Kept in the field so cancelSwitchTimer can dispose it. CountdownListener ignores
                // ticks and acts only on completion.
                countdownTimer = PeriodicTimer(0, 6, 0, 1000, CountdownListener())
                countdownTimer?.start()
            }

            5247014 -> {
                player.setSubtitle(event.tag as String)
                player.showHint()
            }

            6291492 -> {
                cancelSwitchTimer()
                setLoadingState()
                // The ad decision and its listener are set up on each channel change, before the
                // new channel is stored.
                switchChannelIfDue()
                playChannel(event.data as ChannelShow)
                reportChannelView(event.data as ChannelShow)
            }

            7340033 -> {
                if (playState.get() == BasePlayerView.statePaused) {
                    resetPlayerState()
                }
            }

            7340040 -> {
                // Without a valid push ad, this event changes nothing.
                if (PushAdManager.hasValidAd()) {
                    playState.set(BasePlayerView.statePaused)
                    PushAdManager.showPushAd()
                }
            }
        }
    }

    private fun cancelSwitchTimer() {
        // Hides the loading indicator even when no timer is running.
        loadingVisibility.set(false)
        if (countdownTimer != null && !countdownTimer!!.isDisposed) {
            countdownTimer!!.dispose()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(position: IntPair) {
        // Positions are dropped while the screen is hidden, like the start and prepared events in
        // the other onEvent.
        if (!shown) return
        EpgManager.getInstance().onPlaybackPosition(position.first)
        // position.first is in seconds and is converted to milliseconds for formatting; for
        // example, 90 becomes 90000.
        timeData.set(DateUtil.formatDateTime(position.first * 1000L))
        player.updateTime(position.first, position.second)
    }

    private fun setMaxProgress(duration: Int) {
        maxProgress.set(duration)
    }

    private fun updateProgress(epg: EpgInfo) {
        // Status 0 sets the progress from the EPG id divided by 1000, so id 5000 gives 5. Any
        // other status sets the progress to 0.
        if (EpgManager.getInstance().getEpgStatus(epg) == 0) {
            progressValue.set((epg.id / 1000).toInt())
        } else {
            progressValue.set(0)
        }
    }

    private fun playChannel(channel: ChannelShow?) {
        if (channel != null) {
            player.setSubtitle(channel.showName)
            player.showHint()
        }
        // A null channel is still stored and notified, which clears the bound channel without
        // showing a hint.
        channelData.set(channel)
        channelData.notifyChange()
    }

    fun pauseIfPlaying(): Boolean {
        var paused = false
        // Hides the controls only when the overlay shows and reports whether it did; playState is
        // not changed.
        if (player.overlayVisible.get()) {
            player.hideControls()
            paused = true
        }
        return paused
    }

    fun syncProgress() {
        val pos = player.seekPosition
        // A negative seek position means no seek is pending. The position is reset to -1 at the
        // end in every case, so each seek is applied once.
        if (pos >= 0 && EpgManager.getInstance().hasPlayableUrl()) {
            if (EpgManager.getInstance().isMultiLevel()) {
                if (!EpgManager.getInstance().isFocusedEpgPlaying()) {
                    // For multi-level EPGs the seek is committed unless the focused EPG is already
                    // playing. Otherwise the position is turned into a time and shown as progress
                    // in seconds.
                    player.commitSeek()
                }
            } else {
                val time = player.getTimeAt(pos)
                progressValue.set((time / 1000).toInt())
            }
        }
        player.setSeekPosition(-1)
    }

    private fun switchChannelIfDue() {
        // The listener is replaced on each channel change, so only the latest one handles the ad
        // callbacks.
        channelSwitcher.setListener(object : AdPresenter.AdListener {
            override fun onShow() {
                channelSwitcher.reset()
            }

            override fun onSkip() {
                resetPlayerState()
                skipAutoSwitch = true
            }

            override fun onDismiss() {
                skipAutoSwitch = true
                resetPlayerState()
            }
        })

        val now = System.currentTimeMillis()
        // For example, a change 200000 ms after the last ad skips the ad and resets the state. A
        // change 400000 ms after it starts a new ad and records the time.
        if (now - lastTuneTime > timeoutMillis) {
            skipAutoSwitch = false
            channelSwitcher.startAd()
            lastTuneTime = now
        } else {
            skipAutoSwitch = true
            resetPlayerState()
        }
    }

    private fun observeVolume() {
        player.progress.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val value = player.progress.get()
                // Only values from 0 to 1 inclusive are copied to volume; any other value leaves
                // it unchanged.
                if (value.toDouble() >= 0.0 && value.toDouble() <= 1.0) {
                    volume.set(value)
                }
            }
        })
    }

    private fun reportChannelView(channel: ChannelShow?) {
        if (channel != null) {
            val params = HashMap<String, String>()
            // Collects the channel's identifiers, names, play type and URL as string parameters
            // for one View event.
            params["videoid"] = channel.videoId.toString()
            params["videoname"] = channel.videoName
            params["videotype"] = channel.playType.toString()
            params["showid"] = channel.showId.toString()
            params["showname"] = channel.showName.toString()
            params["url"] = channel.videoUrl
            AnalyticsReporter.report(TvApplication.getInstance(), "View", params)
        }
    }

    /**
     * A static nested class, so it holds no reference to the controller; completion goes straight
     * to EpgManager.
     */
    private class CountdownListener : PeriodicTimer.TickListener {
        override fun onTick(remaining: Long?) {
        }

        override fun onComplete() {
            EpgManager.getInstance().playNextStream()
        }
    }

    companion object {
        // Minimum time between two ads started on a channel change
        val timeoutMillis: Int = 300000
    }
}
