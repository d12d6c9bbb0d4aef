/*
 * Adapts a ResponseListener to an RxJava Consumer for the error path, casting each received item
 * to Throwable and passing it to onFail.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import com.app.service.response.ResponseListener;

final class FailureCallback implements Consumer {

	private final ResponseListener listener;

	private FailureCallback(ResponseListener listener) {
		this.listener = listener;
	}

	static Consumer wrap (ResponseListener listener) {
		return new FailureCallback(listener);
	}
	@Override
	public void accept(Object t) {
		listener.onFail((Throwable) t);
	}
}
