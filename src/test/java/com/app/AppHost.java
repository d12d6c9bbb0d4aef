package com.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.input.InputManagerGlobal;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.app.play.live.view.LivePlayActivity;

import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import java.util.function.Predicate;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.ContentServer;
import unnamed.ApiConfig;

/** Test rule: the stand-in server the app talks to, and time passing on the main thread. */
public final class AppHost extends ExternalResource {
    public ContentServer server;

    @Override
    protected void before() throws Exception {
        server = ContentServer.start(0, System.getProperty("hdlive.content"));
        ApiConfig.baseUrl = server.baseUrl();
        // The device plays whatever the server's media URLs hold: ten minutes of video each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        bindDeclaredServices();
    }

    /**
     * The device creates a service that the app binds and the manifest declares, and hands over its
     * binder: Robolectric is given the binder of each declared service, created as the app starts.
     */
    private static void bindDeclaredServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            IBinder binder = Robolectric.buildService(type).create().get().onBind(new Intent(app, type));
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), binder);
        }
    }

    /** The device's input system: a key the app injects reaches what is in front, as a pressed key does. */
    @Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
    public static class DeviceInput extends ShadowInputManagerGlobal {
        /** Presses a key on what is in front. */
        public static IntConsumer front;

        @Implementation
        protected boolean injectInputEvent(InputEvent event, int mode) {
            KeyEvent key = (KeyEvent) event;
            if (key.getAction() == KeyEvent.ACTION_DOWN) {
                new Handler(Looper.getMainLooper()).post(() -> front.accept(key.getKeyCode()));
            }
            return true;
        }
    }

    @Override
    protected void after() {
        // One live screen runs at a time (singleTask): one a test left open is closed, so its panel
        // does not hear the next test's channel list.
        // What closing it sends still reaches the server.
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        for (Activity open : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (!(open instanceof LivePlayActivity)) continue;
            device.callActivityOnPause(open);
            device.callActivityOnStop(open);
            device.callActivityOnDestroy(open);
            try {
                settle(null, 500);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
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

    /**
     * The main thread's clock moves with the real one, which the server and the app's threads use,
     * and each frame computes the shown views' scrolls as drawing them does (a pager's smooth scroll).
     */
    public static void step() throws InterruptedException {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) computeScrolls(window);
        Thread.sleep(50);
    }

    private static void computeScrolls(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) computeScrolls(((ViewGroup) view).getChildAt(i));
    }

    /** Presses a key as the device does: the activity sees it first, then an arrow it leaves moves the focus. */
    public static boolean press(Activity activity, int code) {
        // Robolectric's activity keeps its own record of the focus; on a device it is the view that holds it.
        Shadows.shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        return press(activity.getWindow(), activity::dispatchKeyEvent, code);
    }

    /**
     * Presses a key on a window (an activity's or a dialog's) whose owner dispatches it: an arrow the
     * owner leaves moves the focus, or gives the window its default focus when nothing holds it.
     */
    public static boolean press(Window window, Predicate<KeyEvent> dispatch, int code) {
        View decor = window.getDecorView();
        boolean handled = dispatch.test(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        dispatch.test(new KeyEvent(KeyEvent.ACTION_UP, code));
        int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
        if (handled || direction == 0) return handled;
        if (decor.findFocus() == null) {
            decor.restoreDefaultFocus();
            return handled;
        }
        View next = decor.findFocus().focusSearch(direction);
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

    /** The shown text view under view that reads text, or null. */
    public static View shownText(View view, String text) {
        return find(view, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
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
