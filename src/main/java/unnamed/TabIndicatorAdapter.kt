/*
 * Shows a row of tab titles at one fixed width, each with an icon that is visible only while its
 * title has focus.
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

class TabIndicatorAdapter(context: Context?) : BaseListAdapter<TitleItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TabViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tab_view_indicator_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TabViewHolder).bind(items[position])
    }

    inner class TabViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(R.id.tv_tab_indicator)
        val iconView = itemView.findViewById<ImageView>(R.id.image)

        init {
            // Replaces the inflated width with px_160 so every tab is equally wide. The params
            // exist because the view was inflated against its parent.
            val layoutParams = itemView.layoutParams
            layoutParams.width = ResourceUtil.getDimensionPixelSize2(R.dimen.px_160)
            itemView.layoutParams = layoutParams

            // Focus is tracked on the title view, not on the whole item. INVISIBLE keeps the
            // icon's space, so the tab does not shift when focus moves.
            titleView.setOnFocusChangeListener { v, hasFocus ->
                if(hasFocus){
                    iconView.visibility = View.VISIBLE
                }else{
                    iconView.visibility = View.INVISIBLE
                }
            }
        }

        fun bind(data: TitleItem) {
            titleView.text = data.title
        }
    }
}
