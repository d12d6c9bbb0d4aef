package unnamed;

/**
 * A play request from the phone remote: code 458756 switches a live channel's definition, 458757
 * an episode's, 458758 seeks an episode. contentId is the channel's or show's id.
 */
public class PlayEvent {
    public int code;
    public int contentId;
    public int contentType;
    public int videoId;
    public int level;
    public long position;
    public String url;
}
