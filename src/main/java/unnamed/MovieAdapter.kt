/*
 * Shows a focusable grid of video items. Each item view is inflated from item_movie through data
 * binding and gets a focus listener that scales it and runs its title marquee. A
 * VideoItemViewModel, created once per holder and reused on every rebind, fills the view.
 */
package unnamed

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.widget.AutoScrollTextView
import hdlive.tv.R

/** 影片列表 */
class MovieAdapter(private val activity: Activity) : BaseListAdapter<VideoItem>(activity) {
    /**
     * A new instance is attached to each inflated view. R.id.title must be an AutoScrollTextView
     * or the cast fails, while item_focus_cover may be absent.
     */
    class FocusScaleListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            view.findViewById<View>(R.id.item_focus_cover)?.let {
                it.isSelected = hasFocus
            }
            val scrollText = view.findViewById<View>(R.id.title) as AutoScrollTextView
            if (hasFocus) {
                // Enlarges the focused item by 10 percent; the else branch restores 1f, so only
                // the focused item stays enlarged.
                view.scaleX = 1.1f
                view.scaleY = 1.1f
                scrollText.startMarquee()
            } else {
                view.scaleX = 1f
                view.scaleY = 1f
                scrollText.stopMarquee()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMovieBinding>(LayoutInflater.from(parent.context), R.layout.item_movie, parent, false)
        binding.root.setOnFocusChangeListener(FocusScaleListener())
        return MovieViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MovieViewHolder) holder.bind(getItem2(position))
    }

    inner class MovieViewHolder(private val binding: ItemMovieBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoItem?) {
            // The view model is built once per holder, so a recycled holder keeps it and only
            // rebinds the new item.
            if (binding.menuItem == null) {
                binding.menuItem = VideoItemViewModel(activity)
                binding.menuItem?.setType(3)
            }
            binding.menuItem?.bind(item)
            // Forces every binding expression to be re-evaluated at once, so a recycled view shows
            // the new item and not the old one.
            binding.invalidateAll()
        }
    }
}
