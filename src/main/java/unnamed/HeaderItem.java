package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The banner links at the head of a focus row; it shows no cover or text of its own. */
public class HeaderItem extends MediaItem {
    private List<ChannelBanner> banners = new ArrayList<>();

    public List<ChannelBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<ChannelBanner> banners) {
        this.banners = banners;
    }

    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public String getCoverUrl() {
        return "";
    }

    @Override
    public String getSubtitle() {
        return "";
    }
}
