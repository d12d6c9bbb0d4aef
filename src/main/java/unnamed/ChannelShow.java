/*
 * Base show model that adds display texts, quality details, a timestamp, a category, selection and
 * pinned flags, a guide entry and playback settings to the inherited ChannelInfo fields. The
 * converting constructor copies identifiers from a BaseVideoItem, and identity is keyed only on
 * videoId.
 */
package unnamed;

import com.app.types.ChannelInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelShow extends ChannelInfo implements Serializable {
    private String title = "";
    private String subtitle = "";
    private String description = "";
    /**
     * Starts as a fresh QualityItem with an empty item list, so getDetail and getItems return
     * non-null values until a setter stores null.
     */
    private QualityItem detail = new QualityItem();
    private ArrayList<QualityItem> items = new ArrayList<QualityItem>();
    private long timestamp = -1;
    private String category = "";
    private boolean selected;
    private boolean pinned;
    private EpgInfo epg;
    private boolean autoSkip;
    private long playTime;

    public ChannelShow() {
    }

    /**
     * A null item leaves showId, videoId and playType at 0 and both names null. Otherwise showId
     * takes the content id, videoId the content key, showName the display title, videoName
     * getTitle3, and playType the content type.
     */
    public ChannelShow(BaseVideoItem videoItem) {

        showId = videoItem == null ? 0 : videoItem.getContentId();
        showName = videoItem == null ? null : videoItem.getDisplayTitle();
        videoId = videoItem == null ? 0 : videoItem.getContentKey();
        videoName = videoItem == null ? null : videoItem.getTitle3();
        playType = videoItem == null ? 0 : videoItem.getContentType();

    }


    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String value) {
        subtitle = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDetail(QualityItem value) {
        detail = value;
    }

    public final QualityItem getDetail() {
        return detail;
    }

    public final void setItems(ArrayList<QualityItem> value) {
        items = value;
    }

    public final ArrayList<QualityItem> getItems() {
        return items;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setSelected(boolean value) {
        selected = value;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setCategory(String value) {

        category = value;
    }

    public final String getCategory() {
        return category;
    }

    public final void setPinned(boolean value) {
        pinned = value;
    }

    public final boolean isPinned() {
        return pinned;
    }

    public final void setEpg(EpgInfo value) {
        epg = value;
    }

    public final EpgInfo getEpg() {
        return epg;
    }

    public final void setAutoSkip(boolean value) {
        autoSkip = value;
    }

    public final void setPlayTime(long value) {
        playTime = value;
    }

    /**
     * Compares only videoId, so two shows with the same video id are equal even when their titles
     * differ. A non-show object is judged by ChannelInfo's equals.
     */
    @Override
    public boolean equals(Object obj) {
        boolean flag;
        if (obj instanceof ChannelShow) {
            ChannelShow show = (ChannelShow) obj;
            int i1 = videoId;
            int j1 = show.videoId;
            flag = i1 == j1;
        } else {
            flag = super.equals(obj);
        }
        return flag;
    }

    /**
     * Returns videoId itself, which keeps equal shows in the same hash bucket; for example, two
     * shows with videoId 12 both hash to 12.
     */
    @Override
    public int hashCode() {
        return videoId;
    }


}
