/*
 * Contract reporting two flags: whether an implementer is ready and whether it is active.
 */
package unnamed;

public interface VipStateCallback {

    boolean isReady();

    boolean isActive();
}
