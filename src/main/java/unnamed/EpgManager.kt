/*
 * Holds the live-TV playback state in one shared instance: the channel being played, its quality
 * items, a queue of backup items still to try, EPG lists cached per channel, and the channel feeds
 * used for up/down switching. switchChannel posts a loading event and asks the requester for the
 * live detail. A RspLiveDetail arriving on EventBus is applied by applyLiveDetail, which picks a
 * starting item from the default-definition preference. playUrl then writes the chosen URL onto
 * the channel and posts a change event, while errors, definition changes and remote-control
 * requests walk the backup queue and post 5247013 once it is empty. EPG lists are fetched through
 * Retrofit, cached on the main thread, and playback positions move currentEpg forward; no field is
 * synchronized.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.text.TextUtils
import android.util.Log
import com.app.TvApplication
import com.app.service.response.RspAllStream
import com.app.service.response.RspEpgList
import com.app.service.response.RspLiveDetail
import hdlive.tv.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * EPG 播放管理器（单例）。
 *
 * 管理频道播放、EPG 数据、回看、多清晰度切换、回退地址重试。
 * 通过 EventBus 与 UI 层通信。
 */
class EpgManager private constructor() {

    // ── 单例 ──
    companion object {
        val tag = "EpgManager"
        private var instance: EpgManager? = null

        /**
         * Built on the first call. release() sets it back to null, so the next call builds a new
         * instance, which registers on EventBus again and refetches channels.
         */
        fun getInstance(): EpgManager =
            instance ?: EpgManager().also { instance = it }
    }

    // ── 属性 ──
    private var currentEpg: EpgInfo? = null    // 当前正在播放的 EPG 节目
    /**
     * Set in fetchedEpgs to the programme airing when an EPG list arrives. It is compared with
     * currentEpg by isFocusedEpgPlaying and checked for availability at position 0.
     */
    private var focusedEpg: EpgInfo? = null    // EPG 加载完成时正在直播的节目
    private var currentChannel: ChannelShow? = null       // 当前正在播放的频道

    /** 获取当前正在播放频道 */
    fun getCurrentChannel(): ChannelShow? = currentChannel

    /** 获取当前正在播放的 EPG 节目（可能为空） */
    fun getCurrentEpgValue(): EpgInfo? = currentEpg
    /**
     * The channel whose detail was requested. applyLiveDetail drops any detail whose id differs
     * from it, so a late reply for an earlier channel is ignored.
     */
    private var pendingChannel: ChannelShow? = null // 等待加载详情的频道
    /**
     * Set by switchChannel and cleared once a detail with at least one item is applied; it stays
     * set if the detail has no items. onPlaybackPosition returns at once while it is true.
     */
    private var loading = false                // 是否正在加载频道详情
    /**
     * Consumed by reportPlayingState, which clears it and skips one report. Events 5243008 and
     * 5243011 also clear it.
     */
    private var suppressPlayback = false // 是否屏蔽一次播放状态上报

    /**
     * Counts replays of the same m3u8 item. It is reset when a detail is applied and when it
     * reaches 10.
     */
    private var retryCount = 0
    private var seekPosition = -1L // 预播放开始的时间戳（-1 表示未设置）

    /**
     * Queue of quality items not yet tried. playNextBackup and retryPlayback take from the front,
     * and replaceBackupUrls refills it from the channel's items.
     */
    private val backupUrls = ArrayList<QualityItem>()
    /**
     * Written only by mapEpgs, keyed by showId. The date map's keys come from
     * DateUtil.formatIsoDateOffset.
     */
    private val epgCache = HashMap<Int, List<EpgInfo>>()       // 缓存：channelId -> 所有 EPG 列表
    private val epgCacheByDate = HashMap<Int, HashMap<String, List<EpgInfo>>>() // 缓存：channelId -> date -> EPG 列表

    /**
     * Filled by loadStreams, which appends without clearing. Each feed's sort is the number used
     * by selectStreamById.
     */
    private val streamItems = ArrayList<ChannelFeed>()
    /**
     * -1 means there is no position in streamItems. Every streamItems[streamIndex] read relies on
     * the other values being in range.
     */
    private var streamIndex = -1
    /**
     * Added to System.currentTimeMillis() in every airing check, so a nonzero value shifts which
     * programme counts as live.
     */
    private var timeShift = 0L // 加到当前时间上的偏移量（毫秒）

    // 等待播放的频道 ID
    private var pendingChannelId = 0

    /**
     * Issues the channel-list and live-detail requests. It is cancelled before each stream switch
     * or refetch, and set to null by release().
     */
    private var epgRequester: LivePlayerModel? = null

