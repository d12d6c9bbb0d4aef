/*
 * Turns server responses into the app's display and playback models: menu sections become either a
 * flat list of media items or grouped rows, video details become a series of episodes with their
 * sources, live details become a numbered list of sources, and programme-guide data becomes a list
 * or a per-date map. Menu parsing reads only the first data entry and handles each section by its
 * layout code. Every feed goes through toItem, which keeps content types 1, 4 and 11 and turns all
 * other types into placeholders that callers drop. Nav sections only add a banner header to a
 * group that already exists, so they depend on a slide group having been added first. The VOD
 * helpers build a channel from an episode and pick its starting source from the stored definition
 * preference, then write that choice back to the preference and to playback settings.
 */
package unnamed

import com.app.play.vod.Episode
import com.app.service.response.RspEpgList
import com.app.service.response.RspLiveDetail
import com.app.service.response.RspMenuDetail
import com.app.service.response.RspVideoDetail
import com.starschina.videourlencryption.VideoUrlEncryption

import hdlive.tv.R

import java.util.ArrayList
import java.util.HashMap

object ContentMapper {

    /**
     * Layout codes compared against a section's style.layout. FLATX and FLATY share one handling
     * path, and a FLATX section needs at least two feeds to be used.
     */
    const val LAYOUT_TYPE_SLIDE = 1

    const val LAYOUT_TYPE_FLATX = 2

    const val LAYOUT_TYPE_FLATY = 3

    const val LAYOUT_TYPE_NAV = 4

    const val MODE_LANDSCAPE = 0

    const val MODE_PORTRAIT = 1

    /**
     * Flattens the first data entry's sections, in order, into one list. Slide and flat sections
     * contribute only their video (type 1) and channel (type 4) feeds. Nav sections and unknown
     * layouts add nothing. Returns an empty list when data is null or empty, or when its first
     * entry has null sections.
     */
    fun parseMenuItems(rspMenuDetail: RspMenuDetail): ArrayList<MediaItem> {
        val items = ArrayList<MediaItem>()
        if (rspMenuDetail.data == null || rspMenuDetail.data.size <= 0 || rspMenuDetail.data[0].sections == null) {
            return items
        }
        for (sectionsBean in rspMenuDetail.data[0].sections) {
            when (sectionsBean.style.layout) {
                LAYOUT_TYPE_SLIDE -> addSlideItems(items, sectionsBean)

                LAYOUT_TYPE_FLATX, LAYOUT_TYPE_FLATY -> addFlowItems(items, sectionsBean)
            }
        }

        return items
    }

    /**
     * Builds at most one group per slide or flat section, in response order. Nav sections decorate
     * the first group instead of adding a group of their own. The same missing-data cases as
     * parseMenuItems give an empty list.
     */
    fun parseMenuGroups(rspMenuDetail: RspMenuDetail): ArrayList<ChannelType> {
        val groups = ArrayList<ChannelType>()

        if (rspMenuDetail.data == null || rspMenuDetail.data.size <= 0 || rspMenuDetail.data[0].sections == null) {
            return groups
        }

        for (sectionsBean in rspMenuDetail.data[0].sections) {
            when (sectionsBean.style.layout) {
                LAYOUT_TYPE_SLIDE -> {
                    //NavHeader
                    addSlideSection(groups, sectionsBean)
                }

                LAYOUT_TYPE_FLATX, LAYOUT_TYPE_FLATY -> {
                    //Flow
                    addFlowSection(groups, sectionsBean)
                }

                // This has an effect only if the first group in the list was made by an earlier
                // slide section, because addNavHeader checks for type 5.
                LAYOUT_TYPE_NAV -> {
                    //NavHeader
                    addNavHeader(groups, sectionsBean)
                }
            }
        }

        return groups
    }

    /**
     * Copies each feed's title, thumb_x image and url into a banner, in feed order, whatever the
     * feed's content type. A null section or empty feeds give an empty list.
     */
    private fun buildFeedEntries(sectionsBean: RspMenuDetail.DataBean.SectionsBean?): List<ChannelBanner> {
        val banners = ArrayList<ChannelBanner>()
        if (sectionsBean == null) {
            return banners
        }
        if (CollectionUtils.isCollectionEmpty(sectionsBean.feeds)) {
            return banners
        }
        val feedsBeans = sectionsBean.feeds
        val num = feedsBeans.size
        for (i in 0..num - 1) {
            val banner = ChannelBanner()
            banner.setTitle(feedsBeans[i].title)
            banner.setImageUrl(feedsBeans[i].thumb_x)
            banner.setUrl(feedsBeans[i].url)
            banners.add(banner)
        }
        return banners
    }

