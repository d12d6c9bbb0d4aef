/*
 * Exposes two fixed key strings, one for the missing-basic-data marker and one for the stored
 * basic data response, through a single Keys instance reachable as BasicDataKeys.keys.
 */
package unnamed;

/**
 * 基础数据
 */
public interface BasicDataKeys {
    Keys keys = Keys.INSTANCE;

    final class Keys {
        static final Keys INSTANCE;
        private static String NO_BASIC_DATA = "no_basic_data";
        private static String BASIC_DATA_RESPONSE = "basic_data_response";

        static {
            INSTANCE = new Keys();
        }

        private Keys() {
        }

        public final String getNoBasicData() {
            return NO_BASIC_DATA;
        }

        public final String getBasicDataResponse() {
            return BASIC_DATA_RESPONSE;
        }
    }
}
