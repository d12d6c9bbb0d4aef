/*
 * Holds the common fields of a video tile (thumbnails, titles, a badge code, content id and key,
 * content type and recommendation text) and fills them from one of six sources: filter results,
 * menu feeds, recommendations, search results, play records and history records. Each source
 * constructor rejects a null argument and copies the fields that source carries; fields it does
 * not set keep their defaults of empty strings and zero. Only setRecommend among the setters is
 * public; the rest are protected, so subclasses adjust values after the base constructor runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspFilterVideo;
import com.app.service.response.RspMenuDetail;
import com.app.service.response.RspRecommends;
import com.app.service.response.RspSearchResult;

import java.io.Serializable;

public abstract class BaseVideoItem extends MediaItem implements Serializable {

    protected final String getThumbX() {
        return thumbX;
    }

    protected final void setThumbX(String thumbX) {
        this.thumbX = thumbX;
    }

    public final String getThumbY() {
        return thumbY;
    }

    protected final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle3() {
        return title;
    }

    protected final void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public final String getDisplayTitle() {
        return displayTitle;
    }

    protected final void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    protected final void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public final int getContentId() {
        return contentId;
    }

    protected final void setContentKey(int contentKey) {
        this.contentKey = contentKey;
    }

    public final int getContentKey() {
        return contentKey;
    }

    protected final void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public final int getContentType() {
        return contentType;
    }

    /**
     * String fields start empty, but constructors overwrite them with whatever the source getters
     * return.
     */
    private String thumbX = "";

    private String thumbY = "";

    private String title = "";

    private String displayTitle = "";

    /**
     * 1 when the source is vip_only, else 2 when it is limited_free, else 0; both flags true still
     * gives 1.
     */
    private int badgeType;

    /**
     * For network sources id and key both take the source's content id; for play and history
     * records the key takes the record's content id and the id takes the record's own Long id.
     */
    private int contentId;

    private int contentKey;

    private int contentType;

    private String recommend = "";

    public final void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public final String getRecommend() {
        return this.recommend;
    }

    /**
     * Filled only by the menu-feed constructor.
     */
    private String onlineCount = "";

    /**
     * 构造方法
     */
    public BaseVideoItem() {
    }

    /**
     * 构造方法
     */
    public BaseVideoItem(RspFilterVideo.VideoBean videoBean) {
        super();
        Intrinsics.checkParameterIsNotNull(videoBean, "videoBean");
        this.contentId = videoBean.getId();
        this.contentKey = videoBean.getId();
        this.thumbX = videoBean.getThumb_x();
        this.thumbY = videoBean.getThumb_y();
        // Filter results always get content type 1.
        this.contentType = 1;
        this.title = videoBean.getTitle();
        this.displayTitle = videoBean.getTitle();
        this.badgeType = videoBean.isVip_only() ? 1 : (videoBean.isLimited_free() ? 2 : 0);
        this.recommend = videoBean.getDescription();
    }

    /**
     * 构造方法
     */
    public BaseVideoItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        super();
        Intrinsics.checkParameterIsNotNull(feed, "feed");
        // Menu feeds set no content type here, so it stays 0 unless a subclass sets it.
        this.thumbX = feed.getThumb_x();
        this.thumbY = feed.getThumb_y();
        this.title = feed.getTitle();
        this.displayTitle = feed.getTitle();
        this.badgeType = feed.isVip_only() ? 1 : (feed.isLimited_free() ? 2 : 0);
        this.contentId = feed.getContent_id();
        this.contentKey = feed.getContent_id();
        this.recommend = feed.getRecommend();
        this.onlineCount = feed.getOnline_count();
    }

    /**
     * 构造方法
     */
    public BaseVideoItem(RspRecommends.DataBean bean) {
        super();
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        this.contentType = bean.getContent_type();
        this.contentKey = bean.getContent_id();
        this.contentId = bean.getContent_id();
        this.thumbX = bean.getThumb_x();
        this.thumbY = bean.getThumb_y();
        this.recommend = bean.getRecommend();
        this.displayTitle = bean.getTitle();
        this.title = bean.getTitle();
        this.badgeType = bean.isVip_only() ? 1 : (bean.isLimited_free() ? 2 : 0);
    }

    /**
     * 构造方法
     */
    public BaseVideoItem(RspSearchResult.DataBean feed) {
        super();
        Intrinsics.checkParameterIsNotNull(feed, "feed");
        // Search results carry no badge or recommendation, so badgeType stays 0 and recommend
        // stays empty.
        this.thumbX = feed.getThumb_x();
        this.thumbY = feed.getThumb_y();
        this.title = feed.getTitle();
        this.displayTitle = feed.getTitle();
        this.contentId = feed.getContent_id();
        this.contentKey = feed.getContent_id();
        this.contentType = feed.getContent_type();
    }

    /**
     * 构造方法
     */
    public BaseVideoItem(PlayRecord video) {
        super();
        Intrinsics.checkParameterIsNotNull(video, "video");
        this.contentType = video.getContentType();
        this.contentKey = video.getContentId();
        this.thumbX = video.getThumbX();
        this.thumbY = video.getThumbY();
        this.recommend = video.getRecommend();
        this.title = video.getTitle();
        // A null record id throws a NullPointerException through Intrinsics.throwNpe before the
        // cast; a larger id is truncated by the int cast, e.g. 4294967297 becomes 1.
        Long id = video.getId();
        if (id == null) {
            Intrinsics.throwNpe();
        }
        this.contentId = (int) id.longValue();
        this.displayTitle = video.getTitle();
    }

    /**
     * 构造方法
     */
    public BaseVideoItem(HistoryRecord video) {
        super();
        Intrinsics.checkParameterIsNotNull(video, "video");
        this.contentType = video.getContentType();
        this.contentKey = video.getContentId();
        this.thumbX = video.getThumbX();
        this.thumbY = video.getThumbY();
        this.recommend = video.getRecommend();
        this.title = video.getTitle();
        Long id = video.getId();
        if (id == null) {
            Intrinsics.throwNpe();
        }
        this.contentId = (int) id.longValue();
        // Unlike the play-record path, the display title comes from the record's own display
        // title, not its title.
        this.displayTitle = video.getDisplayTitle();
    }
}
