/*
 * A search keyword with its creation time, both settable after construction and both null in a
 * record built with the no-argument constructor.
 */
package unnamed;

public class SearchRecord {
  private Long createTime;
  private String keyword;

  public SearchRecord(Long createTime,
      String keyword) {
    this.createTime = createTime;
    this.keyword = keyword;
  }

  public SearchRecord() {
  }

  public Long getCreateTime() {
    return this.createTime;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public String getKeyword() {
    return keyword;
  }
}
