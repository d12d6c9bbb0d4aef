/*
 * Retrofit GET of the top-search list, sending the map as query parameters and parsing
 * RspHotSearch.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspHotSearch;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HotSearchApi {
  @GET("/cms/v1.0/topsearch/list")
  Observable<RspHotSearch> fetchHotSearch(@QueryMap Map<String, Object> params);
}
