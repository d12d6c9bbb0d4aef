package unnamed;

/** Handles the remote's left key; true when the key is used up. */
public interface LeftKeyHandler {
    boolean onKey();
}
