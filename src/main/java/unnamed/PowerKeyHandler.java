package unnamed;

/** Handles the remote's power key; true when the key is used up. */
public interface PowerKeyHandler {
    boolean onKey();
}
