/*
 * Error path of the config request: logs the throwable's message and, if a listener was given,
 * calls its onFail with null.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import android.util.Log;

import com.app.service.response.ResponseListener;

final class ConfigNetErrorCallback<T> implements Consumer<Throwable> {
    final ResponseListener listener;

    @Override
    public final void accept(Throwable t) {
        Log.i("getConfigFromNet", "volleyError" + t.getMessage());
        ResponseListener callback = this.listener;
        if (callback != null) {
            callback.onFail(null);
        }

    }

    ConfigNetErrorCallback(ResponseListener listener) {
        this.listener = listener;
    }
}
