/*
 * Shows one channel row in a RecyclerView. bind fills the name, sort number and programme text
 * from a ChannelFeed and picks the colours. The init listeners report focus and clicks through
 * EventBus, using the channel last given to bind. Colour follows a priority: first the stream
 * EpgManager reports as current, then the row at the index passed to bind, then all other rows
 * dimmed.
 */
package unnamed

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.app.TvApplication
import com.app.widget.AutoScrollTextView
import com.umeng.analytics.MobclickAgent
import hdlive.tv.R
import org.greenrobot.eventbus.EventBus

class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The listeners use view fields declared below. This works only because the lambdas run on
     * later events, after all property initializers have finished, so nothing in init may touch
     * those fields directly.
     */
    init {
        itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focus posts two events: first the bound channel, which is null before bind, then
                // the row position after the styling.
                EventBus.getDefault().post(EventMessage(channel, 5246996))
                // bind marks pending channels as selected, and those rows keep their colours.
                // Other rows turn white bold. Losing focus only stops the marquee, so the
                // highlight stays until the next bind.
                if (!nameView.isSelected) {
                    nameView.setTextColor(ResourceUtil.getColor(R.color.white))
                    sortView.setTextColor(ResourceUtil.getColor(R.color.white))
                    epgView.setTextColor(ResourceUtil.getColor(R.color.white))
                    nameView.setTypeface(null, Typeface.BOLD)
                    epgView.setTypeface(null, Typeface.BOLD)
                }
                epgView.startMarquee()
                EventBus.getDefault().post(EventMessage(adapterPosition, 5247008))
            } else {
                epgView.stopMarquee()
            }
        }
        itemView.setOnClickListener {
            Log.i("devtag", "clickitem")
            // A click before bind posts nothing. Otherwise the channel is wrapped in a
            // ChannelVideo and an analytics event is recorded.
            if (channel != null) {
                val videoModel = ChannelVideo(channel)
                EventBus.getDefault().post(EventMessage(videoModel, 5246998))
                MobclickAgent.onEvent(TvApplication.copyActivityListeners(), "switch_channle")
            }
        }
    }

    val nameView: TextView = itemView.findViewById(R.id.text) as TextView
    private val sortView: TextView = itemView.findViewById(R.id.text_sort) as TextView
    private val epgView: AutoScrollTextView = itemView.findViewById(R.id.text_epg) as AutoScrollTextView
    private var channel: ChannelFeed? = null

    fun bind(channel: ChannelFeed, channelIndex: Int) {
        this.channel = channel
        if (this.channel != null) {
            nameView.isSelected = EpgManager.getInstance().isPendingChannel(channel.contentId)
            sortView.isSelected = EpgManager.getInstance().isPendingChannel(channel.contentId)
            epgView.isSelected = EpgManager.getInstance().isPendingChannel(channel.contentId)
            nameView.text = channel.subtitle
            sortView.text = channel.sort.toString()
            // The programme text falls back in order: the start EPG title, then a non-empty
            // fallbackTitle, then a fixed placeholder.
            val epg = channel.startEpg
            if (epg != null) {
                epgView.text = epg.title
            } else if (!TextUtils.isEmpty(channel.fallbackTitle)) {
                epgView.text = channel.fallbackTitle
            } else {
                epgView.text = "暂无节目信息"
            }
            if (EpgManager.getInstance().isCurrentStream(channel.contentId, channel.sort)) {
                nameView.setTextColor(ResourceUtil.getColor(R.color.blue_theme))
                sortView.setTextColor(ResourceUtil.getColor(R.color.blue_theme))
                epgView.setTextColor(ResourceUtil.getColor(R.color.blue_theme))
                nameView.setTypeface(null, Typeface.BOLD)
                epgView.setTypeface(null, Typeface.BOLD)
            } else {
                // Example: with channelIndex 3, the holder at position 3 that is not the current
                // stream is white bold, while the holder at position 4 is dimmed with normal
                // weight.
                if (adapterPosition == channelIndex) {
                    nameView.setTextColor(ResourceUtil.getColor(R.color.white))
                    sortView.setTextColor(ResourceUtil.getColor(R.color.white))
                    epgView.setTextColor(ResourceUtil.getColor(R.color.white))
                    nameView.setTypeface(null, Typeface.BOLD)
                    epgView.setTypeface(null, Typeface.BOLD)
                } else {
                    nameView.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha))
                    sortView.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha))
                    epgView.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha))
                    nameView.setTypeface(null, Typeface.NORMAL)
                    epgView.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }
}
