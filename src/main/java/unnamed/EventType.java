/*
 * Gives callers named getters for the ad event numbers. Each getter reads its number from
 * AdManager.EventType.INSTANCE on every call, so nothing is copied into this class.
 */
package unnamed;

/**
 * What happens to an ad in an AdRequestManager chain, numbered as AdManager reports ad events
 * (5 to 13; AdManager does not report 7 to 10).
 */
public final class EventType {
    /**
     * The only instance of the getters, since Companion's constructor is private; callers reach
     * them as EventType.Companion.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public int getRequestStart() {
            return AdManager.EventType.INSTANCE.getEVENT_5();
        }

        public int getLoaded() {
            return AdManager.EventType.INSTANCE.getEVENT_6();
        }

        /**
         * The valid and invalid getters split a loaded or failed event in two, so a chain may
         * report either the plain event or one of its two variants.
         */
        public int getLoadedValid() {
            return AdManager.EventType.INSTANCE.getEVENT_7();
        }

        public int getLoadedInvalid() {
            return AdManager.EventType.INSTANCE.getEVENT_8();
        }

        public int getFailed() {
            return AdManager.EventType.INSTANCE.getEVENT_9();
        }

        public int getFailedValid() {
            return AdManager.EventType.INSTANCE.getEVENT_10();
        }

        public int getFailedInvalid() {
            return AdManager.EventType.INSTANCE.getEVENT_11();
        }

        /**
         * An item timeout is one source timing out, as against the whole request timing out.
         */
        public int getItemTimeout() {
            return AdManager.EventType.INSTANCE.getEVENT_12();
        }

        public int getRequestTimeout() {
            return AdManager.EventType.INSTANCE.getEVENT_13();
        }
    }
}
