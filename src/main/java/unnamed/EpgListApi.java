/*
 * Retrofit GET of the EPG list endpoint with the map as query parameters, parsed into RspEpgList.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspEpgList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface EpgListApi {
  @GET("/cms/v1.0/epg/list")
  Observable<RspEpgList> fetchEpgList(@QueryMap Map<String, Object> params);
}
