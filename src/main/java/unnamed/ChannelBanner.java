package unnamed;

/**
 * Banner holding an image, title and url. All three are null until set.
 */
public final class ChannelBanner {
    private String url;
    private String imageUrl;
    private String title;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final void setImageId(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("image://");
        sb.append(i);
        this.imageUrl = sb.toString();
    }
}
