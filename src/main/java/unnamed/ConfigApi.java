/*
 * Retrofit POST of a ready-made request body, such as the one RequestParams.toRequestBody builds,
 * to the config endpoint.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspConfig;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigApi {

  @POST("/cms/v1.0/config")
  Observable<RspConfig> postConfig(@Body RequestBody body);
}
