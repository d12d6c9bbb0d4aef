package unnamed;

import com.app.play.vod.Episode;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A VOD show to play: the show with the episode chosen, its play sources and tags.
 */
public class VodChannel extends ChannelShow implements Serializable {
    private int page;
    private List<QualityItem> streams;
    private Episode current;
    private List<TextHolder> tags;
    public String region;
    public ArrayList<Episode> episodes;
    public ArrayList<ChannelRow> series;
    public QualityItem source;
    public int index;
    public int sequence;
    public int lastIndex = -1;
    public long seekPosition;
    public int totalEpisodes;
    public int episodeCount;
    public int currentEpisode;
    public String thumbX;
    public String thumbY;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<QualityItem> getStreams() {
        return streams;
    }

    public void setStreams(List<QualityItem> streams) {
        this.streams = streams;
    }

    public Episode getCurrent() {
        return current;
    }

    public void setCurrent(Episode current) {
        this.current = current;
    }

    public void setEpisode(Episode episode) {
        this.current = episode;
    }

    public void setSources(List<QualityItem> sources) {
        this.streams = sources;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public List<TextHolder> getTags() {
        return tags;
    }

    public void setTags(List<TextHolder> tags) {
        this.tags = tags;
    }
}
