/*
 * Backs the player screen with observable flags, fields and derived show text for data binding,
 * and reacts to EventBus messages about playback, episodes and favourites. channelHolder holds the
 * current ChannelVod. The "key_update_ch" and "key_switch_episode" tags and the 458757 control
 * result replace it, and refreshChannel then resets the play state, adds a play record, reports
 * the view, starts the loading ad and sends history. init hands playState to seekCore, so state
 * set here and by the controller is one value. init registers with EventBus, so release() must end
 * the screen's use of the model.
 */
package unnamed

import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableFloat
import android.databinding.ObservableInt
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import com.app.TvApplication
import com.app.play.BasePlayerView
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerViewModel(mActivity: FragmentActivity) : BaseViewModel() {
    /**
     * Used to build presenters and the episode tab adapter, to give the pager its fragment
     * manager, and to give analytics its context.
     */
    private val activity: FragmentActivity = mActivity

    val loadingVisible = ObservableBoolean(true)
    val collectionStatus = ObservableBoolean(false)
    val ratioIndex = ObservableInt(0) // 长宽比率

    val channelHolder = ObservableField<ChannelVod>()

    val controlsVisible = ObservableBoolean(true)
    val nextVisible = ObservableBoolean(true)
    val detailVisible = ObservableBoolean(false)
    val moreVisible = ObservableBoolean(false)
    val pageMoreVisible = ObservableBoolean(false)
    val episodeListVisible = ObservableBoolean(true)
    val optionsVisible = ObservableBoolean(false)
    val introVisible = ObservableBoolean(true)
    val tempHolder = ObservableField<ChannelVod>()

    /**
     * Holds BasePlayerView state constants; init hands this observable to seekCore, so both sides
     * read and write the same state.
     */
    val playState = ObservableInt(0)
    val volumeState = ObservableInt(0)

    val progress = ObservableFloat()
    val seekCore = SeekController()
    val player = AdPresenter()
    /**
     * Cleared by setupCallbacks while the loading ad runs and set again when the ad is skipped or
     * dismissed; isPaused reads its inverse, and onPlayEnded checks it.
     */
    private var playing = true
    val adManager = PushAdViewModel()

    val mHelper: PlayerHelper
    private var recAdapter: RecommendAdapter
    val pagerAdapter: EpisodePagerAdapter
    val tabAdapter: EpisodeTabAdapter

    // The page's fullscreen state (the controller's own flag hides its bottom bar); the tip offers it; the episode pager's ends.
    val fullScreen = ObservableBoolean(false)
    val showFullTip = ObservableBoolean(true)
    val firstPage = ObservableBoolean(true)
    val lastPage = ObservableBoolean(false)

    val posterUrl: String?
        get() = channelHolder.get()?.thumbY

    /** The player page's banner ad, shown beside the windowed player. */
    val adImageUrl: String?
        get() = AdManager.INSTANCE.getAdBean(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getBanner())
                ?.units?.firstOrNull()?.customBean?.content_url

    val showId: String?
        get() = channelHolder.get()?.seriesId

    val videoId: String?
        get() = channelHolder.get()?.videoKey

    val showName: String?
        get() = channelHolder.get()?.showName

    val rating: String?
        get() {
            // Without streams it returns an empty string, as does a list with no "评分" entry.
            if (channelHolder.get()?.streams == null) return ""
            var rating = ""
            // Only the first "评分" entry counts: entries "8.1" then "7.0" give "8.1".
            val streams = (channelHolder.get() as ChannelVod).streams?.filter { it.primary == "评分" }

            if (streams != null) {
                for (stream in streams) {
                    rating = stream.secondary
                    break
                }
            }

            return rating
        }

    val metaInfo: String
        get() {
            if (channelHolder.get()?.streams == null) return ""
            var year = ""
            var place = ""
            var language = ""

            val streams = (channelHolder.get() as ChannelVod).streams!!

            // No break, so if a key repeats, its last entry wins.
            for (stream in streams) {
                if (stream.primary == "地域") {
                    place = stream.secondary
                } else if (stream.primary == "年代") {
                    year = stream.secondary
                } else if (stream.primary == "类型") {
                    language = stream.secondary
                }
            }

            val builder = StringBuilder()

            // With year "2010", place "A" and type "B" the text is "2010/A  B"; with no year it is
            // "A  B".
            if (TextUtils.isEmpty(year)) {
                builder.append(place).append("  ").append(language)
            } else {
                builder.append(year).append("/").append(place).append("  ").append(language)
            }
            return builder.toString()
        }

    val actors: String
        get() {
            // With no streams the result is empty, without the "演员：" prefix; with streams but no
            // "演员" entry it is the prefix alone.
            if (channelHolder.get()?.streams == null) return ""
            var actors = ""

            val streams = (channelHolder.get() as ChannelVod).streams

            actors = streams?.firstOrNull { it.primary == "演员" }?.secondary ?: ""


            val builder = StringBuilder()
            builder.append("演员：").append(actors)

            return builder.toString()
        }

    val detail: String
        get() {
            // Same pattern as actors: empty with no streams, the "详情：" prefix alone when no "详情"
            // entry exists.
            if (channelHolder.get()?.streams == null) return ""
            var detail = ""
            val streams = (channelHolder.get() as ChannelVod).streams

            detail = streams?.firstOrNull { it.primary == "详情" }?.secondary ?: ""


            val builder = StringBuilder()
            builder.append("详情：").append(detail)

            return builder.toString()
        }

    private var pendingSeek: Int = 0

    val isPaused: Boolean
        get() = !playing

    /**
     * From construction on, this instance receives EventBus messages, and seekCore's progress is
     * mirrored into progress.
     */
    init {
        seekCore.setPlayState(playState)
        observeProgress()
        EventBusHelper.register(this)
        mHelper = PlayerHelper()
        // Starts with presenter type 8; refreshEpisodes later swaps in type 9 or 8 by episode
        // count.
        val mPresenter = VideoPresenter(activity, 8)
        recAdapter = RecommendAdapter(mPresenter)
        mHelper.setPresenter(recAdapter)
        pagerAdapter = EpisodePagerAdapter(activity.supportFragmentManager)
        tabAdapter = EpisodeTabAdapter(activity)
    }

    /** The show the screen opens: VodChannelManager loads it and answers with "key_update_ch". */
    fun play(channel: ChannelVod) {
        VodChannelManager.instance.setChannel(channel)
    }

    /** Back on screen: a player that onStop paused goes on (pause() resumes a paused player). */
    fun onStart() {
        pause()
    }

    /** Off screen: the player pauses, which saves its position. */
    fun onStop() {
        showLoading()
    }

    fun showController() {
        seekCore.showControls()
    }

    /** Mode 0, as fullscreen begins, shows only the controller's hint; any other the controller. */
    fun setControllerMode(mode: Int) {
        if (mode == 0) seekCore.showHint() else seekCore.showControls()
    }

    fun setPendingSeek(pendingSeek: Int) {
        this.pendingSeek = pendingSeek
    }

    fun setShowName(showName: String?) {
        seekCore.setSubtitle(showName)
    }

    /**
     * The derived getters read channelHolder on each access; the favourite flag is then re-queried
     * for the new channel.
     */
    fun setChannel(channel: ChannelVod) {
        channelHolder.set(channel)
        notifyChange()
        refreshCollectStatus()
    }


    /**
     * Priority 1 makes EventBus deliver to this subscriber before default-priority subscribers on
     * the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventDismiss(message: EventMessage<*>) {
        // Both the tag switch and the code switch run for every message, so one message can act in
        // both.
        when (message.tag) {
            "event_loading_data" -> episodeListVisible.set(true)
            "event_change_collect_status" -> {
                refreshCollectStatus()
            }
            "key_switch_episode" -> {
                // Unlike "key_update_ch", an episode switch keeps the episode tabs and the list
                // visibility as they are.
                channelHolder.set(message.data as ChannelVod)
                notifyChange()
                refreshChannel()
            }
            "event_loading_recommend_finished" -> {
                recAdapter.clear()
                recAdapter.addData(0, message.data as List<VideoItem>)
            }
            "key_update_ch" -> {
                channelHolder.set(message.data as ChannelVod)
                notifyChange()
                refreshChannel()
                refreshEpisodes()
                episodeListVisible.set(false)
            }
            "key_switch_ratio" -> {
                setRatio(message.data as Int)
            }
        }

        when (message.code) {
            393266 -> onPlayEnded()
            393268 -> {
                // Resets the saved position for this video to 0, marks it playing and announces
                // completion to other subscribers.
                recordProgress(0)
                playState.set(BasePlayerView.statePlaying)
                EventBus.getDefault().post(EventMessage<Any>("key_play_completion"))
            }
            // Only a paused player reacts; pause() moves it to preparing.
            7340033 -> if (playState.get() == BasePlayerView.statePaused) {
                pause()
            }
            // The push ad is shown only when PushAdManager holds a valid ad, and playback is marked
            // paused first.
            7340040 -> if (PushAdManager.hasValidAd()) {
                playState.set(BasePlayerView.statePaused)
                PushAdManager.showPushAd()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: IntPair) {
        // The pair's first and second values pass straight to the controller's time display.
        seekCore.updateTime(message.first, message.second)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFromControl(message: PlayEvent) {
        // A channel must already be set; casting null to ChannelVod throws.
        val channel = channelHolder.get() as ChannelVod
        when (message.code) {
            458757 -> {
                if (CollectionUtils.isCollectionEmpty(channel.series)) return
                // The row is chosen by the shared episode index; a null row ends handling.
                val row = channel.series?.get(PlaybackSettings.INSTANCE.episodeIndex) ?: return
                // Ignore results meant for another show or video than the row currently selected
                // by the shared episode index.
                if (message.contentId != channel.showId || message.videoId != row.top) return
                if (CollectionUtils.isCollectionEmpty(row.items)) return
                // The first non-null program whose contentType matches is mapped to a channel;
                // later matches are ignored.
                for (programInfo in row.items!!) {
                    if (programInfo != null && programInfo.contentType == message.contentType) {
                        fillChannel(ContentMapper.toChannel(row, programInfo))
                        break
                    }
                }
            }
            458758 -> {
                // A seek position applies only when both the show id and the video id match the
                // current channel.
                if (channel.showId != message.contentId || channel.videoId != message.videoId) {
                    return
                }
                seekCore.setSeekPosition(message.position.toInt())
            }
        }
    }

    private fun fillChannel(channel: ChannelVod) {
        // The mapped channel takes the current series id, video key and series list, so later
        // 458757 lookups still find the row.
        channel.seriesId = channelHolder.get()?.seriesId
        channel.videoKey = channelHolder.get()?.videoKey
        channel.series = channelHolder.get()?.series
        channelHolder.set(channel)
        refreshChannel()
    }

    /**
     * Every channel change passes through here: state goes to idle, next and controls show again,
     * and tempHolder takes the new channel.
     */
    private fun refreshChannel() {
        playState.set(BasePlayerView.stateIdle)
        nextVisible.set(true)
        controlsVisible.set(true)
        tempHolder.set(channelHolder.get())
        setShowName(channelHolder.get()?.videoName)
        PlayRecordManager.instance.addRecord(channelHolder.get() as ChannelVod)
        reportView()
        setupCallbacks()
        saveHistory()
    }

    private fun setupCallbacks() {
        // Each refresh installs a new listener on the same AdPresenter, replacing the earlier one.
        player.setListener(object : AdPresenter.AdListener {
            override fun onShow() {
                // The loading ad holds the episode: paused until the ad is skipped or dismissed.
                showLoading()
            }

            override fun onSkip() {
                pause()
                playing = true
            }

            override fun onDismiss() {
                playing = true
                pause()
            }
        })
        // playing is cleared before startAd, so a skip or dismiss reported during or after startAd
        // leaves it true.
        playing = false
        player.startAd()
    }

    private fun refreshEpisodes() {
        // A channel without a series counts as 0 episodes.
        val count = (channelHolder.get() as ChannelVod).series?.size ?: 0

        // Fewer than 2 episodes hide both "more" controls and use presenter type 9; 2 to 10 show
        // only moreVisible; 11 or more show both.
        if (count < 2) {
            moreVisible.set(false)
            pageMoreVisible.set(false)
            val mPresenter = VideoPresenter(activity, 9)
            recAdapter = RecommendAdapter(mPresenter)
            mHelper.setPresenter(recAdapter)
        } else if (count < 11) {
            moreVisible.set(true)
            pageMoreVisible.set(false)
            val mPresenter = VideoPresenter(activity, 8)
            recAdapter = RecommendAdapter(mPresenter)
            mHelper.setPresenter(recAdapter)
        } else {
            moreVisible.set(true)
            pageMoreVisible.set(true)
            val mPresenter = VideoPresenter(activity, 8)
            recAdapter = RecommendAdapter(mPresenter)
            mHelper.setPresenter(recAdapter)
        }


        // 生成每十个一组的分组标题
        val page = count / 10
        val remain = count % 10

        val maps = (0 until page).map { "${it * 10 + 1}-${(it + 1) * 10}" } as ArrayList<String>
        if (remain > 1) {
            maps.add("${page * 10 + 1}-${page * 10 + remain}")
        } else if (remain == 1) {
            maps.add("" + (page * 10 + 1).toString())
        }

        tabAdapter.setData(maps)
        tabAdapter.notifyDataSetChanged()
        pagerAdapter.setEpisodes(channelHolder.get()?.series)
    }

    fun toggleCollect() {
        // The current collectionStatus decides the direction, so the flag must be up to date
        // before the call.
        if (collectionStatus.get()) {
            removeCollect()
        } else {
            addCollect()
        }
    }

    fun showDetail() {
        detailVisible.set(true)
    }

    private fun removeCollect() {
        // The lookup uses showId; a failed lookup does nothing, leaving the flag and the toast
        // unchanged.
        val videoId = (channelHolder.get() as ChannelVod).showId
        DbOperator.INSTANCE.getRecordByLongId(videoId, object : DbOperationListener<Any> {
            override fun onSuccess(message: Any?, bizResult: DbOperationRequest) {
                ToastUtils.showToast("已取消收藏")
                collectionStatus.set(false)
                PlayRecordManager.instance.removeFavorite(channelHolder.get() as ChannelVod)
                // This class also receives the posted tag, so refreshCollectStatus re-queries
                // after its own change.
                EventBus.getDefault().post(EventMessage<Any>("event_change_collect_status"))
            }

            override fun onFailure(message: String?, bizResult: DbOperationRequest) {
            }
        })
    }

    private fun addCollect() {
        DbOperator.INSTANCE.recordPlayHistory(channelHolder.get() as ChannelVod, object : DbOperationListener<Any> {
            override fun onSuccess(message: Any?, bizResult: DbOperationRequest) {
                PlayRecordManager.instance.addFavorite(channelHolder.get() as ChannelVod)
                ToastUtils.showToast("收藏成功")
                collectionStatus.set(true)
                EventBus.getDefault().post(EventMessage<Any>("event_change_collect_status"))
                // The analytics event is sent only after a successful add.
                MobclickAgent.onEvent(activity.applicationContext, "click_collect")
            }

            override fun onFailure(message: String?, bizResult: DbOperationRequest) {
                ToastUtils.showToast("收藏失败")
            }
        })
    }

    /**
     * Stops the pager, the ad player, EventBus delivery and the push ad manager together; after
     * this the model should not be used.
     */
    fun release() {
        pagerAdapter.unregister()
        player.release()
        EventBusHelper.unregister(this)
        adManager.unregister()
    }

    private fun saveHistory() {
        if (channelHolder.get() != null) {
            // Only a channel marked not playable sends a projection command.
            if (!(channelHolder.get() as ChannelVod).isPlayable) {
                val channel = channelHolder.get() as ChannelVod

                // Uses the same name-plus-id key that recordProgress writes.
                val progress = AppPreferences.getSeekPosition(channel.videoName + channel.videoId)
                // A missing current entry gives 0 for both time and title.
                val time = if (channel.current != null) channel.current?.bottom ?: 0 else 0
                val title = if (channel.current != null) channel.current?.ratio ?: 0 else 0

                channel.isPlayable = false
                val historyIndex = getHistoryIndex(channel)
                ProjectionManager.getInstance().sendExtendedMediaCommand(channel.showId, channel.videoId,
                        progress, channel.videoName, title, time, historyIndex)
                return
            }
        }

        // Both paths leave isPlayable false on the current channel.
        if (channelHolder.get() != null) {
            channelHolder.get()?.isPlayable = false
        }
    }

    private fun observeProgress() {
        seekCore.progress.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, i: Int) {
                val value = seekCore.progress.get()
                // Only values from 0 to 1 pass: 1.2 is dropped and progress keeps its last value.
                if (value >= 0 && value <= 1) {
                    progress.set(value)
                }
            }
        })
    }

    private fun recordProgress(seekPosition: Int) {
        // Nullable parts concatenate as "null", so a missing name still yields a key such as
        // "null42".
        AppPreferences.setSeekPosition(channelHolder.get()?.videoName + channelHolder
                .get()?.videoId, seekPosition)
    }

    fun pause() {
        // Only completed or paused moves to preparing; any other state is left alone.
        if (playState.get() == BasePlayerView.stateCompleted || playState.get() == BasePlayerView.statePaused) {
            playState.set(BasePlayerView.statePreparing)
        }
    }

    fun play() {
        playState.set(BasePlayerView.statePlaying)
    }

    fun startPlayback() {
        // Applies the seek position the controller holds.
        seekCore.commitSeek()
    }

    fun stop() {
        pause()
    }

    fun showLoading() {
        playState.set(BasePlayerView.statePaused)
    }


    private fun onPlayEnded() {
        playState.set(BasePlayerView.stateCompleted)
        // pause() runs when the player page has no loading ad units, or when playing is true.
        if (!AdManager.INSTANCE.hasAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading()) || playing) {
            pause()
        }
        nextVisible.set(false)
        controlsVisible.set(false)
    }


    private fun reportView() {
        val maps = HashMap<String, String>()
        // Requires a current channel; each cast throws on null, and ids and type go in as strings.
        maps.put("videoid", (channelHolder.get() as ChannelVod).videoId.toString())
        maps.put("videoname", (channelHolder.get() as ChannelVod).videoName)
        maps.put("videotype", (channelHolder.get() as ChannelVod).playType.toString())
        maps.put("showid", (channelHolder.get() as ChannelVod).showId.toString())
        maps.put("showname", (channelHolder.get() as ChannelVod).showName.toString())
        maps.put("url", (channelHolder.get() as ChannelVod).videoUrl)
        AnalyticsReporter.report(TvApplication.getInstance(), "View", maps)
    }

    /**
     * Returns the quality of the first source whose url equals videoUrl. It returns 0 when
     * videoUrl is empty, items is empty, or nothing matches.
     */
    private fun getHistoryIndex(channel: ChannelShow): Int {
        var seasonNumber = 0
        if (TextUtils.isEmpty(channel.videoUrl)) return seasonNumber
        if (CollectionUtils.isCollectionEmpty(channel.items)) return seasonNumber
        val programs = channel.items.filter { TextUtils.equals(it.url, channel.videoUrl) }

        for (info in programs) {
            seasonNumber = info.quality
            break
        }

        return seasonNumber
    }

    private fun setRatio(ratioIndex: Int) {
        this.ratioIndex.set(ratioIndex)
    }


    private fun refreshCollectStatus() {
        // collectionStatus follows the outcome of removeChannelItem: true on success, false on
        // failure.
        DbOperator.INSTANCE.removeChannelItem(channelHolder.get() as ChannelVod, object : DbOperationListener<Any> {
            override fun onSuccess(o: Any?, bizResult: DbOperationRequest) {
                collectionStatus.set(true)
            }

            override fun onFailure(s: String?, bizResult: DbOperationRequest) {
                collectionStatus.set(false)
            }
        })
    }

    companion object
}
