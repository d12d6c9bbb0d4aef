/*
 * Stand-in for the play-URL decryption library (no registry serves it): the stand-in server sends
 * clear URLs, so they pass through unchanged.
 */
package com.starschina.videourlencryption;

public final class VideoUrlEncryption {
    private static final VideoUrlEncryption INSTANCE = new VideoUrlEncryption();

    public static VideoUrlEncryption getInstance() {
        return INSTANCE;
    }

    public String getVideoUrl(String url) {
        return url;
    }
}
