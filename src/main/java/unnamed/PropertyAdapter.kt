/*
 * Lists filter rows, one per property, each with its own horizontal tag grid. The caller may
 * supply a map from row position to a chosen tag id. When a row binds, that id is looked up among
 * the row's tags, and the matching index goes with the row position to the row's TagPanelState,
 * which builds or updates the row's TagAdapter. Only the very first bind call of the adapter may
 * move focus, and only when that call is for row 0.
 */
package unnamed

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.customview.CustomHorizontalGridView
import com.app.service.response.RspFilterTag
import hdlive.tv.R

/** 标签数据名称+标签选项满列表 */
class PropertyAdapter(mContext: Context) : BaseListAdapter<RspFilterTag.PropertyBean>(mContext) {
    /**
     * Keyed by row position, with tag ids in string form as values. While it is null, every row
     * binds with tag index 0.
     */
    private var tagSelectedPropertyMap: HashMap<Int, String>? = null
    private var firstBind = true

    fun setTagSelectedPropertyMap(tagSelectedPropertyMap: HashMap<Int, String>) {
        this.tagSelectedPropertyMap = tagSelectedPropertyMap
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemVideoFilterTagsBinding>(LayoutInflater.from(parent.context), R.layout.item_video_filter_tags, parent, false)
        return PropertyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PropertyViewHolder).bind(getItem2(position), position)
        if (firstBind) {
            firstBind = false
            if (position == 0) {
                holder.itemView.findViewById<CustomHorizontalGridView>(R.id.hgv_tags).requestFocus()
            }
        }
    }

    inner class PropertyViewHolder(private val binding: ItemVideoFilterTagsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(propertyBean: RspFilterTag.PropertyBean?, filterPosition: Int) {
            if (binding.item == null) {
                binding.item = TagPanelState(context)
            }
            // Example: the map {1 -> "42"} and row 1 tags with ids 7, 42, 9 give index 1. An empty
            // value, a null bean or no matching id leaves the index at 0.
            var matchedTagIndex = 0
            /** 解决焦点位置 */
            if (tagSelectedPropertyMap != null) {
                val selectedProperty = tagSelectedPropertyMap?.get(filterPosition)
                if (!TextUtils.isEmpty(selectedProperty) && propertyBean != null) {
                    for (i in 0..propertyBean.tags.size - 1) {
                        val tag = propertyBean.tags[i]
                        if (selectedProperty == "" + tag.id) {
                            matchedTagIndex = i
                            break
                        }
                    }
                }
            }
            LogUtil.logDebug("TagPropertyAdapter", "tag position:" + matchedTagIndex)
            binding.item?.bind(propertyBean, filterPosition, matchedTagIndex)
            binding.invalidateAll()
        }
    }
}