    /**
     * Slide groups use type 5 and view type 6, and addNavHeader looks for that type. Every type
     * that toItem maps is kept, so menu feeds (type 11) appear here. The group is added even when
     * no feed survives.
     */
    private fun addSlideSection(
            list: ArrayList<ChannelType>,
            sectionsBean: RspMenuDetail.DataBean.SectionsBean
    ) {
        val group = ChannelType(5)
        group.setViewType(6)

        for (feed in sectionsBean.feeds) {
            val item = toItem(feed)
            if (item == null || item is EmptyItem) continue
            group.getItems().add(toItem(feed))
        }
        list.add(group)
    }

    /**
     * Only types 1 and 4 pass this filter, so type 11 menu feeds, which slide groups keep, are
     * left out of the flat list.
     */
    private fun addSlideItems(
            list: MutableList<MediaItem>,
            sectionsBean: RspMenuDetail.DataBean.SectionsBean
    ) {
        for (feed in sectionsBean.feeds) {
            if (feed.content_type != 1 &&
                    feed.content_type !=
                    4) continue
            val item = toItem(feed)
            if (item == null || item is EmptyItem) continue
            list.add(toItem(feed))
        }
    }

    private fun addFlowSection(
            list: ArrayList<ChannelType>, sectionsBean: RspMenuDetail.DataBean.SectionsBean) {
        if (CollectionUtils.isCollectionEmpty(sectionsBean.feeds)) return
        // A FLATX section with a single feed is dropped entirely, while a FLATY section with a
        // single feed still produces a group.
        if (sectionsBean.style.layout == LAYOUT_TYPE_FLATX && sectionsBean.feeds.size < 2) {
            return
        }

        // The layout code becomes the group type, so flat groups have type 2 or 3 and never
        // receive a nav header.
        addGroup(list, sectionsBean.feeds, sectionsBean.style.layout, sectionsBean.name)
    }

    private fun addFlowItems(
            list: MutableList<MediaItem>,
            sectionsBean: RspMenuDetail.DataBean.SectionsBean) {
        if (CollectionUtils.isCollectionEmpty(sectionsBean.feeds)) return
        if (sectionsBean.style.layout == LAYOUT_TYPE_FLATX && sectionsBean.feeds.size < 2) return
        addItems(list, sectionsBean.feeds, sectionsBean.style.layout, sectionsBean.name)
    }

    /**
     * The section name becomes the header title, and placeholders from toItem are filtered out.
     * For example, feeds of types 1, 10 and 11 give a group with two items. The group is added
     * even if every feed was filtered out.
     */
    private fun addGroup(
            list: ArrayList<ChannelType>,
            feeds: List<RspMenuDetail.DataBean.SectionsBean.FeedsBean>,
            type: Int,
            name: String) {
        if (CollectionUtils.isCollectionEmpty(feeds)) return

        val group = ChannelType(type)
        group.setHeaderTitle(name)
        feeds.map { toItem(it) }
                .filter { it != null && it !is EmptyItem }
                .forEach { group.getItems().add(it) }
        list.add(group)
    }

    /**
     * Appends video and channel feeds straight into the flat list, with no header, so the section
     * boundaries are not kept in the result.
     */
    private fun addItems(
            list: MutableList<MediaItem>,
            feeds: List<RspMenuDetail.DataBean.SectionsBean.FeedsBean>,
            type: Int,
            name: String) {
        if (CollectionUtils.isCollectionEmpty(feeds)) return
        for (feed in feeds) {
            if (feed.content_type != 1 &&
                    feed.content_type !=
                    4) continue
            val item = toItem(feed)
            if (item == null || item is EmptyItem) continue
            list.add(toItem(feed))
        }
    }

