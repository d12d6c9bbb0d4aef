/*
 * Walks an ordered list of ad items one at a time. It moves to the next item when the current one
 * does not answer within its own delay, or when a caller asks for the current index. It stops when
 * the current item loads or the list runs out. Two runnables on a main-thread handler drive the
 * walk: a per-item timer that is re-posted at each step, and an overall deadline that start()
 * posts once. currentIndex decides which result counts, and results for any other index are only
 * reported. Start and end times go to AdRequestTimeManager under a page, position and provider
 * key. setAdEvents must come before start, because with no list requestNextAd does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class AdRequestManager {
    private long timeoutMillis;
    private ArrayList<AdItem> adEvents;
    /**
     * Starts at -1 so the first requestNextAd raises it to 0. The overall timeout sets it to
     * Integer.MAX_VALUE, after which isCurrentIndex rejects every index a caller passes.
     */
    private int currentIndex = -1;
    private AdItem currentEvent;
    private AdRequestManager.ExhaustedListener exhaustedListener;
    private AdRequestManager.SucceedListener succeedListener;
    // Fires when the current ad did not answer within its own delay: move on to the next one
    private Runnable nextAdRunnable = (Runnable)(new Runnable() {
        public final void run(){
            AdRequestManager.this.reportEvent(EventType.Companion.getItemTimeout());
            AdRequestManager.this.requestNextAd();
        }
    });
    // Fires when the whole request chain ran out of time
    private Runnable timeoutRunnable = (Runnable)(new Runnable() {
        public final void run() {
            Log.i(AdRequestManager.Companion.getTag(), "request time out");
            // After this, a late onSucceed is reported as invalid, and requestNextIfCurrent
            // ignores every index it is given.
            AdRequestManager.this.currentIndex = Integer.MAX_VALUE;
            // Cancelling the per-item timer keeps the chain from trying another item after the
            // overall deadline has fired.
            AdRequestManager.Companion.getHandler().removeCallbacks(AdRequestManager.this.nextAdRunnable);
            AdRequestManager.this.reportEvent(EventType.Companion.getRequestTimeout());
            AdRequestManager.ExhaustedListener listener = AdRequestManager.this.exhaustedListener;
            if (listener != null) {
                listener.onExhausted();
            }

        }
    });
    private static String tag = "AdRequest";
    /**
     * Bound to the main looper in the static block, so both runnables always run on the main
     * thread.
     */
    private static Handler handler;
    public static final AdRequestManager.Companion Companion = new AdRequestManager.Companion();

    public final void setAdEvents(ArrayList<AdItem> adEvents) {
        this.adEvents = adEvents;
        Log.i("adlog", "setAdEvents mAdEvents size = " + adEvents.size());
        // Only resets the index; runnables that are already posted stay pending until start or a
        // later step removes them.
        this.currentIndex = -1;
    }

    private final void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final void start() {
        Log.i(Companion.getTag(), "----- Ad request start ----- ");
        this.currentIndex = -1;
        // A timeout of zero or less posts no overall deadline, so the chain ends only on success
        // or when the list runs out.
        if (this.timeoutMillis > 0L) {
            // Removing before posting leaves exactly one pending deadline if start is called
            // twice.
            Companion.getHandler().removeCallbacks(this.timeoutRunnable);
            Companion.getHandler().postDelayed(this.timeoutRunnable, this.timeoutMillis);
        }

        this.requestNextAd();
    }

    /**
     * Callers pass the index of the item they asked for. For example, a request for index 1 while
     * index 2 is current is logged and dropped.
     */
    public final void requestNextIfCurrent(int index) {
        if (!this.isCurrentIndex(index)) {
            Log.i(Companion.getTag(), "requestNextAd: invalid ");
        } else {
            this.requestNextAd();
        }
    }

    private final void requestNextAd() {
        if (this.adEvents != null) {
            // Example with three items and currentIndex 2: 2 >= 3 - 1 is true, so both timers are
            // cancelled and the exhausted listener fires.
            if (this.hasNoNext()) {
                Companion.getHandler().removeCallbacks(this.timeoutRunnable);
                Companion.getHandler().removeCallbacks(this.nextAdRunnable);
                ExhaustedListener listener = this.exhaustedListener;
                if (listener != null) {
                    listener.onExhausted();
                }
            } else {
                ++this.currentIndex;

                ArrayList<AdItem> events = this.adEvents;
                this.currentEvent = events != null ? events.get(this.currentIndex) : null;
                // This is reported after the index advances, so it goes out under the new item.
                // Nothing is reported while currentEvent is null.
                this.reportEvent(EventType.Companion.getRequestStart());
                AdItem event = this.currentEvent;
                Log.d(Companion.getTag(), "requestNextAd: " + (event != null ? event.getName() : null));

                // onSucceed builds the same key, so markEnd can measure this item's load time
                // against this start.
                AdRequestTimeManager.instance.markStart(AdManager.INSTANCE.buildAdKey(
                        event != null ? event.getPage() : null,
                        event != null ? event.getPosition() : null,
                        event != null ? Integer.valueOf(event.getProviderId()) : null));
                // Clears the previous item's timer first; otherwise that timer could skip over
                // this item early.
                Companion.getHandler().removeCallbacks(this.nextAdRunnable);
                if (this.currentEvent != null) {
                    // An item with no positive delay gets no per-item timer. The chain then waits
                    // for a result, a requestNextIfCurrent call or the overall deadline.
                    if (this.currentEvent.getDelayMillis() > 0L) {
                        Companion.getHandler().postDelayed(this.nextAdRunnable, this.currentEvent.getDelayMillis());
                    }
                }

                if (this.currentEvent != null) {
                    this.currentEvent.setIndex(this.currentIndex);
                }
            }
        }

    }

    private final boolean hasNoNext() {
        // A missing or empty list counts as having no next item at once.
        boolean noNext = CollectionUtils.isCollectionEmpty(this.adEvents) || this.currentIndex >= this.adEvents.size() - 1;
        Log.i(Companion.getTag(), "noNext " + noNext);
        return noNext;
    }

    public final void setExhaustedListener(ExhaustedListener listener) {
        this.exhaustedListener = listener;
    }

    public final boolean isCurrentIndex(int index) {
        return this.currentIndex == index;
    }

    /**
     * Looks the item up by the index the caller gives, so an index outside the list throws. The
     * time mark and the loaded event go out for every result, current or not.
     */
    public final void onSucceed(int index) {
        if (this.adEvents != null) {
            AdItem item = this.adEvents.get(index);
            AdRequestTimeManager.instance.markEnd(AdManager.INSTANCE.buildAdKey(
                    item != null ? item.getPage() : null,
                    item != null ? item.getPosition() : null,
                    item != null ? Integer.valueOf(item.getProviderId()) : null));
            this.reportEvent(EventType.Companion.getLoaded(), item);
            // Only a result for the current index stops both timers and notifies the success
            // listener. A stale success is reported as invalid and changes nothing else.
            if (this.isCurrentIndex(index)) {
                this.reportEvent(EventType.Companion.getLoadedValid());
                Log.i(Companion.getTag(), "onSucceed: valid - " + (item != null ? item.getName() : null));
                Companion.getHandler().removeCallbacks(this.nextAdRunnable);
                Companion.getHandler().removeCallbacks(this.timeoutRunnable);
                SucceedListener listener = this.succeedListener;
                if (listener != null) {
                    listener.onSucceeded();
                }
            } else {
                Log.i(Companion.getTag(), "onSucceed: invalid");
                this.reportEvent(EventType.Companion.getLoadedInvalid(), item);
            }
        }

    }

    /**
     * Only reports and never advances; moving on is left to the per-item timer or
     * requestNextIfCurrent. The events are sent against the current item, not against the item at
     * index.
     */
    public final void onFailed(int index) {
        this.reportEvent(EventType.Companion.getFailed());
        if (this.isCurrentIndex(index)) {
            this.reportEvent(EventType.Companion.getFailedValid());
        } else {
            this.reportEvent(EventType.Companion.getFailedInvalid());
        }

    }

    private final void reportEvent(int event) {
        this.reportEvent(event, this.currentEvent);
    }

    private final void reportEvent(int event, AdItem item) {
        if (item != null) {
            // An item with both ad id and unit id non-zero is reported through sendAdEvent alone.
            if (item.getAdId() != 0 && item.getUnitId() != 0) {
                AdManager.INSTANCE.sendAdEvent(event, item.getAdId(), item.getUnitId());
                return;
            }

            // Without ad and unit ids, feed ads are reported by ad id, everything else by page and position
            String feed = AdManager.AdPosition.INSTANCE.getFeed();
            if (TextUtils.equals(feed, item.getPosition())) {
                AdManager.INSTANCE.reportAdEventById(item.getAdId(), event, item.getProviderId());
            } else {
                AdManager.INSTANCE.reportPageEvent(item.getPage(), item.getPosition(), event, item.getProviderId());
            }
        }

    }

    /**
     * The timeout set here is the overall deadline that start() posts.
     */
    public AdRequestManager(long timeoutMillis) {
        this.setTimeout(timeoutMillis);
    }

    static {
        handler = new Handler(Looper.getMainLooper());
    }

    public static final class Companion {
        public final String getTag() {
            return AdRequestManager.tag;
        }

        public final Handler getHandler() {
            return AdRequestManager.handler;
        }

        private Companion() {
        }
    }

    public interface SucceedListener {
        void onSucceeded();
    }

    public interface ExhaustedListener {
        void onExhausted();
    }
}
