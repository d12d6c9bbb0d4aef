/*
 * Completable source whose final subscribe passes the observer through ObjectHelper.a and
 * RxHooks.a, then calls subscribeActual, which subclasses implement. Any failure other than a
 * NullPointerException goes to the two reporting calls and is rethrown wrapped.
 */
package unnamed;

/**
 * 基本可完成实现
 */
public abstract class BaseCompletable implements CompletableSource {

    /**
     * NullPointerException is unchecked, so it can carry any Throwable, as its cause, out of
     * subscribe, which declares no checked exceptions.
     */
    private static NullPointerException wrapError(Throwable error) {
        NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
        npe.initCause(error);
        return npe;
    }

    @Override
    public final void subscribe(CompletionObserver s) {
        ObjectHelper.a(s, "s is null");

        try {
            subscribeActual(RxHooks.a(this, s));
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            RxErrorHandler.b(ex);
            RxHooks.a(ex);
            throw wrapError(ex);
        }
    }

    protected abstract void subscribeActual(CompletionObserver s);
}
