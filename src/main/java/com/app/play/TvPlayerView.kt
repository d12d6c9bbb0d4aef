package com.app.play

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import com.app.types.ChannelInfo
import com.extremep2p.sdk.P2PModule
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import unnamed.AppInfo
import unnamed.AppPreferences
import unnamed.ChannelShow
import unnamed.EpgManager
import unnamed.EventMessage
import unnamed.PlayRecordManager
import unnamed.PlayUrlResolver
import unnamed.ToastUtils

/**
 * 电视直播的播放器
 */
class TvPlayerView : BasePlayerView {
    private var mChannelInfo: ChannelInfo? = null
    /**
     * URL returned by the P2P listener; playSource plays it once and then resets it to an empty
     * string.
     */
    private var pendingUrl: String? = null
    /**
     * Keeps the listener passed to P2PModule.startPlay reachable; cleared on release.
     */
    private var p2pListener: P2PModule.OnGetP2PUrlListener? = null
    /**
     * True only after the P2P module returned a non-empty URL; startTimer resets it and
     * getCurrentPosition uses it to pick the position source.
     */
    private var p2pActive = false
    /**
     * Created on the constructing thread, so runnables posted by callbacks run on that thread's
     * looper.
     */
    private val handler = Handler()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun release() {
        super.release()
        // Resets p2pActive so a released view reports the base player position.
        startTimer()
        P2PModule.get().stopPlay()
        p2pListener = null
    }

    override fun setStateListener(channel: ChannelShow) {
        // Saved before switching; setChannelInfo multiplies it by 1000 for a channel whose start
        // time is negative.
        mLastPosition = currentPosition
        startTimer()
        fetchChannel(channel)
    }

    private fun startTimer() {
        p2pActive = false
    }

    fun startPlayback(time: Int, force: Boolean) {
        // Forced playback with a multi-level EPG is handed off through an EventBus message
        // carrying time, and nothing is started here.
        if (force) {
            val current1 = EpgManager.getInstance()
            if (current1.isMultiLevel()) {
                EventBus.getDefault().post(
                    EventMessage<Any?>(
                        time,
                        393270
                    )
                )
                return
            }
        }
        val current = mChannelInfo
        current ?: return
        val videoUrl = current.videoUrl
        val newP2pUrl = current.newP2pUrl
        // Neither a direct nor a P2P URL: post the failure event and stop.
        if (TextUtils.isEmpty(videoUrl) && TextUtils.isEmpty(
                newP2pUrl
            )
        ) {
            EventBus.getDefault().post(EventMessage<Any?>(393267))
            return
        }
        startTimer()
        // P2P takes priority when present; otherwise the fallback is posted to the handler instead
        // of running inline.
        if (!TextUtils.isEmpty(newP2pUrl)) {
            startP2pPlayback(newP2pUrl, time)
            return
        } else {
            handler.post(object : Runnable {
                override fun run() {
                    fallbackFromP2p(time)
                }
            })
        }
    }

    private fun startP2pPlayback(newP2pUrl: String, time: Int) {
        Log.i(TAG, "createP2pModuleWH")
        if (newP2pUrl.startsWith("p2p://")) {
            val channelId = newP2pUrl.substring(6)
            Log.i(TAG, "startplay id $channelId" + "time" + time)
            p2pListener = P2pUrlListener(this, time)
            P2PModule.get()
                .startPlay(0, "", "", channelId, "", 0, time, 0, p2pListener)
        } else {
            playSource()
        }
    }

    private fun fallbackFromP2p(time: Int) {
        // Stops any P2P session before playing the channel's own URL; time is not used here.
        P2PModule.get().stopPlay()
        ToastUtils.logDebug("没用p2p")
        playSource()
    }

    private fun playSource() {
        // Check order: a pending P2P URL wins; otherwise videoUrl must be non-empty and not a p2p
        // link, then resolveType 0 plays it as stored and any other type goes through the
        // resolver.
        stop()
        if (!TextUtils.isEmpty(pendingUrl)) {
            play(pendingUrl)
            pendingUrl = ""
            return
        }
        val current = mChannelInfo
        if (current == null || TextUtils.isEmpty(current.videoUrl)) {
            EventBus.getDefault().post(EventMessage<Any?>(393267))
            return
        }
        if (current.videoUrl.startsWith("p2p")) {
            EventBus.getDefault().post(EventMessage<Any?>(393267))
            return
        }
        if ((current as ChannelShow).detail.resolveType == 0) {
            play(current.videoUrl)
        } else {
            getRealUrl()
        }
    }

