package unnamed;

/** Told when the current programmes of a list of channels have been loaded into it. */
public interface DialogCallback {
    void onComplete();
}
