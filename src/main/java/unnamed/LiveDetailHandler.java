/*
 * Routes a live-detail response onto the EventBus: a missing response or data, a blocked item, and
 * a normal result each post an EventMessage with its own code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspLiveDetail;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

final class LiveDetailHandler<T> implements Consumer<RspLiveDetail> {
	public static final LiveDetailHandler INSTANCE = new LiveDetailHandler();

	@Override
	public final void accept(RspLiveDetail rspLiveDetail) {
		if ((rspLiveDetail != null) && (rspLiveDetail.getData() != null)) {
			Intrinsics.checkExpressionValueIsNotNull(rspLiveDetail.getData(), "rspLiveDetail.data");
			if (rspLiveDetail.getData().isBlocked()) {
				EventBus.getDefault().post(new EventMessage(5243008));
			} else {
				// Only this branch carries the response itself in the posted event.
				EventBus.getDefault().post(new EventMessage(rspLiveDetail, 5246993));
			}
		} else {
			EventBus.getDefault().post(new EventMessage(5243011));
		}

	}
}
