package unnamed;

import java.util.concurrent.TimeUnit;

// Retries up to maxRetries times, waiting delayMillis before each retry
public class RetryWithDelay implements ads<acp<? extends Throwable>, act<?>> {
  private final int maxRetries;
  private final int delayMillis;
  private int retryCount;

  public RetryWithDelay(int maxRetries, int delayMillis) {
    this.maxRetries = maxRetries;
    this.delayMillis = delayMillis;
  }

  @Override
  public act<?> a(acp<? extends Throwable> attempts) throws Exception {
    return attempts
        .flatMap(new ads<Throwable, act<?>>() {
          @Override
          public act<?> a(Throwable throwable) throws Exception {
            if (++retryCount <= maxRetries) {
              return acp.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            return acp.error(throwable);
          }
        });
  }
}
