/*
 * A watch-history entry that also serves as a list item through its id, content and thumbnail
 * getters. fromVideoWithTime fills one from a ChannelShow and stamps the watch time; unlike
 * PlayRecord it keeps that time, has no separate show-id field and always takes the cover from the
 * show's title.
 */
package unnamed;

public class HistoryRecord {

  private Long videoId;
  private int index;
  private int playType;
  private String videoName;
  private String episodeName;
  private String coverUrl;
  private String tag;
  /**
   * Seconds since the epoch: a clock reading of 12,345,678 ms is stored as 12,345.
   */
  private Long watchTime;
  private String showName;

  /**
   * Stores each argument as given; watchTime is boxed, so a record made by the no-argument
   * constructor reports null for it until set.
   */
  public HistoryRecord(Long videoId, int index, int playType, String videoName,
      String episodeName, String coverUrl, String tag, Long watchTime,
      String showName) {
    this.videoId = videoId;
    this.index = index;
    this.playType = playType;
    this.videoName = videoName;
    this.episodeName = episodeName;
    this.coverUrl = coverUrl;
    this.tag = tag;
    this.watchTime = watchTime;
    this.showName = showName;
  }

  public HistoryRecord() {
  }

  public Long getVideoId() {
    return this.videoId;
  }

  public void setVideoId(Long videoId) {
    this.videoId = videoId;
  }

  public int getIndex() {
    return this.index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public int getPlayType() {
    return this.playType;
  }

  public void setPlayType(int playType) {
    this.playType = playType;
  }

  public String getVideoName() {
    return this.videoName;
  }

  public void setVideoName(String videoName) {
    this.videoName = videoName;
  }

  public String getEpisodeName() {
    return this.episodeName;
  }

  public void setEpisodeName(String episodeName) {
    this.episodeName = episodeName;
  }

  public String getCoverUrl() {
    return this.coverUrl;
  }

  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }

  public String getTag() {
    return this.tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public Long getWatchTime() {
    return this.watchTime;
  }

  public void setWatchTime(Long watchTime) {
    this.watchTime = watchTime;
  }

  public String getShowName() {
    return this.showName;
  }

  public void setShowName(String showName) {
    this.showName = showName;
  }

  // The list-item view of a record (BaseVideoItem): the row key is the show id, the content id the
  // video id that index holds, and the cover stands for both thumbnails.
  public Long getId() {
    return videoId;
  }

  public int getContentId() {
    return index;
  }

  public int getContentType() {
    return playType;
  }

  public String getThumbX() {
    return coverUrl;
  }

  public String getThumbY() {
    return coverUrl;
  }

  public String getRecommend() {
    return tag;
  }

  /**
   * getTitle gives the video name, while getDisplayTitle below gives the show name.
   */
  public String getTitle() {
    return videoName;
  }

  public String getDisplayTitle() {
    return showName;
  }

  /**
   * Copies the show's ids, play type and names, widening the show id to long; the cover URL comes
   * from getTitle and the tag from getSubtitle. The episode name is the series name for a
   * ChannelCollection, empty for a ChannelVideo with a non-null epg2, and null in every other
   * case.
   */
  public static HistoryRecord fromVideoWithTime(ChannelShow video) {
    HistoryRecord record = new HistoryRecord();
    record.setIndex(video.videoId);
    record.setPlayType(video.playType);
    record.setVideoName(video.videoName);
    record.setWatchTime(System.currentTimeMillis() / 1000);
    record.setVideoId((long) video.showId);
    record.setShowName(video.showName);
    record.setCoverUrl(video.getTitle());
    record.setTag(video.getSubtitle());
    if (video instanceof ChannelCollection) {
      record.setEpisodeName(((ChannelCollection) video).getSeriesName());
    } else if (video instanceof ChannelVideo) {
      if (((ChannelVideo) video).getEpg2() != null) {
        record.setEpisodeName("");
      }
    }
    return record;
  }

}
