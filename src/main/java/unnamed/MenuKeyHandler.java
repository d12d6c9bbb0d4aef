package unnamed;

/** Handles the remote's menu key; true when the key is used up. */
public interface MenuKeyHandler {
    boolean onKey();
}