    init {
        // Registration comes before the fetch so that events posted in reply can reach onEvent.
        EventBusHelper.register(this)
        epgRequester = LivePlayerModel()
        // The channel list for switching arrives as event 5246983.
        refreshEpgs()
    }

    /** 从 RspAllStream 中提取渠道列表，用于上下频道切换 */
    fun loadStreams(data: RspAllStream) {
        // Only non-shop channels advance the counter, so a shop channel shares the sort of the
        // channel before it. For example, feeds A, shop S and B get sorts 1, 1 and 2. The counter
        // runs on across groups.
        var index = 0
        for (mb in data.data) {
            // Only the first section of each group is read. A group with no sections throws, and
            // the catch skips that group only.
            try {
                val feeds = mb.sections[0].feeds ?: continue
                for (fb in feeds) {
                    if (fb.content_type != 4) continue
                    if (!fb.isIs_shop_channel) index++
                    val item = ChannelFeed(fb, mb.name)
                    item.sort = index
                    streamItems.add(item)
                }
            } catch (ignored: Exception) {}
        }
    }

    /** Fetches the channel list again; its callers have none yet (no config at the first fetch). */
    fun refreshEpgs() {
        // Any pending request on the requester is cancelled before the new fetch.
        epgRequester?.cancelSubscription()
        LivePlayerModel.`fetchChannels$default`(epgRequester, null, 1, null)
    }

    /** 切换播放的频道 */
    fun switchChannel(channel: ChannelShow?) {
        if (channel == null) return
        // currentChannel becomes the bare channel right away and currentEpg is cleared.
        // applyLiveDetail fills in the rest when event 5246993 brings the detail.
        loading = true
        pendingChannel = channel
        currentChannel = channel
        currentEpg = null
        // 通知开始加载频道
        EventBus.getDefault().post(EventMessage<Any>(channel.showName, 5247014))
        epgRequester?.fetchLiveDetail(channel.showId)
    }

    // ── 事件处理 ──

    /** 使用 @Subscribe 进行 eventbus 事件接收 */
    @Subscribe
    fun onEvent(event: EventMessage<*>) {
        // Payload casts throw if an event carries another type. 393270 carries seconds, so 90
        // becomes a startTime of 90000 ms before the current item is replayed.
        when (event.code) {
            393253 -> requestChannelRefresh()
            393255 -> {
                // The definition switch runs first. The level reported is that of the requested
                // item, even when playMatchingUrl falls back to another item.
                switchDefinition(event.data as QualityItem)
                currentChannel?.let { reportPlayStatus(it.showId, (event.data as QualityItem).level) }
            }
            393267 -> retryPlayback()
            393270 -> {
                val seconds = event.data as Int
                currentChannel?.startTime = seconds * 1000L
                playUrl(currentChannel?.detail)
            }
            // Re-requests the detail of the channel already playing; a null channel is ignored by
            // switchChannel.
            5242898 -> switchChannel(EpgManager.getInstance().getCurrentChannel())
            5243008, 5243011 -> suppressPlayback = false
            5246993 -> {
                val detail = event.data as RspLiveDetail
                applyLiveDetail(detail)
            }
            5246998 -> switchChannel(event.data as ChannelShow)
            5246999 -> {
                // setCurrentEpg may switch to the EPG's channel first, so reportLookback then
                // reads the fields of that new bare channel.
                setCurrentEpg(event.data as EpgInfo)
                reportLookback(event.data as EpgInfo)
            }
        }
    }

    /** 远程控制 */
    @Subscribe
    fun onEventFromRemoteControl(event: PlayEvent) {
        when (event.code) {
            458756 -> {
                // Acts only when the request names the channel now playing. It switches to the
                // first item of the wanted level that is not the item already playing; if there is
                // none, nothing happens.
                if (currentChannel == null || event.contentId != currentChannel!!.showId) return
                if (CollectionUtils.isCollectionEmpty(currentChannel!!.items)) return
                for (qi in currentChannel!!.items) {
                    if (qi == null) continue
                    if (qi.level == event.level && qi != currentChannel!!.detail) {
                        switchDefinition(qi)
                        LogUtil.logDebug(tag, "remote control switch definition success")
                        return
                    }
                }
            }
        }
    }

    // ── 频道切换 ──

