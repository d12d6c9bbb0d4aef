/*
 * Holds the item list and the loading, content, empty and hint flags for one live page, and
 * fetches its data through TabletMenuLoader. loadData starts at most one request at a time,
 * guarded by requested. The answer comes back as an EventBus message on the main thread whose code
 * must equal requestId. A response either replaces items and shows content, or falls back to an
 * empty state chosen by the page type. register must run before any results can arrive, and
 * register, applyItems and showNoData each clear the request guard.
 */
package unnamed

import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.os.Bundle

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePageViewModel(private val arguments: Bundle?, private val requestId: Int) {
    val contentVisible = ObservableBoolean(false)
    private var fragmentVisibleListener: VisibilityAware? = null


    val emptyVisible = ObservableBoolean(false)
    val hintVisible = ObservableBoolean(false)
    val loadingVisible = ObservableBoolean(false)
    val emptyText = ObservableField("")
    /**
     * Set while a request is outstanding, so repeated loadData calls do nothing until a response,
     * a no-data event or register clears it.
     */
    private var requested: Boolean = false

    val items: ObservableList<MediaItem> = ObservableArrayList<MediaItem>()
    private val liveRepository = TabletMenuLoader()
    private val tag = "LivePageViewModel"

    fun setFragmentVisibleListener(fragmentVisibleListener: VisibilityAware) {
        this.fragmentVisibleListener = fragmentVisibleListener
    }

    fun register() {
        requested = false
        EventBusHelper.register(this)
    }

    fun unregister() {
        EventBusHelper.unregister(this)
    }

    fun loadData() {
        // loadMenu is given the arguments, so nothing is requested and no state changes when they
        // are null.
        if (arguments == null) {
            return
        }
        if (!requested) {
            requested = true
            // The loading state is shown only when nothing is on screen; a refresh with items
            // already shown keeps them visible.
            if (CollectionUtils.isCollectionEmpty(items)) {
                showLoadingState()
            }
            liveRepository.loadMenu(requestId, arguments)
        }
    }

    private fun updateEmptyState() {
        // Acts only when items is empty, so a failed refresh leaves earlier content in place.
        // typeCategory shows a text message, typeRecommend shows the hint view instead, and any
        // other type shows a generic text.
        if (CollectionUtils.isCollectionEmpty(items)) {
            loadingVisible.set(false)
            contentVisible.set(false)
            when (arguments?.getInt(LivePageFragmentFactory.INSTANCE.typeKey)) {
                TabletMenuLoader.companion.typeCategory -> {
                    emptyText.set("您还没有观看节目")
                    emptyVisible.set(true)
                    hintVisible.set(false)
                }
                TabletMenuLoader.companion.typeRecommend -> {
                    emptyVisible.set(false)
                    hintVisible.set(true)
                }
                else -> {
                    emptyVisible.set(true)
                    hintVisible.set(false)
                    emptyText.set("暂无数据")
                }
            }

        }
    }

    private fun showContentState(){
        loadingVisible.set(false)
        hintVisible.set(false)
        emptyVisible.set(false)
        contentVisible.set(true)
    }

    private fun showLoadingState(){
        loadingVisible.set(true)
        hintVisible.set(false)
        emptyVisible.set(false)
        contentVisible.set(false)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventDataResponse(event: EventMessage<*>) {
        // Both the request id and the tag must match; list is used before data, and when both are
        // null the page goes to the no-data state.
        if (requestId == event.code && BasicDataKeys.keys.basicDataResponse == event.tag) {
            LogUtil.logInfo(tag, "get data success")

            if(event.list!=null){
                applyItems(event.list as List<MediaItem>)
            }else if(event.data!=null){
                applyItems(event.data as List<MediaItem>)
            }else{
                showNoData()

            }

        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventNoData(event: EventMessage<*>) {
        if (requestId == event.code && BasicDataKeys.keys.noBasicData == event.tag) {
            showNoData()
        } else if ("parser_curr_epg_failed" == event.tag) {
            showNoData()
        }
    }

    private fun applyItems(list: List<MediaItem>) {
        requested = false
        // An empty result never clears items. A non-empty one replaces items only when no listener
        // is set or the fragment reports itself visible; otherwise it is dropped, and the empty
        // state applies only if nothing was shown before.
        if (CollectionUtils.isCollectionEmpty(list)) {
            updateEmptyState()
        } else {
            if (fragmentVisibleListener == null || fragmentVisibleListener!!.isUserVisible()) {
                LogUtil.logInfo(tag, "update data")
                // clear followed by addAll lets the fragment see a single insert that carries the
                // whole new list.
                items.clear()
                items.addAll(list)
                showContentState()
            } else {
                updateEmptyState()
            }

        }
    }

    private fun showNoData() {
        LogUtil.logInfo(tag, "no data")
        requested = false
        updateEmptyState()
    }

}
