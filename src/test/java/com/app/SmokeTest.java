package com.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

import standin.ContentServer;
import unnamed.ApiConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SmokeTest {
    @Test
    public void splashStarts() throws Exception {
        ContentServer server = ContentServer.start(0);
        ApiConfig.baseUrl = server.baseUrl();
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(100); next = Shadows.shadowOf(a).getNextStartedActivity(); }
        System.out.println("NEXT: " + next + " " + (next != null ? next.getExtras() : null));
        server.stop();
    }
}
