/*
 * Retrofit GET of content recommendations, with the map as query parameters, parsed into
 * RspRecommends.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspRecommends;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface RecommendApi {
  @GET("/cms/v1.0/content/recommend")
  Observable<RspRecommends> fetchRecommends(@QueryMap Map<String, Object> params);
}
