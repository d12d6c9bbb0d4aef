/*
 * A read-only holder of a show's descriptive, episode, image and playback fields, filled in one go
 * by the full constructor. Only id has a setter, so an instance built with the no-argument
 * constructor has every field null apart from an id set later.
 */
package unnamed;

public class ShowInfo {

  private String title;
  private Long id;
  private String director;
  private Long year;
  private String actors;
  /**
   * Numeric fields are boxed and may be null; unboxing a null into an int throws
   * NullPointerException.
   */
  private Integer rating;
  private String area;
  private String language;
  private Integer episodes;
  private String tags;
  private Integer currentEpisode;
  /**
   * Nothing here ties currentEpisode or totalEpisodes to episodes; each is stored as passed.
   */
  private Integer totalEpisodes;
  private Long updateTime;
  private String description;
  private Long createTime;
  private String coverUrl;
  private String posterUrl;
  private String thumbnailUrl;
  private Integer status;
  private String category;
  private Integer width;
  private Integer height;
  private Integer duration;
  private String url;
  private String playUrl;
  private String shareUrl;

  /**
   * The array is kept and returned as the same object, so changes made through getThumbnail show
   * in this instance.
   */
  private byte[] thumbnail;

  public ShowInfo() {
  }

  /**
   * Arguments are stored by position; neighbours of the same type, such as width, height and
   * duration or url, playUrl and shareUrl, compile fine if swapped, so callers must keep this
   * order.
   */
  public ShowInfo(String title, Long id,
      String director, Long year, String actors, Integer rating, String area,
      String language, Integer episodes, String tags, Integer currentEpisode,
      Integer totalEpisodes, Long updateTime, String description, Long createTime,
      String coverUrl, String posterUrl, String thumbnailUrl, Integer status,
      String category, Integer width, Integer height, Integer duration,
      String url, String playUrl, String shareUrl, byte[] thumbnail) {
    this.title = title;
    this.id = id;
    this.director = director;
    this.year = year;
    this.actors = actors;
    this.rating = rating;
    this.area = area;
    this.language = language;
    this.episodes = episodes;
    this.tags = tags;
    this.currentEpisode = currentEpisode;
    this.totalEpisodes = totalEpisodes;
    this.updateTime = updateTime;
    this.description = description;
    this.createTime = createTime;
    this.coverUrl = coverUrl;
    this.posterUrl = posterUrl;
    this.thumbnailUrl = thumbnailUrl;
    this.status = status;
    this.category = category;
    this.width = width;
    this.height = height;
    this.duration = duration;
    this.url = url;
    this.playUrl = playUrl;
    this.shareUrl = shareUrl;
    this.thumbnail = thumbnail;
  }

  public String getTitle() {
    return title;
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getDirector() {
    return director;
  }

  public Long getYear() {
    return year;
  }

  public String getActors() {
    return actors;
  }

  public Integer getRating() {
    return rating;
  }

  public String getArea() {
    return area;
  }

  public String getLanguage() {
    return language;
  }

  public Integer getEpisodes() {
    return episodes;
  }

  public String getTags() {
    return tags;
  }

  public Integer getCurrentEpisode() {
    return currentEpisode;
  }

  public Integer getTotalEpisodes() {
    return totalEpisodes;
  }

  public Long getUpdateTime() {
    return updateTime;
  }

  public String getDescription() {
    return description;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public String getCoverUrl() {
    return coverUrl;
  }

  public String getPosterUrl() {
    return posterUrl;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public Integer getStatus() {
    return status;
  }

  public String getCategory() {
    return category;
  }

  public Integer getWidth() {
    return width;
  }

  public Integer getHeight() {
    return height;
  }

  public Integer getDuration() {
    return duration;
  }

  public String getUrl() {
    return url;
  }

  public String getPlayUrl() {
    return playUrl;
  }

  public String getShareUrl() {
    return shareUrl;
  }

  public byte[] getThumbnail() {
    return thumbnail;
  }
}
