package com.app;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Usage statistics: the app's own events reach the stand-in server's analytics endpoint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StatisticsJobsTest {
    @Rule
    public final AppHost host = new AppHost();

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
}
