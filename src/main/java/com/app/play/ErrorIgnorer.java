/*
 * An Rx error callback that silently discards every Throwable it receives.
 */
package com.app.play;

import io.reactivex.functions.Consumer;
final class ErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override
    public final void accept(Throwable it) {
    }
}
