/*
 * A play record that also serves as a list item through its id, content and thumbnail getters.
 * fromVideo fills one from a ChannelShow; unlike HistoryRecord it keeps no watch time and picks
 * the cover by the show's concrete type.
 */
package unnamed;

import android.text.TextUtils;

public class PlayRecord {

  private Long videoId;
  private int index;

  private int playType;

  private String videoName;
  private String episodeName;
  private String coverUrl;
  private String tag;

  /**
   * fromVideo never sets this; only the constructor or setShowId does, so a converted record
   * reports null here.
   */
  private Long showId;

  private String showName;

  /**
   * Stores each argument as given; showId is boxed, so a record made by the no-argument
   * constructor reports null for it until set.
   */
  public PlayRecord(Long videoId, int index, int playType, String videoName,
      String episodeName, String coverUrl, String tag, Long showId,
      String showName) {
    this.videoId = videoId;
    this.index = index;
    this.playType = playType;
    this.videoName = videoName;
    this.episodeName = episodeName;
    this.coverUrl = coverUrl;
    this.tag = tag;
    this.showId = showId;
    this.showName = showName;
  }

  public PlayRecord() {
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

  public Long getShowId() {
    return this.showId;
  }

  public void setShowId(Long showId) {
    this.showId = showId;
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

  public String getTitle() {
    return videoName;
  }

  /**
   * For a ChannelCollection the cover is its title and the episode name its series name; for a
   * ChannelVideo the cover is its description when non-empty, else its title, and the episode name
   * is empty when epg2 is non-null. Any other ChannelShow leaves cover and episode name null.
   */
  public static PlayRecord fromVideo(ChannelShow video) {
    PlayRecord record = new PlayRecord();
    record.setIndex(video.videoId);
    record.setVideoId((long) video.showId);
    record.setPlayType(video.playType);
    record.setVideoName(video.videoName);
    record.setShowName(video.showName);
    record.setTag(video.getSubtitle());
    if (video instanceof ChannelCollection) {
      record.setEpisodeName(((ChannelCollection) video).getSeriesName());
      record.setCoverUrl(((ChannelCollection) video).getTitle());
    } else if (video instanceof ChannelVideo) {
      if (((ChannelVideo) video).getEpg2() != null) {
        record.setEpisodeName("");
      }
      // Example: a description of "" fails this check, so the title is used instead.
      if (!TextUtils.isEmpty(((ChannelVideo) video).getDescription())) {
        record.setCoverUrl(((ChannelVideo) video).getDescription());
      } else {
        record.setCoverUrl(((ChannelVideo) video).getTitle());
      }
    }
    return record;
  }

}
