/*
 * Builds and drives a four-column TV menu of categories, channels, programme guide entries and
 * dates, which the user moves through with the D-pad. EventBus messages arriving in onEventMessage
 * supply the stream list, the playing channel and selection changes. applyStream turns the stream
 * into categories with Recent and Favourites in front, and onCategorySelected fills the channel
 * column from the chosen category. handleKey walks focusableList left and right, fading columns in
 * and out, sliding the container and moving the arrow, while up and down at either end of the
 * channel list switch category. refresh puts focus back on the playing channel and resyncs the
 * category and date selection.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v17.leanback.widget.VerticalGridView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.app.service.response.RspAllStream
import hdlive.tv.R
import org.greenrobot.eventbus.Subscribe

class LiveMenu2(
        private val mActivity: Activity) {

    private lateinit var binding: LiveMenuBinding
    private lateinit var categoryAdapter: LiveMenuAdapter
    private lateinit var channelAdapter: ChannelMenuAdapter
    private lateinit var epgAdapter: ProgramListAdapter
    private lateinit var dateAdapter: LiveMenuAdapter2

    /**
     * Last stream list received from the bus; while it is null, refresh only asks EpgManager to
     * reload.
     */
    private var stream: RspAllStream? = null
    /**
     * Channel most recently reported as playing; its contentId guards against handling the same
     * channel twice.
     */
    private var currentItem: ChannelFeed? = null

    /**
     * Last grid in focusableList that gained focus; refresh refocuses it when the channel
     * selection still matches currentItem.
     */
    private var focusedView: View? = null
    /**
     * Set when restoreFocus lands on the EPG grid; while true, category events 5246995 and 5247001
     * are ignored.
     */
    private var epgFocused = false
    /**
     * Column order used by D-pad left and right: category, channel, EPG, date.
     */
    private val focusableList = ArrayList<VerticalGridView>()

    /**
     * Position of currentItem inside its category's feeds, found by selectCurrentCategory; -1
     * until found.
     */
    private var channelIndex = -1
    private var dateIndex = 1 // Default date of the EPG list

    val rootView: View
        get() = binding.root

    /**
     * Views must exist before registering, because bus events go straight to the adapters.
     */
    init {
        initViews()
        EventBusHelper.register(this)
    }

    fun initViews() {
        // The root is inflated without a parent; handleKey treats a null parent as the menu not
        // being on screen.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.live_menu, null, false)

        categoryAdapter = LiveMenuAdapter(mActivity)
        binding.categoryRecycleView.adapter = categoryAdapter
        channelAdapter = ChannelMenuAdapter(mActivity)
        binding.channelRecycleView.adapter = channelAdapter
        epgAdapter = ProgramListAdapter(mActivity)
        binding.epgRecycleView.adapter = epgAdapter
        binding.epgRecycleView.visibility = View.INVISIBLE

        dateAdapter = LiveMenuAdapter2(mActivity)
        // buildDays(5) yields entries counting 4, 3, 2, 1, 0.
        dateAdapter.setData(buildDays(5))
        binding.dateRecycleView.adapter = dateAdapter
        binding.dateRecycleView.visibility = View.INVISIBLE

        focusableList.add(binding.categoryRecycleView)
        focusableList.add(binding.channelRecycleView)
        focusableList.add(binding.epgRecycleView)
        focusableList.add(binding.dateRecycleView)
        // Each listener records its own grid, so focusedView always names the grid that last took
        // focus.
        for (gridView in focusableList) {
            gridView.onFocusChangeListener =
                    object :View. OnFocusChangeListener{
                        override fun onFocusChange(v: View, hasFocus: Boolean) {
                            if (hasFocus) {
                                focusedView = gridView
                            }
                        }
                    }
        }

        // The arrow starts at the right edge of the category column.
        moveArrow(ResourceUtil.getDimensionPixelSize2(R.dimen.px_600), true)
    }

    private fun buildDays(days: Int): List<ChannelToggle> {
        // Counts run from days - 1 down to 0; for days = 3 the list is 2, 1, 0.
        return (days - 1 downTo 0)
                .map {
                    val day = ChannelToggle()
                    day.count = it
                    day
                }
    }

    @SuppressLint("RestrictedApi")
    fun handleKey(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true when the key was consumed here; false lets the caller handle it.
        var handled = true

        if (rootView.parent == null) handled = false else
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Only when focus is on the first channel does Up switch to the previous
                    // category and jump to its last channel.
                    if (binding.channelRecycleView.focusedChild != null
                            && binding.channelRecycleView.selectedPosition == 0) {
                        var index = binding.categoryRecycleView.selectedPosition - 1
                        if (index > 0) {
                            selectCategory(index)
                            binding.channelRecycleView.scrollToPosition(channelAdapter.itemCount - 1)
                        } else handled = false
                    } else handled = false
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Only when focus is on the last channel does Down switch to the next category
                    // and start at its first channel.
                    if (binding.channelRecycleView.focusedChild != null
                            && binding.channelRecycleView.selectedPosition == channelAdapter.itemCount - 1) {
                        var index = binding.categoryRecycleView.selectedPosition + 1
                        if (index < categoryAdapter.itemCount) {
                            selectCategory(index)
                            binding.channelRecycleView.scrollToPosition(0)
                        } else handled = false
                    } else handled = false
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    handled = false
                    val size = focusableList.size
                    // Starts at 1 because the first column has nothing to its left.
                    loop@ for (i in 1 until size) {
                        if (focusableList[i].focusedChild != null) {
                            // show records whether the column to the left was hidden; only then
                            // does the layout shift.
                            var show = false
                            if (focusableList[i - 1].visibility != View.VISIBLE) show = true
                            showView(focusableList[i - 1])
                            if (focusableList[i - 1].adapter.itemCount != 0)
                                focusableList[i - 1].requestFocus()
                            // When there is a column to the right, it is faded out and the
                            // container slides back so the left column is in view.
                            if (i + 1 < focusableList.size && show) {
                                moveArrow(focusableList[i].right, true)
                                fadeOut(focusableList[i + 1])
                                slideLeft(focusableList[i - 1])
                            }
                            handled = true
                            break@loop
                        }
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    handled = false
                    val size = focusableList.size
                    // Stops before the last column because the date column has nothing to its
                    // right.
                    loop@ for (i in 0 until size - 1) {
                        if (focusableList[i].focusedChild != null) {
                            var show = false
                            if (focusableList[i + 1].visibility != View.VISIBLE) show = true
                            // The arrow points left only when the target is the last column
                            // (date).
                            moveArrow(focusableList[i + 1].right, i + 1 != focusableList.size - 1)
                            fadeInView(focusableList[i + 1])
                            if (focusableList[i + 1].adapter.itemCount != 0)
                                restoreFocus(focusableList[i + 1])
                            // If a column exists two places left, fadeIn hides it after 500 ms and
                            // the container slides left by its width. Example: channel to EPG
                            // fades out the category column.
                            if (i - 1 >= 0 && show) {
                                fadeIn(focusableList[i - 1])
                                slideRight(focusableList[i - 1])
                            }
                            handled = true
                            break@loop
                        }
                    }
                }
                else -> handled = false
            }
        return handled
    }

    private fun selectCategory(index: Int) {
        // Clears the old row's highlight before moving the selection; rows that are not laid out
        // yield null and are skipped.
        binding.categoryRecycleView.findViewHolderForAdapterPosition(binding.categoryRecycleView.selectedPosition)
                ?.itemView?.isSelected = false
        binding.categoryRecycleView.selectedPosition = index
        binding.categoryRecycleView.findViewHolderForAdapterPosition(index)?.itemView?.isSelected = true
        // Refills the channel column from the newly selected category.
        onCategorySelected(categoryAdapter.getItem2(index))
    }

    @SuppressLint("RestrictedApi")
    private fun restoreFocus(view: VerticalGridView) {
        val adapter = view.adapter
        // Adapters that implement PositionHolder jump to the playing item; others keep their
        // selection and just take focus.
        if (adapter is PositionHolder) {
            val position = adapter.findPlayingPosition()
            view.selectedPosition = position
            if (view === binding.channelRecycleView)
                channelAdapter.setSelectedPosition(position)
            else if (view === binding.epgRecycleView) {
                epgAdapter.setSelectedPosition(position)
                // Marks the guide column as focused so bus events stop changing the category under
                // the user.
                epgFocused = true
            }
        }
        view.requestFocus()
    }

    private fun fadeIn(view: VerticalGridView) {
        // Does nothing to a grid that is already invisible. Otherwise, after 500 ms
        // HideOnAnimationEnd makes it invisible and restores alpha to 1.
        if (view.visibility != View.INVISIBLE) {
            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f)
            fadeIn.duration = 500
            fadeIn.addListener(HideOnAnimationEnd(view))
            fadeIn.start()
        }
    }

    /**
     * Skipped for grids already invisible, so a second fade does not run.
     */
    private fun fadeOut(view: VerticalGridView) {
        if (view.visibility != View.INVISIBLE) {
            val fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            fadeOut.duration = 500
            fadeOut.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The empty-EPG hint goes as soon as the fade starts, so it never shows beside
                    // a fading column.
                    binding.noEpgs.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.INVISIBLE
                    // Alpha goes back to 1 so the next fadeInView starts from its own 0 rather
                    // than leaving the view transparent.
                    view.alpha = 1f
                }
            })
            fadeOut.start()
        }
    }

    private fun moveArrow(i: Int, arrowRight: Boolean) {
        binding.arrow.setImageResource(if (arrowRight) R.drawable.arrow else R.drawable.arrow_left)
        // Start and end values are equal, so the arrow jumps straight to translationX = i.
        ObjectAnimator.ofFloat(binding.arrow, "translationX", i.toFloat(), i.toFloat()).start()
    }

    private fun fadeInView(view: VerticalGridView) {
        // Only grids not yet visible are faded in; a visible one keeps its state.
        if (view.visibility != View.VISIBLE) {
            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            fadeIn.duration = 500
            fadeIn.addListener(object :AnimatorListenerAdapter(){
                override fun onAnimationStart(animation: Animator) {
                    // Visibility is set when the animation starts, so the grid is shown while
                    // alpha rises from 0.
                    view.visibility = View.VISIBLE
                    if (view === binding.epgRecycleView) {
                        // An empty EPG list shows the no-EPG hint as soon as the column appears.
                        if (epgAdapter.itemCount == 0) {
                            binding.noEpgs.visibility = View.VISIBLE
                        }
                    }
                }
            })
            fadeIn.start()
        }
    }

    private fun showView(i: VerticalGridView) {
        if (i.visibility != View.VISIBLE) {
            i.visibility = View.VISIBLE
        }
    }

    private fun slideLeft(view: VerticalGridView) {
        // Moves the container from -right to -left of the column. Example: a column at 0..600
        // slides from -600 to 0, bringing it into view.
        val slide = ObjectAnimator.ofFloat(binding.container, "translationX", (-view.right).toFloat(), (-view.left).toFloat())
        slide.duration = 500
        slide.start()
    }

    private fun slideRight(view: VerticalGridView) {
        // The reverse of slideLeft: for a column at 0..600 the container moves from 0 to -600,
        // pushing it off the left edge.
        val slide = ObjectAnimator.ofFloat(binding.container, "translationX", (-view.left).toFloat(), (-view.right).toFloat())
        slide.duration = 500
        slide.start()
    }

    @Subscribe
    fun onEventMessage(event: EventMessage<*>) {
        // Each branch casts event.data to the type it expects; a payload of another type throws
        // ClassCastException.
        when (event.code) {
            393257 -> epgAdapter.notifyDataSetChanged()
            5246980 -> loadEpg(1)
            5246983 -> {
                // The stream is handed to EpgManager before applyStream so later position lookups
                // see the same list.
                stream = event.data as RspAllStream
                stream?.let {
                    EpgManager.getInstance().loadStreams(it)
                    applyStream(it)
                }
            }
            5246995 -> {
                // Category changes from the bus are ignored while the user is in the guide column.
                if (!epgFocused) {
                    val data = event.data as RspAllStream.DataBean
                    onCategorySelected(data)
                }
            }
            5246996, 5247011 -> {
                val item = event.data as ChannelFeed
                currentItem?.let {
                    // The same channel reported again is dropped before any EPG fetch.
                    if (it.contentId  == item.contentId) return
                }
                // On the first channel only, the category and channel index are looked up; later
                // channels just replace currentItem.
                if (currentItem == null) {
                    currentItem = item
                    selectCurrentCategory()
                    syncCategorySelection()
                } else
                    currentItem = item
                EpgManager.getInstance().fetchEpgsForChannel(ChannelShow(currentItem))
                // Channel list still empty: fill it from the selected category
                if (channelAdapter.itemCount == 0) {
                    // Fills the channel list from the category found above, then refresh focuses
                    // the playing channel.
                    onCategorySelected(categoryAdapter
                            .getItem2(binding.categoryRecycleView.selectedPosition))
                    refresh()
                }
            }
            5246997 -> {
                val index = event.data as Int
                // Guide data is reloaded only when the chosen date actually changes.
                if (dateIndex != index) {
                    dateIndex = index
                    loadEpg(index)
                }
            }
            5246998 -> {
                // Sync selection index
                reportChannelOffset()
                syncCategorySelection()
            }
            5246999 -> {
                syncDateSelection()
                syncCategorySelection()
            }
            5247000 -> epgAdapter.notifyDataSetChanged()
            5247001 -> {
                if (!epgFocused) {
                    categoryAdapter.selectedIndex = event.data as Int
                    // Changing category clears the channel and guide highlights, since their
                    // positions belong to the old category.
                    channelAdapter.setSelectedPosition(-1)
                    epgAdapter.setSelectedPosition(-1)
                }
            }
            5247008 -> {
                // Choosing a channel leaves guide mode and clears any guide selection.
                epgFocused = false
                channelAdapter.setSelectedPosition(event.data as Int)
                epgAdapter.setSelectedPosition(-1)
            }
            5247009 -> epgAdapter.setSelectedPosition(event.data as Int)
            5247010 -> dateAdapter.setSelectedPosition(event.data as Int)
            6291492 -> {
                channelAdapter.notifyDataSetChanged()
                epgAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds up channel counts of the categories before the selected one, plus the selected
     * channel's position. Example: counts 10 and 8 at indexes 2 and 3, index 4 selected, channel 3
     * gives 21. From Recent or Favourites, the channel's position in the stream list.
     */
    private fun reportChannelOffset() {
        val selectedPos = categoryAdapter.selectedIndex
        var offset = 0
        val size = categoryAdapter.itemCount
        // Starts at 2 because buildCategories puts Recent and Favourites at indexes 0 and 1.
        for (i in 2 until size) {
            if (selectedPos != i) {
                offset += categoryAdapter.getItem2(i)?.sections?.get(0)?.feeds?.size ?: 0
            } else {
                offset += channelAdapter.selectedPosition
                break
            }
        }
        // Recent, Favourites or no category chosen: the channel's place in the whole list.
        if (selectedPos !in 2 until size) offset = channelAdapter.getItem2(channelAdapter.selectedPosition)
                ?.let { EpgManager.getInstance().findStreamPosition(it) - 1 } ?: -1
        EpgManager.getInstance().setStreamIndex(offset)
    }

    private fun syncDateSelection() {
        var toggle = binding.dateRecycleView.selectedPosition
        // With no selected date, position 3 is used.
        if (toggle == -1) toggle = 3
        dateAdapter.selectItem(toggle)
    }


    private fun syncCategorySelection() {
        var index = binding.categoryRecycleView.selectedPosition
        // With no selected category, index 0 (Recent) is used.
        if (index == -1) index = 0
        categoryAdapter.updateSelection(index)
    }

    private fun loadEpg(date: Int) {
        // Uses currentItem's channel; the date is the position passed by event 5246997, or 1.
        val programList = EpgManager.getInstance().getEpgsForDate(ChannelShow(currentItem), date)
        // The hint shows only for an empty list while the guide column is on screen; otherwise it
        // is hidden.
        if ((programList == null || programList.isEmpty()) && binding.epgRecycleView.isShown) {
            binding.noEpgs.visibility = View.VISIBLE
        } else {
            binding.noEpgs.visibility = View.GONE
        }
        // The list is passed on even when null or empty, clearing the old programmes.
        epgAdapter.setData(programList)
    }

    private fun onCategorySelected(data: RspAllStream.DataBean?) {
        var feeds: List<RspAllStream.DataBean.SectionsBean.FeedsBean>? = null
        try {
            // A null category, or one without sections, throws here and leaves feeds null.
            feeds = data!!.sections[0].feeds
        } catch (ignored : Exception) {
        }
        // Recent and Favourites are recognised by their display name, as set in buildCategories.
        if (data?.name == ResourceUtil.getString2(R.string.recent)) {
            showRecent()
        } else if (data?.name == ResourceUtil.getString2(R.string.fav)) {
            showFavorites()
        } else {
            binding.noData.visibility = View.GONE
            // Any other category shows its own feeds, or an empty list when feeds is null.
            channelAdapter.setData(ChannelFeed.fromFeeds(feeds))
        }
    }


    private fun showRecent() {
        // Checks laid-out child views by index, not adapter positions, for a selected row.
        val isSelected = (0 until channelAdapter.itemCount)
                .any { binding.channelRecycleView.getChildAt(it)?.isSelected ?: false }
        // A non-empty list with a selected row is kept as it is, so the history is not rebuilt
        // under the user.
        if (isSelected && channelAdapter.itemCount != 0) return
        val items = ArrayList<BaseVideoItem>()
        items.addAll(PlayRecordManager.instance.records)
        // The list is shown at once and again when the current EPG finishes loading.
        EpgRepository.INSTANCE.loadCurrentEpg("", items, object : DialogCallback {
            override fun onComplete() {
                // The same items list is shown again after loading.
                showItems(items, "暂无观看历史")
            }
        })
        showItems(items, "暂无观看历史")
    }

    private fun showFavorites() {
        val items = ArrayList<BaseVideoItem>()
        items.addAll(PlayRecordManager.instance.getFavorites())
        EpgRepository.INSTANCE.loadCurrentEpg("", items, object : DialogCallback {
            override fun onComplete() {
                showItems(items, "暂无收藏的节目")
            }
        })
        showItems(items, "暂无收藏的节目")
    }

    private fun showItems(list: ArrayList<BaseVideoItem>, hint: String) {
        // An empty list shows the hint text and clears the channel column.
        if (list.size == 0) {
            binding.noData.visibility = View.VISIBLE
            binding.noData.setText(hint)
            channelAdapter.setData(null)
        } else {
            binding.noData.visibility = View.GONE
            val channelFeeds = ArrayList<ChannelFeed>()
            for (item in list) {
                // Each item must be a ChannelFeed; any other type throws ClassCastException.
                item as ChannelFeed
                // Sort is set to the item's position in the full stream list.
                item.sort = EpgManager.getInstance().findStreamPosition(item)
                channelFeeds.add(item)
            }
            channelAdapter.setData(channelFeeds)
        }
    }

    private fun applyStream(stream: RspAllStream?) {
        if (stream != null) {
            // Feeds are filtered and numbered before categories are built, so the channel column
            // only sees the filtered feeds.
            markFeeds(stream)
            categoryAdapter.setData(buildCategories(stream))
            // Re-finds the playing channel's category in the new list.
            selectCurrentCategory()
            EpgManager.getInstance().refreshStreamIndex()
        }
    }

    private fun markFeeds(stream: RspAllStream) {
        // One counter runs across all categories, so sort numbers carry on from one category to
        // the next.
        var i = 0
        for (data: RspAllStream.DataBean in stream.data) {
            try {
                val feeds = data.sections[0].feeds
                val feedsBeanIterator = feeds.iterator()
                while (feedsBeanIterator.hasNext()) {
                    val feedsBean = feedsBeanIterator.next()
                    // Feeds whose content_type is not 4 are removed from the stream in place.
                    if (feedsBean.content_type != 4) {
                        feedsBeanIterator.remove()
                    } else {
                        // Shop channels reuse the previous number. Example: normal, shop, normal
                        // get 1, 1, 2.
                        i = if (feedsBean.isIs_shop_channel) i else i + 1
                        feedsBean.sort = i
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun buildCategories(stream: RspAllStream): ArrayList<RspAllStream.DataBean> {
        val data = ArrayList<RspAllStream.DataBean>()
        val recent = RspAllStream.DataBean()
        val collect = RspAllStream.DataBean()
        recent.name = ResourceUtil.getString2(R.string.recent)
        recent.alias = "history"
        collect.name = ResourceUtil.getString2(R.string.fav)
        collect.alias = "collect"
        // Recent first and Favourites second; reportChannelOffset and requestCategoryFocus rely on
        // these indexes.
        data.add(recent)
        data.add(collect)
        data.addAll(stream.data)
        return data
    }


    /**
     * Update left menu with channel's category info
     * Update channel list with channel index
     */
    private fun selectCurrentCategory() {
        // Update category
        val size = categoryAdapter.itemCount
        // Does not stop at the first match, so the last category with the channel's category name
        // wins.
        loop@ for (i in 0 until size) {
            // A null item ends the search.
            val item = categoryAdapter.getItem2(i) ?: break
            val category = item.name
            // Find the channel's category from this list
            if (TextUtils.equals(category, currentItem?.category)) {
                binding.categoryRecycleView.selectedPosition = i
                // Find the position of the current channel
                try {
                    val feeds = item.sections[0].feeds
                    val itemSize = feeds.size
                    for (j in 0 until itemSize) {
                        // The inner loop stops at the first matching content id; if none matches,
                        // channelIndex keeps its previous value.
                        if (currentItem!!.contentId == feeds[j].content_id) {
                            channelIndex = j
                            break
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    fun refresh() {
        // Without a stream, only a reload through EpgManager is requested.
        if (stream == null) {
            EpgManager.getInstance().refreshEpgs()
            return
        }
        if (currentItem == null) {
            EpgManager.getInstance().refreshStreamIndex()
        }
        if (focusedView != null) {
            val selectedItem = channelAdapter
                    .getItem2(binding.channelRecycleView.selectedPosition)
            // Equals, no need to select channel list
            if (selectedItem != null && selectedItem.contentId == currentItem?.contentId) {
                focusedView?.requestFocus()
            } else {
                // Otherwise the layout is reset to the category and channel columns before
                // reselecting.
                resetLayout()
                selectCurrentCategory()
                categoryAdapter.setHighlighted(false)
                binding.categoryRecycleView.requestFocus()

                // Posted so it runs after the category focus change above has been handled.
                binding.channelRecycleView.post {
                    binding.channelRecycleView.selectedPosition = channelIndex
                    binding.channelRecycleView.requestFocus()
                    categoryAdapter.setHighlighted(true)
                }
            }
        } else if (channelIndex != -1) {
            // With no focus history but a known channel, that channel is selected and focused.
            binding.channelRecycleView.post {
                binding.channelRecycleView.selectedPosition = channelIndex
                binding.channelRecycleView.requestFocus()
                categoryAdapter.setHighlighted(true)
            }
        } else {
            categoryAdapter.setHighlighted(true)
        }
        // Category and date highlights are resynced on every path after the stream check.
        syncCategorySelection()
        syncDateSelection()
    }

    /**
     * Reset the menu layout to its initial state
     */
    private fun resetLayout() {
        // Must mirror the initial layout, including the arrow position set in initViews.
        binding.container.translationX = 0f
        binding.categoryRecycleView.visibility = View.VISIBLE
        binding.channelRecycleView.visibility = View.VISIBLE
        binding.categoryRecycleView.translationX = 0f
        binding.channelRecycleView.translationX = 0f
        binding.categoryRecycleView.alpha = 1f
        binding.channelRecycleView.alpha = 1f
        binding.epgRecycleView.visibility = View.INVISIBLE
        binding.noEpgs.visibility = View.GONE
        binding.dateRecycleView.visibility = View.INVISIBLE
        binding.epgRecycleView.translationX = 0f
        binding.dateRecycleView.translationX = 0f

        binding.arrow.setImageResource(R.drawable.arrow)
        binding.arrow.translationX = ResourceUtil.getDimensionPixelSize2(R.dimen.px_600).toFloat()
        binding.arrow.alpha = 1f
    }

    fun requestCategoryFocus(): Boolean {
        // Returns false when the category column is not shown, leaving focus unchanged.
        return if (binding.categoryRecycleView.isShown) {
            if (AppPreferences.isEntryCollect())
                // Index 1 is the second laid-out row, which is Favourites when the list starts at
                // the top.
                binding.categoryRecycleView.getChildAt(1)?.requestFocus()
            else binding.categoryRecycleView.requestFocus()
            true
        } else
            false
    }

    fun hasChannelFocus(): Boolean {
        // Checks the first grid in focusableList, the category column.
        return focusableList[0].focusedChild != null
    }

    fun reload() {
        // Same as refresh.
        refresh()
    }
}
