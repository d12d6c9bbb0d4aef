package unnamed;

import com.app.TvApplication;
import com.app.service.response.ResponseListener;
import com.app.service.response.RspConfig;

final class ConfigNetSuccessCallback<T> implements adr<RspConfig> {
    final boolean save;
    final ResponseListener listener;

    @Override
    public final void a(RspConfig result) {
        if (result != null && result.getData() != null) {
            ConfigManager.applyConfig(ConfigManager.instance, result, this.save);
            DbBizService.INSTANCE.insertConfigInfo(result, null);
            ResponseListener callback = this.listener;
            if (callback != null) {
                callback.onSuccess(result);
            }

            if (this.save) {
                TvApplication application = TvApplication.getApplication();
                aod.a(application, "TvApplication.getApplication()");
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
