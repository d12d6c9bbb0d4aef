/*
 * Robolectric tests that open a plain socket to the TV's local link on port 51000 and drive it
 * with JSON commands. The first points DeviceInput.front at the main screen and sends a move key,
 * a play command for channel 503, a name and a favourite command, then reads until an answer with
 * command_id 601 comes back. The second swaps RxJava's computation scheduler for a TestScheduler
 * so the alive checks (504) fire only when the test moves its clock. Each read first lets the main
 * thread run, through heard.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.AppHost.DeviceInput;
import com.app.main.MainActivity;
import com.app.play.live.view.LivePlayActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.ChannelShow;
import unnamed.LocalServerSocket;
import unnamed.LocalSocketClientManager;

/** A phone on the TV's local link (port 51000) presses keys, plays a channel and marks a favourite, and hears back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class, shadows = DeviceInput.class)
public class PhoneJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void aPhonePlaysAChannelAndMarksAFavourite() throws Exception {
        Activity front = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keys that reach the DeviceInput shadow are pressed on this screen.
        DeviceInput.front = code -> AppHost.press(front, code);
        AppHost.settle(null, 3000);
        try (Socket phone = new Socket("127.0.0.1", 51000)) {
            OutputStream out = phone.getOutputStream();
            // A key from the phone moves the focus, down from the tabs into the page.
            View tab = front.getWindow().getDecorView().findFocus();
            out.write("{\"command_id\":1,\"message\":\"bottom\"}".getBytes(StandardCharsets.UTF_8));
            assertTrue(AppHost.settleUntil(() -> front.getWindow().getDecorView().findFocus() != tab, 3000));

            out.write("{\"command_id\":2,\"content_id\":503,\"content_type\":4}".getBytes(StandardCharsets.UTF_8));
            Intent play = null;
            // The play command is handled asynchronously, so the started activity is polled up to
            // 25 times at 200 ms each, about five seconds of main-thread time.
            for (int i = 0; i < 25 && play == null; i++) {
                AppHost.settle(null, 200);
                play = Shadows.shadowOf(HostApplication.copyActivityListeners()).getNextStartedActivity();
            }
            assertNotNull("the play command opened nothing", play);
            assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(503, ((ChannelShow) play.getSerializableExtra("channel")).showId);

            // Named, the phone counts as connected here, and answers come back on this link.
            out.write("{\"command_id\":502,\"message\":\"Phone\"}".getBytes(StandardCharsets.UTF_8));
            AppHost.settle(null, 500);
            out.write("{\"command_id\":600,\"content_id\":502,\"content_type\":4,\"video_id\":502,\"title\":\"World 24\"}"
                    .getBytes(StandardCharsets.UTF_8));
            InputStream in = phone.getInputStream();
            StringBuilder answer = new StringBuilder();
            // Reads in 200 ms slices, at most 25 of them, and keeps appending, because the 601
            // answer may come after other messages or be split across reads.
            for (int i = 0; i < 25 && !answer.toString().contains("\"command_id\":601"); i++) {
                answer.append(heard(in, 200));
            }
            assertTrue(answer.toString(), answer.toString().contains("\"command_id\":601"));
        }
    }

    /** What the TV has sent the phone since last asked, once the main thread has run for millis. */
    private static String heard(InputStream in, long millis) throws Exception {
        AppHost.settle(null, millis);
        // available() sizes the buffer to what has already arrived, so the read does not block.
        // With nothing pending, the length is zero and the result is an empty string; Math.max
        // keeps a -1 end-of-stream result from reaching the String constructor.
        byte[] buffer = new byte[in.available()];
        return new String(buffer, 0, Math.max(0, in.read(buffer, 0, buffer.length)), StandardCharsets.UTF_8);
    }

    @Test
    public void aPhoneThatStopsAnsweringTheAliveCheckIsDropped() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler lookup now gets the test clock, and reset in the finally
        // block restores the default for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        LocalServerSocket.startServer();
        try (Socket phone = new Socket("127.0.0.1", 51000)) {
            InputStream in = phone.getInputStream();
            assertTrue(AppHost.settleUntil(LocalSocketClientManager.getInstance()::isClientConnected, 3000));
            // Drains whatever the server sent on connecting, so later reads see only the checks.
            heard(in, 300);
            // A check every ten seconds; an answer (506) starts the count again.
            for (int i = 0; i < 4; i++) {
                // Four ten-second steps give four unanswered checks, none yet enough to drop the
                // phone.
                clock.advanceTimeBy(10, TimeUnit.SECONDS);
                assertTrue(heard(in, 300).startsWith("{\"command_id\":504,"));
            }
            phone.getOutputStream().write("{\"command_id\":506}".getBytes(StandardCharsets.UTF_8));
            heard(in, 300);
            // After the 506 answer, 40 seconds makes four more checks. That is still under the
            // limit, so the phone stays connected.
            clock.advanceTimeBy(40, TimeUnit.SECONDS);
            heard(in, 300);
            assertTrue(LocalSocketClientManager.getInstance().isClientConnected());
            // The fifth unanswered check closes the link.
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            AppHost.settle(null, 300);
            assertFalse(LocalSocketClientManager.getInstance().isClientConnected());
            // Once the server closes its end, read() reports end of stream as -1.
            assertEquals(-1, in.read());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
