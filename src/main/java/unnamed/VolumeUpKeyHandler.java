package unnamed;

/** Handles the remote's volume up key; true when the key is used up. */
public interface VolumeUpKeyHandler {
    boolean onKey();
}
