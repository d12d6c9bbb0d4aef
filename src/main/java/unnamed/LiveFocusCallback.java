package unnamed;

/** Asked to take the focus (true) or to give it back (false) when the live guide moves. */
public interface LiveFocusCallback {
    void onRequestFocus(boolean focus);
}