    private fun getRealUrl() {
        val current = mChannelInfo
        current ?: return
        val channel = current as ChannelShow
        val epg = channel.epg
        // Missing EPG data becomes stream id 0 and an empty title; the callback plays the resolved
        // URL or posts the failure event.
        PlayUrlResolver.INSTANCE.resolveChannel(
            channel.videoUrl,
            channel.detail.resolveType,
            channel.startTime,
            epg?.streamId ?: 0L,
            epg?.title ?: "",
            channel.detail.resolveExtra,
            channel.category,
            PlayUrlCallback(current, this)
        )

    }

    private fun playChannenl() {
        Log.i(
            TAG, "playChannenl " + mLastPosition
        )
        // Uses the channel start time, or 0 with no channel; not forced, so the multi-level EPG
        // branch is skipped.
        startPlayback(mChannelInfo?.startTime?.toInt() ?: 0, false)
    }

    private fun fetchChannel(mChannelInfo: ChannelInfo) {
        setChannelInfo(mChannelInfo)
        playChannenl()
    }

    private fun setChannelInfo(mChannelInfo: ChannelInfo) {
        this.mChannelInfo = mChannelInfo
        val channel = this.mChannelInfo as ChannelInfo
        // A negative start time is replaced from the saved position, so mLastPosition 12 gives
        // 12000; a result still below zero is clamped to 0.
        if (channel.startTime < 0) {
            channel.startTime = mLastPosition * 1000L
            if (channel.startTime < 0) {
                channel.startTime = 0
            }
        }
        // A missing flag gets the default built by buildKey.
        if (TextUtils.isEmpty(channel.videoFlag)) {
            channel.videoFlag = buildKey()
        }
        EpgManager.getInstance().setPendingChannel(channel.showId)
        PlayRecordManager.instance.addRecord(mChannelInfo as ChannelShow)
        AppPreferences.setLastLiveShowId(mChannelInfo.showId)
    }

    override fun getCurrentPosition(): Int {
        // The P2P module position is used only when the channel has a P2P URL and the module has
        // delivered one.
        if (TextUtils.isEmpty(mChannelInfo?.newP2pUrl) || !p2pActive) {
            return super.getCurrentPosition()
        } else {
            val module = P2PModule.get()
            return module.position.toInt()
        }
    }

    companion object {
        private val TAG = "TvPlayerView"

        const val STATE_IDLE = 0

        const val STATE_PLAY = 1

        const val STATE_STOP = 2

        const val STATE_PAUSE = 3

        const val STATE_PREPARED = 4

        // 默认的视频标识
        private fun buildKey(): String {
            val sb = StringBuffer()
            // Concatenates the AppInfo prefix and suffix.
            sb.append(AppInfo.getFlagPrefix()).append(AppInfo.getFlagSuffix())
            return sb.toString()
        }
    }

    override fun onCompletion() {
        EventBus.getDefault().post(EventMessage<Any?>(393269))
    }

    class PlayUrlCallback(
        private val mChannelInfo: ChannelInfo,
        private val videoView: TvPlayerView
    ) : PlayUrlResolver.ResolveListener {

        override fun onSuccess(videoUrl: String, isBackupLines: Boolean) {
            (mChannelInfo as ChannelShow).isPinned = !isBackupLines
            mChannelInfo.videoUrl = videoUrl
            videoView.play(videoUrl)
        }

        override fun onFailure() {
            EventBus.getDefault().post(EventMessage<Any?>(393267))
        }
    }

    class P2pUrlListener(videoView: TvPlayerView, private val startPosition: Int) :
        P2PModule.OnGetP2PUrlListener {
        /**
         * Weak, so a pending P2P callback does not keep the view reachable.
         */
        private val videoViewWeakReference: WeakReference<TvPlayerView>

        init {
            videoViewWeakReference = WeakReference(videoView)
        }

        override fun onGetUrl(s: String?) {
            if (videoViewWeakReference.get() != null) {
                Log.i(TAG, "s $s")
                val tvPlayerView = videoViewWeakReference.get() ?: return
                // Work is posted to the view's handler, and the reference is read again inside the
                // runnable, so a view collected in the meantime is skipped.
                tvPlayerView.handler?.post(object : Runnable {
                    override fun run() {
                        Log.i(TAG, "p2p url $s")
                        // Non-empty URL: store it, mark P2P active and play it; empty: stop P2P
                        // and play the channel source.
                        if (!TextUtils.isEmpty(s)) {
                            ToastUtils.logDebug("张三的p2p")
                            videoViewWeakReference.get()?.pendingUrl = s
                            videoViewWeakReference.get()?.p2pActive = true
                            videoViewWeakReference.get()?.playSource()
                        } else {
                            videoViewWeakReference.get()?.fallbackFromP2p(startPosition)
                        }
                    }
                })
            }
        }
    }
}
