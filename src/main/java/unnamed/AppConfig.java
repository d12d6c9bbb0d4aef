package unnamed;

/** App-wide settings: the server that device features talk to, and whether debug output shows. */
public final class AppConfig {
    public static String serverUrl = ApiConfig.baseUrl;
    public static boolean debug = false;
    public static boolean DEBUG = debug;

    private AppConfig() {
    }
}
