/*
 * Holds one page of an episode listing: the episode list plus counters for page size, current
 * page, total pages and total results. Only the episode list has accessors; the private counters
 * are read solely by toString.
 */
package unnamed;

import com.app.play.vod.Episode;
import java.io.Serializable;
import java.util.List;

public final class ChannelSeries implements Serializable {
    private List<Episode> channelUrls;
    private int currentPage;
    private int pageSize;
    private int totalPages;
    private int totalResults;

    public final List<Episode> getChannelUrls() {

        return (channelUrls);
    }



    public final void setChannelUrls(List<Episode> list) {

        channelUrls = list;
    }

    /**
     * Builds a one-line debug text. The list part uses the list's own toString and prints null
     * when no list was set.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChannelSeries{pageSize=");
        sb.append(this.pageSize);
        sb.append(", totalResults=");
        sb.append(this.totalResults);
        sb.append(", totalPages=");
        sb.append(this.totalPages);
        sb.append(", currentPage=");
        sb.append(this.currentPage);
        sb.append(", mChannleUrlLists=");
        sb.append(this.channelUrls);
        sb.append("}");
        return sb.toString();
    }

}
