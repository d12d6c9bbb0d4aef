package unnamed;

import android.net.Uri;

/**
 *  Interface for a cache key.
 */
public interface CacheKey {

    boolean containsUri(Uri uri);
    String getUriString();
    /**
     * The implementations shown derive hashCode from the same fields that equals compares.
     */
    @Override
    int hashCode();
}
