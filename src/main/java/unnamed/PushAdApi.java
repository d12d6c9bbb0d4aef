/*
 * Retrofit GET of the global push ad, with the map as query parameters, parsed into RspPushAd.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspPushAd;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PushAdApi {
  @GET("/cms/v1.0/push/ad/global")
  Observable<RspPushAd> fetchPushAd(@QueryMap Map<String, Object> params);
}
