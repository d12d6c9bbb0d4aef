/*
 * Injects a single key press through Instrumentation.sendKeyDownUpSync, which blocks until the
 * event is handled. The work therefore runs on an RxJava io thread instead of the caller's thread,
 * and failures are logged and never rethrown.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import android.app.Instrumentation;

class KeycodeHandler {

    public static void sendKeyEvent(int keyCode) {
        // Each call makes its own one-item stream and subscription; the disposable is not kept.
        Observable.just(keyCode).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(code -> {
            try {
                Instrumentation instrumentation = new Instrumentation();
                // Throws if the app may not inject events; the catch below logs the error.
                instrumentation.sendKeyDownUpSync(code);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logInfo("KeycodeHandler", "send keyCode exception:" + e.getMessage());
            }
        }, throwable -> LogUtil.logInfo("KeycodeHandler", "send keyCode exception:" + throwable.getMessage()));
    }


}
