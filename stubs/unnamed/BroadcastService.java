/*
 * Stand-in for the LAN discovery service of the remote-control link (part of a server that
 * commands other machines, not rebuilt): phones find the TV on the local port directly, so there is
 * nothing to announce.
 */
package unnamed;

public final class BroadcastService {
    private BroadcastService() {
    }

    public static void start() {
        LogUtil.logDebug("BroadcastService", "discovery is not announced; phones connect on the local port");
    }
}
