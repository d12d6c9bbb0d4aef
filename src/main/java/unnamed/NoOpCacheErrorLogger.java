/*
 * CacheErrorLogger that drops every error, handed out as one lazily created instance.
 */
package unnamed;

import com.facebook.cache.common.CacheErrorLogger;

public class NoOpCacheErrorLogger implements CacheErrorLogger {

    private static NoOpCacheErrorLogger instance = null;

    private NoOpCacheErrorLogger() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static NoOpCacheErrorLogger getInstance() {
        if (instance == null) {
            instance = new NoOpCacheErrorLogger();
        }

        return instance;
    }

    @Override
    public void logError(CacheErrorLogger.CacheErrorCategory category, Class<?> clazz, String message, Throwable throwable) {
    }
}
