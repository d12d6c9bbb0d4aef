/*
 * Retrofit GET of a video's details, with the map as query parameters, parsed into RspVideoDetail.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspVideoDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface VideoDetailApi {
  @GET("/cms/v1.0/video")
  Observable<RspVideoDetail> fetchVideoDetail(@QueryMap Map<String, Object> params);
}
