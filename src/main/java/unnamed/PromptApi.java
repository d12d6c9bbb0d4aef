/*
 * Retrofit GET of content prompt keywords, with the map as query parameters, parsed into
 * RspKeyword.
 */
package unnamed;

import io.reactivex.Observable;
import com.app.service.response.RspKeyword;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PromptApi {
  @GET("/cms/v1.0/content/prompt")
  Observable<RspKeyword> fetchPrompt(@QueryMap Map<String, Object> params);
}
