/*
 * Wraps a menu feed bean as a media item, copying four of its strings once in the constructor and
 * serving them through the display getters.
 */
package unnamed;

import com.app.service.response.RspMenuDetail;

public final class MenuFeedItem extends MediaItem {
    private final String recommend;
    private final String thumbnail;
    private final String title;
    private final String url;

    public MenuFeedItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        super();


        String value = feed.getTitle();
        this.title = value;
        value = feed.getUrl();
        this.url = value;
        value = feed.getThumb_x();
        this.thumbnail = value;
        value = feed.getRecommend();
        this.recommend = value;
    }

    /**
     * The getters cross over: getSubtitle returns the feed title, getTitle2 the thumb_x value, and
     * getCoverUrl the recommend text.
     */
    @Override
    public String getSubtitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public String getTitle2() {
        return this.thumbnail;
    }

    @Override
    public String getCoverUrl() {
        return this.recommend;
    }
}
