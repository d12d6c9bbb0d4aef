package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The splash ad chain's rules: one item at a time, stale answers ignored, one deadline for all. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestManagerTest {
    private final List<String> seen = new ArrayList<>();

    private AdRequestManager chain(long deadline, long... itemDelays) {
        AdRequestManager chain = new AdRequestManager(deadline);
        ArrayList<AdItem> items = new ArrayList<>();
        for (int i = 0; i < itemDelays.length; i++) {
            items.add(new AdItem("ad" + i, "app", "loading", 1, 0, 0, itemDelays[i]) {
                @Override
                public void show(int index) {
                    seen.add("show " + index);
                }
            });
        }
        chain.setAdEvents(items);
        chain.setExhaustedListener(() -> seen.add("exhausted"));
        return chain;
    }

    @Test
    public void aFailureMovesOnOnceAndTheCurrentItemsSuccessEndsTheChain() {
        AdRequestManager chain = chain(2000, 0, 0, 0);
        chain.start();
        chain.requestNextIfCurrent(0);
        // The first item failing again, late, does not skip the second.
        chain.requestNextIfCurrent(0);
        assertEquals(List.of("show 0", "show 1"), seen);
        // A late success of the first does not stop the deadline; the second's does.
        chain.onSucceed(0);
        chain.onSucceed(1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(List.of("show 0", "show 1"), seen);
    }

    @Test
    public void anItemsDelayPassesToTheNextAndTheDeadlineEndsTheChain() {
        AdRequestManager chain = chain(2000, 800, 0);
        chain.start();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(List.of("show 0", "show 1"), seen);
        // The second item never answers: at the deadline the chain gives up.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals(List.of("show 0", "show 1", "exhausted"), seen);
    }
}
