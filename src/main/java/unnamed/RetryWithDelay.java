/*
 * RxJava retryWhen handler: each upstream error becomes either a delay timer that resubscribes or
 * that same error once the retry budget is spent.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import java.util.concurrent.TimeUnit;

// Retries up to maxRetries times, waiting delayMillis before each retry
public class RetryWithDelay implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
  private final int maxRetries;
  private final int delayMillis;
  /**
   * Counted on the instance and never reset, so every chain sharing one instance draws from the
   * same budget.
   */
  private int retryCount;

  public RetryWithDelay(int maxRetries, int delayMillis) {
    this.maxRetries = maxRetries;
    this.delayMillis = delayMillis;
  }

  @Override
  public ObservableSource<?> apply(Observable<? extends Throwable> attempts) throws Exception {
    return attempts
        .flatMap(new Function<Throwable, ObservableSource<?>>() {
          @Override
          public ObservableSource<?> apply(Throwable throwable) throws Exception {
            // Example: with maxRetries 2, errors one and two each wait delayMillis and retry, and
            // the third error ends the stream.
            if (++retryCount <= maxRetries) {
              return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
          }
        });
  }
}
