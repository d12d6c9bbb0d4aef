/*
 * Retrofit GET of the IVA ad configuration from the v1.1 path, with the map as query parameters.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspIVAAd;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IvaAdApi {
  @GET("/cms/v1.1/ad/iva/config")
  Observable<RspIVAAd> fetchIvaConfig(@QueryMap Map<String, Object> params);
}
