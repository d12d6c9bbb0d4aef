/*
 * Retrofit GET of the page endpoint, with the map sent as query parameters, parsed into
 * RspAllStream.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspAllStream;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface AllStreamApi {
  @GET("/cms/v1.0/page")
  Observable<RspAllStream> fetchAllStream(@QueryMap Map<String, Object> params);
}
