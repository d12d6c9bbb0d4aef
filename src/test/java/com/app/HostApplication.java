package com.app;

/**
 * The app as Robolectric hosts it: a device always gives an app its native library folder, which
 * Fresco's loader reads at start; Robolectric leaves it unset, so the host fills it in first.
 */
public class HostApplication extends TvApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir;
        super.onCreate();
    }
}
