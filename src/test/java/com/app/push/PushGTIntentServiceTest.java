/*
 * Drives PushGTIntentService through Robolectric with raw payload bytes and collects whatever it
 * posts on the default EventBus. The test subscribes itself before the first push, sends a
 * number-2 payload and a non-JSON one, and checks nothing arrived. It then sends a number-1
 * payload and expects exactly one message.
 */
package com.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.HostApplication;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventMessage;

/** A pushed message becomes the player's scrolling notice when, and only when, it is number 1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PushGTIntentServiceTest {
    private final List<EventMessage<?>> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        posted.add(message);
    }

    /** Delivers a payload the way the push service does: as a start of the registered service. */
    private static void push(String json) {
        // The JSON goes in as UTF-8 bytes under GTIntentService.EXTRA_PAYLOAD; the test relies on
        // the service reading it from there.
        Intent intent = new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, json.getBytes(StandardCharsets.UTF_8));
        // A new service is built and started for each push, so nothing carries over from one
        // payload to the next.
        Robolectric.buildService(PushGTIntentService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void onlyNumberOneIsShownAndBrokenPayloadsAreDropped() {
        EventBus.getDefault().register(this);
        push("{\"number\":2,\"text\":\"ignored\"}");
        push("not json");
        assertTrue(posted.isEmpty());

        push("{\"number\":1,\"text\":\"Match tonight at 8\"}");
        assertEquals(1, posted.size());
        assertEquals(7340050, posted.get(0).code);
        assertEquals("Match tonight at 8", posted.get(0).tag);
        // The default bus is process-wide, so a test left registered would keep collecting posts
        // from later tests.
        EventBus.getDefault().unregister(this);
    }
}
