/*
 * Composite cache key whose equality, hash and URI checks all delegate to its list of sub-keys.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public class MultiCacheKey implements CacheKey {

    List<CacheKey> keys;

    /** Gets list of keys. */
    public List<CacheKey> getKeys() {
        return keys;
    }

    @Override
    public String toString() {
        return "MultiCacheKey:" + keys.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof MultiCacheKey) {
            MultiCacheKey other = (MultiCacheKey) o;
            // Equality and the hash come from List, so two keys match only when they hold equal
            // sub-keys in the same order.
            return keys.equals(other.keys);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public boolean containsUri(Uri uri) {
        boolean result = false;
        for (int i = 0; i < keys.size(); i++) {
            // Stops at the first sub-key that contains the Uri; an empty list gives false.
            boolean hasUri = keys.get(i).containsUri(uri);
            if (hasUri) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public String getUriString() {
        // Only the first sub-key's URI string is reported; an empty list makes get(0) throw.
        return keys.get(0).getUriString();
    }
}
