/*
 * Static VIP state. isVip is true only when both the loaded and the synced flags are set.
 */
package unnamed;

public class VipManager {

    public static final int VIP_STATUS_NOT_YET = 0;
    public static final int VIP_STATUS_EXPIRED = 1;
    public static final int VIP_STATUS_ALREADY = 2;

    private static VipInfo vipInfo;
    private static boolean vipLoaded = false;
    private static boolean vipSynced = false;

    public static boolean isVip() {
        return vipLoaded && vipSynced;
    }

    public static int getVipStatus() {
        // With no VipInfo the status reads as VIP_STATUS_NOT_YET (0). Otherwise the stored status
        // is returned unchanged.
        return vipInfo == null ? VIP_STATUS_NOT_YET : vipInfo.status;
    }
}
