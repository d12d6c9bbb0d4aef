/*
 * Client heartbeat built from static state: one interval timer and a miss counter. Each tick runs
 * on the main thread, counts a miss and sends an alive request (504). The client's 506 reply or a
 * new connection sets the counter back to 0. On the fifth consecutive miss the timer stops and the
 * local client is dropped.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class LocalCheckClientAliveTimer {
    private static Disposable timerDisposable;
    private static int checkCount = 0;

    public static void startTimer() {
        // Keeps a single timer; a call while one is running does nothing.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            // The first tick fires after 10 s and then every 10 s.
            final long checkTime = 10000L;
            timerDisposable = Observable.interval(checkTime, checkTime, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> LocalCheckClientAliveTimer.onTimerTick(),
                            throwable -> LogUtil.logInfo("LocalCheckClientAliveTimer", "timer interval error:" + throwable.getMessage()));
            LogUtil.logInfo("LocalCheckClientAliveTimer", "start timer success");
        }
    }

    public static void stopTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            LogUtil.logInfo("LocalCheckClientAliveTimer", "stop timer success");
            timerDisposable.dispose();
        }
        // Cleared even when already disposed, so the next startTimer builds a fresh subscription.
        timerDisposable = null;
    }

    private static void onTimerTick() {
        checkClientAlive();
    }

    public synchronized static void setCheckCount(int count) {
        checkCount = count;
    }

    // The count is reset whenever the client answers; five unanswered checks drop the client
    private synchronized static void checkClientAlive() {
        checkCount++;
        // With no replies, ticks 1–4 send requests and tick 5, about 50 s after start,
        // disconnects. An exact match is needed, so a count already past 5 does not trigger it.
        if (checkCount == 5) {
            LogUtil.logInfo("LocalCheckClientAliveTimer", "already arrive max count,will close socket client");
            stopTimer();
            // Closes the channel and clears the command queue. setClientChannel also calls
            // stopTimer, which is harmless here because the timer is already null.
            LocalSocketClientManager.getInstance().setClientChannel(null);
        } else {
            LogUtil.logInfo("LocalCheckClientAliveTimer", "send check client alive command");
            LocalSocketClientManager.getInstance().sendCommand(CommandBuilder.buildAliveRequest());
        }
    }
}
