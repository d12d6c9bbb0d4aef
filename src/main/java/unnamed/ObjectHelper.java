package unnamed;

/**
 * Rx's null check under its short name.
 */
public final class ObjectHelper {
    public static <T> T a(T object, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(object, message);
    }
}
