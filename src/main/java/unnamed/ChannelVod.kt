package unnamed

/** The VOD channel's second name: VodChannelManager and the menus call it ChannelVod. */
typealias ChannelVod = VodChannel
