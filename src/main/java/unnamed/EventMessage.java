/*
 * An event carrying a single item or a list, an int code and a string tag; each constructor fills
 * a subset, leaving data and list null, code 0 and tag empty unless it sets them.
 */
package unnamed;

import java.util.List;

public class EventMessage<T> {
  public T data;
  public List<T> list;
  public int code;
  public String tag = "";

  public EventMessage(T data, String tag) {
    this.data = data;
    this.tag = tag;
  }

  public EventMessage(T data, int hashCodeTag) {
    this.data = data;
    this.code = hashCodeTag;
  }

  public EventMessage(int hashCodeTag) {
    this.code = hashCodeTag;
  }

  public EventMessage(String stringTag, int hashCodeTag) {
    this.tag = stringTag;
    this.code = hashCodeTag;
  }
  public EventMessage(T data, String stringTag, int hashCodeTag) {
    this.data = data;
    this.tag = stringTag;
    this.code = hashCodeTag;
  }

  public EventMessage(String tag) {
    this.tag = tag;
  }

  public EventMessage(List<T> list, String tag) {
    this.list = list;
    this.tag = tag;
  }

  /**
   * The code prints under the label hashCode and the data under t.
   */
  @Override
  public String toString() {
    return "EventMessage{"
        + "t="
        + data
        + ", list="
        + list
        + ", hashCode="
        + code
        + ", tag='"
        + tag
        + '\''
        + '}';
  }
}
