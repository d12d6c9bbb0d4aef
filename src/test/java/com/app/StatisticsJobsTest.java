package com.app;

import static org.junit.Assert.assertTrue;

import android.content.Context;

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
}
