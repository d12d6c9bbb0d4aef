/*
 * Base adapter for episode-style lists: every row inflates episode_item, and the subclass supplies
 * the holder through createViewHolder. Holders scale their row to 1.1 on focus and back to 1 on
 * blur, and subclasses implement bind to fill the row from an item and its position.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hdlive.tv.R

abstract class EpisodeBaseAdapter<T : Any>(context: Context?) : BaseListAdapter<T>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.episode_item, parent, false)
        return createViewHolder(view)
    }

    /**
     * Must return a holder of this adapter's inner type, because onBindViewHolder casts to it.
     */
    protected abstract fun createViewHolder(view: View): EpisodeBaseViewHolder

    /**
     * Passes the position as well so subclasses can compare it with their own selection state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EpisodeBaseAdapter<T>.EpisodeBaseViewHolder).bind(items[position], position)
    }

    inner abstract class EpisodeBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<View>(R.id.text) as TextView

        init {

            // Set once per holder at creation, so the scale behaviour follows the holder through
            // recycling.
            itemView.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    itemView.scaleX = 1.1f
                    itemView.scaleY = 1.1f
                } else {
                    itemView.scaleX = 1f
                    itemView.scaleY = 1f
                }
            }
        }

        abstract fun bind(item: T, position: Int)
    }
}
