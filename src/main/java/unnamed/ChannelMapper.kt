package unnamed

/** Turns an episode row of the VOD menus into the channel that plays it. */
object ChannelMapper {
    /** The row holds the show id in left, the episode's video id in top and its number in bottom. */
    fun toChannel(row: ChannelRow): ChannelVod {
        val channel = ChannelVod()
        channel.showId = row.left
        channel.videoId = row.top
        channel.videoName = row.title
        channel.playType = 1
        channel.setSequence(row.bottom)
        return channel
    }
}
