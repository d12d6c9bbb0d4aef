/*
 * Retrofit POST to the user check-in endpoint, sending the map as query parameters rather than a
 * body.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspCheckIn;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CheckInApi {

  @POST("/ims/v1.0/user/checkin")
  Observable<RspCheckIn> checkIn(@QueryMap Map<String, Object> params);
}
