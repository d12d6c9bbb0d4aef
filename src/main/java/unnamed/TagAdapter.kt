/*
 * Drives one row of filter tags in a CustomHorizontalGridView and tracks two positions.
 * focusedPosition is the tag committed through the listener that each TagItemViewModel holds, and
 * selectedPosition is the tag that last gained focus. Focus changes and commits repaint items with
 * four drawables and post EventBus messages that carry the tag id and the row index held in
 * initialSelectedPosition. onCreateViewHolder stores the grid that the listener and
 * updateTagBackground read, so neither may run before a view has been created.
 */
package unnamed

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.annotation.DrawableRes
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.customview.CustomHorizontalGridView
import com.app.service.response.RspFilterTag
import hdlive.tv.R
import org.greenrobot.eventbus.EventBus

/** 标签基础列表 */
class TagAdapter(mContext: Context, private var initialSelectedPosition: Int) : BaseListAdapter<RspFilterTag.TagBean>(mContext) {
    companion object {
        /**
         * Event tags. The lost-focus tag is posted on DPAD_UP in row 0, the exec-filter tag when a
         * tag is committed, and the tag-changed tag when a tag gains focus.
         */
        var FILTER_PANEL_LOST_FOCUS_TAG = "filter_panel_lost_focus"
            private set
        var EXEC_FILTER_TAG = "exec_filter"
            private set
        var TAG_CHANGED_TAG = "on_tag_changed"
            private set
        private const val NO_SELECTION_ID = "-1"
    }

    /**
     * Makes the interceptor install only once per adapter, while parentGridView is still replaced
     * on every call.
     */
    private var keyInterceptorAttached: Boolean = false
    private lateinit var parentGridView: CustomHorizontalGridView
    private val logTag = "TagAdapter"
    /** 焦点位置 */
    private var focusedPosition: Int = 0
    /** 选中位置 */
    private var selectedPosition: Int = 0
    private var firstBind = true

    fun setInitialSelectedPosition(position: Int) {
        initialSelectedPosition = position
    }

    fun setFocusedPosition(position: Int) {
        focusedPosition = position
    }

    interface OnFocusedPositionListener {
        fun onFocusedPosition(position: Int)

    }

    /**
     * Example: with tag 2 committed and tag 4 focused, a call with 4 paints tag 2 normal and sets
     * focusedPosition to 4. It then paints tag 4 selected_focused and posts tag 4's id with
     * EXEC_FILTER_TAG. Views outside the layout are skipped and get their drawable when rebound.
     */
    private val focusedPositionListener = object : OnFocusedPositionListener {
        override fun onFocusedPosition(position: Int) {
            /*
                1.找出原focusedPosition的view，移除view的背景及重新赋背景
                2.赋值新的focusedPosition
                3.找出selectedPosition的view，赋值背景，保持选择项于焦点同步
            */
            val preview = parentGridView.layoutManager.findViewByPosition(focusedPosition)
            if (focusedPosition != position && preview != null) {
                preview.background = ResourceUtil.getDrawable(R.drawable.shape_tag_normal)
            }
            focusedPosition = position

            val view = parentGridView.layoutManager.findViewByPosition(selectedPosition)
            if (view != null)
                view.background = ResourceUtil.getDrawable(R.drawable.shape_tag_selected_focused)
            EventBus.getDefault().post(EventMessage(tagIdAt(focusedPosition), EXEC_FILTER_TAG, initialSelectedPosition))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        attachKeyInterceptor(parent as CustomHorizontalGridView)
        val binding = DataBindingUtil.inflate<VideoFilterTagItemBinding>(LayoutInflater.from(parent.context), R.layout.item_video_filter_tag, parent, false)
        binding.root.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // On focus gain the item becomes selectedPosition and its id is posted before the
                // item is painted. On focus loss the item keeps the selected drawable only if it
                // is the committed tag.
                selectedPosition = (parent as RecyclerView).getChildAdapterPosition(view)
                EventBus.getDefault().post(EventMessage(tagIdAt(selectedPosition), TAG_CHANGED_TAG, initialSelectedPosition))

                if (selectedPosition == focusedPosition)
                    view.background = ResourceUtil.getDrawable(R.drawable.shape_tag_selected_focused)
                else
                    view.background = ResourceUtil.getDrawable(R.drawable.shape_tag_focused)
            } else {
                if ((parent as RecyclerView).getChildAdapterPosition(view) == focusedPosition) {
                    view.background = ResourceUtil.getDrawable(R.drawable.shape_tag_selected)
                } else {
                    view.background = ResourceUtil.getDrawable(R.drawable.shape_tag_normal)
                }
            }
        }
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TagViewHolder).bind(getItem2(position), position)
        // Only the first bind call of this adapter, at whatever position, gets the selected
        // drawable and skips the checks below.
        if (firstBind) {
            firstBind = false
            holder.itemView.background = ResourceUtil.getDrawable(R.drawable.shape_tag_selected)
            return
        }

        // Otherwise the drawable follows the two states. Committed and focused gives
        // selected_focused while the grid holds focus, else selected. Committed alone gives
        // selected. Focused alone gives focused while the grid holds focus, else normal. Neither
        // gives normal.
        if (focusedPosition == position) {
            if (selectedPosition == position)
                updateTagBackground(holder.itemView, R.drawable.shape_tag_selected_focused, R.drawable.shape_tag_selected)
            else {
                holder.itemView.background = ResourceUtil.getDrawable(R.drawable.shape_tag_normal)
                holder.itemView.background = ResourceUtil.getDrawable(R.drawable.shape_tag_selected)
            }
        } else if (selectedPosition != position)
            holder.itemView.background = ResourceUtil.getDrawable(R.drawable.shape_tag_normal)
        else updateTagBackground(holder.itemView, R.drawable.shape_tag_focused, R.drawable.shape_tag_normal)
    }

    inner class TagViewHolder(private val binding: VideoFilterTagItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tagBean: RspFilterTag.TagBean?, position: Int) {
            if (binding.data == null) {
                binding.data = TagItemViewModel(focusedPositionListener)
            }
            binding.data?.bind(tagBean, position)
            binding.invalidateAll()
        }
    }

    private fun tagIdAt(position: Int): String {
        val item = getItem2(position)
        // Gives an empty id when the position has no item, so events are still posted.
        return if (item != null) item.id.toString() else ""
    }

    private fun attachKeyInterceptor(parent: CustomHorizontalGridView) {
        if (!keyInterceptorAttached) {
            keyInterceptorAttached = true
            parent.setCustomOnKeyInterceptListener(object : CustomHorizontalGridView.HorizontalKeyInterceptListener {
                override fun onKeyIntercept(event: KeyEvent): Boolean {
                    // Only key-down events count. DPAD_UP is consumed, after the lost-focus event
                    // is posted, only in row 0. Every other key, DPAD_DOWN included, returns
                    // false.
                    var intercept = false
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            if (initialSelectedPosition == 0) {
                                EventBus.getDefault().post(EventMessage<Any>(FILTER_PANEL_LOST_FOCUS_TAG))
                                intercept = true
                            }
                        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            // 什么也不执行，保持焦点
                        }
                    }
                    return intercept
                }
            })
        }
        parentGridView = parent
    }

    private fun updateTagBackground(view: View, @DrawableRes focused: Int, @DrawableRes normal: Int) {
        // focusedChild is non-null while focus lies anywhere inside the grid, so the focused
        // drawable is used only then.
        if (parentGridView.focusedChild != null) {
            view.background = ResourceUtil.getDrawable(focused)
        } else {
            view.background = ResourceUtil.getDrawable(normal)
        }
    }

}
