package unnamed;

import com.app.service.response.RspVideoDetail;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface VideoDetailApi {
  @GET("/cms/v1.0/video")
  acp<RspVideoDetail> fetchVideoDetail(@QueryMap Map<String, Object> params);
}
