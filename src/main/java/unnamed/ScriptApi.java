/*
 * Retrofit GET of the script endpoint, with the map as query parameters, parsed into RspNormal.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspNormal;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ScriptApi {
  @GET("/cms/v1.0/script")
  Observable<RspNormal> fetchScript(@QueryMap Map<String, Object> params);
}