    /** 将频道详情应用到频道对象，并初始化回退地址列表 */
    private fun applyLiveDetail(detail: RspLiveDetail) {
        if (pendingChannel == null) return
        // The id check ties the reply to the latest switchChannel call.
        if (pendingChannel!!.showId != detail.data.id) return

        // Read by isPendingChannel and isCurrentStream.
        pendingChannelId = pendingChannel!!.showId
        pendingChannel?.showName = detail.data.title
        pendingChannel?.playType = 4
        pendingChannel?.videoId = pendingChannel?.showId ?: 0
        pendingChannel?.videoName = pendingChannel?.showName
        pendingChannel?.title = detail.data.thumb
        pendingChannel?.items = ContentMapper.buildLiveUrls(detail)
        pendingChannel?.category = detail.data.category
        // 设置预播放时间
        if (seekPosition > 0) {
            pendingChannel?.startTime = seekPosition
        } else {
            var matched = false
            if (currentEpg != null && pendingChannel?.showId == currentEpg?.endTime) {
                pendingChannel?.startTime = currentEpg?.id ?: 0
                matched = true
            }
            if (!matched) pendingChannel?.startTime = 0
        }
        // pendingChannel passed the id check, so it is the object switchChannel stored unless
        // another switch to the same id came in.
        currentChannel = pendingChannel
        if (pendingChannel?.items != null && pendingChannel!!.items.size >= 1) {
            // EPG fetch, ad load, backup setup and the report all need a channel with items.
            // Without items, event 5247013 is posted instead and loading stays true.
            ensureEpgLoaded()
            ChildAdManager.getOrCreateInstance().loadVideoAd(
                currentChannel?.videoId.toString(),
                currentChannel?.playType ?: 0
            )
            if (currentChannel != null && currentChannel!!.items != null && currentChannel!!.items.isNotEmpty()) {
                retryCount = 0
                applyBackupUrls(currentChannel!!.items)
                reportPlayingState()
                // Cleared after use so a later detail load does not reuse the seek.
                seekPosition = -1 // 重置时间戳
            }
            loading = false
        } else {
            EventBus.getDefault().post(EventMessage<Any>(5247013))
        }
    }

    /** 设置回退地址列表，并选择默认清晰度播放 */
    private fun applyBackupUrls(items: ArrayList<QualityItem>) {
        replaceBackupUrls(items)
        // A preference below 4 is treated as a level. For example, 2 plays and removes the first
        // level-2 item, while 4 or higher plays the head of the queue.
        if (AppPreferences.getDefaultDefinition() < 4) {
            playBackupByLevel(AppPreferences.getDefaultDefinition())
        } else {
            playNextBackup()
        }
    }

    /** 替换回退地址（清空后重新添加） */
    private fun replaceBackupUrls(items: ArrayList<QualityItem>) {
        // Clearing first restarts the queue from the full item list, so items removed by earlier
        // attempts can be tried again.
        backupUrls.clear()
        backupUrls.addAll(items)
    }

    // ── 播放失败重试 ──

    /** 当前频道没有正在直播的 EPG 时拉取 EPG */
    private fun ensureEpgLoaded() {
        // A fetch is made only when the list for date offset 1 has no programme airing now.
        if (currentChannel != null && findAiringEpg() == null) {
            fetchEpgsForChannel(currentChannel)
        }
    }

