package unnamed;

/** Handles the remote's up key; true when the key is used up. */
public interface UpKeyHandler {
    boolean onKey();
}
