/*
 * Holds one programme-guide entry: a title, two long identifiers, start and end texts and ints,
 * and details such as genre, preview address, rating and availability. ChannelFeed fills it from
 * guide beans, and copy makes a partial duplicate.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EpgInfo implements Serializable {
    public static final Companion companion = new Companion(null);
    /**
     * Text fields start as empty strings rather than null, and channelNo starts at -1 while the
     * other ints start at 0.
     */
    private String title = "";
    private long id;
    private long streamId;
    private String startText = "";
    private String endText = "";
    private int startTime;
    private int endTime;
    private String genre = "";
    private int position;
    private String previewUrl = "";
    private int channelNo = -1;
    private String rating = "";
    private String language = "";
    private String description = "";
    private String summary = "";
    private String director = "";
    private String cast = "";
    private String region = "";
    private String tags = "";
    private boolean vip;
    /**
     * Starts false, so an entry reports itself unavailable until setAvailable(true) is called.
     */
    private boolean available;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final void setId(long value) {
        id = value;
    }

    public final long getId() {
        return id;
    }

    public final void setStreamId(long value) {

        streamId = value;
    }

    public final long getStreamId() {
        return streamId;
    }

    public final void setStartText(String value) {

        startText = value;
    }

    public final String getStartText() {
        return startText;
    }

    public final void setEndText(String value) {

        endText = value;
    }

    public final String getEndText() {
        return endText;
    }

    public final void setStartTime(int value) {
        startTime = value;
    }

    public final int getStartTime() {
        return startTime;
    }

    public final void setEndTime(int value) {
        endTime = value;
    }

    public final int getEndTime() {
        return endTime;
    }

    public final void setGenre(String value) {

        genre = value;
    }

    public final String getGenre() {
        return genre;
    }

    public final void setPosition(int value) {
        position = value;
    }

    public final void setPreviewUrl(String value) {

        previewUrl = value;
    }

    public final String getPreviewUrl() {
        return previewUrl;
    }

    public final void setChannelNo(int value) {

        channelNo = value;
    }

    public final void setAvailable(boolean value) {
        available = value;
    }

    public final boolean isAvailable() {
        return available;
    }

    /**
     * Copies only title, id, streamId, startText, endText, description and vip; every other field
     * keeps its initial value. For example, copying an available entry with startTime 600 gives
     * one whose isAvailable is false, whose getStartTime is 0 and whose channelNo is -1. The
     * copied strings are the same objects as the originals.
     */
    public final EpgInfo copy() {
        EpgInfo epgInfo = new EpgInfo();
        epgInfo.title = this.title;
        epgInfo.id = this.id;
        epgInfo.streamId = this.streamId;
        epgInfo.startText = this.startText;
        epgInfo.endText = this.endText;
        epgInfo.description = this.description;
        epgInfo.vip = this.vip;
        return epgInfo;
    }

    /**
     * Has no members besides its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
