package unnamed;

/** Stands for feed content of a type the app does not show; the mapper drops it. */
public class EmptyItem extends MediaItem {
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
