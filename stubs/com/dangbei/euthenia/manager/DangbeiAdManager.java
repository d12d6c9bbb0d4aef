/*
 * Stand-in for the Dangbei ad SDK (no registry serves it; an ad service is not rebuilt): it has no
 * ad to show, so every splash container it makes reports a failure when opened.
 */
package com.dangbei.euthenia.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class DangbeiAdManager {
    private static final DangbeiAdManager INSTANCE = new DangbeiAdManager();

    public static DangbeiAdManager getInstance() {
        return INSTANCE;
    }

    public SplashAdContainer createSplashAdContainer(Activity activity) {
        return new SplashAdContainer();
    }

    public static final class SplashAdContainer {
        private OnAdDisplayListener listener;

        public void setOnAdDisplayListener(OnAdDisplayListener listener) {
            this.listener = listener;
        }

        public void open() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onFailed(new IllegalStateException("no ad"));
            });
        }
    }
}
