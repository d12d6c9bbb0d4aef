package unnamed;

import com.app.service.response.RspAuthCode;
import com.app.service.response.RspConnectedUser;
import com.app.service.response.RspErrCode;
import com.app.service.response.RspRegisterDevice;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DeviceApi {
  @GET("/ims/v1.0/screen/device/authcode")
  acp<RspAuthCode> fetchAuthCode(@QueryMap Map<String, Object> params);

  @POST("/ims/v1.0/screen/device/register")
  acp<RspRegisterDevice> registerDevice(@Body RequestBody requestBody);

  @GET("/ims/v1.0/screen/device/connecteduser")
  acp<RspConnectedUser> fetchConnectedUser(@QueryMap Map<String, Object> params);

  @POST("/ims/v1.0/screen/command/send")
  acp<RspErrCode> sendCommand(@Body RequestBody requestBody);
}
