/*
 * Retrofit GETs for the credit task list, parsed as RspTaskWall, and for the credit configuration,
 * returned as a raw undecoded ResponseBody for the caller to read.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspTaskWall;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TaskWallApi {
  @GET("/cms/v1.0/credit/task/list")
  Observable<RspTaskWall> fetchTaskList(@QueryMap Map<String, Object> params);

  @GET("/cms/v1.0/credit/config")
  Observable<ResponseBody> fetchCreditConfig(@QueryMap Map<String, Object> params);
}
