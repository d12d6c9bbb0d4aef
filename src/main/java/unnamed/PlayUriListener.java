/*
 * Receives the playback URI that ProtocolResolve builds from a command 2 message.
 */
package unnamed;

public interface PlayUriListener {
    void onPlayUri(String uri);
}
