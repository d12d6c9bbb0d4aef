/*
 * Shows the MediaItem entries of one live tab in a four-column grid and keeps that grid in step
 * with a LivePageViewModel. onCreateView builds the binding and view model once and reuses them on
 * later calls, and each call re-registers the view model for events and may start a load. When the
 * view model's items list reports an insert, applyLiveList swaps in a new adapter holding the
 * whole list and restores the selected position. A key interceptor moves focus out of the grid
 * when UP is pressed on the first row, posting an event first.
 */
package unnamed

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ObservableList
import android.os.Bundle
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.customview.CustomVerticalGridView
import com.umeng.analytics.MobclickAgent

import hdlive.tv.R

import org.greenrobot.eventbus.EventBus

class LivePageFragment : BaseFragment(), VisibilityAware {
    private lateinit var verticalGridView: CustomVerticalGridView
    private lateinit var liveAdapter: SimpleLiveAdapter

    /**
     * Kept across onCreateView calls so the inflated view and its view model outlive view
     * recreation; it is null only before the first onCreateView.
     */
    private var binding: LivePageFragmentBinding? = null

    /**
     * Used both as the grid's column count and for the first-row test, so positions 0 to 3 count
     * as the first row.
     */
    private val columnCount = 4

    private val tag = "LivePageFragment"

    /**
     * Consumes the key only for a DPAD_UP key-down while the selection is in the first row and
     * FocusFinder finds a view above other than the grid itself. It posts
     * LiveTabFragment.focusLeftKey before moving focus; in every other case it returns false so
     * the grid handles the key itself.
     */
    private val keyInterceptor = CustomVerticalGridView.VerticalKeyInterceptListener { event ->
        if (event.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_DPAD_UP
                && isFirstRowSelectedNow) {

            // Searching from the window's root view lets a focus target outside this fragment's
            // own views be found.
            val rootView = activity?.window?.decorView as ViewGroup
            val next = FocusFinder.getInstance().findNextFocus(rootView, verticalGridView, View.FOCUS_UP)

            if (next != null && next != verticalGridView) {
                EventBus.getDefault().post(EventMessage<Any>(LiveTabFragment.focusLeftKey))
                next.requestFocus()
                return@VerticalKeyInterceptListener true
            }
        }
        false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On the first call the view model gets this fragment's hashCode as its request id, which
        // it uses to match response events to this page.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_page, container, false)
            binding?.viewModel = LivePageViewModel(arguments, this.hashCode())
            binding?.viewModel?.setFragmentVisibleListener(this)
            bindViewModel()
        } else {
            // Later calls return the earlier root, so it must first be detached from its old
            // parent, since a view can have only one parent.
            val viewParent = binding?.root?.parent as ViewGroup?
            viewParent?.removeView(binding?.root)
        }

        // register also clears the view model's requested flag, so a load below is not blocked by
        // an earlier request that never answered.
        binding?.viewModel?.register()
        // verticalGridView is assigned in bindViewModel, so this relies on the first-call branch
        // above having run at least once.
        if (verticalGridView.adapter == null) {
            setupAdapter()
        }
        // History and collect tabs reload on every view creation; other tabs load only while the
        // grid has no items.
        if (isHistoryOrCollect || isAdapterEmpty()) {
            loadData2()
        }
        return binding?.root
    }

    /**
     * Sends an analytics event for the typeCategory and typeRecommend tabs; any other type sends
     * nothing.
     */
    override fun onStart() {
        super.onStart()
        val type = arguments?.getInt("type")
        if (type == TabletMenuLoader.companion.typeCategory) {
            MobclickAgent.onEvent(context, "entry_live_history")
        } else if (type == TabletMenuLoader.companion.typeRecommend) {
            MobclickAgent.onEvent(context, "entry_live_collect")
        }
    }

    /**
     * Event registration ends only when the fragment itself is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.viewModel?.unregister()
    }

    private fun setupAdapter() {
        liveAdapter = SimpleLiveAdapter(context)
        liveAdapter.hasStableIds()
        verticalGridView.adapter = liveAdapter
    }

    private fun isAdapterEmpty(): Boolean {
        return verticalGridView.adapter == null || verticalGridView.adapter.itemCount == 0
    }

    /**
     * Resets the selection to position 0 only if it is already in the first row; otherwise the
     * current selection is kept and the grid just takes focus.
     */
    @SuppressLint("RestrictedApi")
    fun focusFirstItem() {
        if (isFirstRowSelectedNow) {
            verticalGridView.selectedPosition = 0
        }
        verticalGridView.requestFocus()
    }

    fun refresh() {
        loadData2()
    }

    private fun loadData2(){
        binding?.viewModel?.loadData()
    }

    /**
     * A missing arguments Bundle gives a null type, which matches neither type and so yields
     * false.
     */
    private val isHistoryOrCollect: Boolean
        get() {
            val type = arguments?.getInt(LivePageFragmentFactory.INSTANCE.typeKey)
            return type == TabletMenuLoader.companion.typeCategory || type == TabletMenuLoader.companion.typeRecommend
        }

    @get:SuppressLint("RestrictedApi")
    private val isFirstRowSelectedNow: Boolean
        get() {
            // A position of -1, which applyLiveList treats as no selection, falls outside 0..3;
            // position 5 lies in the second row of four and gives false.
            val position = verticalGridView.selectedPosition
            return position in 0..(columnCount - 1)
        }

    fun hasData(): Boolean {
        return !isAdapterEmpty()
    }

    @SuppressLint("RestrictedApi")
    private fun applyLiveList(data: List<MediaItem>) {
        liveAdapter = SimpleLiveAdapter(context)
        liveAdapter.hasStableIds()
        liveAdapter.setData(data)
        val position = verticalGridView.selectedPosition
        val hasFocus = verticalGridView.focusedChild != null
        verticalGridView.adapter = liveAdapter
        if (position != -1) {
            // A saved position past the end of the new list falls back to 0: with 3 items, a saved
            // 7 becomes 0 while a saved 2 stays 2.
            val toPosition = if (position < liveAdapter.itemCount) position else 0
            if (hasFocus) {
                verticalGridView.selectedPosition = toPosition
                verticalGridView.requestFocus()
            } else {
                verticalGridView.selectedPosition = toPosition
            }
        }
    }

    /**
     * Only onItemRangeInserted is acted on. The view model fills items with clear followed by
     * addAll, so each new result arrives as one insert, and sender holds the whole list.
     */
    private fun bindViewModel() {
        if (binding == null) {
            return
        }
        verticalGridView = binding!!.verticalGridView
        binding?.viewModel?.items
                ?.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<MediaItem>>() {
                    override fun onChanged(sender: ObservableList<MediaItem>) {}

                    override fun onItemRangeChanged(sender: ObservableList<MediaItem>, positionStart: Int, itemCount: Int) {}

                    override fun onItemRangeInserted(sender: ObservableList<MediaItem>, positionStart: Int, itemCount: Int) {
                        applyLiveList(sender)
                    }

                    override fun onItemRangeMoved(sender: ObservableList<MediaItem>, fromPosition: Int, toPosition: Int, itemCount: Int) {

                    }

                    override fun onItemRangeRemoved(sender: ObservableList<MediaItem>, positionStart: Int, itemCount: Int) {}
                })
        verticalGridView.setNumColumns(columnCount)
        verticalGridView.setCustomOnKeyInterceptListener(keyInterceptor)
    }

    /**
     * Lets the view model drop results while this fragment is not visible to the user.
     */
    override fun isUserVisible(): Boolean {
        return userVisibleHint
    }
}
