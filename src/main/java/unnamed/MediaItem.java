/*
 * Abstract shape of a displayable item: title, cover URL and subtitle.
 */
package unnamed;

public abstract class MediaItem {

    public abstract String getTitle2();

    public abstract String getCoverUrl();

    public abstract String getSubtitle();

}
