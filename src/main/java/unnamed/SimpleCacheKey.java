/*
 * Cache key backed by one non-null string, which serves as its text, its URI string and the basis
 * of equality and hashing.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import android.net.Uri;

/**
 * Simple implementation for cache key
 */
public class SimpleCacheKey implements CacheKey {
    final String key;

    public SimpleCacheKey(String key) {
        this.key = Preconditions.checkNotNull(key);
    }

    @Override
    public String toString() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SimpleCacheKey) {
            SimpleCacheKey otherKey = (SimpleCacheKey) o;
            return key.equals(otherKey.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public boolean containsUri(Uri uri) {
        return key.contains(uri.toString());
    }

    @Override
    public String getUriString() {
        return key;
    }
}
