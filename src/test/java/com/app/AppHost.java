package com.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.ContentServer;
import unnamed.ApiConfig;

/** Test rule: the stand-in server the app talks to, and time passing on the main thread. */
public final class AppHost extends ExternalResource {
    public ContentServer server;

    @Override
    protected void before() throws Exception {
        server = ContentServer.start(0);
        ApiConfig.baseUrl = server.baseUrl();
        // The device plays whatever the server's media URLs hold: ten minutes of video each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper for about millis, returning the first activity that from started. */
    public static Intent settle(Activity from, long millis) throws InterruptedException {
        Intent started = null;
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            if (started == null && from != null) started = Shadows.shadowOf(from).getNextStartedActivity();
        } while (System.currentTimeMillis() < end && (from == null || started == null));
        return started;
    }

    /** The first visible text view under view that shows text. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
