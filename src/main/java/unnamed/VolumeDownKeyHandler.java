package unnamed;

/** Handles the remote's volume down key; true when the key is used up. */
public interface VolumeDownKeyHandler {
    boolean onKey();
}
