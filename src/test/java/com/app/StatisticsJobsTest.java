package com.app;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ContentServer;
import unnamed.AnalyticsReporter;
import unnamed.EventSender;
import unnamed.StatisticsManager;

/** Usage statistics: the app's own events reach the stand-in server's analytics endpoint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StatisticsJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    /** Waits up to five seconds for the server to have been sent text. */
    private static boolean received(ContentServer server, String text) throws InterruptedException {
        return AppHost.settleUntil(() -> server.analytics.toString().contains(text), 5000);
    }

    @Test
    public void startingTheAppReportsItsEvents() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppHost.settle(null, 6000);
        // The server decodes each upload back to the event's JSON.
        String sent = host.server.analytics.toString();
        assertTrue(sent, sent.contains("\"action_type\":\"applicationstart\""));
        // The splash ad's report, as a custom event with its ad and unit.
        assertTrue(sent, sent.contains("\"eventid\":\"ad_event\"") && sent.contains("\\\"unit_id\\\":\\\"70\\\""));
    }

    @Test
    public void anEventKeptWhileTheServerIsDownIsSentOnceItIsUp() throws Exception {
        Context app = HostApplication.copyActivityListeners();
        AnalyticsReporter.start(app);
        int port = URI.create(host.server.baseUrl()).getPort();
        host.server.stop();
        AnalyticsReporter.report(app, "while_down", new HashMap<>());
        Thread.sleep(500);
        host.server = ContentServer.start(port);
        assertTrue(host.server.analytics.toString(), received(host.server, "\"eventid\":\"while_down\""));
    }

    @Test
    public void aCrashIsReportedWithItsInnermostCauseBeforeTheDeviceEndsTheApp() throws Exception {
        Context app = HostApplication.copyActivityListeners();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // As in a new process, the statistics and their sender start afresh, and the crash handler goes over the device's own one.
        for (Class<?> single : new Class<?>[] {StatisticsManager.class, EventSender.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> host.server.analytics.add("device saw " + error.getMessage()));
        try {
            AnalyticsReporter.start(app);
            EventSender sender = EventSender.getInstance(app);
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new RuntimeException("while loading", new IllegalStateException("broken channel list")));
            // The sender ends once it has sent what was queued: the crash, then the exit.
            sender.join(5000);
            String sent = host.server.analytics.toString();
            assertTrue(sent, sent.contains("device saw while loading"));
            assertTrue(sent, sent.contains("\"action_type\":\"crashInfo\"") && sent.contains("\"action_type\":\"exit\""));
            assertTrue(sent, sent.contains("\"exceptionMessage\":\"IllegalStateException at com.app.StatisticsJobsTest.")
                    && sent.contains("{" + Thread.currentThread().getName() + "}"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
