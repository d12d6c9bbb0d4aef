/*
 * Declares the callbacks a cache can report to: hits, misses, additions, evictions, writes, read
 * failures, write successes and clears. EvictionReason names the causes an eviction can carry.
 */
package unnamed;

import com.facebook.cache.common.CacheEvent;

/**
 * Listener for cache events.
 */
public interface CacheEventListener {
    void onHit(CacheEvent event);
    void onMiss(CacheEvent event);
    void onAdded(CacheEvent event);
    void onEvicted(CacheEvent event);
    void onWrite(CacheEvent event);
    void onReadException(CacheEvent event);
    void onWriteSuccess(CacheEvent event);
    void onCleared();

    enum EvictionReason {
        CACHE_FULL,
        CONTENT_STALE,
        USER_FORCED,
        CACHE_MANAGER_TRIMMED,
    }
}
