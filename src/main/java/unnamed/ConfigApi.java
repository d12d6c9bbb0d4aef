package unnamed;

import com.app.service.response.RspConfig;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigApi {

  @POST("/cms/v1.0/config")
  acp<RspConfig> postConfig(@Body RequestBody body);
}
