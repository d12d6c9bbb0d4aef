/*
 * Renders MenuTab items as tab indicators in a RecyclerView. Each tab shows its label and an image
 * that is visible only while the title view has focus.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import hdlive.tv.R

class ChannelTabAdapter(context: Context?) : BaseListAdapter<MenuTab>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tab_view_indicator_item_menu, parent, false)
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tabHolder = holder as TabViewHolder
        // There is no bounds check, so position must lie within items.
        val item = items[position]
        tabHolder.bindItem(item)
    }

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView
        private val titleView: TextView

        init {
            imageView = itemView.findViewById(R.id.image) as ImageView
            titleView = itemView.findViewById(R.id.tv_tab_indicator) as TextView
            // Focus is tracked on the title view, not on the whole item. Losing focus sets
            // INVISIBLE rather than GONE, which keeps the image's space so the tab does not shift.
            titleView.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View, hasFocus: Boolean) {
                    if (hasFocus) {
                        imageView.visibility = View.VISIBLE
                    } else {
                        imageView.visibility = View.INVISIBLE
                    }
                }
            }
        }

        /**
         * Only the label is bound here; the image is set up once per holder and changes only with
         * focus.
         */
        fun bindItem(data: MenuTab) {
            titleView.text = data.label
        }
    }
}
