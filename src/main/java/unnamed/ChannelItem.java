/*
 * An item record of id, position and type whose identity for hashing and equality is its position
 * alone.
 */
package unnamed;

public class ChannelItem {

  private Long id;
  private int position;
  private int type;

  public ChannelItem(Long id, int position, int type) {
    this.id = id;
    this.position = position;
    this.type = type;
  }

  public ChannelItem() {
  }

  /**
   * Keyed on position only: items at position 3 with ids 1 and 2 are equal, so a set or map keeps
   * just one of them.
   */
  @Override public int hashCode() {
    return new Integer(position).hashCode();
  }

  @Override public boolean equals(Object o) {
    ChannelItem n = (ChannelItem) o;
    return position == n.position;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public int getPosition() {
    return position;
  }

  public int getType() {
    return type;
  }
}
