/*
 * Stores three analytics events in AnalyticsStore, two sharing the id "a", then checks peeking,
 * deleting and reopening against a Robolectric application context. peekEvents(n) returns at most
 * n events and leaves them in place, and a second store on the same context still sees what the
 * first left after close().
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsStoreTest {

    private static AnalyticsEvent event(String id, String info) {
        AnalyticsEvent e = new AnalyticsEvent();
        e.eventId = id;
        e.eventInfo = info;
        return e;
    }

    @Test
    public void storedEventsComeBackMarkedStoredUntilDeleted() {
        Context ctx = RuntimeEnvironment.getApplication();
        AnalyticsStore store = new AnalyticsStore(ctx);
        store.storeEvent(event("a", "{\"n\":1}"));
        store.storeEvent(event("b", "{\"n\":2}"));
        store.storeEvent(event("a", "{\"n\":3}"));

        List<AnalyticsEvent> peeked = store.peekEvents(2);
        assertEquals(2, peeked.size());
        assertTrue(peeked.get(0).stored);

        // Only the id counts here: the empty info still removes both "a" rows, leaving one of the
        // three.
        store.deleteEvent(event("a", ""));
        List<AnalyticsEvent> left = store.peekEvents(10);
        assertEquals(1, left.size());
        assertEquals("b", left.get(0).eventId);
        assertEquals("{\"n\":2}", left.get(0).eventInfo);

        store.close();
        assertEquals(1, new AnalyticsStore(ctx).peekEvents(10).size());
    }
}
