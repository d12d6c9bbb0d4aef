package com.app;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * The app as Robolectric hosts it: a device always gives an app its native library folder, which
 * Fresco's loader reads at start; Robolectric leaves it unset, so the host fills it in first. The
 * images then load without Fresco's native code, which the JVM has no build of.
 */
public class HostApplication extends TvApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir;
        super.onCreate();
        // Fresco's native memory library is not built for the JVM: its Java buffers stand in.
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}
