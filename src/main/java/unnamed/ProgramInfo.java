/*
 * Serializable program item whose equality and hash depend only on its id.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ProgramInfo implements Serializable{
  public String id;
  public String name;
  public String alias;
  public String imageUrl;
  public int contentType;
  public String description;
  public int index;
  public int rank;
  public boolean selected;
  public List<String> tags;

  public ProgramInfo(){
    this.id = null;
    this.name = null;
    this.alias = null;
    this.imageUrl = null;
    // -1 marks a content type that has not been set; rank and tags keep their Java defaults.
    this.contentType = -1;
    this.description = null;
    this.index = 0;
    this.selected = false;
  }

  // Two items are equal only when both have the same non-empty id
  @Override
  public boolean equals(Object o) {
    if (o instanceof ProgramInfo) {
      ProgramInfo other = (ProgramInfo)o;
      return other != null && !TextUtils.isEmpty(other.id) && !TextUtils.isEmpty(id) && id.equals(other.id);
    } else {
      // Objects of any other class fall back to Object.equals, which compares identity.
      return super.equals(o);
    }
  }

  @Override
  public int hashCode() {
    // Matches equals: items with the same id share a hash, and items without an id use the
    // identity hash.
    return TextUtils.isEmpty(id) ? super.hashCode() : id.hashCode();
  }
}
