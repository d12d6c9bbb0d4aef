package unnamed;

import com.app.service.response.RspHotSearch;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HotSearchApi {
  @GET("/cms/v1.0/topsearch/list")
  acp<RspHotSearch> fetchHotSearch(@QueryMap Map<String, Object> params);
}
