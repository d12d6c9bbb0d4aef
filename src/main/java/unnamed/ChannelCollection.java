/*
 * Extends the show model with series paging and episode-playback state: the series rows and the
 * current row, a total and a page number, stream labels, quality sources, and indices into
 * sections and episodes. Public fields carry the playback state, while the private ones go through
 * accessors. Equality follows the video id, as in the parent class.
 */
package unnamed;

import com.app.play.vod.Episode;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The model to hold the series info
 */
public final class ChannelCollection extends ChannelShow implements Serializable {
    private ArrayList<ChannelRow> series;
    private ChannelRow current;
    private int total;
    /**
     * Page numbers start at 1, and setPage overwrites the value without any range check.
     */
    private int page = 1;
    private List<TextHolder> streams;
    private String seriesName;
    private int sectionIndex;
    private int episodeIndex;
    /**
     * Starts at -1, so getLastIndex returns -1 until setLastIndex stores another value.
     */
    private int lastIndex = -1;
    /**
     * What the VOD player's manager fills from the show's detail: the episodes, the current
     * episode's play sources and the one playing, and the resume position.
     */
    public ArrayList<Episode> episodes;
    private List<QualityItem> sources;
    public QualityItem source;
    public String region;
    public int index;
    public long seekPosition;
    public int totalEpisodes;
    public int episodeCount;
    public int currentEpisode;
    public String thumbX;
    public String seriesId;
    public String videoKey;
    public boolean isPlayable;


    /**
     * The portrait cover is the show's title field, which the play and history records keep as
     * their cover.
     */
    public final String getThumbY() {
        return getTitle();
    }

    /**
     * Writes through to the parent's title, so a later setTitle call also replaces what getThumbY
     * returns.
     */
    public final void setThumbY(String value) {
        setTitle(value);
    }

    public final String getSeriesName() {
        return seriesName;
    }

    public final void setPage(int value) {
        page = value;
    }

    public final void setStreams(List<TextHolder> value) {
        streams = value;
    }

    public final List<TextHolder> getStreams() {
        return streams;
    }

    public final void setTotal(int value) {
        total = value;
    }

    public final int getTotal() {
        return total;
    }

    public final void setSeries(ArrayList<ChannelRow> value) {
        series = value;
    }

    public final ArrayList<ChannelRow> getSeries() {
        return series;
    }

    public final void setCurrent(ChannelRow value) {
        current = value;
    }

    public final ChannelRow getCurrent() {
        return current;
    }

    public final void setSectionIndex(int value) {
        sectionIndex = value;
    }

    public final void setEpisodeIndex(int value) {
        episodeIndex = value;
    }

    public final List<QualityItem> getSources() {
        return sources;
    }

    public final void setSources(List<QualityItem> value) {
        sources = value;
    }

    public final void setLastIndex(int value) {
        lastIndex = value;
    }

    public final int getLastIndex() {
        return lastIndex;
    }

    /**
     * Two collections are equal when their videoId values match, whatever their other fields hold;
     * any other object goes to the parent's equals. The inherited hashCode returns videoId, so
     * equal collections also hash alike in a HashSet or HashMap.
     */
    @Override
    public boolean equals(Object obj) {
        boolean flag;
        if (obj instanceof ChannelCollection) {
            ChannelCollection collection = (ChannelCollection) obj;
            int i1 = videoId;
            int j1 = collection.videoId;
            flag = i1 == j1;
        } else {
            flag = super.equals(obj);
        }
        return flag;
    }
}
