package unnamed;

/** Handles the remote's down key; true when the key is used up. */
public interface DownKeyHandler {
    boolean onKey();
}
