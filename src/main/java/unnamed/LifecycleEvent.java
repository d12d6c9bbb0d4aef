/*
 * Six lifecycle stage constants, declared in order from creation to destruction.
 */
package unnamed;

/**
 * 生命周期
 */
public enum LifecycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY;
}
