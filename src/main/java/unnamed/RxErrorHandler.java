package unnamed;

import io.reactivex.exceptions.Exceptions;

/**
 * Rx's fatal-error check under its short name: rethrows errors that must not be delivered.
 */
public final class RxErrorHandler {
    public static void b(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
