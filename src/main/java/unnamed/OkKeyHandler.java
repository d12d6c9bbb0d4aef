package unnamed;

/** Handles the remote's ok key; true when the key is used up. */
public interface OkKeyHandler {
    boolean onKey();
}
