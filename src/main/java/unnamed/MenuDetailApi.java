/*
 * Retrofit GET of the same page path as AllStreamApi, parsed here as RspMenuDetail instead.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspMenuDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MenuDetailApi {
  @GET("/cms/v1.0/page")
  Observable<RspMenuDetail> fetchMenuDetail(@QueryMap Map<String, Object> params);
}
