/*
 * Rx error consumer that discards every Throwable; INSTANCE is a shared raw-typed singleton.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ErrorIgnorer<T> implements Consumer<Throwable> {

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

    @Override
    public final void accept(Throwable throwable) {
    }
}
