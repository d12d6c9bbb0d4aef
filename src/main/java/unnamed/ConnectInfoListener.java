/*
 * Receives a device id and user id; RemoteControlManager's implementation sends them only when uid
 * is non-zero.
 */
package unnamed;

public interface ConnectInfoListener {
    void onConnectInfo(String deviceId, long uid);
}
