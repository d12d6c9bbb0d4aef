/*
 * Extends BaseVideoItem with a score string and an overlay, adding per-source rules after the base
 * constructor runs. Its three display getters return thumbX, title and recommend, each turning
 * null into an empty string. Score is set from filter results, menu feeds and search results, and
 * stays empty for recommendations, play records and history records.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspFilterVideo;
import com.app.service.response.RspMenuDetail;
import com.app.service.response.RspRecommends;
import com.app.service.response.RspSearchResult;

public class VideoItem extends BaseVideoItem {
    private String overlay;
    private String score;
    private ChannelRow detailModel;

    public final String getScore() {
        return this.score;
    }

    @Override
    public String getTitle2() {
        String thumbX = this.getThumbX();
        if (thumbX == null) {
            thumbX = "";
        }

        return thumbX;
    }

    @Override
    public String getSubtitle() {
        String title = this.getTitle3();
        if (title == null) {
            title = "";
        }

        return title;
    }

    @Override
    public String getCoverUrl() {
        String recommend = this.getRecommend();
        if (recommend == null) {
            recommend = "";
        }

        return recommend;
    }

    public VideoItem(RspFilterVideo.VideoBean videoBean) {
        super(videoBean);
        this.overlay = "";
        this.score = "";
        Intrinsics.checkParameterIsNotNull(videoBean, "videoBean");
        // A score of exactly -1.0 becomes empty; any other value is printed, e.g. 8.5F gives
        // "8.5".
        this.score = videoBean.getScore() == -1.0F ? "" : String.valueOf(videoBean.getScore());
        this.detailModel = new ChannelRow();
    }

    public VideoItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        super(feed);
        this.overlay = "";
        this.score = "";
        Intrinsics.checkParameterIsNotNull(feed, "feed");
        // Menu feeds are forced to content type 1, the same type the filter path sets.
        this.setContentType(1);
        this.detailModel = new ChannelRow();
        this.overlay = feed.getOverlay();
        // Unlike the filter path, no score value is turned into an empty string here.
        this.score = String.valueOf(feed.getScore());
    }

    public VideoItem(RspRecommends.DataBean bean) {
        super(bean);
        this.overlay = "";
        this.score = "";
        Intrinsics.checkParameterIsNotNull(bean, "bean");
    }

    public VideoItem(RspSearchResult.DataBean videosBean) {
        super(videosBean);
        this.overlay = "";
        this.score = "";
        Intrinsics.checkParameterIsNotNull(videosBean, "videosBean");
        String name;
        // The score holds the first tag name of the first property; an empty list, a null along
        // the path or a null name throws, and the catch leaves the score empty.
        try {
            String tagName = videosBean.getProperties().get(0).getTags().get(0).getName();
            Intrinsics.checkExpressionValueIsNotNull((Object) tagName, "videosBean.properties[0].tags[0].name");
            name = tagName;
        } catch (Exception e) {
            name = "";
        }

        this.score = name;
        this.detailModel = new ChannelRow();
    }

    public VideoItem(PlayRecord video) {
        super(video);
        this.overlay = "";
        this.score = "";
        Intrinsics.checkParameterIsNotNull(video, "video");
    }

    public VideoItem(HistoryRecord video) {
        super(video);
        this.overlay = "";
        this.score = "";
        Intrinsics.checkParameterIsNotNull(video, "video");
    }
}
