/*
 * Adapts a ResponseListener to an RxJava Consumer for the success path, casting each item to
 * ArrayList before calling onSuccess, so a non-ArrayList item throws ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import com.app.service.response.ResponseListener;

import java.util.ArrayList;

final class SuccessCallback implements Consumer {

	private final ResponseListener listener;

	private SuccessCallback(ResponseListener listener) {
		this.listener = listener;
	}

	static Consumer wrap(ResponseListener listener) {
		return new SuccessCallback(listener);
	}

	@Override
	public void accept(Object t) {
		listener.onSuccess((ArrayList<ChannelType>) t);
	}
}
