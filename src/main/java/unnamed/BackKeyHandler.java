package unnamed;

/** Handles the remote's back key; true when the key is used up. */
public interface BackKeyHandler {
    boolean onKey();
}
