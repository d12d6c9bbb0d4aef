/*
 * Retrofit endpoint that POSTs the given map as URL query parameters and emits the parsed ad
 * report.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspAdReport;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AdReportApi {
  @POST("/cms/v1.0/ad/report")
  Observable<RspAdReport> fetchAdReport(@QueryMap Map<String, Object> params);
}
