/*
 * Shows one day entry in a RecyclerView. bind sets the day label and colours from a ChannelToggle,
 * and focus or click posts that day's count through EventBus. The enabled day is blue bold, the
 * row at the index passed to bind is white bold, and all others are dimmed.
 */
package unnamed

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import hdlive.tv.R
import org.greenrobot.eventbus.EventBus

class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focus brightens only a day that is not enabled, so the enabled day stays blue.
                if (date != null && !date!!.isEnabled) {
                    textView.setTextColor(ResourceUtil.getColor(R.color.white))
                    textView.setTypeface(null, Typeface.BOLD)
                }
                // Before bind the count defaults to 1. Focus and click send it with the same event
                // code, and focus then adds the row position.
                EventBus.getDefault().post(EventMessage(date?.count ?: 1, 5246997))
                EventBus.getDefault().post(EventMessage(adapterPosition, 5247010))
            }
        }
        itemView.setOnClickListener { EventBus.getDefault().post(EventMessage(date?.count ?: 1, 5246997)) }
    }

    val textView: TextView = itemView.findViewById(R.id.text) as TextView
    private var date: ChannelToggle? = null

    fun bind(channelToggleData: ChannelToggle, mCurrIndexToggle: Int) {
        this.date = channelToggleData
        textView.text = getDayLabel(channelToggleData)
        if (channelToggleData.isEnabled) {
            textView.setTextColor(ResourceUtil.getColor(R.color.blue_theme))
            textView.setTypeface(null, Typeface.BOLD)
        } else {
            if (adapterPosition == mCurrIndexToggle) {
                textView.setTextColor(ResourceUtil.getColor(R.color.white))
                textView.setTypeface(null, Typeface.BOLD)
            } else {
                textView.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha))
                textView.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    // 0 is tomorrow, 1 today, 2 yesterday; older days are shown as a formatted date
    private fun getDayLabel(data: ChannelToggle): String {
        var dayLabel = ""
        // Counts outside 0 to 4 match no branch and give an empty label. Counts 3 and 4 are passed
        // to DateUtil.
        when (data.count) {
            0 -> dayLabel = "明天"
            1 -> dayLabel = "今天"
            2 -> dayLabel = "昨天"
            3 -> dayLabel = DateUtil.formatChineseMonthDay(data.count)
            4 -> dayLabel = DateUtil.formatChineseMonthDay(data.count)
        }
        return dayLabel
    }
}
