package unnamed;

/** A list adapter that can tell where the item now playing sits. */
public interface PositionHolder {
    int findPlayingPosition();
}
