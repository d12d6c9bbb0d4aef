/*
 * Retrofit GET of the current EPG entries, sending the map as query parameters and parsing
 * RspCurrentEpgList.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspCurrentEpgList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CurrentEpgApi {
  @GET("/cms/v1.0/epg/current")
  Observable<RspCurrentEpgList> fetchCurrentEpg(@QueryMap Map<String, Object> params);
}
