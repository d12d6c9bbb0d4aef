/*
 * Holds one download's data as thirteen boxed fields with no logic of its own; the session
 * registers it with downloadTaskGreenDao. It can be built all at once through the full
 * constructor, or built empty and filled through setters. The exception is priority, which has
 * only a getter.
 */
package unnamed;

public class DownloadTask {

    /**
     * Boxed types let every field be null, for example a size not yet known. Callers unboxing
     * totalBytes or downloadedBytes to long must check for null first or get a
     * NullPointerException.
     */
    private Long downloadId;
    private Integer state;
    private String url;
    private String filePath;
    private String fileName;
    private String title;
    private Long totalBytes;
    private String coverUrl;
    private Long downloadedBytes;
    private Long createdTime;
    private Integer priority;
    private String errorMessage;
    private Integer retryCount;

    /**
     * Assigns all thirteen values as given, with no checks. Nothing ties downloadedBytes to
     * totalBytes or keeps retryCount non-negative.
     */
    public DownloadTask(Long downloadId, Integer state, String url, String filePath, String fileName,
            String title, Long totalBytes, String coverUrl, Long downloadedBytes, Long createdTime,
            Integer priority, String errorMessage, Integer retryCount) {
        this.downloadId = downloadId;
        this.state = state;
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.title = title;
        this.totalBytes = totalBytes;
        this.coverUrl = coverUrl;
        this.downloadedBytes = downloadedBytes;
        this.createdTime = createdTime;
        this.priority = priority;
        this.errorMessage = errorMessage;
        this.retryCount = retryCount;
    }

    /**
     * Leaves every field null, including downloadId.
     */
    public DownloadTask() {
    }

    public Long getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    public Integer getState() {
        return this.state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTotalBytes() {
        return this.totalBytes;
    }

    public void setTotalBytes(Long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    public void setDownloadedBytes(Long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public Long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Priority has no setter, so it can be set only through the full constructor. A task made with
     * the no-arg constructor keeps returning null here.
     */
    public Integer getPriority() {
        return this.priority;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Integer getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

}
