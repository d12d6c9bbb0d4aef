/*
 * Retrofit GET of playback ad data, with the map as query parameters, parsed into RspPlayAdConfig.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspPlayAdConfig;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PlayAdApi {
  @GET("/cms/v1.0/ad/data")
  Observable<RspPlayAdConfig> fetchPlayAdData(@QueryMap Map<String, Object> params);
}
