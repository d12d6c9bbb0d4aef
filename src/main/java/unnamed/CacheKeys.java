/*
 * Turns cache keys into SHA-1 Base64 hashes of their URI strings. A MultiCacheKey is treated as
 * its list of sub-keys, and any other key as a single key. Both public methods go through
 * hashUriString and turn its checked encoding exception into an unchecked one.
 */
package unnamed;

import com.facebook.common.util.SecureHashUtil;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class CacheKeys {

    /**
     * Returns the hashes of the URI strings of all keys
     */
    public static List<String> getUriStrings(CacheKey cacheKey) {
        try {
            List<String> cacheKeyPartList;
            // A multi-key gives one hash per sub-key in list order, so a key with three parts
            // gives a list of three hashes.
            if (cacheKey instanceof MultiCacheKey) {
                MultiCacheKey multiCacheKey = (MultiCacheKey) cacheKey;
                List<CacheKey> cacheKeys = multiCacheKey.getKeys();
                cacheKeyPartList = new ArrayList<>(cacheKeys.size());
                for (int i=0; i<cacheKeys.size(); i++) {
                    cacheKeyPartList.add(hashUriString(cacheKeys.get(i)));
                }
            } else {
                cacheKeyPartList = new ArrayList<>(1);
                cacheKeyPartList.add(hashUriString(cacheKey));
            }
            return cacheKeyPartList;
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException(uee);
        }
    }

    /**
     * Returns the hash of the first key's URI string
     */
    public static String getFirstKeyHash(CacheKey cacheKey) {
        try {
            if (cacheKey instanceof MultiCacheKey) {
                MultiCacheKey multiCacheKey = (MultiCacheKey) cacheKey;
                // Only the first sub-key is hashed; an empty key list makes get(0) throw
                // IndexOutOfBoundsException.
                return hashUriString(multiCacheKey.getKeys().get(0));
            } else {
                return hashUriString(cacheKey);
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException(uee);
        }
    }

    private static String hashUriString(CacheKey cacheKey) throws UnsupportedEncodingException {
        return SecureHashUtil.makeSHA1HashBase64(cacheKey.getUriString().getBytes("UTF-8"));
    }
}
