/*
 * Shows a filterable grid of movies for one category, six per row, with rows of filter tags above
 * it. onCreate binds a VideoFilterViewModel to the layout, and setupListeners then wires the view
 * to it. The model's observable lists and flags drive adapter data, loading state and focus, while
 * load-more requests from the swipe layout or the remote's down key go back into the model. The
 * model's event bus is registered during setup and unregistered in onDestroy, and tags are
 * requested only when the launching intent carries a category id.
 */
package com.app.videofilter

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v17.leanback.widget.HorizontalGridView
import android.support.v7.widget.SimpleItemAnimator
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.app.base.activity.BaseActivity
import com.app.customview.CustomVerticalGridView
import com.app.service.response.RspFilterTag
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.umeng.analytics.MobclickAgent
import hdlive.tv.R
import unnamed.MovieAdapter
import unnamed.PropertyAdapter
import unnamed.VideoFilterBinding
import unnamed.VideoFilterViewModel
import unnamed.VideoItem

class VideoFilterActivity : BaseActivity(), OnLoadMoreListener {
    private lateinit var mBinding: VideoFilterBinding
    private lateinit var mActivityVideoFilterViewModel: VideoFilterViewModel

    //数据
    private lateinit var mAdapter: MovieAdapter
    private var tabName: String? = null
    /**
     * Replaced by a new adapter each time tags are inserted.
     */
    private lateinit var mTagPropertyAdapter: PropertyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate<VideoFilterBinding>(LayoutInflater.from(this), R.layout.activity_video_filter, null, false)
        mActivityVideoFilterViewModel = VideoFilterViewModel(this)
        mBinding.setModel(mActivityVideoFilterViewModel)
        setContentView(mBinding.root)
        // Must come after setModel, because the callbacks and the intent handling in
        // setupListeners all use the view model.
        setupListeners()
    }

    @SuppressLint("RestrictedApi")
    private fun setupListeners() {
        mBinding.swipeToLoadLayout.setOnLoadMoreListener(this)
        // Up on the first row moves focus to the left button, down on the last row loads more
        mBinding.swipeTarget.setCustomOnKeyInterceptListener(object : CustomVerticalGridView.VerticalKeyInterceptListener {
            override fun onKeyIntercept(event: KeyEvent)
                    = if (event.action == KeyEvent.ACTION_DOWN && mAdapter.itemCount > 0) {
                // The position is one-based, so pageCountOf(position, 6) is the row holding the
                // selection: index 5 gives position 6 and row 1, while index 6 gives position 7
                // and row 2.
                val position = mBinding.swipeTarget.selectedPosition + 1
                val totalSize = mAdapter.itemCount
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // On the first row, up is consumed and focus jumps to the left option
                        // button instead of moving within the grid.
                        if (pageCountOf(position, 6) == 1) {
                            mBinding.leftOptionButton.requestFocus()
                            true
                        } else false
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // With 14 items there are 3 rows, so with index 12 selected (position 13,
                        // row 3) pressing down starts loading more instead of moving focus.
                        if (pageCountOf(position, 6) == pageCountOf(totalSize, 6)) {
                            mBinding.swipeToLoadLayout.isLoadingMore = true
                             true
                        } else false
                    }
                    else -> false
                }
            } else false

        })

        mAdapter = MovieAdapter(this@VideoFilterActivity)
        mAdapter.setHasStableIds(true)
        mBinding.swipeTarget.setNumColumns(6)
        mBinding.swipeTarget.setAdapter(mAdapter)
        (mBinding.swipeTarget.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Only insertions are handled, and each one rebuilds the tag adapter from the whole list;
        // every other kind of change is ignored.
        mActivityVideoFilterViewModel.tags2 .addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<RspFilterTag.PropertyBean>>() {
            override fun onChanged(sender: ObservableList<RspFilterTag.PropertyBean>) {

            }

            override fun onItemRangeChanged(sender: ObservableList<RspFilterTag.PropertyBean>, positionStart: Int, itemCount: Int) {

            }

            override fun onItemRangeInserted(sender: ObservableList<RspFilterTag.PropertyBean>, positionStart: Int, itemCount: Int) {
                bindTags(sender)
            }

            override fun onItemRangeMoved(sender: ObservableList<RspFilterTag.PropertyBean>, fromPosition: Int, toPosition: Int, itemCount: Int) {

            }


            override fun onItemRangeRemoved(sender: ObservableList<RspFilterTag.PropertyBean>, positionStart: Int, itemCount: Int) {

            }
        })
        mActivityVideoFilterViewModel.videos.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<VideoItem>>() {
            override fun onChanged(sender: ObservableList<VideoItem>) {

            }

            override fun onItemRangeChanged(sender: ObservableList<VideoItem>, positionStart: Int, itemCount: Int) {

            }

            // The whole list goes to the adapter on every insertion, not just the inserted range.
            override fun onItemRangeInserted(sender: ObservableList<VideoItem>, positionStart: Int, itemCount: Int) {
                mAdapter.setData(sender)
            }

            override fun onItemRangeMoved(sender: ObservableList<VideoItem>, fromPosition: Int, toPosition: Int, itemCount: Int) {

            }

            override fun onItemRangeRemoved(sender: ObservableList<VideoItem>, positionStart: Int, itemCount: Int) {

            }
        })
        mActivityVideoFilterViewModel.isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (sender is ObservableBoolean) {
                    // Keeps the swipe layout's loading indicator in step with the model's loading
                    // flag.
                    mBinding.swipeToLoadLayout.isLoadingMore = sender.get()
                }
            }
        })
        mActivityVideoFilterViewModel.noMore.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (sender is ObservableBoolean) {
                    // Only a change to true acts: the footer shows its no-more state and loading
                    // stops. A change back to false does nothing here.
                    if (sender.get()) {
                        mBinding.loadMoreFooter.onNoMore()
                        mBinding.swipeToLoadLayout.isLoadingMore = false
                    }
                }
            }
        })
        mActivityVideoFilterViewModel.tagChanged.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if ((sender as ObservableBoolean).get()) {
                    // Clears the grid when the tags change. Resetting the flag to false fires this
                    // callback again, which then does nothing because get() is false, and it lets
                    // the next true register as a change.
                    mAdapter.setData(null)
                    sender.set(false)
                }
            }
        })
        mActivityVideoFilterViewModel.searchClicked .addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // True moves focus into the tag rows and false returns it to the left option
                // button; the back key handler is one place that sets it to false.
                if ((sender as ObservableBoolean).get()) {
                    // Focus the tag row matching the selected id
                    if (mBinding.tagsContainer.childCount > 0) {
                        // Only rows currently attached to the container are checked. The row whose
                        // adapter position equals selectedId gets focus on its inner grid; if none
                        // matches, focus stays where it was.
                        for (i in 0..mBinding.tagsContainer.childCount - 1) {
                            val item = mBinding.tagsContainer.getChildAt(i).findViewById<View>(R.id.hgv_tags) as HorizontalGridView
                            if (mBinding.tagsContainer.layoutManager.getPosition(mBinding.tagsContainer.getChildAt(i)) == mActivityVideoFilterViewModel.selectedId) {
                                item.requestFocus()
                                break
                            }

                        }
                    }
                } else {
                    mBinding.leftOptionButton.requestFocus()
                }
            }
        })
        // The event bus is registered before the category id is set and tags are requested.
        mActivityVideoFilterViewModel.registerEventBus()
        val bundle = intent
        bundle?.let {
            // -1 marks a missing extra, in which case no category is set and no tags are
            // requested.
            val categoryId = it.getIntExtra("tabletCategoryId",-1)
            tabName = it.getStringExtra("tabName")
            if (categoryId != -1) {
                mActivityVideoFilterViewModel.setCategoryId(categoryId)
                mActivityVideoFilterViewModel.requestTags()
            }
        }
    }

    override fun onLoadMore() {
        // Called by the swipe layout's load-more listener; the model answers through isLoading,
        // noMore and videos, which the callbacks above observe.
        mActivityVideoFilterViewModel.loadMore()
    }

    private fun bindTags(list: List<RspFilterTag.PropertyBean>?) {
        // A fresh adapter each time, sharing the model's selectedTags map.
        mTagPropertyAdapter =  PropertyAdapter(this@VideoFilterActivity)
        mTagPropertyAdapter.setData(list)
        mTagPropertyAdapter.setTagSelectedPropertyMap(mActivityVideoFilterViewModel.selectedTags)
        mBinding.tagsContainer.setAdapter(mTagPropertyAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerEventBus call in setupListeners.
        mActivityVideoFilterViewModel.unregisterEventBus()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the tags container is visible, back is consumed and searchClicked is set to
            // false, which moves focus to the left option button instead of leaving the activity.
            if (mBinding.tagsContainer.visibility == View.VISIBLE) {
                mActivityVideoFilterViewModel.searchClicked.set(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Rounds the division up: 12 and 6 give 2, 13 and 6 give 3, and 0 gives 0.
     */
    private fun pageCountOf(totalSize: Int, pageSize: Int) =  if (totalSize % pageSize == 0) totalSize / pageSize else (totalSize / pageSize) + 1

    override fun onResume() {
        super.onResume()
        // Umeng analytics session tracking; this call is paired with MobclickAgent.onPause in
        // onPause.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    companion object {
        @Suppress("unused")
        private const val TAG = "VideoFilterActivity"


    }
}
