/*
 * Supplies a fixed on-screen keyboard of letters and digits to a list, and reports the text of a
 * tapped key to the inherited listener.
 */
package unnamed

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hdlive.tv.R

class KeyboardAdapter(mContext: Context): BaseListAdapter<String>(mContext) {

    init {
        setData(createKeys())
    }

    /**
     * Returns 36 keys. A to Z sit at positions 0 to 25, then 0 to 9 at positions 26 to 35.
     */
    private fun createKeys(): ArrayList<String> {
        val data = ArrayList<String>()
        for (c in 'A'..'Z') {
            data += c.toString()
        }
        for (x in 0..9) {
            data += x.toString()
        }
        return data
    }

    /**
     * Inflates with the parent so the item gets its layout params, but does not attach it, because
     * RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return KeyboardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_keyboard, parent, false)
        )
    }

    /**
     * items[position] is the key string. For example, position 26 binds "0".
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KeyboardViewHolder).bind(items[position])
    }

    inner class KeyboardViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.textView)

        fun bind(data: String) {
            textView.text = data
            // Attached only once per view holder. A click passes the key text shown now (a recycled
            // holder shows another key) to listener, or does nothing when no listener is set.
            if (!itemView.hasOnClickListeners()) {
                itemView.setOnClickListener {
                    listener?.onResult(textView.text.toString())
                }
            }
        }
    }
}
