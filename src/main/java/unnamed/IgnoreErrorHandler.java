/*
 * Error consumer that discards every Throwable, giving RxJava subscriptions an error handler that
 * does nothing.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class IgnoreErrorHandler<T> implements Consumer<Throwable> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler<>();

    @Override
    public final void accept(Throwable error) {
    }
}
