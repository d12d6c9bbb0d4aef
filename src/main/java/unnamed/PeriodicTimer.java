/*
 * Wraps an RxJava interval as a start/stop timer whose ticks and completion reach a TickListener
 * on the Android main thread. Construction only builds the Observable: nothing runs until start(),
 * and dispose() cancels it.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.concurrent.TimeUnit;

public class PeriodicTimer {
    private TickListener listener;
    private Observable<Long> ticker;
    private Disposable subscription;

    public PeriodicTimer(int initialDelay, int repeatPeriod, TickListener tickListener) {
        // Emits 0, 1, 2 and so on forever, the first value after initialDelay ms and then one
        // every repeatPeriod ms. This form never calls onComplete.
        ticker = Observable.interval(initialDelay, repeatPeriod,
                TimeUnit.MILLISECONDS);
        listener = tickListener;
    }

    public PeriodicTimer(int start, int count, int initialDelay, int repeatPeriod, TickListener tickListener) {
        // Emits count values beginning at start, then completes. For example, start 5, count 3,
        // delay 0 and period 1000 emit 5, 6 and 7 over two seconds, then call onComplete.
        ticker = Observable.intervalRange(start,count,initialDelay,repeatPeriod,TimeUnit.MILLISECONDS);
        listener = tickListener;
    }

    public void dispose() {
        if (null != subscription && !subscription.isDisposed())
            subscription.dispose();
    }

    public boolean isDisposed() {
        // Reports true before start() has been called, because there is no subscription yet.
        if (null == subscription)
            return true;
        else
            return subscription.isDisposed();
    }

    public void start() {
        // The new subscription replaces any earlier one held in this field.
        subscription = ticker.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // The constructors accept a null listener, so both callbacks check for it.
                if (null != listener) {
                    listener.onTick(aLong);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // errors are ignored
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                if (null != listener) {
                    listener.onComplete();
                }
            }
        });
    }

    public interface TickListener {
        void onTick(Long aLong);

        void onComplete();
    }
}
