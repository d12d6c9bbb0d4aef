/*
 * Holds a list of history records of one type for data binding, plus flags for the loading, empty
 * and footer states. refresh() queries DbOperator for the type. Results replace the records, and
 * an empty result or failure switches to the empty state. For type 4, the loaded list also goes to
 * EpgRepository with a RecordPostCallback, which posts the list back over EventBus. The list then
 * reaches onEventGetRecord only while register() has been called, so register and unregister must
 * bracket the screen's lifetime. All state flags change only when a visibility listener is set and
 * reports the user visible.
 */
package unnamed

import android.content.Context
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class RecordListViewModel(private val context: Context?, protected val type: Int) {

    companion object

    /**
     * Replaced wholesale by replaceRecords, never edited item by item, so bound lists see a clear
     * followed by one add.
     */
    val records: ObservableList<BaseVideoItem> = ObservableArrayList<BaseVideoItem>()
    val emptyText = ObservableField("暂无数据")
    val loading = ObservableBoolean(false)
    val emptyVisible = ObservableBoolean(false)
    private var visibilityListener: VisibilityAware? = null
    protected var refreshEnabled = true
    /**
     * Open so subclasses can load from another source and then feed onDataLoaded or
     * updateVisibility themselves.
     */
    protected open fun loadData() {
        val listener = object : DbOperationListener<ArrayList<BaseVideoItem>> {
            override fun onSuccess(list: ArrayList<BaseVideoItem>?, bizResult: DbOperationRequest) {
                onDataLoaded(list)
            }

            override fun onFailure(message: String?, bizResult: DbOperationRequest) {
                updateVisibility(false)
            }
        }
        DbOperator.INSTANCE.queryHistory(type, listener)

    }
    protected fun onDataLoaded(list: ArrayList<BaseVideoItem>?) {
        if (CollectionUtils.isCollectionEmpty(list)
                ) {
            // Empty results take the same path as a failed query, so the user sees the empty state
            // either way.
            updateVisibility(false)
        } else {
            updateVisibility(true)
            replaceRecords(list!!)
            // Only type 4 lists are passed on to the EPG repository, whose completion posts the
            // list back to this class.
            if (type == 4) {
                saveToCache(list)
            }
        }

    }

    private fun saveToCache(list: ArrayList<BaseVideoItem>) {
        val categoryId = "refresh_currepg"
        // The RecordPostCallback keeps the original list, and onComplete posts it with the tag
        // that onEventGetRecord listens for.
        EpgRepository.INSTANCE.loadCurrentEpg(categoryId, list, RecordPostCallback(list))
    }

    private fun replaceRecords(list: ArrayList<BaseVideoItem>) {
        records.clear()
        records.addAll(list)
    }

    /**
     * Delivered on the main thread, so replacing records here is safe for bound views; other tags
     * and types other than 4 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGetRecord(message: EventMessage<BaseVideoItem>) {
        if (type == 4) {
            when (message.tag) {
                "get_detail_record_list" -> {
                    replaceRecords(message.list as ArrayList<BaseVideoItem>)
                }
            }
        }
    }

    fun register() {
        EventBusHelper.register(this)
    }

    fun refresh() {
        loadData()
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }
    /**
     * Without a listener, or while it reports isUserVisible false, this call changes nothing, and
     * the flags keep their previous values.
     */
    protected fun updateVisibility(show: Boolean) {
        val listener = visibilityListener
        if (listener != null) {
            if (listener.isUserVisible) {
                loading.set(show)

                // For the empty state, refreshEnabled decides between the footer and the plain
                // empty view, and hasPrevPage and hasNextPage drive the video and live
                // placeholders.
                if (!show) {
                    footerVisible.set(refreshEnabled)
                    emptyVisible.set(!refreshEnabled)
                    videoEmptyVisible.set(hasPrevPage)
                    liveEmptyVisible.set(hasNextPage)
                    // Type 4 shows the live message; every other type shows the video message.
                    if (type == 4) {
                        emptyText.set(liveEmptyMessage)
                    } else {
                        emptyText.set(videoEmptyMessage)
                    }
                } else {
                    footerVisible.set(false)
                    emptyVisible.set(false)
                    videoEmptyVisible.set(false)
                    liveEmptyVisible.set(false)
                }
            }
        }
    }

    fun setFragmentVisibleListener(fragmentVisibleListener: VisibilityAware) {
        visibilityListener = fragmentVisibleListener
    }

    /**
     * Protected and mutable so subclasses can change the empty texts and page flags before
     * updateVisibility reads them.
     */
    protected var liveEmptyMessage = "您还没有收藏直播节目"
    protected var videoEmptyMessage = "您还没有收藏视频"
    val liveEmptyVisible = ObservableBoolean(false)
    val videoEmptyVisible = ObservableBoolean(false)
    val footerVisible = ObservableBoolean(false)
    protected var hasPrevPage = false
    protected var hasNextPage = false
}
