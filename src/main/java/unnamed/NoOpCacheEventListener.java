/*
 * CacheEventListener whose callbacks all do nothing, so it can fill a listener slot without side
 * effects. One instance is created lazily and shared.
 */
package unnamed;

import com.facebook.cache.common.CacheEvent;

public class NoOpCacheEventListener implements CacheEventListener {

    private static NoOpCacheEventListener instance = null;

    private NoOpCacheEventListener() {
    }

    /**
     * Synchronized lazy creation: the first call builds the instance, and later calls return that
     * same object.
     */
    public synchronized static NoOpCacheEventListener getInstance() {
        if (instance == null) {
            instance = new NoOpCacheEventListener();
        }
        return instance;
    }

    @Override
    public void onHit(CacheEvent event) {
    }

    @Override
    public void onMiss(CacheEvent event) {
    }

    @Override
    public void onAdded(CacheEvent event) {
    }

    @Override
    public void onEvicted(CacheEvent event) {
    }

    @Override
    public void onWrite(CacheEvent event) {
    }

    @Override
    public void onReadException(CacheEvent event) {
    }

    @Override
    public void onWriteSuccess(CacheEvent event) {
    }

    @Override
    public void onCleared() {
    }
}