    /** 播放出错时调用，尝试重试或切换回退地址 */
    private fun retryPlayback() {
        if (currentChannel == null || currentChannel!!.items == null) {
            ToastUtils.showResToast(R.string.play_error)
            return
        }

        // 对 m3u8 流进行重试（不超过 10 次）
        if (currentChannel?.videoUrl?.endsWith(".m3u8") == true) {
            if (retryCount >= 10) {
                retryCount = 0 // 重试次数耗尽，计数清零
            } else {
                try {
                    Thread.sleep(500)
                    retryCount++
                    playUrl(currentChannel?.detail)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 从回退地址列表中选择下一个地址
        var curItem = currentChannel?.detail
        val curUrl = currentChannel?.videoUrl ?: ""
        // For type 0 items this steps through urls. With urls [a, b, c], current a gives b,
        // current c gives null, and an unknown URL gives a. Null moves on to the next backup item.
        val urlStr = selectPlayUrl(curUrl, curItem)

        // With no further URL inside the current item, the head of the backup queue is played;
        // when the queue is empty, 5247013 is posted.
        if (TextUtils.isEmpty(urlStr)) {
            if (backupUrls.isEmpty()) {
                EventBus.getDefault().post(EventMessage<Any>(5247013))
                return
            }
            curItem = backupUrls.removeAt(0)
        } else {
            // The current item is changed in place. resolveUrl never overwrites a URL that is
            // already set, so this URL is the one played.
            curItem?.url = urlStr
        }
        playUrl(curItem)
    }

    /** 从回退 URL 列表中选择下一个非重复地址 */
    private fun selectPlayUrl(playUrl: String, curItem: QualityItem?): String? {
        // Only type 0 items rotate through their urls.
        if (curItem == null || curItem.type != 0) return null
        if (curItem.urls == null || curItem.urls.isEmpty()) return null

        // found is reassigned on every element, so only the element right after a match is
        // returned.
        var found = false
        for (s in curItem.urls) {
            if (found) return s
            found = TextUtils.equals(playUrl, s)
        }
        return if (found) null else curItem.urls[0]
    }

    // ── 清晰度切换 ──

    /** 切换到指定清晰度 */
    private fun switchDefinition(curItem: QualityItem) {
        // Resetting startTime makes the new definition start at 0 rather than at an earlier seek.
        currentChannel?.startTime = 0L
        if (currentChannel?.items == null) return
        replaceBackupUrls(currentChannel!!.items)
        playMatchingUrl(curItem)
    }

    /** 播放回退地址列表中 index 相同的地址，未找到则播放下一个回退地址 */
    private fun playMatchingUrl(curItem: QualityItem) {
        // Items are matched by index, not level. A matched item stays in the queue, unlike in
        // playBackupByLevel.
        var found = false
        for (item in backupUrls) {
            if (item.index == curItem.index) {
                playUrl(item)
                found = true
                break
            }
        }
        if (!found) {
            playNextBackup()
        }
    }

    /** 根据清晰度等级播放回退地址列表中的地址 */
    private fun playBackupByLevel(level: Int) {
        // The matched item is removed so a later playNextBackup cannot replay it.
        var found = false
        val iterator = backupUrls.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.level == level) {
                playUrl(item)
                iterator.remove()
                found = true
                break
            }
        }
        if (!found) playNextBackup()
    }

    // ── 播放统计上报 ──

    /** 上报当前频道与清晰度 */
    private fun reportPlayStatus(channelId: Int, level: Int) {
        ProjectionManager.getInstance().sendSimpleCommand(channelId, level)
    }

    /** 发送刷新当前频道的事件 */
    private fun requestChannelRefresh() {
        // The payload may be null when no channel is playing.
        EventBus.getDefault().post(EventMessage(currentChannel, 393254))
    }

    // ── EPG 设置与统计 ──

    /** 设置当前播放的 EPG，若频道变化则切换频道 */
    private fun setCurrentEpg(epg: EpgInfo) {
        // The EPG's endTime is compared with showId as a channel id. A match only updates and
        // announces currentEpg. Otherwise a bare channel with that id is switched to, and
        // currentEpg is set after switchChannel cleared it so the detail load can start at epg.id.
        if (currentChannel?.showId == epg.endTime) {
            currentEpg = epg
            notifyEpgChanged()
        } else {
            val channel = ChannelShow().also { it.showId = epg.endTime }
            switchChannel(channel)
            currentEpg = epg
        }
    }

    /** 通知 EPG 变化并上报统计 */
    private fun notifyEpgChanged() {
        // Posts the EPG, possibly null, before reporting it.
        EventBus.getDefault().post(EventMessage(currentEpg, 5247000))
        reportEpgToStats(currentEpg)
    }

    /** 上报当前播放 EPG 信息到统计系统 */
    private fun reportEpgToStats(epg: EpgInfo?) {
        epg?.let {
            // Arguments are endTime, id, "genre:title", id and streamId. For example, genre "News"
            // and title "Noon" give "News:Noon".
            ProjectionManager.getInstance().sendMediaCommand(
                it.endTime,
                it.id,
                "${it.genre}:${it.title}",
                it.id,
                it.streamId
            )
        }
    }

    // ── 统计与上报 ──

    /** 上报当前播放信息（频道 + EPG）到统计系统 */
    private fun reportPlayingState() {
        if (currentChannel == null) return
        if (suppressPlayback) {
            suppressPlayback = false
            return
        }
        // Fallback order: currentEpg, then the programme airing now, then zeros with the channel's
        // videoName.
        var epg = currentEpg
        if (epg == null) {
            epg = findAiringEpg()
        }
        if (epg != null) {
            reportEpgToStats(epg)
        } else {
            ProjectionManager.getInstance().sendMediaCommand(
                currentChannel!!.showId,
                0L,
                currentChannel!!.videoName,
                0L,
                0L
            )
        }
    }

    // ── URL 列表管理 ──

    /** 播放回退列表中的下一个地址 */
    private fun playNextBackup() {
        // The head is removed before it is played, so each backup is tried at most once per
        // refill.
        if (backupUrls.isEmpty()) {
            EventBus.getDefault().post(EventMessage<Any>(5247013))
            return
        }
        playUrl(backupUrls.removeAt(0))
    }

    /** 通知当前频道 URL 发生变更 */
    private fun notifyPlayUrlChanged() {
        EventBus.getDefault().post(EventMessage(currentChannel, 6291492))
    }

    /** 补全清晰度项的播放地址：优先使用不含 p2p 的 p2pUrl，否则取 urls 中的第一个 */
    private fun resolveUrl(item: QualityItem?): QualityItem? {
        // Items with neither p2pUrl nor urls are returned unchanged, and a URL that is already set
        // is never overwritten.
        if (!isValidUrl(item)) return item
        if (TextUtils.isEmpty(item!!.url)) {
            if (!TextUtils.isEmpty(item.p2pUrl) && !item.p2pUrl.contains("p2p")) {
                item.url = item.p2pUrl
            } else if (item.urls != null && !item.urls.isEmpty()) {
                item.url = item.urls[0]
            }
        }
        return item
    }

    // ── 播放地址管理 ──

    /** 播放指定清晰度项 */
    private fun playUrl(item: QualityItem?) {
        if (item == null) {
            EventBus.getDefault().post(EventMessage<Any>(5247013))
            return
        }
        // resolveUrl returns the same non-null item it was given.
        val resolved = resolveUrl(item)!!

        currentChannel?.detail = resolved
        currentChannel?.newP2pUrl = resolved.newP2pUrl
        currentChannel?.videoUrl = resolved.url
        currentChannel?.level = resolved.level

        // collectFlag takes the item's index.
        PlaybackSettings.INSTANCE.collectFlag = resolved.index

        // For items whose type is not 0, newP2pUrl is cleared. An item with an empty URL moves on
        // to the next backup without posting 6291492; otherwise the EPG is attached to the
        // channel.
        if (resolved.type != 0) {
            currentChannel?.newP2pUrl = ""
            if (TextUtils.isEmpty(resolved.url)) {
                playNextBackup()
                return
            }
            currentChannel?.setEpg(currentEpg)
        }
        notifyPlayUrlChanged()
    }

    /** 判断当前频道是否有 P2P 播放地址 */
    fun hasP2pUrl(): Boolean {
        val ch = currentChannel
        // Requires a type-0 item with a non-empty newP2pUrl.
        return ch?.detail != null && ch.detail.type == 0 && !TextUtils.isEmpty(ch.detail.newP2pUrl)
    }

    /** 判断当前频道是否为多清晰度类型 */
    fun isMultiLevel(): Boolean =
        currentChannel?.detail?.type ?: 0 > 0

    /** 判断当前频道是否有可用播放地址 */
    fun hasPlayableUrl(): Boolean =
        isMultiLevel() || !TextUtils.isEmpty(currentChannel?.newP2pUrl)

    /** 校验清晰度项 URL 是否有效（有 p2pUrl 或 urls 非空） */
    private fun isValidUrl(item: QualityItem?): Boolean =
        !CollectionUtils.isNull(item) &&
                (!TextUtils.isEmpty(item?.p2pUrl) || !CollectionUtils.isCollectionEmpty(item?.urls))

    // ── 节目切换事件处理 ──

    /** 切换到上一个频道 */
    fun playPreviousStream() {
        // Wraps from the first feed to the last; for example, index 0 of 5 becomes 4. Nothing
        // happens when the current channel is not found in the list.
        epgRequester?.cancelSubscription()
        syncStreamIndex()
        if (streamIndex != -1) {
            if (streamIndex > 0) {
                streamIndex--
            } else {
                streamIndex = streamItems.size - 1
            }
            postStreamChanged()
            switchChannel(ChannelShow(streamItems[streamIndex]))
        }
    }

    /** 切换到下一个频道 */
    fun playNextStream() {
        // Wraps from the last feed to the first; for example, index 4 of 5 becomes 0.
        epgRequester?.cancelSubscription()
        syncStreamIndex()
        if (streamIndex != -1) {
            if (streamIndex < streamItems.size - 1) {
                streamIndex++
            } else {
                streamIndex = 0
            }
            postStreamChanged()
            switchChannel(ChannelShow(streamItems[streamIndex]))
        }
    }

    /** 根据当前播放的频道 ID 同步 streamIndex */
    private fun syncStreamIndex() {
        // Keeps the index while it still points at the current channel. If the search finds no
        // match, the old index is left as it was; a null channel gives -1.
        if (streamIndex != -1 && currentChannel?.showId == streamItems[streamIndex].contentId) {
            return
        }
        if (currentChannel != null) {
            for (i in streamItems.indices) {
                if (currentChannel?.showId == streamItems[i].contentId) {
                    streamIndex = i
                    break
                }
            }
        } else {
            streamIndex = -1
        }
    }

    /**
     * 根据用户在 UI 中选择的节目编号直接定位并播放频道。
     */
    fun selectStreamById(streamId: Int) {
        // Sorts start at 1 and grow by at most 1 per feed, so sort n cannot appear before position
        // n-1; the search starts there. Sorts never decrease, so a larger sort ends it. For
        // example, with sorts 1, 1, 2, id 2 starts at position 1 and plays position 2 unless it is
        // already current.
        if (streamId > streamItems.size || streamId < 0) return
        for (i in maxOf(streamId - 1, 0) until streamItems.size) {
            val feed = streamItems[i]
            if (feed.sort == streamId) {
                if (streamIndex != i) {
                    epgRequester?.cancelSubscription()
                    streamIndex = i
                    postStreamChanged()
                    switchChannel(ChannelShow(streamItems[streamIndex]))
                }
                return
            } else if (feed.sort > streamId) {
                return
            }
        }
    }

    private fun postStreamChanged() {
        // Needs a valid streamIndex.
        EventBus.getDefault().post(EventMessage(streamItems[streamIndex], 5247011))
    }

    /** 手动刷新 streamIndex（供外部在需要时调用） */
    fun refreshStreamIndex() {
        syncStreamIndex()
        if (streamIndex != -1) {
            postStreamChanged()
        }
    }

    fun getStreamIndex(): Int = streamIndex

    /**
     * Not range-checked; later reads of streamItems[streamIndex] depend on the caller.
     */
    fun setStreamIndex(index: Int) {
        streamIndex = index
    }

    /** 在节目列表中查找指定 ChannelFeed 的排序位置 */
    fun findStreamPosition(item: ChannelFeed): Int {
        // The position is 1-based, and 0 means not found.
        for (i in streamItems.indices) {
            if (item.contentId == streamItems[i].contentId) {
                return i + 1
            }
        }
        return 0
    }

    // ── 回看事件处理 ──

    /** 通知统计系统正在回看某个频道的某个节目 */
    private fun reportLookback(epg: EpgInfo?) {
        if (currentChannel == null || epg == null) return
        val info: HashMap<String, String?> = HashMap()
        info["videoid"] = currentChannel!!.videoId.toString()
        info["videoname"] = currentChannel!!.videoName
        info["videotype"] = currentChannel!!.playType.toString()
        info["showid"] = currentChannel!!.showId.toString()
        info["showname"] = currentChannel!!.showName.toString()
        info["epgId"] = "" + epg.startTime.toString()
        info["epgName"] = epg.title
        info["url"] = currentChannel!!.videoUrl
        // id is in milliseconds and is sent in seconds; for example, 3600000 becomes "3600".
        info["taget_time"] = "" + (epg.id / 1000).toString()
        AnalyticsReporter.report(TvApplication.getInstance(), "con_lookingback", info)
    }

    // ── 查找指定时间的 EPG ──

    /** 查找当前正在直播的 EPG 节目 */
    private fun findAiringEpg(): EpgInfo? {
        // Returns the first entry of the offset-1 list for which compareTimes returns 1. It
        // returns null when there is no list, no match, or an exception.
        return try {
            val epgs = getEpgsForDate(currentChannel, 1)
            val curEpgs = epgs?.filter { epg ->
                DateUtil.compareTimes(epg.id, epg.streamId, System.currentTimeMillis() + timeShift) == 1
            }
            if (curEpgs != null && curEpgs.isNotEmpty()) curEpgs[0] else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * currentTime is matched against startTime, and the first available EPG after the match is
     * returned. For example, with entries p (startTime 7), q (unavailable) and r (available), 7
     * gives r.
     */
    private fun findNextUnblockedEpg(currentTime: Int): EpgInfo? {
        val epgs = epgCache[currentChannel?.showId]
        if (CollectionUtils.isCollectionEmpty(epgs)) return null
        var found = false
        for (epg in epgs!!) {
            if (found && epg.isAvailable) {
                return epg
            } else if (epg.startTime == currentTime) {
                found = true
            }
        }
        return null
    }

    /** 按时间戳查找 EPG 节目 */
    private fun findEpgAt(timestamp: Long): EpgInfo? {
        // Uses the half-open range from id up to streamId.
        val epgs = epgCache[currentChannel?.showId]
        if (epgs != null) {
            for (epg in epgs) {
                if (epg.id <= timestamp && epg.streamId > timestamp) {
                    return epg
                }
            }
        }
        return null
    }

    /** 判断指定频道及节目编号是否为当前流 */
    fun isCurrentStream(channelId: Int, sort: Int): Boolean {
        return streamIndex != -1 &&
                streamItems[streamIndex].sort == sort &&
                isPendingChannel(channelId)
    }

    /** 判断给定频道是否正在等待播放 */
    fun isPendingChannel(channelId: Int): Boolean =
        pendingChannelId == channelId

    /** 设置等待播放的频道 ID */
    fun setPendingChannel(channelId: Int) {
        pendingChannelId = channelId
    }

    /** 获取指定日期偏移量的 EPG 列表 */
    fun getEpgsForDate(channel: ChannelShow?, offset: Int): List<EpgInfo>? {
        try {
            // A channel or date with no entry gives null.
            val dateMap = epgCacheByDate[channel?.showId]
            return dateMap?.get(DateUtil.formatIsoDateOffset(offset))
        } catch (e: Exception) {
            return null
        }
    }

    /** 切换到指定 EPG 之后的下一个未屏蔽节目 */
    private fun playEpgById(epgId: Int) {
        // If the next programme starts more than 180000 ms (3 minutes) from now,
        // playNextUnblockedEpg runs instead.
        val epg = findNextUnblockedEpg(epgId)
        // 开始时间晚于当前时间 3 分钟以上的节目不直接切换
        val duration = 1000 * 60 * 3
        if (epg != null && epg.id - duration > System.currentTimeMillis()) {
            playNextUnblockedEpg()
            return
        }
        if (epg != null && currentEpg != null) {
            // When the next programme's id differs from the current one's streamId, 5243001 is
            // posted and setCurrentEpg switches to it. Otherwise currentEpg becomes that EPG, or
            // null, and 393257 is posted.
            if (epg.id != currentEpg!!.streamId) {
                EventBus.getDefault().post(EventMessage<Any>(5243001))
                setCurrentEpg(epg)
                return
            }
        }
        currentEpg = epg
        EventBus.getDefault().post(EventMessage<Any>(393257))
    }

    /** 拉取频道最近几天的 EPG */
    fun fetchEpgsForChannel(channel: ChannelShow?) {
        val dates = ArrayList<String>()
        // Requests five dates, offsets 4 down to 0.
        for (i in 4 downTo 0) dates.add(DateUtil.formatIsoDateOffset(i))
        fetchEpgs(channel, dates)
    }

    /** 获取当前播放的流项目（频道 + EPG） */
    fun getCurrentStreamItem(): ChannelFeed? {
        syncStreamIndex()
        return if (streamIndex != -1) streamItems[streamIndex] else null
    }

    /** 设置是否跳过下一次播放上报 */
    fun setSuppressPlayback(suppress: Boolean) {
        suppressPlayback = suppress
    }

    private fun fetchEpgs(channel: ChannelShow?, dates: List<String>) {
        // Sends stream_id and the date list as request parameters.
        if (channel == null || CollectionUtils.isCollectionEmpty(dates)) return
        val params = RequestParams()
        params.put("stream_id", channel.showId.toString())
        params.put("date", dates)

        val epgApi = RetrofitClient.getRetrofit().create(EpgListApi::class.java)
        // map runs after observeOn, so mapEpgs and its cache writes run on the main thread.
        // Request errors post 5246994, and the returned subscription is not kept.
        epgApi.fetchEpgList(params.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { rsp -> mapEpgs(channel, rsp) }
            .subscribe({ fetchedEpgs(it) }, { EventBus.getDefault().post(EventMessage<Any>(5246994)) })
    }

    private fun mapEpgs(channel: ChannelShow, rsp: RspEpgList?): List<EpgInfo>? {
        var epgs: List<EpgInfo>? = null
        // Caches are filled only when isP2pChannel is true. Otherwise 5246994 is posted and null
        // is returned, which fetchedEpgs ignores.
        if (rsp != null && rsp.data != null && rsp.data.size > 0 && isP2pChannel(channel)) {
            val mapes = ContentMapper.buildEpgMap(rsp.data, channel)
            epgCacheByDate[channel.showId] = mapes
            epgs = ContentMapper.buildEpgList(rsp.data, channel)
            epgCache[channel.showId] = epgs
        } else {
            EventBus.getDefault().post(EventMessage<Any>(5246994))
        }
        return epgs
    }

    private fun fetchedEpgs(epgs: List<EpgInfo>?) {
        // focusedEpg and the feed's current/next programmes are refreshed before 5246980 is
        // posted.
        if (epgs != null) {
            focusedEpg = findAiringEpg()
            updateCurrentNext()
            EventBus.getDefault().post(EventMessage<Any>(5246980))
        }
    }

    /** 播放当前频道指定的 EPG（跳转到指定时间） */
    fun playChannel(channel: ChannelShow, startTime: Long) {
        // Used by the next detail load; cleared when the loaded channel seeks directly.
        seekPosition = startTime
        if (currentChannel != null &&
            currentChannel?.showId == channel.showId &&
            !CollectionUtils.isCollectionEmpty(currentChannel?.items)
        ) {
            // When the same channel is already loaded and the cache holds an EPG covering
            // startTime, the player seeks within it and no detail is reloaded.
            val epg = findEpgAt(startTime)
            if (epg != null) {
                seekPosition = -1
                currentEpg = epg
                // The position is set on a copy, so currentEpg keeps no position. startTime is
                // converted from ms to seconds.
                val newEpg = epg.copy()
                newEpg.setPosition((startTime / 1000).toInt())
                EventBus.getDefault().post(EventMessage(newEpg, 5247000))
            } else {
                switchChannel(channel)
            }
        } else {
            switchChannel(channel)
        }
    }

    /** 更新当前流项目的正在直播节目和下一个节目 */
    private fun updateCurrentNext() {
        // When nothing is airing, pos stays -1, so startEpg becomes null and endEpg the first
        // entry.
        val epgs = getEpgsForDate(currentChannel, 1)
        if (epgs != null) {
            var pos = -1
            for (i in epgs.indices) {
                if (DateUtil.compareTimes(epgs[i].id, epgs[i].streamId, System.currentTimeMillis() + timeShift) == 1) {
                    pos = i
                    break
                }
            }
            // Each getCurrentStreamItem call syncs streamIndex first.
            getCurrentStreamItem()?.startEpg = epgs.getOrNull(pos)
            getCurrentStreamItem()?.endEpg = epgs.getOrNull(pos + 1)
        }
    }

    fun getEpgStatus(epg: EpgInfo): Int {
        return DateUtil.compareTimes(epg.id, epg.streamId, System.currentTimeMillis() + timeShift)
    }

    fun isPlayingEpg(epg: EpgInfo?): Boolean {
        if (epg == null) return false
        // Programmes are matched by startTime. With no currentEpg, the channel's programme airing
        // now counts as playing.
        if (currentEpg != null && epg.startTime == currentEpg?.startTime) {
            Log.i("devtag", "isCurrentEpg " + currentEpg?.title)
            return true
        }
        return currentEpg == null &&
                currentChannel?.showId == epg.endTime && getEpgStatus(epg) == 1
    }

    /**
     * Also true when both are null.
     */
    fun isFocusedEpgPlaying(): Boolean =
        focusedEpg?.startTime == currentEpg?.startTime

    /**
     * 根据当前播放进度更新正在播放的 EPG 节目。
     * @param position 当前播放位置（秒）
     */
    fun onPlaybackPosition(position: Int) {
        if (loading) return
        // position is in seconds. At 0, an unavailable focusedEpg posts 5243008 instead of
        // updating.
        if (position == 0 && focusedEpg != null && !focusedEpg!!.isAvailable) {
            EventBus.getDefault().post(EventMessage<Any>(5243008))
            return
        }
        // 当前节目属于当前频道时，播放超过节目结束时间则切到下一个节目；否则重新查找
        if (currentEpg != null &&
            currentEpg?.endTime == currentChannel?.showId
        ) {
            // streamId is in ms. For example, 7200000 gives 7200 s, so position 7201 moves on to
            // the next available programme.
            if (position > (currentEpg!!.streamId / 1000).toInt()) {
                playEpgById(currentEpg!!.startTime)
            }
        } else {
            currentEpg = findAiringEpg()
            if (currentEpg != null && !currentEpg!!.isAvailable) {
                playNextUnblockedEpg()
            }
        }
    }

    private fun isP2pChannel(channel: ChannelShow): Boolean {
        try {
            // A missing detail or URL throws, and the channel is then treated as p2p.
            val url = channel.detail.url
            return url.contains("p2p")
        } catch (e: Exception) {
            return true
        }
    }

    /** 播放当前直播节目之前最近的未屏蔽 EPG 节目 */
    private fun playNextUnblockedEpg() {
        EventBus.getDefault().post(EventMessage<Any>(5243001))
        // Collects available EPGs up to and including the one airing now, then plays the last of
        // them. Nothing is played when nothing is airing or none is available.
        val ce = findAiringEpg()
        val epgs = ArrayList<EpgInfo>()
        val epgsSrc = epgCache[currentChannel?.showId]
        if (epgsSrc != null) {
            for (i in epgsSrc.indices) {
                if (epgsSrc[i].isAvailable) {
                    epgs.add(epgsSrc[i])
                }
                if (ce != null && ce.startTime == epgsSrc[i].startTime) {
                    if (epgs.isNotEmpty()) setCurrentEpg(epgs[epgs.size - 1])
                    return
                }
            }
        }
    }

    /** 释放单例及缓存 */
    fun release() {
        // Backup queue and stream list are not cleared.
        EventBusHelper.unregister(this)
        instance = null
        epgRequester = null
        epgCache.clear()
        epgCacheByDate.clear()
        currentEpg = null
        currentChannel = null
    }

}
