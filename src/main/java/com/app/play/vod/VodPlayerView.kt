/*
 * Plays a video on demand in a texture view inherited from BasePlayerView and resumes each video
 * from where it was last left. Switching videos goes through setStateListener, which stops the
 * current video, stores the new ChannelShow and plays its URL. pause and stop save the current
 * position under the video's key, and onPrepared seeks back to it. setAspectRatio resizes the
 * texture view and centres it horizontally, using screen sizes read once at construction.
 */
package com.app.play.vod

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.app.play.BasePlayerView
import unnamed.AppPreferences
import unnamed.ChannelShow
import unnamed.ScreenUtil

class VodPlayerView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? =  null,
                                              defStyleAttr: Int = 0)
    : BasePlayerView(context, attrs, defStyleAttr) {

    /**
     * setAspectRatio acts only on these three values; any other ratio leaves the layout untouched.
     */
    companion object {
        private const val RATIO_FILL = 0
        private val RATIO_16_9 =1
        private val RATIO_4_3 =2
    }

    private var screenWidth = 0
    private var screenHeight = 0
    private var video: ChannelShow? = null

    // Playback position stored per video, keyed by name + id
    private var lastPosition: Int
        get() = video?.let {
            // With no video set, the getter returns 0 and the setter does nothing, so nothing is
            // read or stored before a video is chosen.
            AppPreferences.getSeekPosition(video!!.videoName + video!!.videoId)
        } ?: 0
        set(value) {
            video?.let {
                AppPreferences.setSeekPosition(video!!.videoName + video!!.videoId, value)
            }
        }

    init {
        initScreenSize()
    }

    private fun initScreenSize() {
        setBackgroundColor(Color.TRANSPARENT)
        // Sizes are read once here, and setAspectRatio works only from these cached values.
        screenWidth = ScreenUtil.getCachedWidth()
        screenHeight = ScreenUtil.getCachedHeight()
    }


    override fun pause() {
        saveLastPosition()
        super.pause()
    }

    override fun stop() {
        saveLastPosition()
        super.stop()
    }

    override fun setStateListener(channel: ChannelShow) {
        // Stopping before video is replaced saves the outgoing video's position under its own key;
        // swapping these lines would store it under the new video's key.
        stop()
        this.video = channel
        play(channel.videoUrl)
    }

    override fun onPrepared() {
        super.onPrepared()
        // lastPosition now reads the new video's key, so a video with no saved position starts at
        // 0.
        seekTo(lastPosition)
    }

    private fun saveLastPosition() {
        val currentPos = currentPosition
        // A position of 0 is never written, so a previously saved position survives a stop that
        // comes before playback has advanced.
        if (currentPos > 0) {
            lastPosition = currentPos
        }
    }

    /**
     * 设置播放窗口比例
     * @param ratio 比例
     * @see RATIO_FILL
     * @see RATIO_16_9
     * @see RATIO_4_3
     */
    fun setAspectRatio(ratio: Int) {
        if (ratio == RATIO_FILL) {
            textureView.layoutParams.width = screenWidth
            textureView.layoutParams.height = screenHeight
            (textureView.layoutParams as RelativeLayout.LayoutParams).leftMargin = 0
            textureView.requestLayout()
        } else if (ratio == RATIO_16_9) {
            val height = screenHeight
            // The division truncates before the multiply: a height of 1080 gives 1080 / 9 * 16 =
            // 1920, and on a 1920 wide screen the left margin is 0. The 4:3 branch gives 1440 and
            // a margin of 240.
            val width = height / 9 * 16
            textureView.layoutParams.height = height
            textureView.layoutParams.width = width
            (textureView.layoutParams as RelativeLayout.LayoutParams).leftMargin = (screenWidth - textureView.layoutParams.width) / 2
            textureView.requestLayout()
        } else if (ratio == RATIO_4_3) {
            val height = screenHeight
            val width = height / 3 * 4
            textureView.layoutParams.height = height
            textureView.layoutParams.width = width
            (textureView.layoutParams as RelativeLayout.LayoutParams).leftMargin = (screenWidth - textureView.layoutParams.width) / 2
            textureView.requestLayout()
        }
    }
}
