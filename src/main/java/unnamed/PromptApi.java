package unnamed;

import com.app.service.response.RspKeyword;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PromptApi {
  @GET("/cms/v1.0/content/prompt")
  acp<RspKeyword> fetchPrompt(@QueryMap Map<String, Object> params);
}
