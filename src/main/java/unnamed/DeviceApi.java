/*
 * Retrofit endpoints for screen-device pairing: fetching an auth code and the connected user take
 * query maps, while registering the device and sending a command post a prebuilt request body.
 * Each call returns a cold Observable, so nothing is sent until it is subscribed.
 */
package unnamed;

import io.reactivex.Observable;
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
  Observable<RspAuthCode> fetchAuthCode(@QueryMap Map<String, Object> params);

  @POST("/ims/v1.0/screen/device/register")
  Observable<RspRegisterDevice> registerDevice(@Body RequestBody requestBody);

  @GET("/ims/v1.0/screen/device/connecteduser")
  Observable<RspConnectedUser> fetchConnectedUser(@QueryMap Map<String, Object> params);

  @POST("/ims/v1.0/screen/command/send")
  Observable<RspErrCode> sendCommand(@Body RequestBody requestBody);
}
