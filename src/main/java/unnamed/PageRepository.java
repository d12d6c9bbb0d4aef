/*
 * Fetches one page's detail by id through Retrofit and turns it into channel rows, running the
 * request and mapping on the io scheduler and delivering the result on the main thread.
 * SuccessCallback passes the rows to the listener's onSuccess, and FailureCallback routes any
 * request or mapping error to onFail.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.app.service.response.ResponseListener;
import com.app.service.response.RspConfig;

import java.util.ArrayList;

public class PageRepository {
	public void loadPages(RspConfig.DataBean.PagesBean bean, ResponseListener<ArrayList<ChannelType>> responseListener) {
		RequestParams requestParams = new RequestParams();
		// A null page throws here, synchronously, before any request starts.
		requestParams.put("id", bean.getId());
		MenuDetailApi menuDetailApi = RetrofitClient.getRetrofit().create(MenuDetailApi.class);
		menuDetailApi.fetchMenuDetail(requestParams.toMap())
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
				.map(rsp -> {
					// Parsed only when the first data entry has at least one section; otherwise
					// the mapper returns an empty list.
					if (rsp != null && rsp.getData() != null && rsp.getData().size() > 0 && rsp.getData().get(0).getSections() != null && rsp.getData().get(0).getSections().size() > 0) {
						return ContentMapper.INSTANCE.parseMenuGroups(rsp);
					}
					return new ArrayList<ChannelType>();
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(SuccessCallback.wrap(responseListener), FailureCallback.wrap(responseListener));
	}
}