    /**
     * Inserts one header holding all of the section's banners at index 0 of the first group, ahead
     * of that group's feed items, but only when the group has type 5. Any exception, including the
     * one raised by an empty group list, is swallowed, so the section is skipped without notice.
     */
    private fun addNavHeader(
            list: ArrayList<ChannelType>, sectionsBean: RspMenuDetail.DataBean.SectionsBean) {
        // feed entries
        val feedEntries = buildFeedEntries(sectionsBean)
        if (CollectionUtils.isCollectionEmpty(feedEntries)) return
        if (!CollectionUtils.isCollectionEmpty(feedEntries)) {
            try {
                val group = list[0]
                if (group.getType() == 5) {
                    val header = HeaderItem()
                    header.setBanners(feedEntries)
                    group.getItems().add(0, header)
                }
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Maps a feed by content_type: 4 becomes a channel feed, 1 a video and 11 a menu feed. Types
     * 10, 14, 2 and every other value keep the EmptyItem placeholder, which every caller filters
     * out.
     */
    private fun toItem(feed: RspMenuDetail.DataBean.SectionsBean.FeedsBean): MediaItem {
        var item: MediaItem = EmptyItem()
        if (feed.content_type == 10) {

        } else if (feed.content_type == 4) {
            item = ChannelFeed(feed)
        } else if (feed.content_type == 1) {
            item = VideoItem(feed)
        } else if (feed.content_type == 14) {

        } else if (feed.content_type == 11) {
            item = MenuFeedItem(feed)
        } else if (feed.content_type == 2) {

        }
        return item
    }

    /**
     * Builds episodes in response order. The show-level tags are computed once and passed to every
     * episode. The value from qualityToFlag is stored as each episode's total, so it is 1 for a
     * one-episode show and 0 otherwise.
     */
    fun buildVideoDetail(rspVideoDetail: RspVideoDetail): ChannelSeries {
        //属性标签
        val tags = buildPropertyTags(rspVideoDetail)
        val series = ChannelSeries()
        //剧集
        val episodeItems =
                rspVideoDetail.data.episodes.map { episode -> buildEpisode(episode, rspVideoDetail.data.id, tags, qualityToFlag(rspVideoDetail.data.total_episode)) }
                        .toMutableList()

        series.setChannelUrls(episodeItems)
        return series
    }

    /**
     * One tag per show property, in order. Null or empty properties give an empty list.
     */
    private fun buildPropertyTags(detail: RspVideoDetail): List<TextHolder> {
        val tags = ArrayList<TextHolder>()
        if (detail.data.properties == null || detail.data.properties.size <= 0) return tags

        detail.data.properties
                .map { toEpisodeTag(it) }
                .toCollection(tags)

        return tags
    }

    private fun buildEpisodeTags(detail: RspVideoDetail.DataBean.EpisodesBean):
            List<TextHolder> {
        val holders = ArrayList<TextHolder>()

        if (detail.properties == null || detail.properties.size <= 0) return holders

        detail.properties
                .map { toEpisodeTag(it) }
                .toCollection(holders)

        return holders
    }

    /**
     * Copies the episode fields and stores downloadable as 1 or 0. The episode starts with a fresh
     * empty quality list. Only play URLs with provider 0 become sources, in response order. With
     * no play URLs the episode keeps the empty list, and setVodSource then leaves the channel's
     * url unchosen.
     */
    private fun buildEpisode(episodesBean: RspVideoDetail.DataBean.EpisodesBean,
                             id: Int,
                             list: List<TextHolder>,
                             total: Int): Episode {
        val episode = Episode()
        episode.setId(episodesBean.id)
        episode.setShowId(id)
        episode.setTotal(total)
        episode.setSort(episodesBean.sort)
        episode.setTitle(episodesBean.title)
        episode.setNumber(episodesBean.number)
        episode.setDownloadable(if (episodesBean.isDownloadable) 1 else 0)
        episode.setDuration(episodesBean.duration)
        episode.setQualities(ArrayList<QualityItem>())
        episode.setVipOnly(episodesBean.isVip_only)
        // The episode's own properties take precedence over the show-level tags passed in.
        episode.setTags(
                if (episodesBean.properties == null || episodesBean.properties.size == 0) list else buildEpisodeTags(episodesBean)
        )
        if (episodesBean.play_urls == null || episodesBean.play_urls.size <= 0) return episode

        episodesBean.play_urls
                .filter { it.provider == 0 }
                .forEach { episode.getQualities()?.add(toPlayUrl(it)) }

        return episode
    }

    /**
     * The property name becomes the primary text, and the secondary text joins the tag names with
     * "/". For example, tags A and B build "A/B/"; the last slash is at index 3, and substring
     * gives "A/B". With no tags the string is empty, lastIndexOf returns -1, and the empty string
     * is kept.
     */
    private fun toEpisodeTag(propertiesBean: RspVideoDetail.DataBean.PropertiesBean): TextHolder {
        val tag = TextHolder()
        tag.setPrimary(propertiesBean.name)
        var string = ""
        for (tagsBean in propertiesBean.tags) {
            string = string.plus(tagsBean.name).plus("/")
        }
        val x = string.lastIndexOf("/")
        tag.setSecondary(if (x < 0) string else string.substring(0, x))
        return tag
    }

    /**
     * Uses the same joining rule for episode-level properties, which come as a separate response
     * type.
     */
    private fun toEpisodeTag(propertiesBean: RspVideoDetail.DataBean.EpisodesBean.PropertiesBean): TextHolder {
        val tag = TextHolder()
        tag.setPrimary(propertiesBean.name)
        var string = ""
        for (tagsBean in propertiesBean.tags) {
            string = string.plus(tagsBean.name).plus("/")
        }
        val x = string.lastIndexOf("/")
        tag.setSecondary(if (x < 0) string else string.substring(0, x))
        return tag
    }

    /**
     * The first URL becomes both url and playUrl, and the full list goes into urls. A null or
     * empty URL list throws inside the try before any of these three fields is set, but the fields
     * after the try are still filled.
     */
    private fun toPlayUrl(playUrlsBean: RspVideoDetail.DataBean.EpisodesBean.PlayUrlsBean):
            QualityItem {
        val quality = QualityItem()
        try {
            quality.url = playUrlsBean.urls[0]
            quality.urls = playUrlsBean.urls
            quality.playUrl = playUrlsBean.urls[0]

        } catch (ignore: Exception) {
        }
        quality.quality = playUrlsBean.quality
        // VodChannelManager chooses and stores a show's source by its definition.
        quality.definition = playUrlsBean.quality
        // Unknown quality codes take the quality-1 label, by qualityLabel's fallback.
        quality.name = qualityLabel(playUrlsBean.quality)
        quality.id = playUrlsBean.id
        quality.vipOnly = playUrlsBean.isVip_only
        quality.provider = playUrlsBean.provider
        return quality
    }

    /**
     * Makes one source per live play URL, in order, and passes the index on for the displayed
     * source number. Null or empty play_urls give an empty list.
     */
    fun buildLiveUrls(rspLiveDetail: RspLiveDetail): ArrayList<QualityItem> {
        val list = ArrayList<QualityItem>()
        if (rspLiveDetail.data.play_urls == null || rspLiveDetail.data.play_urls.size <= 0) return list

        for (i in 0..rspLiveDetail.data.play_urls.size - 1) {
            list.add(toLiveUrl(rspLiveDetail.data.play_urls[i], rspLiveDetail.data, i))
        }
        return list
    }

    /**
     * Each URL is passed through VideoUrlEncryption.getVideoUrl into a new list. If any call
     * throws, urls falls back to the raw response list, and the partly converted list is
     * discarded. A null or empty URL list leaves urls as QualityItem set it. vipOnly comes from
     * the channel, not from the source.
     */
    private fun toLiveUrl(
            playUrlsBean: RspLiveDetail.DataBean.PlayUrlsBean,
            data: RspLiveDetail.DataBean,
            i: Int
    ): QualityItem {
        val quality = QualityItem()
        quality.p2pUrl = playUrlsBean.p2p_url
        try {
            if (!CollectionUtils.isCollectionEmpty(playUrlsBean.urls)) {
                quality.urls = ArrayList()
                for (url in playUrlsBean.urls) {
                    quality.urls.add(VideoUrlEncryption.getInstance().getVideoUrl(url))
                }
            }
        } catch (e: Exception) {
            quality.urls = playUrlsBean.urls
        }
        quality.quality = playUrlsBean.quality
        // The source number is one-based. For example, index 0 with quality 2 gives the prefix,
        // then 1, then the quality-2 label in parentheses.
        quality.name = "源" + (i + 1) + "(" + qualityLabel(playUrlsBean.quality) + ")"
        quality.id = playUrlsBean.id
        quality.vipOnly = data.isVip_only
        quality.newP2pUrl = playUrlsBean.new_p2p_url2
        quality.provider = playUrlsBean.provider
        return quality
    }

    /**
     * Flattens every date's programmes into one list in response order and skips dates whose epg
     * is null. Each entry also carries the channel's show name, video id, video name and play
     * type. The id and stream_id values go through toInt, so a non-numeric value throws and stops
     * the whole build.
     */
    fun buildEpgList(dataBeanList: List<RspEpgList.DataBean>, channel: ChannelShow): List<EpgInfo> {
        val epgInfos = ArrayList<EpgInfo>()

        for (epgDate in dataBeanList) {
            if (epgDate.epg == null) {
                continue
            }

            for (eBean in epgDate.epg) {
                val epg = EpgInfo()
                epg.setId(DateUtil.parseIsoMillis(eBean.start))
                epg.setTitle(eBean.title)
                epg.setStartTime(eBean.id.toInt())
                epg.setEndTime(eBean.stream_id.toInt())
                epg.setStreamId(DateUtil.parseIsoMillis(eBean.end))
                epg.setGenre(channel.showName)
                epg.setPosition(channel.videoId)
                // A blocked programme is marked as unavailable.
                epg.setAvailable(!eBean.isBlocked)
                epg.setPreviewUrl(channel.videoName)
                epg.setChannelNo(channel.playType)

                epgInfos.add(epg)
            }

        }

        return epgInfos
    }

    /**
     * Applies the same per-programme mapping as buildEpgList, adds hour-minute start and end
     * texts, and groups the results by each date's date string. A repeated date replaces the list
     * stored for it earlier. Dates with a null epg get no key. HashMap keeps no date order.
     */
    fun buildEpgMap(dataBeanList: List<RspEpgList.DataBean>, channel: ChannelShow): HashMap<String, List<EpgInfo>> {
        val map = HashMap<String, List<EpgInfo>>()

        for (epgDate in dataBeanList) {
            if (epgDate.epg == null) {
                continue
            }
            val epgInfos = ArrayList<EpgInfo>()

            for (eBean in epgDate.epg) {
                val epg = EpgInfo()
                epg.setId(DateUtil.parseIsoMillis(eBean.start))
                epg.setTitle(eBean.title)
                epg.setStartTime(eBean.id.toInt())
                epg.setEndTime(eBean.stream_id.toInt())

                // The start and end texts are formatted from the same ISO strings that are parsed
                // to milliseconds for the numeric fields.
                val startText = DateUtil.formatIsoHourMinute(eBean.start)
                epg.setStartText(startText)
                val endText = DateUtil.formatIsoHourMinute(eBean.end)
                epg.setEndText(endText)

                epg.setStreamId(DateUtil.parseIsoMillis(eBean.end))
                epg.setGenre(channel.showName)
                epg.setPosition(channel.videoId)
                epg.setAvailable(!eBean.isBlocked)
                epg.setPreviewUrl(channel.videoName)
                epg.setChannelNo(channel.playType)

                epgInfos.add(epg)
            }
            map.put(epgDate.date, epgInfos)
        }

        return map
    }

    /**
     * Codes 1 to 5 each pick their own string resource. Any other code, including 0, falls back to
     * the quality-1 label.
     */
    fun qualityLabel(quality: Int): String {
        return when (quality) {
            1 -> ResourceUtil.getString2(R.string.video_quality_1)
            2 -> ResourceUtil.getString2(R.string.video_quality_2)
            3 -> ResourceUtil.getString2(R.string.video_quality_3)
            4 -> ResourceUtil.getString2(R.string.video_quality_4)
            5 -> ResourceUtil.getString2(R.string.video_quality_5)
            else -> ResourceUtil.getString2(R.string.video_quality_1)
        }
    }

    /**
     * Returns 1 only when total is exactly 1, and 0 for every other count, including zero and
     * negative values.
     */
    fun qualityToFlag(total: Int): Int {
        return when (total) {
            1 -> {
                1
            }
            else -> {
                0
            }
        }
    }

    /**
     * Uses the given source's url directly. Unlike the one-argument overload, it neither reads nor
     * writes the stored definition.
     */
    fun toVodChannel(episode: Episode?, channelUrl: QualityItem): VodChannel {
        val channel = buildVodChannel(episode)
        channel.videoUrl = channelUrl.url
        return channel
    }

    /**
     * An episode as a row of the VOD menus: show id in left, video id in top, number in bottom, and
     * its sources as items (id: the url, contentType: the quality, imageUrl: its label).
     */
    fun toEpisodeRow(episode: Episode): ChannelRow {
        val row = ChannelRow()
        row.left = episode.showId
        row.top = episode.id
        row.bottom = episode.number
        row.title = episode.title
        // A null quality list yields an empty item list. Otherwise the items follow the episode's
        // source order.
        row.items = ArrayList((episode.qualities ?: ArrayList<QualityItem>()).map { quality ->
            ProgramInfo().apply {
                id = quality.url
                contentType = quality.quality
                imageUrl = quality.name
            }
        })
        return row
    }

    /** The channel for one source (id: its url) of an episode row of the VOD menus. */
    fun toChannel(row: ChannelRow, info: ProgramInfo): ChannelVod {
        val channel = ChannelMapper.toChannel(row)
        channel.videoUrl = info.id
        return channel
    }

    /**
     * Builds the channel first, so that its sources are already set before the starting url is
     * chosen from the stored preference.
     */
    fun toVodChannel(episode: Episode?): VodChannel {
        val channel = buildVodChannel(episode)
        setVodSource(channel, episode)
        return channel
    }

    /**
     * A null episode gives a channel with show id 0, page 0, video id 0, an empty source list, no
     * current row and null names. The play type is always 1. The episode's own quality list is set
     * as the sources, and its tags are set as the streams.
     */
    private fun buildVodChannel(episode: Episode?): VodChannel {
        val channel = VodChannel()
        channel.showId = episode?.showId ?: 0
        channel.showName = episode?.title
        channel.setPage(episode?.episodeIndex ?: 0)

        val list = episode?.qualities ?: ArrayList<QualityItem>()
        channel.setSources(list)

        channel.setCurrent(if (episode == null) null else toEpisodeRow(episode))
        channel.videoId = episode?.videoId ?: 0
        channel.videoName = episode?.title
        channel.playType = 1
        channel.setStreams(episode?.tags)

        return channel
    }

    /**
     * 根据用户的选择设置视频源，更新用户的选择
     * @param episode    当前剧集
     */
    private fun setVodSource(channel: VodChannel, episode: Episode?) {
        // 上次用户选择的清晰度
        val def = AppPreferences.getDefinition("vod" + (episode?.showId))
        // 视频源数量
        val qualities = episode?.qualities
        // The size is 0 when the episode or its quality list is null. In that case the method
        // returns without setting a url or touching any preference.
        val size = if (episode == null || qualities == null) 0 else qualities.size

        // 判断视频源数量
        if (size < 1) {
            // 视频源数量不对，不应该出现这种情况
            return
        } else {
            var videoUrl: String? = null
            // 优先选择用户上次的选择
            var selected = false
            // The non-null assertion holds because a size of at least 1 is only reached when both
            // the episode and its qualities are non-null.
            val qualityItems = episode?.qualities!!
            // The first source whose quality equals the stored definition wins. Its quality is
            // also passed to playback settings, but the stored preference is left unchanged.
            for (item in qualityItems) {
                if (item.quality == def) {
                    videoUrl = item.url
                    selected = true
                    PlaybackSettings.INSTANCE.setRatio(def)
                    break
                }
            }
            // The fallback picks the second source when there are two or more, and the first
            // source when there is only one. For example, qualities [1, 2, 3] with a stored
            // definition of 4 give index 1: the quality-2 source's url is used, and 2 is stored
            // under "vod" plus the show id and sent to playback settings.
            val idx = if ((episode.qualities?.size ?: 0) > 1) 1 else 0
            if (!selected) {
                // 未找到时选择默认的视频源
                videoUrl = episode.qualities?.get(idx)?.url
                // 保存本次选择
                AppPreferences.setDefinition("vod" + (episode.showId), episode.qualities?.get(idx)?.quality ?: 0)
                PlaybackSettings.INSTANCE.setRatio(episode.qualities?.get(idx)?.quality ?: 0)
            }
            channel.videoUrl = videoUrl
        }
    }

}
