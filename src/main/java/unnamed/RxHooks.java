package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Rx's plug-in hooks under their short names.
 */
public final class RxHooks {
    /**
     * The subscribe hook: the app installs none, so the observer goes on as it is.
     */
    public static CompletionObserver a(BaseCompletable source, CompletionObserver observer) {
        return observer;
    }

    public static void a(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
