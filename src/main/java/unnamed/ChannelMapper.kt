package unnamed

/** Turns an episode row of the VOD menus into the channel that plays it. */
object ChannelMapper {
    /**
     * The row holds the show id in left, the video id in top, the number in bottom and the sources
     * in items. The source is the one on the show's saved definition, else the second, else the
     * first, as for a show's first episode.
     */
    fun toChannel(row: ChannelRow): ChannelVod {
        val channel = ChannelVod()
        channel.showId = row.left
        channel.videoId = row.top
        channel.videoName = row.title
        channel.playType = 1
        channel.setCurrent(row)
        val sources = row.items ?: ArrayList()
        val saved = AppPreferences.getDefinition("vod" + row.left)
        val source = sources.firstOrNull { it.contentType == saved } ?: sources.getOrNull(if (sources.size > 1) 1 else 0)
        channel.videoUrl = source?.id
        return channel
    }
}
