/*
 * Shows one stream choice in a RecyclerView. bind sets its name and colour from an
 * RspAllStream.DataBean, and focus or click posts the bound stream through EventBus with the same
 * event code. Selected streams are blue bold, the row at the index passed to bind is white bold,
 * and others are dimmed.
 */
package unnamed

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.TextView
import com.app.service.response.RspAllStream
import hdlive.tv.R
import org.greenrobot.eventbus.EventBus

class StreamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Unlike a click, focus posts even before bind, sending null as the stream.
                EventBus.getDefault().post(EventMessage(stream, 5246995))
                // A selected stream keeps its blue. Other streams turn white bold on focus and
                // stay that way until they are bound again.
                if (stream != null && stream?.isSelect == false) {
                    titleView.setTextColor(ResourceUtil.getColor(R.color.white))
                    titleView.setTypeface(null, Typeface.BOLD)
                }
                EventBus.getDefault().post(EventMessage(adapterPosition, 5247001))

            }
        }
        itemView.setOnClickListener {
            Log.i("devtag", "clickitem")
            if (stream != null) {
                EventBus.getDefault().post(EventMessage(stream, 5246995))
            }
        }
    }

    val titleView: TextView = itemView.findViewById(R.id.text) as TextView
    private var stream: RspAllStream.DataBean? = null

    fun bind(stream: RspAllStream.DataBean, mCurrentIndexStream: Int) {

        this.stream = stream
        titleView.text = this.stream?.name
        if (stream.isSelect) {
            titleView.setTextColor(ResourceUtil.getColor(R.color.blue_theme))
            titleView.setTypeface(null, Typeface.BOLD)
        } else {
            if (adapterPosition == mCurrentIndexStream) {
                titleView.setTextColor(ResourceUtil.getColor(R.color.white))
                titleView.setTypeface(null, Typeface.BOLD)
            } else {
                titleView.setTextColor(ResourceUtil.getColor(R.color.play_text_white_alpha))
                titleView.setTypeface(null, Typeface.NORMAL)
            }
        }
    }
}
