/*
 * Shows video items in a grid whose row layout depends on the column count. A value of 4 selects
 * item_collect_three, and any other value selects item_collect_five. bind repeats the same check
 * to cast the binding to the matching generated type, so the layout choice and the cast must stay
 * in step. Each root shares the CollectFocusListener singleton. Binding requires the adapter's
 * context to be an Activity and every item to be a MediaItem, because both are cast unchecked.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import hdlive.tv.R

class CollectAdapter(context: Context?, private val columns: Int) : BaseListAdapter<BaseVideoItem>(context) {

    private fun layoutId(): Int {
        return if (columns == 4) {
            R.layout.item_collect_three
        } else {
            R.layout.item_collect_five
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), layoutId(), parent, false)
        // A single stateless listener object is shared by all rows, because it only touches the
        // view it is handed.
        viewDataBinding.root.onFocusChangeListener = CollectFocusListener
        return CollectViewHolder(viewDataBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CollectViewHolder
        viewHolder.bind(getItem2(position))
    }

    inner class CollectViewHolder(private val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each branch creates a MineHeaderViewModel once per holder and rebinds it to the new item
         * on every call, then flushes the bindings immediately.
         */
        fun bind(item: BaseVideoItem) {
            if (columns == 4) {
                val detailItemLayoutBinding = binding as ItemCollectThreeBinding
                if (detailItemLayoutBinding.item == null) {
                    detailItemLayoutBinding.item = MineHeaderViewModel(context as Activity)
                }
                detailItemLayoutBinding.item?.bind(item as MediaItem)
                detailItemLayoutBinding.executePendingBindings()
            } else {
                val detailItemLayoutBinding = binding as ItemCollectFiveBinding
                if (detailItemLayoutBinding.item == null) {
                    detailItemLayoutBinding.item = MineHeaderViewModel(context as Activity)
                }
                detailItemLayoutBinding.item?.bind(item as MediaItem)
                detailItemLayoutBinding.executePendingBindings()
            }

        }
    }
}
