package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.main.MainActivity;
import com.app.play.live.view.LivePlayActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import unnamed.ChannelShow;

/** A phone on the TV's local link (port 51000) plays a channel and marks a favourite, and hears back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PhoneJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void aPhonePlaysAChannelAndMarksAFavourite() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle(null, 3000);
        try (Socket phone = new Socket("127.0.0.1", 51000)) {
            OutputStream out = phone.getOutputStream();
            out.write("{\"command_id\":2,\"content_id\":503,\"content_type\":4}".getBytes(StandardCharsets.UTF_8));
            Intent play = null;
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
            for (int i = 0; i < 25 && !answer.toString().contains("\"command_id\":601"); i++) {
                AppHost.settle(null, 200);
                byte[] buffer = new byte[in.available()];
                answer.append(new String(buffer, 0, in.read(buffer, 0, buffer.length), StandardCharsets.UTF_8));
            }
            assertTrue(answer.toString(), answer.toString().contains("\"command_id\":601"));
        }
    }
}
