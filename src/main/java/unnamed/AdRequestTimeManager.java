/*
 * Measures how long each ad request key takes and turns that into a per-key timeout. markStart
 * stores a start time. markEnd subtracts it and folds the result into a running average in
 * durations. getTimeout returns a fixed default for known page, position and provider keys, or 500
 * ms for any other key; if the stored average exceeds that default, it returns 1.3 times the
 * average instead. The static block seeds durations from a JSON map read from AppPreferences, and
 * uses an empty map if that yields null or throws. Both maps are static and shared by the single
 * instance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class AdRequestTimeManager {
    /**
     * Maps a key to the wall-clock millis of its latest markStart. Entries are never removed here,
     * so a later markStart simply overwrites.
     */
    private static final HashMap<String, Long> requestStartTimes;
    /**
     * Maps a key to its averaged duration in millis. It is not final because the static block may
     * replace it with the parsed map.
     */
    private static HashMap<String, Long> durations;
    private static String tag = "AdRequestTimeManager";
    /**
     * The only instance, since the constructor is private.
     */
    public static final AdRequestTimeManager instance;

    public final void markStart(String identity) {
        long t = System.currentTimeMillis();
        requestStartTimes.put(identity, t);
    }

    public final void markEnd(String identity) {
        long t = System.currentTimeMillis();
        Long startTime = (Long)requestStartTimes.get(identity);
        // With no recorded start the subtraction uses 0, so the value becomes the current time in
        // millis itself. The start entry stays, so a second markEnd measures from the same start.
        long v = t - (startTime != null?  startTime  : 0L);
        this.recordDuration(identity, v);
    }

    // Keeps a running average of the measured durations per key
    private final void recordDuration(String identity, long duration) {
        Long stored;
        // The first sample for a key is stored as it is.
        if(!this.durations.containsKey(identity)) {
            this.durations.put(identity, duration);
        } else {
            stored = (Long)this.durations.get(identity);
            long oldDuration;
            // A key mapped to null, which the parsed JSON can contain, is averaged against 0. A
            // new 800 ms sample then stores 400.
            if (stored != null) {
                oldDuration = stored.longValue();
            } else {
                oldDuration = 0L;
            }

            // Each new sample weighs half, so older ones fade. With 1000 stored, a new 2000 gives
            // 1500, and a following 500 gives 1000.
            this.durations.put(identity, (duration + oldDuration) / 2L);
        }

    }

    // Uses the default timeout unless the measured average is longer, then allows 30% on top of it
    public final long getTimeout(String identity){
        // Every getTimeout call starts from the default and only ever raises it.
        long timeout = this.defaultTimeout(identity);
        if(this.durations.containsKey(identity)){
            Long stored = this.durations.get(identity);
            // A null stored value compares as 0 and never beats a default, because all defaults
            // are positive. Example: default 1500 with an average of 2000 gives 2600, while an
            // average of 1200 leaves 1500.
            if((stored != null ? stored : 0L) > timeout){
                // The cast truncates, so an average of 1001 gives 1301, not 1301.3.
                timeout = (long)(this.durations.get(identity).doubleValue() * 1.3);
            }
        }
        return timeout;
    }

    private final long defaultTimeout(String identity) {
        // Rebuilds each known key through buildAdKey on every call and compares the keys in order;
        // the first match wins. Any unmatched key, including null, falls through to 500 ms.
        return TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getBanner(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getBanner(), AdManager.ProviderId.INSTANCE.getGDT())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getBanner(), AdManager.ProviderId.INSTANCE.getSSP())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getFeed(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 2000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getFeed(), AdManager.ProviderId.INSTANCE.getGDT())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getFeed(), AdManager.ProviderId.INSTANCE.getSSP())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getOverlay(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 4000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getOverlay(), AdManager.ProviderId.INSTANCE.getGDT())) ? 2000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getOverlay(), AdManager.ProviderId.INSTANCE.getSSP())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getOverlayBanner(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getOverlayBanner(), AdManager.ProviderId.INSTANCE.getGDT())) ? 2500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getOverlayBanner(), AdManager.ProviderId.INSTANCE.getSSP())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getGDT())) ? 3000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getSSP())) ? 2000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getTOUTIAO())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getRebootLoading(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getRebootLoading(), AdManager.ProviderId.INSTANCE.getGDT())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getRebootLoading(), AdManager.ProviderId.INSTANCE.getSSP())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getEXIT(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getEXIT(), AdManager.ProviderId.INSTANCE.getGDT())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getEXIT(), AdManager.ProviderId.INSTANCE.getSSP())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getEXIT(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getEXIT(), AdManager.ProviderId.INSTANCE.getGDT())) ? 1500L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getEXIT(), AdManager.ProviderId.INSTANCE.getSSP())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getBAIDU())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getGDT())) ? 2000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getSSP())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getCUSTOM())) ? 1000L
                : TextUtils.equals((CharSequence)identity, (CharSequence)AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getDANGBEI())) ? 2000L : 500L;
    }

    private AdRequestTimeManager() {
    }

    static {
        // The instance is assigned before the maps are created, but all of this finishes inside
        // class initialization, before any caller can reach instance.
        AdRequestTimeManager manager = new AdRequestTimeManager();
        instance = manager;
        requestStartTimes = new HashMap<String, Long>();
        durations = new HashMap<String, Long>();

        try {
            String waitTime = AppPreferences.getWaitTime();
            Gson gson = new Gson();
            Type type = (new TypeToken<HashMap<String, Long>>() {
            }).getType();
            // Gson returns null for null input, which is handled just below.
            Object parsed = gson.fromJson(waitTime, type);

            // An unchecked cast; the TypeToken makes Gson read the values as Long.
            durations = (HashMap<String, Long>)parsed;
            if (durations == null) {
                durations = new HashMap<String, Long>();
            }
        } catch (Exception e) {
            Log.e(tag, "AdRequestTimeManager init error ");
            durations = new HashMap<String, Long>();
        }

    }
}
