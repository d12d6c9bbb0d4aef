/*
 * Request record handed to ResultListener callbacks: a key fixed at construction, plus a
 * caller-set flag and an untyped payload that is read back later.
 */
package unnamed;

public class DbRequest<T> {
  private final T key;
  private boolean flag;
  private Object payload;
  private String message;

  public DbRequest(T key) {
    this.key = key;
  }

  public final void setFlag(boolean flag) {
    this.flag = flag;
  }

  public final boolean getFlag() {
    return flag;
  }

  public final void setPayload(Object payload) {
    this.payload = payload;
  }

  public final Object getPayload() {
    return payload;
  }

  public final String getMessage() {
    return message;
  }
}
