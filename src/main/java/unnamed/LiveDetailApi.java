/*
 * Retrofit GET of a live stream's details, with the map as query parameters, parsed into
 * RspLiveDetail.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspLiveDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LiveDetailApi {
  @GET("/cms/v1.0/stream")
  Observable<RspLiveDetail> fetchLiveDetail(@QueryMap Map<String, Object> params);
}
