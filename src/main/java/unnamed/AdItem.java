package unnamed;

/**
 * One ad to try in an AdRequestManager chain: which page, position, provider, ad and unit it is,
 * and how long the chain waits for it. The chain gives it its index when it becomes current, and
 * that shows it.
 */
public abstract class AdItem {
    private final String name;
    private final String page;
    private final String position;
    private final int providerId;
    private final int adId;
    private final int unitId;
    private final long delayMillis;

    public AdItem(String name, String page, String position, int providerId, int adId, int unitId, long delayMillis) {
        this.name = name;
        this.page = page;
        this.position = position;
        this.providerId = providerId;
        this.adId = adId;
        this.unitId = unitId;
        this.delayMillis = delayMillis;
    }

    public final String getName() {
        return name;
    }

    public final String getPage() {
        return page;
    }

    public final String getPosition() {
        return position;
    }

    public final int getProviderId() {
        return providerId;
    }

    public final int getAdId() {
        return adId;
    }

    public final int getUnitId() {
        return unitId;
    }

    public final long getDelayMillis() {
        return delayMillis;
    }

    public final void setIndex(int index) {
        show(index);
    }

    /** Shows this ad; index lets its callbacks tell whether it is still the current one. */
    public abstract void show(int index);
}
