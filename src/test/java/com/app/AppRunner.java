package com.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


/**
 * Runs the app as a user would, with Robolectric as the device: starts the stand-in server, points
 * the app at it, launches the manifest's launcher activity and carries out the steps given in the
 * system property "steps" (space separated):
 *   key:NAME (a KeyEvent name without KEYCODE_, e.g. DPAD_UP, DPAD_CENTER, BACK, MENU, 5),
 *   wait:MS, link:URI (an ACTION_VIEW intent), open:CLASS (an activity by name), push:JSON (a pushed message), shot:FILE.png.
 * After the start and after each step it prints the activity on top, the focused view and the texts
 * on screen. Not part of the test suite: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, qualifiers = "w960dp-h540dp-land-xhdpi", shadows = AppHost.DeviceInput.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private long lastStart;

    @Test
    public void run() throws Exception {
        // A TV has no touch screen: views take focus from the D-pad.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        AppHost host = new AppHost();
        host.before();
        AppHost.DeviceInput.front = this::press;
        // Frames come as the clock moves, so a scrolling text does not race the clock ahead.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        long began = System.currentTimeMillis();
        start(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        // The start lasts until the launcher activity has handed on (ten seconds at the most) and
        // what it opened has had three seconds to show (its first programme guide comes by then).
        Activity launched = top();
        settle(3000);
        while (top() == launched && System.currentTimeMillis() - began < 10_000) settle(100);
        while (System.currentTimeMillis() - lastStart < 3000) settle(100);
        report("start");
        String steps = System.getProperty("steps", "").trim();
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            String kind = step.substring(0, step.indexOf(':'));
            String arg = step.substring(step.indexOf(':') + 1);
            switch (kind) {
                case "key":
                    press(KeyEvent.keyCodeFromString("KEYCODE_" + arg));
                    settle(500);
                    break;
                case "wait":
                    settle(Long.parseLong(arg));
                    break;
                case "link":
                    // The app's own cibn: links go through its handler, as its items and the phone send them.
                    if (arg.startsWith("cibn:")) unnamed.SchemeHandler.handleScheme(arg);
                    else start(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(top().getPackageName()));
                    settle(2000);
                    break;
                case "open":
                    start(new Intent().setClassName(top().getPackageName(), arg));
                    settle(2000);
                    break;
                case "push":
                    PushManager.getInstance().push(top(), arg.getBytes(StandardCharsets.UTF_8));
                    // The device runs the service that the push SDK started.
                    Intent service = Shadows.shadowOf(top()).getNextStartedService();
                    if (service != null) {
                        Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                                .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                    }
                    settle(1000);
                    break;
                case "shot":
                    View root = top().getWindow().getDecorView();
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    root.draw(canvas);
                    // A dialog's window is drawn where the window manager placed it, over the activity.
                    if (dialog() != null) {
                        View window = dialog().getWindow().getDecorView();
                        int[] at = new int[2];
                        window.getLocationOnScreen(at);
                        canvas.translate(at[0], at[1]);
                        window.draw(canvas);
                    }
                    try (FileOutputStream out = new FileOutputStream(arg)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            report(step);
        }
        System.out.println("== what the server heard\n  ad reports: " + host.server.adReports
                + "\n  analytics: " + host.server.analytics + "\n  commands: " + host.server.commands);
        host.after();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The dialog that shows over the activities, if any. */
    private static Dialog dialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest : null;
    }

    /** Presses a key on what is in front: a showing dialog, else the activity on top. */
    private void press(int code) {
        Dialog dialog = dialog();
        if (dialog == null) AppHost.press(top(), code);
        else AppHost.press(dialog.getWindow(), dialog::dispatchKeyEvent, code);
    }

    /**
     * Starts an activity the way the system would, resolving implicit intents through the manifest:
     * a running singleTask activity (with those above it finished), or a singleTop one on top, is
     * handed the intent instead. An intent that no activity of the app answers goes to another app.
     */
    private void start(Intent intent) throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        if (intent.getComponent() == null) {
            ResolveInfo info = packages.resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("started elsewhere: " + intent.getAction() + " " + intent.getType() + " " + intent.getData());
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int mode = packages.getActivityInfo(intent.getComponent(), 0).launchMode;
        // A new task that clears the app's task closes every activity there, the one in front first.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & clear) == clear && !stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).destroy();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            boolean reused = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1;
            if (stack.get(i).get().getClass() != type || stack.get(i).get().isFinishing() || !reused) continue;
            if (i == stack.size() - 1) {
                stack.get(i).newIntent(intent);
                return;
            }
            ActivityController<? extends Activity> front = stack.get(stack.size() - 1).pause();
            while (stack.size() > i + 1) {
                ActivityController<? extends Activity> closed = stack.remove(stack.size() - 1);
                (closed == front ? closed.stop() : closed).destroy();
            }
            stack.get(i).newIntent(intent).restart().resume().topActivityResumed(true);
            return;
        }
        // As on Android, only the activity in front runs: the one it covers is paused, then stopped
        // once the new one shows; an activity that finishes in onCreate goes straight to onDestroy.
        ActivityController<? extends Activity> covered = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
        ActivityController<? extends Activity> created = Robolectric.buildActivity(type, intent).create();
        if (created.get().isFinishing()) {
            created.destroy();
            if (covered != null) covered.resume().topActivityResumed(true);
            // With nothing left of the app, the finished activity stays the one reported.
            else if (stack.isEmpty()) stack.add(created);
            return;
        }
        stack.add(created.start().postCreate(null).resume().visible().topActivityResumed(true));
        if (covered != null) covered.stop();
        lastStart = System.currentTimeMillis();
    }

    /** Lets time pass on the main thread, follows started activities and drops finished ones. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            AppHost.step();
            drawFrame();
            // A start may close activities of the stack (singleTask): the walk goes over those there were.
            List<ActivityController<? extends Activity>> open = new ArrayList<>(stack);
            for (int i = open.size() - 1; i >= 0; i--) {
                Intent next = Shadows.shadowOf(open.get(i).get()).getNextStartedActivity();
                if (next != null) start(next);
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                if (stack.get(i).get().isFinishing()) close(i);
            }
        } while (System.currentTimeMillis() < end);
    }

    private Bitmap frame;
    private long drawn;

    /**
     * Draws the windows at the clock's time as the device's frames do (five a second, which keeps
     * the runner's pace), so that a drawable's fade (an image coming in) runs as it does on screen.
     */
    private void drawFrame() {
        if (SystemClock.uptimeMillis() - drawn < 200) return;
        drawn = SystemClock.uptimeMillis();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.getVisibility() != View.VISIBLE || window.getWidth() == 0 || window.getHeight() == 0) continue;
            if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
                frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            }
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            window.draw(new Canvas(frame));
        }
    }

    /** Destroys a finished activity; when it was in front, the stopped one under it comes back first. */
    private void close(int i) {
        ActivityController<? extends Activity> closed = stack.remove(i);
        if (i == stack.size()) {
            closed.pause();
            stack.get(i - 1).restart().resume().topActivityResumed(true);
            closed.stop();
        }
        closed.destroy();
    }

    /** Toasts shown up to the last report: a report names the newest one shown since. */
    private int toasts;

    private void report(String step) {
        Activity top = top();
        Dialog dialog = dialog();
        View window = (dialog == null ? top.getWindow() : dialog.getWindow()).getDecorView();
        View focus = window.findFocus();
        StringBuilder texts = new StringBuilder();
        StringBuilder focusTexts = new StringBuilder();
        if (focus != null) collectTexts(focus, focusTexts);
        collectTexts(window, texts);
        String toast = ShadowToast.shownToastCount() > toasts ? "\n  toast: " + ShadowToast.getTextOfLatestToast() : "";
        toasts = ShadowToast.shownToastCount();
        System.out.println("== " + step + "\n  activity: " + top.getClass().getName() + (top.isFinishing() ? " (finished)" : "")
                + (dialog == null ? "" : "\n  dialog: " + dialog.getClass().getName())
                + "\n  focus: " + (focus == null ? "none" : focus.getClass().getSimpleName() + describe(focus) + " " + focusTexts)
                + "\n  texts: " + texts + toast);
    }

    private static String describe(View view) {
        return view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        ShadowWebView.LoadDataWithBaseURL page = view instanceof WebView ? Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL() : null;
        if (page != null) texts.append("[page: ").append(page.data.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
