package unnamed;

import com.app.play.vod.Episode;
import java.io.Serializable;
import java.util.List;

/**
 * A VOD show to play: the show with the episode chosen, its play sources and tags.
 */
public class VodChannel extends ChannelShow implements Serializable {
    private int page;
    private List<QualityItem> streams;
    private Episode current;
    private List<TextHolder> tags;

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

    public List<TextHolder> getTags() {
        return tags;
    }

    public void setTags(List<TextHolder> tags) {
        this.tags = tags;
    }
}
