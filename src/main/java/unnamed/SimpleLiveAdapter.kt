/*
 * Binds MediaItem entries to data-bound list rows. Each row is driven by one MenuItemViewModel,
 * created on its first bind and reused after that. One shared focus listener marks a row's cover
 * view selected and starts or stops its scrolling text while the row has focus.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.widget.AutoScrollTextView

import hdlive.tv.R

class SimpleLiveAdapter(context: Context?) : BaseListAdapter<MediaItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SimpleLiveItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_simple_live, parent, false)
        // A single stateless listener serves all rows; it finds the child views from the view
        // passed to it.
        binding.getRoot().onFocusChangeListener = FocusScrollListener
        return SimpleLiveViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SimpleLiveViewHolder
        // bindItem accepts null and then leaves the row's previous data in place.
        val item = getItem2(position)
        vh.bindItem(item)
    }

    inner class SimpleLiveViewHolder(private val binding: SimpleLiveItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindItem(data: MediaItem?) {
            if (binding.data == null) {
                // The context must be an Activity for this cast to succeed. The view model is
                // created once per holder and rebound for each item.
                val vm = MenuItemViewModel(context as Activity)
                binding.data = vm
            }
            if (data != null) {
                binding.data?.bind(data)
                // Applies the bindings now rather than on the next frame, so a recycled row does
                // not briefly show the old item.
                binding.executePendingBindings()
            }
        }
    }

    private object FocusScrollListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val indicator = v.findViewById<View>(R.id.item_focus_cover)
            indicator?.isSelected = hasFocus
            // Cast without a null check, so every row layout must contain this view, unlike the
            // optional cover.
            val scrollText = v.findViewById(R.id.content) as AutoScrollTextView
            if (hasFocus) {
                scrollText.startMarquee()
            } else {
                scrollText.stopMarquee()
            }
        }
    }
}
