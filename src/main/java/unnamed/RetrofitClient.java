/*
 * Hands out one shared Retrofit instance with Gson conversion and RxJava 2 call adapters, built on
 * the inherited HTTP client.
 */
package unnamed;

import io.reactivex.Observable;
import android.text.TextUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class RetrofitClient extends HttpClientProvider {
  public interface UrlApi {
      @GET
      Observable<String> fetchUrl(@Url String url);
  }

  /**
   * Base URL the current instance was built with; compared against ApiConfig.baseUrl on every
   * call.
   */
  private static String lastBaseUrl = null;

  private static Retrofit instance = null;

  // Rebuilds the client whenever the configured base URL has changed
  public static Retrofit getRetrofit() {
    if (instance == null || !TextUtils.equals(lastBaseUrl, ApiConfig.baseUrl)){
      lastBaseUrl = ApiConfig.baseUrl;
      try {
        instance = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ApiConfig.baseUrl)
            .client(createClient())
            .build();
      }catch (Exception e){
        // If creating the inherited client or building fails, this builds again without a custom
        // client, so Retrofit's default OkHttp client is used; an invalid base URL still throws
        // here.
        instance = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ApiConfig.baseUrl)
            .build();
      }
    }
    return instance;
  }
}
