package unnamed

/** The VOD menus' name for PlaybackSettings' shared episode index and ratio. */
object PlayState {
    var episodeIndex: Int
        get() = PlaybackSettings.INSTANCE.episodeIndex
        set(value) { PlaybackSettings.INSTANCE.episodeIndex = value }

    var ratio: Int
        get() = PlaybackSettings.INSTANCE.ratio
        set(value) { PlaybackSettings.INSTANCE.ratio = value }
}
