package unnamed;

/**
 * Where the content server is. The app ships the address of a server on this machine; a run points
 * it elsewhere with the system property "hdlive.server".
 */
public final class ApiConfig {
    public static String baseUrl = System.getProperty("hdlive.server", "http://127.0.0.1:8090/");

    private ApiConfig() {
    }
}
