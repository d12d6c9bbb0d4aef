/*
 * Source of connection info, called with the listener that should receive it.
 */
package unnamed;

public interface ConnectInfoProvider {
    void provide(ConnectInfoListener connectInfoListener);
}
