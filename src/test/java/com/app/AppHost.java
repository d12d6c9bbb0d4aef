package com.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
            step();
            if (started == null && from != null) started = Shadows.shadowOf(from).getNextStartedActivity();
        } while (System.currentTimeMillis() < end && (from == null || started == null));
        return started;
    }

    /** Runs the main looper until done holds or about millis have passed, and tells whether it holds. */
    public static boolean settleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) step();
        return done.getAsBoolean();
    }

    /** The main thread's clock moves with the real one, which the server and the app's threads use. */
    public static void step() throws InterruptedException {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /** Presses a key as the device does: the activity sees it first, then an arrow it leaves moves the focus. */
    public static boolean press(Activity activity, int code) {
        View decor = activity.getWindow().getDecorView();
        // Robolectric's activity keeps its own record of the focus; on a device it is the view that holds it.
        Shadows.shadowOf(activity).setCurrentFocus(decor.findFocus());
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
        View next = handled || direction == 0 || decor.findFocus() == null ? null : decor.findFocus().focusSearch(direction);
        if (next != null) next.requestFocus(direction);
        return handled;
    }

    /** Presses each key in turn, letting the main thread run for about millis after each. */
    public static void pressEach(Activity activity, long millis, int... codes) throws InterruptedException {
        for (int code : codes) {
            press(activity, code);
            settle(null, millis);
        }
    }

    /** The first view under view, view included, that is wanted. */
    public static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    /** The first text view under view that shows text. */
    public static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Focuses the item under root that shows text and presses OK on it. */
    public static void ok(Activity activity, View root, String text) {
        View item = withText(root, text);
        assertNotNull("no " + text, item);
        while (!item.isFocusable()) item = (View) item.getParent();
        item.requestFocus();
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Presses OK on the item that shows text, and gives back what it started. */
    public static Intent okOn(Activity activity, String text) throws InterruptedException {
        ok(activity, activity.getWindow().getDecorView(), text);
        Intent started = settle(activity, 2000);
        assertNotNull("OK on " + text + " opened nothing", started);
        return started;
    }
}
