/*
 * A read-only holder of one video's ids, name, episode count, cover, rating, description,
 * timestamps, file size and image bytes; only videoId has a setter.
 */
package unnamed;

public class VideoDetail {

  private Long videoId;
  private Long showId;
  private String name;
  private Integer episodeCount;
  private String coverUrl;

  private Integer rating;
  private String description;
  private Long createTime;
  private Long updateTime;
  private Long fileSize;
  /**
   * Kept and returned as the same array object, so edits through getImageData change this
   * instance.
   */
  private byte[] imageData;

  public VideoDetail() {
  }

  /**
   * Stored by position; videoId and showId, and createTime, updateTime and fileSize, share the
   * Long type, so swapped arguments compile without error.
   */
  public VideoDetail(Long videoId, Long showId,
      String name, Integer episodeCount, String coverUrl, Integer rating, String description, Long createTime,
      Long updateTime, Long fileSize, byte[] imageData) {
    this.videoId = videoId;
    this.showId = showId;
    this.name = name;
    this.episodeCount = episodeCount;
    this.coverUrl = coverUrl;
    this.rating = rating;
    this.description = description;
    this.createTime = createTime;
    this.updateTime = updateTime;
    this.fileSize = fileSize;
    this.imageData = imageData;
  }

  public Long getVideoId() {
    return videoId;
  }

  public void setVideoId(Long videoId) {
    this.videoId = videoId;
  }

  public Long getShowId() {
    return showId;
  }

  public String getName() {
    return name;
  }

  public Integer getEpisodeCount() {
    return episodeCount;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public Integer getRating() {
    return rating;
  }

  public String getDescription() {
    return description;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public Long getUpdateTime() {
    return updateTime;
  }

  public Long getFileSize() {
    return fileSize;
  }

  public byte[] getImageData() {
    return imageData;
  }
}
