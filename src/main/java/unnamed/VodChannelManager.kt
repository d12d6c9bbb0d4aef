/*
 * A lazily created singleton that loads a VOD show's details, picks a playable source and drives
 * playback through EventBus. setChannel must come before loadShowDetail. The fetched detail goes
 * through applyDetail and setEpisodes, which choose the episode and call loadSources. loadSources
 * fills the pendingUrls queue, and playNextSource takes from its front. A source is posted with
 * "key_update_ch" directly when parseType is 0, or after PlayUrlResolver resolves it otherwise. A
 * failed resolve or event code 393267 moves to the next queued source. Once the queue is empty,
 * playFirstAvailable tries definitions not yet listed in playedSourceIds.
 */
package unnamed

import android.text.TextUtils
import com.app.play.vod.Episode
import com.app.service.response.RspRecommends
import com.app.service.response.RspVideoDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VodChannelManager private constructor() {
    /**
     * Set by setChannel and replaced by switchChannel. Every operation returns early or does
     * nothing while it is null.
     */
    private var currentChannel: ChannelVod? = null
    /**
     * Holds definition values taken from PlaybackSettings.getRatio() and compared with
     * QualityItem.definition. It is cleared by setEpisodes and playCurrentSource.
     */
    private val playedSourceIds = ArrayList<Int>()
    /**
     * All sources of the current episode, which are searched by the fallback and by a definition
     * switch.
     */
    private var sourceUrls: ArrayList<QualityItem> = ArrayList()
    /**
     * A queue consumed from the front. enqueueSource appends parseType 0 items and puts all others
     * at the head.
     */
    private val pendingUrls = ArrayList<QualityItem>()
    /**
     * Only the detail request is kept, so cancelRequest does not cancel the recommendation
     * request.
     */
    private var requestDisposable: Disposable? = null

    init {
        EventBusHelper.register(this)
    }

    fun release() {
        EventBusHelper.unregister(this)
        currentChannel = null
    }

    fun loadShowDetail() {
        if (currentChannel == null) return

        EventBusHelper.register(this)
        EventBus.getDefault().post(EventMessage<ChannelVod>("event_loading_data"))
        fetchVideoDetail(currentChannel?.showId.toString(), 1)
    }

    fun setChannel(channel: ChannelShow) {
        // The cast throws ClassCastException if the argument is not a ChannelVod.
        currentChannel = channel as ChannelVod
    }

    @Subscribe
    fun onEvent(event: EventMessage<*>) {
        // The tag and the code are checked independently, so one event could match both when
        // blocks.
        when (event.tag) {
            "key_play_completion" -> playNextEpisode()
            "key_switch_ch" -> switchChannel(event.data as ChannelVod)
            "key_switch_definition" -> playCurrentSource()
        }
        when (event.code) {
            // retry with the next pending source
            393267 -> playNextSource()
        }
    }

    private fun switchChannel(target: ChannelVod){
        // Copying the show-level fields keeps the episode list and series across episode switches.
        target.category = currentChannel?.category
        target.region = currentChannel?.region
        target.episodes = currentChannel?.episodes
        target.series = currentChannel?.series
        currentChannel = target
        // A definition switch then plays from the new episode's sources.
        target.episodes?.firstOrNull { it.id == target.videoId }?.sources?.let { sourceUrls = it }
        ChildAdManager.getOrCreateInstance().loadVideoAd(target.videoId.toString(), target.playType)
        EventBus.getDefault().post(EventMessage(currentChannel, "key_switch_episode"))
    }

    private fun playNextEpisode(){
        var index = PlaybackSettings.INSTANCE.getEpisodeIndex()
        if (currentChannel != null){
            val episodes = currentChannel?.episodes
            // A count of -1 when there are no episodes makes the check below false, so control
            // falls through to the final toast.
            val totalCount = if (currentChannel!=null && episodes!=null) episodes!!.size else -1
            // only switch when a following episode exists
            if (index + 1 < totalCount) {
                ToastUtils.showToast("将自动切换到下一集")
                // For example, index 4 of 6 episodes becomes 5, and 5 of 6 stops.
                index++
                val episode = if (currentChannel != null && episodes != null) episodes!![index] else null
                val channel = ContentMapper.toVodChannel(episode)
                PlaybackSettings.INSTANCE.setEpisodeIndex(index)
                switchChannel(channel)
                // Splits the index into groups of ten: index 13 gives (1, 3).
                EventBus.getDefault().post(EpisodeSelectedEvent(index / 10, index % 10))
                val record = currentChannel?.episodes?.get(index)
                val id = if (record!=null) record!!.episodeId else 0
                DbOperator.INSTANCE.saveVodChannel(id, channel, null)
                // Returning here skips the end-of-playback toast.
                return
            }
        }
        // Reached when there is no channel, no episode list, or the last episode has just
        // finished.
        ToastUtils.showToast("播放完毕")
    }

    private fun fetchVideoDetail(contentId: String, contentType: Int) {
        val params = RequestParams().apply {
            put("content_id", contentId)
            put("content_type", contentType)
        }

        // The disposable is kept so that cancelRequest can stop this request.
        requestDisposable = RetrofitClient.getRetrofit()
            .create(VideoDetailApi::class.java)
            .fetchVideoDetail(params.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A missing or empty episode list maps to false and skips applyDetail, leaving the
                // channel unchanged.
                if (it.data == null || it.data?.episodes == null || it.data?.episodes!!.size <= 0) {
                    false
                } else{
                    // map runs after observeOn, so applyDetail and everything it calls run on the
                    // main thread.
                    applyDetail(it)
                    // The boolean is discarded by NoopBooleanConsumer, and errors are dropped by
                    // NoopErrorConsumer.
                    it.data!!.isCommentable()
                }
            }
            .subscribe(NoopBooleanConsumer, NoopErrorConsumer)
    }

    private fun applyDetail(response: RspVideoDetail) {
        currentChannel?.let {
            val data = response.data
            it.apply {
                showId = data.getId()
                showName = data.getTitle()
                // Fixed to 1, the same content_type that fetchVideoDetail sends.
                playType = 1
                isVipOnly = data.isVip_only()
                totalEpisodes = ContentMapper.qualityToFlag(data.getTotal_episode())
                episodeCount = data.getTotal_episode()
                currentEpisode = data.getCurrent_episode()
            }
            val video = ContentMapper.buildVideoDetail(response)

            it.thumbX = data.getThumb_x()
            it.thumbY = data.getThumb_y()

            // An unchecked cast, which throws if channelUrls is not an ArrayList.
            setEpisodes(video.channelUrls as ArrayList<Episode>)

            // videoId has just been set by setEpisodes, so the ad matches the chosen episode.
            ChildAdManager.getOrCreateInstance().loadVideoAd(it.videoId.toString(), it.playType)
        }
    }

    private fun setEpisodes(value: ArrayList<Episode>) {
        // A new episode list resets the tried definitions and falls back to index 0 until a saved
        // episode matches.
        playedSourceIds.clear()
        PlaybackSettings.INSTANCE.setEpisodeIndex(0)
        currentChannel?.let {
            if (it.current == null) {
                it.current = ChannelRow()
            }

            // A positive lastIndex is consumed once: full screen is requested, the bottom position
            // is applied, and the value is reset to -1.
            if (it.lastIndex > 0) {
                EventBus.getDefault().post(EventMessage<ChannelVod>("event_to_full"))
                it.current?.setBottom(it.lastIndex)
                it.lastIndex = -1
            }
            it.episodes = value
            it.series = ArrayList(value.map { episode -> ContentMapper.toEpisodeRow(episode) })
            for (i in value.indices) {
                val episode = value[i]
                val childChannel = ChannelVod().apply{
                    showId = it.showId
                    showName = it.showName
                    playType = it.playType

                    videoId = episode.id
                    videoName = episode.title
                    category = it.category
                    region = it.region

                    setEpisodeIndex(episode.sequence)
                    current = ContentMapper.toEpisodeRow(episode)
                    episodes = it.episodes
                    setSources(episode.sources?: ArrayList<QualityItem>())
                    index = episode.index
                    isVipOnly = episode.isVipOnly
                }

                // Matching only happens while the channel has no source URL. Once loadSources has
                // set a source with a URL, later matches are skipped, so the first match wins.
                if (it.source == null  || TextUtils.isEmpty(it.source!!.url)) {
                    if (it.current != null && it.current!!.top == episode.id) {
                        // If current.top equals the id of the episode at i = 3, the saved index
                        // becomes 3.
                        PlaybackSettings.INSTANCE.setEpisodeIndex(i)
                        it.isEnc = episode.isEnc
                        it.index = episode.index
                        it.videoName = episode.title
                        it.videoId = episode.id
                        it.isVipOnly = episode.isVipOnly

                        loadSources( episode.sources?: ArrayList<QualityItem>())
                    }
                }
            }

            // An empty videoUrl here means no episode matched, so the first episode is used. The
            // index stays at 0.
            if (TextUtils.isEmpty(it.videoUrl) && value.size > 0) {
                val episode = value[0]
                it.isEnc = episode.isEnc

                it.index = episode.index

                it.videoId = episode.id
                it.videoName = episode.title

                it.isVipOnly = episode.isVipOnly

                loadSources( episode.sources?: ArrayList<QualityItem>())
            }

            if (it.seekPosition > 0) {
                // The key is videoName followed by videoId, so name "A" and id 12 give "A12".
                // Setting -1 marks the position as consumed.
                AppPreferences.setSeekPosition("" + it.videoName + it.videoId, it.seekPosition.toInt())
                it.seekPosition = -1
            }
        }

    }


    private fun loadSources(source: ArrayList<QualityItem>) {
        currentChannel?.let {
            sourceUrls = source
            pendingUrls.clear()
            // The preferred definition is stored per show under "vod" plus showId.
            val currentRatio = AppPreferences.getDefinition("vod" + it.showId.toString())
            var playable = false
            // Every source with the saved definition is queued, not only the first one.
            for (item in sourceUrls) {
                if (item.definition == currentRatio) {
                    enqueueSource(item)
                    playable = true
                }
            }
            // The fallback uses the second source when there is more than one: size 3 gives index
            // 1, size 1 gives index 0, and size 0 queues nothing.
            val secondIndex = if (sourceUrls.size > 1) 1 else 0
            if (!playable && sourceUrls.size > secondIndex) {
                enqueueSource(sourceUrls[secondIndex])
            }
            // enqueueSource has just set the ratio, so this records the queued definition, or the
            // earlier ratio if nothing was queued.
            playedSourceIds.add(PlaybackSettings.INSTANCE.getRatio())
            playNextSource()
        }
    }

    private fun loadVideoUrl() {
        currentChannel?.let {
            // playNextSource sets source immediately before calling this, which is what the !!
            // relies on.
            PlayUrlResolver.INSTANCE.resolveUrl(it.videoUrl, it.source!!.parseType, PlayUrlCallback(it, this))
        }
    }

    private fun playNextSource() {
        // An empty queue goes to the fallback instead of failing.
        if (pendingUrls.isEmpty()) {
            playFirstAvailable()
            return
        }
        val item = pendingUrls.removeAt(0)
        currentChannel?.source = item
        currentChannel?.videoUrl = item.url
        // A parseType 0 URL is played as is. Any other parseType is resolved asynchronously, and
        // PlayUrlCallback continues the flow.
        if (item.parseType == 0) {
            postChannelUpdate()
        } else {
            loadVideoUrl()
        }
    }

    private fun enqueueSource(item: QualityItem) {
        if (item.parseType == 0) {
            pendingUrls.add(item)
        } else {
            pendingUrls.add(0, item)
        }
        // Each enqueue overwrites the stored definition. Queuing definitions 2 then 3 leaves 3
        // stored, even though queue order decides what plays first.
        AppPreferences.setDefinition("vod" + currentChannel?.showId, item.definition)
        PlaybackSettings.INSTANCE.setRatio(item.definition)
    }

    private fun playFirstAvailable() {
        pendingUrls.clear()
        var started = false
        for (item in sourceUrls) {
            // Definitions already tried are skipped. Only the first untried one starts, so the
            // next failure comes back here through playNextSource.
            if (playedSourceIds.contains(item.definition)) continue
            enqueueSource(item)
            playedSourceIds.add(PlaybackSettings.INSTANCE.getRatio())
            playNextSource()
            started = true
            break
        }
        // Reached when every definition in sourceUrls has already been tried.
        if (!started) ToastUtils.showToast("播放失败")
    }

    private fun playCurrentSource() {
        // A definition switch clears the history, so the chosen definition can play again. Only
        // the first matching source is queued, and nothing happens if none matches.
        pendingUrls.clear()
        playedSourceIds.clear()
        for (item in sourceUrls) {
            if (item.definition != PlaybackSettings.INSTANCE.getRatio()) continue
            enqueueSource(item)
            playedSourceIds.add(PlaybackSettings.INSTANCE.getRatio())
            playNextSource()
            return
        }
    }

    private fun postChannelUpdate() {
        // Recommendations are fetched each time a playable URL is posted.
        EventBus.getDefault().post(EventMessage<ChannelVod>(currentChannel, "key_update_ch"))
        loadRecommendations()
    }

    private fun loadRecommendations() {
        if (currentChannel == null) return
        val params = RequestParams().apply {
            put("content_type", currentChannel?.playType)
            put("content_id", currentChannel?.showId)
        }
        // The disposable is not stored, so cancelRequest does not affect this request.
        RetrofitClient.getRetrofit()
            .create(RecommendApi::class.java)
            .fetchRecommends(params.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecommendsCallback, NoopErrorConsumer)
    }

    fun cancelRequest() {
        requestDisposable?.dispose()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one instance is created, on first access.
         */
        val instance: VodChannelManager by lazy { VodChannelManager() }
    }

    /**
     * Holds the channel captured when the resolve started, so success writes to that object even
     * if currentChannel has changed since.
     */
    private class PlayUrlCallback(
        private val channel: ChannelVod,
        private val manager: VodChannelManager
    ) : PlayUrlResolver.ResolveListener {
        override fun onSuccess(url: String, isOrigin: Boolean) {
            channel.videoUrl = url
            manager.postChannelUpdate()
        }

        override fun onFailure() {
            // A resolve failure takes the same retry path as event code 393267.
            manager.playNextSource()
        }
    }

    private object NoopBooleanConsumer : Consumer<Boolean> {
        override fun accept(value: Boolean) {}
    }

    private object NoopErrorConsumer : Consumer<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object RecommendsCallback : Consumer<RspRecommends> {
        override fun accept(response: RspRecommends) {
            // A nonzero err_code or null or empty data posts no event.
            if (response.err_code != 0 || response.data == null || response.data!!.size <= 0) return
            val items = ArrayList<Any>()
            for (bean in response.data!!) {
                // Content type 4 becomes a ChannelFeed and 1 becomes a VideoItem. Other types are
                // dropped.
                if (bean.content_type == 4) {
                    items.add(ChannelFeed(bean))
                } else if (bean.content_type == 1) {
                    items.add(VideoItem(bean))
                }
            }
            // Posted even when filtering has left the list empty.
            EventBus.getDefault().post(EventMessage<ArrayList<Any>>(items, "event_loading_recommend_finished"))
        }
    }

}
