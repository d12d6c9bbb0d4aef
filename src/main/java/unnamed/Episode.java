/*
 * Holds one episode's data in eleven fields, each settable through the full constructor. All but
 * status also have setters, so status can only be set at construction. The session registers it
 * with episodeDao.
 */
package unnamed;

public class Episode {

    /**
     * Boxed so each value can be null, as after the no-arg constructor. Unboxing index or duration
     * to int needs a null check first.
     */
    private Long episodeId;
    private Integer index;
    private String title;
    private Integer duration;
    private String playUrl;
    private String sourceName;
    private String coverUrl;
    private String videoId;
    private Long updatedTime;
    private Integer status;
    /**
     * Stored by reference: the constructor, getter and setter all pass the same array object.
     * Changes the caller makes to the array after passing it in, or to the returned array, show up
     * in this object.
     */
    private byte[] extraData;

    public Episode(Long episodeId, Integer index, String title, Integer duration, String playUrl,
            String sourceName, String coverUrl, String videoId, Long updatedTime, Integer status,
            byte[] extraData) {
        this.episodeId = episodeId;
        this.index = index;
        this.title = title;
        this.duration = duration;
        this.playUrl = playUrl;
        this.sourceName = sourceName;
        this.coverUrl = coverUrl;
        this.videoId = videoId;
        this.updatedTime = updatedTime;
        this.status = status;
        this.extraData = extraData;
    }

    public Episode() {
    }

    public Long getEpisodeId() {
        return this.episodeId;
    }

    public void setEpisodeId(Long episodeId) {
        this.episodeId = episodeId;
    }

    public Integer getIndex() {
        return this.index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Long getUpdatedTime() {
        return this.updatedTime;
    }

    public void setUpdatedTime(Long updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * No setter exists, so status is fixed at construction and stays null for an Episode built
     * empty.
     */
    public Integer getStatus() {
        return this.status;
    }

    public byte[] getExtraData() {
        return this.extraData;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

}
