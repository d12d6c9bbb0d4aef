/*
 * Binds a list of tab title strings to rows inflated from item_tab_episode. Each row shows its
 * image only while the title view has focus, giving a visible focus marker for remote-control
 * navigation.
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

class EpisodeTabAdapter(mContext: Context) : BaseListAdapter<String>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EpisodeTabViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab_episode, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as EpisodeTabViewHolder
        // items comes from BaseListAdapter, and position is within the item count that the base
        // adapter reports.
        val tab = items[position]
        viewHolder.setTitle(tab)
    }

    inner class EpisodeTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView
        val imageView: ImageView

        fun setTitle(data: String) {
            titleView.text = data
        }

        init {
            titleView = itemView.findViewById(R.id.tab_text) as TextView
            imageView = itemView.findViewById(R.id.image) as ImageView
            // INVISIBLE rather than GONE keeps the image's space when focus is lost, so the row
            // does not change size.
            titleView.onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->
                if (isFocus){
                    imageView.visibility=View.VISIBLE
                }else{
                    imageView.visibility=View.INVISIBLE
                }

            }
        }
    }

}
