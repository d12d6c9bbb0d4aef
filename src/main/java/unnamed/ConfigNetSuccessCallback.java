/*
 * Success path of the config request. A reply with data is applied through
 * ConfigManager.applyConfig, written to the database and passed to the listener; with save set it
 * also starts AnalyticsReporter. A null reply, or one without data, becomes onFail(null).
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.app.TvApplication;
import com.app.service.response.ResponseListener;
import com.app.service.response.RspConfig;

final class ConfigNetSuccessCallback<T> implements Consumer<RspConfig> {
    final boolean save;
    final ResponseListener listener;

    @Override
    public final void accept(RspConfig result) {
        if (result != null && result.getData() != null) {
            // Applied before the listener runs, so with save true the listener already sees the
            // new config through ConfigManager.getConfig.
            ConfigManager.applyConfig(ConfigManager.instance, result, this.save);
            // The database copy is written whatever save is.
            DbBizService.INSTANCE.insertConfigInfo(result, null);
            ResponseListener callback = this.listener;
            if (callback != null) {
                callback.onSuccess(result);
            }

            if (this.save) {
                TvApplication application = TvApplication.getApplication();
                Intrinsics.checkExpressionValueIsNotNull(application, "TvApplication.getApplication()");
                AnalyticsReporter.start(application.getApplicationContext());
            }
        } else {
            ResponseListener callback = this.listener;
            if (callback != null) {
                callback.onFail(null);
            }

        }
    }

    ConfigNetSuccessCallback(boolean save, ResponseListener listener) {
        this.save = save;
        this.listener = listener;
    }

}
