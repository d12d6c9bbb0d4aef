/*
 * Sends a GET to the given address through ApiClient's shared Retrofit, with the request made on
 * the IO scheduler and the result delivered on the Android main thread, where the body or the
 * error is written to the debug log.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequestHelper {

    public static void requestAndLog(String url) {
        ApiClient.getRetrofit().create(ApiClient.ApiService.class).fetchUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        DebugLog.info("jdoe","success "+ s);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        DebugLog.info("jdoe","success "+ throwable);
                    }
                });
    }
}
