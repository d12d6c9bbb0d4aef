/*
 * Builds one OkHttpClient on the first call and returns that same client on every later call. The
 * method is synchronized so that two first calls made at the same time cannot build two clients.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Builds the HTTP client that the Retrofit clients share. */
public class HttpClientProvider {
    private static OkHttpClient client;

    protected static synchronized OkHttpClient createClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
