package unnamed;

/** Handles the remote's right key; true when the key is used up. */
public interface RightKeyHandler {
    boolean onKey();
}
