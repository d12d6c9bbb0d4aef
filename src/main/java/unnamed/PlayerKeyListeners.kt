package unnamed

// The VOD player's key listeners. BaseActivity hands each to its key dispatcher as the handler of
// one key; true means the key is used up.

/** BACK. */
interface BackPressListener {
    fun onBackPress(): Boolean
}

/** OK. */
interface ExitBackListener {
    fun onExitBack(): Boolean
}

/** MENU. */
interface ExitKeyListener {
    fun onExitKey(): Boolean
}

/** UP. */
interface MenuKeyListener {
    fun onMenuKey(): Boolean
}

/** DOWN. */
interface FullscreenListener {
    fun onFullscreen(): Boolean
}

/** LEFT. */
interface ExitGuardListener {
    fun onExitGuard(): Boolean
}

/** RIGHT. */
interface PlaybackGuardListener {
    fun onPlaybackGuard(): Boolean
}
