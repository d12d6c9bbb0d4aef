/*
 * A read-only holder of a video's ids, numbering, name, cover, status, URL and raw bytes; only
 * videoId can change after construction.
 */
package unnamed;

public class VideoSummary {

  private Long videoId;
  private Integer episodeNumber;
  private Long showId;
  private Integer totalEpisodes;
  private String name;
  private String coverUrl;
  private Integer status;
  private String url;

  /**
   * Stored and returned as the same array, not a copy.
   */
  private byte[] data;

  /**
   * Stored by position; videoId and showId are both Long and episodeNumber, totalEpisodes and
   * status all Integer, so swapped arguments compile unnoticed.
   */
  public VideoSummary(Long videoId, Integer episodeNumber,
      Long showId, Integer totalEpisodes, String name, String coverUrl,
      Integer status, String url, byte[] data) {
    this.videoId = videoId;
    this.episodeNumber = episodeNumber;
    this.showId = showId;
    this.totalEpisodes = totalEpisodes;
    this.name = name;
    this.coverUrl = coverUrl;
    this.status = status;
    this.url = url;
    this.data = data;
  }

  public VideoSummary() {
  }

  public Long getVideoId() {
    return videoId;
  }

  public void setVideoId(Long videoId) {
    this.videoId = videoId;
  }

  public Integer getEpisodeNumber() {
    return episodeNumber;
  }

  public Long getShowId() {
    return showId;
  }

  public Integer getTotalEpisodes() {
    return totalEpisodes;
  }

  public String getName() {
    return name;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public Integer getStatus() {
    return status;
  }

  public String getUrl() {
    return url;
  }

  public byte[] getData() {
    return data;
  }
}
