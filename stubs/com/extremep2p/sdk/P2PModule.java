/*
 * Stand-in for the P2P streaming module (no registry serves it): a stream id "host:port/path" from
 * a p2p:// address is served over plain HTTP from that host, so the play URL is handed back at once.
 */
package com.extremep2p.sdk;

public final class P2PModule {
    private static final P2PModule INSTANCE = new P2PModule();
    private long startedAt;

    public interface OnGetP2PUrlListener {
        void onGetUrl(String url);
    }

    public static P2PModule get() {
        return INSTANCE;
    }

    public void startPlay(int type, String user, String token, String channelId, String extra, int flag,
                          int time, int backDay, OnGetP2PUrlListener listener) {
        startedAt = System.currentTimeMillis() - time * 1000L;
        listener.onGetUrl("http://" + channelId);
    }

    public void stopPlay() {
        startedAt = 0;
    }

    /** Seconds played since the stream started, 0 when stopped. */
    public long getPosition() {
        return startedAt == 0 ? 0 : (System.currentTimeMillis() - startedAt) / 1000;
    }
}
