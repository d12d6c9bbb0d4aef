/*
 * Retrofit GET of content search results for the query map, such as a title, parsed into
 * RspSearchResult.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspSearchResult;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchApi {
  @GET("/cms/v1.0/content/search")
  Observable<RspSearchResult> search(@QueryMap Map<String, Object> params);
}
