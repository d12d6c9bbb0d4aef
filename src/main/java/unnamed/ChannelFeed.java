/*
 * Builds one channel entry from several server response shapes and exposes its display texts. The
 * all-stream constructors copy title, thumbnail, badge, content id and the first two
 * programme-guide entries. The menu constructor also sets content type 4 and a fallback title
 * taken from the first guide entry. The nested Companion turns guide beans into EpgInfo objects
 * through DateUtil and builds item lists from feed lists. getCoverUrl then answers with the start
 * entry's title when it is non-empty, and with fallbackTitle otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.app.service.response.RspAllStream;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelFeed extends BaseVideoItem {
    public static final Companion companion = new Companion(null);
    /**
     * Starts empty, and only the menu constructor and setFallbackTitle change it, so for other
     * feeds getCoverUrl falls back to an empty string.
     */
    private String fallbackTitle = "";
    /**
     * Set only by the two-argument constructor; every other constructor leaves it empty.
     */
    private String category = "";
    private EpgInfo startEpg;
    private EpgInfo endEpg;
    private int sort;

    public final void setStartEpg(EpgInfo value) {

        startEpg = value;
    }

    public final EpgInfo getStartEpg() {
        return startEpg;
    }

    public final void setEndEpg(EpgInfo value) {

        endEpg = value;
    }

    public final EpgInfo getEndEpg() {
        return endEpg;
    }

    public ChannelFeed(RspAllStream.DataBean.SectionsBean.FeedsBean feed) {
        super();

        setThumbX(feed.getThumb_x());
        setTitle(feed.getTitle());
        setDisplayTitle(feed.getTitle());

        // Vip-only wins over limited-free: a feed with both flags gets badge 1, one with only
        // limited_free gets 2, and one with neither gets 0.
        setBadgeType((feed.isVip_only()) ? 1 : (feed.isLimited_free()) ? 2 : 0);

        // The same content id serves as both the content id and the content key.
        setContentId(feed.getContent_id());
        setContentKey(feed.getContent_id());
        // Index 0 becomes startEpg and index 1 becomes endEpg; an entry the list lacks stays null.
        startEpg = (feed.getEpgs() != null && feed.getEpgs().size() > 0) ? Companion.fromEpgs(companion, feed.getEpgs().get(0)) : null;
        endEpg = (feed.getEpgs() != null && feed.getEpgs().size() > 1) ? Companion.fromEpgs(companion, feed.getEpgs().get(1)) : null;
        // Among the constructors here, only this one copies the feed's sort value.
        sort = feed.getSort();
    }

    /**
     * Same mapping as the one-argument constructor, plus the category string.
     */
    public ChannelFeed(RspAllStream.DataBean.SectionsBean.FeedsBean feedsBean, String category) {
        super();
        this.category = category;
        setThumbX(feedsBean.getThumb_x());
        setTitle(feedsBean.getTitle());
        setDisplayTitle(feedsBean.getTitle());

        setBadgeType((feedsBean.isVip_only()) ? 1 : (feedsBean.isLimited_free()) ? 2 : 0);

        setContentId(feedsBean.getContent_id());
        setContentKey(feedsBean.getContent_id());
        startEpg = (feedsBean.getEpgs() != null && feedsBean.getEpgs().size() > 0) ? Companion.fromEpgs(companion, feedsBean.getEpgs().get(0)) : null;
        endEpg = (feedsBean.getEpgs() != null && feedsBean.getEpgs().size() > 1) ? Companion.fromEpgs(companion, (RspAllStream.DataBean.SectionsBean.FeedsBean.EpgsBean) feedsBean.getEpgs().get(1)) : null;
    }

    public ChannelFeed(com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean feedsBean) {
        super(feedsBean);

        // Menu feeds carry their guide under getEpg rather than getEpgs, so the fromEpg parser is
        // used; as above, index 0 gives the start entry and index 1 the end entry.
        startEpg = (feedsBean.getEpg() != null && feedsBean.getEpg().size() > 0) ? Companion.fromEpg(companion, (com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean) feedsBean.getEpg().get(0)) : null;
        endEpg = (feedsBean.getEpg() != null && feedsBean.getEpg().size() > 1) ? Companion.fromEpg(companion, (com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean) feedsBean.getEpg().get(1)) : null;
        // Assigned after super, so this content type replaces any value the base constructor set.
        setContentType(4);
        // Reads the first guide entry's title, or an empty string when there is none, so the
        // fallback here is never null.
        fallbackTitle = Companion.epgTitleOf(companion, feedsBean);
    }

    public ChannelFeed(com.app.service.response.RspRecommends.DataBean dataBean) {

        super(dataBean);
    }

    public ChannelFeed(com.app.service.response.RspSearchResult.DataBean dataBean) {
        super(dataBean);

        ChannelVideo channelVideo = new ChannelVideo();
        channelVideo.videoId = dataBean.getContent_id();
        channelVideo.showId = dataBean.getContent_id();
        channelVideo.showName = dataBean.getTitle();
        channelVideo.setTitle(dataBean.getThumb_x());
        channelVideo.videoName = dataBean.getTitle();
    }

    public ChannelFeed(PlayRecord playRecord) {
        super(playRecord);
    }

    public ChannelFeed(HistoryRecord historyRecord) {
        super(historyRecord);
    }

    public final void setSort(int value) {
        sort = value;
    }

    /** One channel item for each feed; none for a null list. */
    public static ArrayList<ChannelFeed> fromFeeds(List<RspAllStream.DataBean.SectionsBean.FeedsBean> feeds) {
        ArrayList<ChannelFeed> channels = new ArrayList<>();
        if (feeds != null) {
            for (RspAllStream.DataBean.SectionsBean.FeedsBean feed : feeds) channels.add(new ChannelFeed(feed));
        }
        return channels;
    }

    public final String getFallbackTitle() {
        return fallbackTitle;
    }

    public final void setFallbackTitle(String value) {
        fallbackTitle = value;
    }

    public final int getSort() {
        return sort;
    }

    /**
     * Returns the getThumbX text, turning null into an empty string.
     */
    @Override
    public String getTitle2() {
        String str = getThumbX();
        if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * Applies the same null-to-empty rule to getTitle3.
     */
    @Override
    public String getSubtitle() {
        String str = getTitle3();
        if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * A null startEpg, or a title that TextUtils.isEmpty reports as null or empty, falls through
     * to fallbackTitle. For example, a menu feed whose first guide entry is titled News returns
     * News, and one with no guide entries returns an empty string.
     */
    @Override
    public String getCoverUrl() {
        boolean epg = this.startEpg != null;
        if (epg) {
            EpgInfo epg2 = this.startEpg;
            if (!TextUtils.isEmpty((CharSequence) epg2.getTitle())) {
                EpgInfo epg3 = this.startEpg;
                return epg3.getTitle();
            }
        }
        return this.fallbackTitle;
    }

    public final String getCategory() {
        return this.category;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * These static bridges let the constructors reach the private parsers through the shared
         * companion instance.
         */
        public static final EpgInfo fromEpgs(Companion companion, RspAllStream.DataBean.SectionsBean.FeedsBean.EpgsBean epgsBean) {
            return companion.parseEpgs(epgsBean);
        }

        public static final EpgInfo fromEpg(Companion companion, com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean epgBean) {
            return companion.parseEpg(epgBean);
        }

        public static final String epgTitleOf(Companion companion, com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean feedsBean) {
            return companion.firstEpgTitle(feedsBean);
        }

        /**
         * Returns null for a null bean. Otherwise id gets the value DateUtil.parseIsoMillis gives
         * for the start string, and streamId gets the same for the end string. startTime and
         * endTime receive the bean's id and stream_id narrowed to int, and the two texts get
         * DateUtil's hour-minute strings. The narrowing cast keeps only the low 32 bits, so a
         * value above Integer.MAX_VALUE changes its sign or magnitude.
         */
        private final EpgInfo parseEpg(com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean epgBean) {
            EpgInfo epgInfo = null;
            if (epgBean != null) {
                epgInfo = new EpgInfo();
                epgInfo.setId(DateUtil.parseIsoMillis(epgBean.getStart()));
                String title = epgBean.getTitle();
                epgInfo.setTitle(title);
                epgInfo.setStartTime((int) epgBean.getId());
                epgInfo.setEndTime((int) epgBean.getStream_id());
                String start = DateUtil.formatIsoHourMinute(epgBean.getStart());
                epgInfo.setStartText(start);
                String end = DateUtil.formatIsoHourMinute(epgBean.getEnd());
                epgInfo.setEndText(end);
                epgInfo.setStreamId(DateUtil.parseIsoMillis(epgBean.getEnd()));
                // XOR with true negates the flag: a blocked entry becomes unavailable and an
                // unblocked one becomes available.
                epgInfo.setAvailable(epgBean.isBlocked() ^ true);
            }
            return epgInfo;
        }

        /**
         * Uses the same field routing as parseEpg, for the all-stream guide bean type.
         */
        private final EpgInfo parseEpgs(RspAllStream.DataBean.SectionsBean.FeedsBean.EpgsBean epgsBean) {
            EpgInfo epgInfo = null;
            if (epgsBean != null) {
                epgInfo = new EpgInfo();
                epgInfo.setId(DateUtil.parseIsoMillis(epgsBean.getStart()));


                String title = epgsBean.getTitle();
                epgInfo.setTitle(title);
                epgInfo.setStartTime((int) epgsBean.getId());
                epgInfo.setEndTime((int) epgsBean.getStream_id());
                String start = DateUtil.formatIsoHourMinute(epgsBean.getStart());
                epgInfo.setStartText(start);
                String end = DateUtil.formatIsoHourMinute(epgsBean.getEnd());
                epgInfo.setEndText(end);
                epgInfo.setStreamId(DateUtil.parseIsoMillis(epgsBean.getEnd()));
                epgInfo.setAvailable(epgsBean.isBlocked() ^ true);
            }
            return epgInfo;
        }

        /**
         * Returns an empty string when the list is null or empty, or when its first entry has no
         * title; otherwise it returns that title. Only index 0 is consulted.
         */
        private final String firstEpgTitle(com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean feedsBean) {
            boolean z = feedsBean.getEpg() != null && feedsBean.getEpg().size() > 0 && ((com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean) feedsBean.getEpg().get(0)).getTitle() != null;
            if (!z) {
                return "";
            }
            String title = ((com.app.service.response.RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean) feedsBean.getEpg().get(0)).getTitle();
            return title;
        }

        /**
         * Gives the same result as fromFeeds: one ChannelFeed per element in input order, and an
         * empty list for null input.
         */
        public final ArrayList<ChannelFeed> toItems(List<? extends RspAllStream.DataBean.SectionsBean.FeedsBean> list) {
            ArrayList<ChannelFeed> arrayList = new ArrayList<>();
            if (list != null) {
                for (RspAllStream.DataBean.SectionsBean.FeedsBean feed : list) {
                    {
                        arrayList.add(new ChannelFeed(feed));
                    }
                }
            }
            return arrayList;
        }
    }
}
