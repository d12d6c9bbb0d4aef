/*
 * Handles the config read from the database. A result with data is applied as the current config
 * through ConfigManager.applyConfig with save set and then passed to the listener, while a failure
 * is only logged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import com.app.service.response.ResponseListener;
import com.app.service.response.RspConfig;

public final class ConfigDbCallback implements DbOperationListener<RspConfig> {
    final ResponseListener listener;

    @Override
    public void onSuccess(RspConfig result, DbOperationRequest bizResult) {
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        // A null result, or one without data, is dropped and the listener is not called.
        if (result != null && result.getData() != null) {
            ConfigManager.applyConfig(ConfigManager.instance, result, true);
            ResponseListener callback = this.listener;
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
    }

    @Override
    public void onFailure(String errorMsg, DbOperationRequest bizResult) {
        // Only logs, so the listener never hears of a database failure.
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        Log.i("getConfigFromDB", "errorMsg" + errorMsg);
    }

    ConfigDbCallback(ResponseListener listener) {
        this.listener = listener;
    }
}
