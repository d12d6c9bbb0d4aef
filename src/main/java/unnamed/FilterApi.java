/*
 * Retrofit GET endpoints for filtering: one fetches the available filter tags, the other the
 * videos that match the filter values passed in the query map.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspFilterTag;
import com.app.service.response.RspFilterVideo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface FilterApi {
  @GET("/cms/v1.0/filter/result")
  Observable<RspFilterVideo> fetchFilterResult(@QueryMap Map<String, Object> params);

  @GET("/cms/v1.0/filter/param")
  Observable<RspFilterTag> fetchFilterParams(@QueryMap Map<String, Object> params);
}
