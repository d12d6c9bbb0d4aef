/*
 * Five backpressure strategy constants; the enum holds no behavior of its own.
 */
package unnamed;

/**
 * 背压模式
 */
public enum BackpressureMode {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
