/*
 * Base screen for record lists that pairs a category list with a fragment container. Subclasses
 * build the fragments and views, register their grid with setGridView and call
 * initCategoryAdapter. When the adapter reports an item change, the grid's selected index becomes
 * selectedPosition and the matching fragment replaces the container. Key presses are tracked so
 * isSelectedItem can tell whether right was pressed while focus sat inside the grid, and analytics
 * events are sent on start, resume and pause.
 */
package com.app.mine.record

import android.support.v17.leanback.widget.HorizontalGridView
import android.support.v17.leanback.widget.VerticalGridView
import android.support.v4.app.Fragment
import android.view.KeyEvent
import android.view.ViewGroup
import com.app.base.activity.BaseFragmentActivity
import com.umeng.analytics.MobclickAgent
import unnamed.CategoryAdapter
import unnamed.LiveGuideAdapter
import unnamed.CollectionUtils
import unnamed.Selectable2

abstract class RecordActivity : BaseFragmentActivity(), Selectable2 {
    protected lateinit var fragments: ArrayList<Fragment>
    protected lateinit var categoryAdapter: CategoryAdapter
    /**
     * -1 means nothing selected, and the item-change listener ignores grid changes until subclass
     * code sets a real index first.
     */
    protected var selectedPosition = -1
    private var tvRight = false
    private var gridView: ViewGroup? = null

    /**
     * 初始化Fragment
     */
    protected abstract fun createFragments()

    /**
     * 初始化View
     */
    protected abstract fun initViews()

    protected abstract fun getContainerId(): Int


    override fun onStart() {
        super.onStart()
        MobclickAgent.onEvent(applicationContext, "click_my_history")
    }


    /**
     * 设置选中的fragment
     */
    protected fun showSelectedFragment() {
        if (!CollectionUtils.isCollectionEmpty(fragments)) {
            if (selectedPosition >= 0 && selectedPosition < fragments.size) {
                // A non-positive container id skips the swap; commitNow applies the replace
                // synchronously, so the fragment is attached before this method returns.
                if (getContainerId() > 0) {
                    supportFragmentManager.beginTransaction().replace(
                        getContainerId(),
                        fragments.get(selectedPosition)
                    ).commitNow()
                }
            }
        }
    }

    protected fun setGridView(gridView: ViewGroup?) {
        this.gridView = gridView
    }

    /**
     * Reads the selected index from either leanback grid type; returns -1 when no grid is set or
     * it is some other ViewGroup.
     */
    protected fun getGridPosition(): Int {
        if (gridView != null) {
            if (gridView is VerticalGridView) {
                return (gridView as VerticalGridView).selectedPosition
            } else if (gridView is HorizontalGridView) {
                return (gridView as HorizontalGridView).selectedPosition
            }
        }
        return -1
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Updated before default handling so isSelectedItem reflects this key press.
        updateRightFocus(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    private fun updateRightFocus(keyCode: Int) {
        // 记录焦点在列表中时是否按下了右键
        if (gridView != null) {
            // Rewritten on every key while a grid is set: true only for DPAD right with a focused
            // child in the grid, and any other key resets it to false.
            tvRight = gridView!!.focusedChild != null && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        }
    }

    /**
     * 初始化适配器
     */
    protected fun initCategoryAdapter() {
        val list = ArrayList<String>()
        list.add("视频")
        list.add("节目")
        categoryAdapter = CategoryAdapter(this)
        categoryAdapter.hasStableIds()
        categoryAdapter.setCategoryFocusListener(this)
        categoryAdapter.setData(list)
        setupAdapterListener()
    }

    /**
     * 设置适配器数据监听
     */
    protected fun setupAdapterListener() {
        categoryAdapter.setCategoryItemChangeListener(object : LiveGuideAdapter.ItemChangeListener {
            override fun onItemChanged() {
                val position = getGridPosition()
                // Both indices must be valid: selectedPosition 0 and grid position 1 switch to
                // fragments[1], while an unset selection or no grid leaves the fragment unchanged.
                if (selectedPosition != -1 && position != -1) {
                    if (selectedPosition != position) {
                        selectedPosition = position
                        showSelectedFragment()
                    }
                }
            }
        })
    }

    override fun isSelectedItem(): Boolean {
        return tvRight
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    companion object {
        const val TYPE_COLLECT = 0
        const val TYPE_HISTORY = 1
        const val TYPE_SEARCH = 2
        val typeKey = "show_type"
        val dataKey = "show_data"
    }
}
