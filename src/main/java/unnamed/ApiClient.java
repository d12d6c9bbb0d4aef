/*
 * Lazily builds one shared Retrofit instance whose converter returns response bodies as plain
 * strings and whose call adapter returns RxJava 2 Observables. ApiService takes the full request
 * address on each call through @Url, which Retrofit resolves against the base URL.
 */
package unnamed;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl("http://media.example/")
                    .build();
        }

        return retrofit;
    }

    public interface ApiService {
        @GET
        Observable<String> fetchUrl(@Url String baseUrl);

        @POST
        Observable<String> postUrl(@Url String baseUrl, @Body RequestBody body);

    }
}
