/*
 * Keeps an ad configuration in memory, answers lookups against it, and reports ad events. The
 * configuration is parsed from a JSON string held in app preferences. init must run first: it sets
 * the context that loading, saving and analytics use, loads the configuration, and fills the list
 * of event types to skip. Page-and-type lookups scan the configuration's config entries, and
 * provider lookups scan its provider entries, which pair an ad id with a provider code. A report
 * resolves an ad id and unit list, picks the unit tied to the given provider, and then sendAdEvent
 * sends both a network report and an analytics event. The nested holders expose constant codes and
 * strings through singleton getters.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.util.Log;

import com.app.service.response.RspAdReport;
import com.app.service.response.RspConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * All state lives in static fields, so INSTANCE and every caller share one context, one
 * configuration and one skip list.
 */
public final class AdManager {
    public static final  AdManager INSTANCE = new AdManager();
    /**
     * Only read, through getVersion, so it stays 2.
     */
    private static int             version  = 2;
    /**
     * Null until init runs; loadAdConfig, saveAdConfig and sendAdEvent all pass it on.
     */
    private static Context               appContext;
    /**
     * Replaced by init and saveAdConfig. It is null when nothing parses, and then every lookup
     * below returns -1 or null.
     */
    private static RspConfig.DataBean.AdBeanX adConfig;
    private static String                                           logTag        = "AdManager";
    // Event types that are never reported
    private static final ArrayList<Integer>                         reportedTypes = new ArrayList<>();

    public final int getVersion() {
        return version;
    }

    /**
     * Parses the stored JSON with Gson and returns the result without assigning adConfig. A parse
     * exception is logged and gives null.
     */
    public final RspConfig.DataBean.AdBeanX loadAdConfig() {
        RspConfig.DataBean.AdBeanX config = null;
        String adInfo = AppPreferences.getAdInfoBean(appContext);

        try {
            config = (new Gson()).fromJson(adInfo, RspConfig.DataBean.AdBeanX.class);
        } catch (Exception e) {
            Log.e(logTag, "getAdInfo Exception : " + e.getMessage());
        }

        return config;
    }

    /**
     * Sets the in-memory copy before persisting it, so lookups made right after this call already
     * see the new configuration.
     */
    public final void saveAdConfig(RspConfig.DataBean.AdBeanX config) {
        adConfig = config;
        AppPreferences.saveAdInfoBean(appContext, config);
    }

    /**
     * Each call appends the four skip codes again. Duplicates leave the contains check in
     * sendAdEvent unchanged.
     */
    public final void init(Context context) {
        appContext = context;
        adConfig = loadAdConfig();
        reportedTypes.add(EventType.INSTANCE.getEVENT_7());
        reportedTypes.add(EventType.INSTANCE.getEVENT_8());
        reportedTypes.add(EventType.INSTANCE.getEVENT_9());
        reportedTypes.add(EventType.INSTANCE.getEVENT_10());
    }

    /**
     * Tests only the unit list of the first config matching page and type. When no config matches,
     * getAdUnits returns null.
     */
    public final boolean hasAdUnits(String page, String type) {
        return !CollectionUtils.isCollectionEmpty(getAdUnits(page, type));
    }

    /**
     * Collects every provider entry whose id equals adId but uses only the first one. Example:
     * entries {id 3, provider 2} and {id 3, provider 5} with adId 3 give 2. Returns -1 when there
     * is no configuration, no provider list or no match.
     */
    public final int getProviderOfAdId(int adId) {
        RspConfig.DataBean.AdBeanX config = adConfig;
        List<RspConfig.DataBean.AdBeanX.ProvidersBean> providers;
        if (config != null) {
            providers = config.getProviders();
        } else {
            providers = null;
        }

        if (providers != null) {
            List<RspConfig.DataBean.AdBeanX.ProvidersBean> matched = new ArrayList<>();
            for (RspConfig.DataBean.AdBeanX.ProvidersBean it : providers) {
                if (it.getId() == adId) {
                    matched.add(it);
                }
            }

            Iterator<RspConfig.DataBean.AdBeanX.ProvidersBean> iterator = matched.iterator();
            if (iterator.hasNext()) {
                RspConfig.DataBean.AdBeanX.ProvidersBean it = iterator.next();
                return it.getProvider();
            }
        }

        return -1;
    }

    /**
     * Reverse of getProviderOfAdId: returns the id of the first provider entry whose provider code
     * equals the argument, or -1.
     */
    private final int getAdIdOfProvider(int provider) {
        RspConfig.DataBean.AdBeanX config = adConfig;
        List<RspConfig.DataBean.AdBeanX.ProvidersBean> providers;
        if (config != null) {
            providers = config.getProviders();
        } else {
            providers = null;
        }

        if (providers != null) {
            List<RspConfig.DataBean.AdBeanX.ProvidersBean> matched = new ArrayList<>();
            for (RspConfig.DataBean.AdBeanX.ProvidersBean it : providers) {
                if (provider == it.getProvider()) {
                    matched.add(it);
                }
            }

            Iterator<RspConfig.DataBean.AdBeanX.ProvidersBean> iterator = matched.iterator();
            if (iterator.hasNext()) {
                RspConfig.DataBean.AdBeanX.ProvidersBean it = iterator.next();
                return it.getId();
            }
        }

        return -1;
    }

    /**
     * Matches page and type with Objects.equals, so a null argument matches only a null field. Any
     * exception, such as a matched entry with no ad, is logged and gives -1.
     */
    private final int getAdId(String page, String type) {
        try {
            RspConfig.DataBean.AdBeanX config = adConfig;
            List<RspConfig.DataBean.AdBeanX.ConfigsBean> configs;
            if (config != null) {
                configs = config.getConfigs();
            } else {
                configs = null;
            }

            if (configs != null) {
                List<RspConfig.DataBean.AdBeanX.ConfigsBean> matched = new ArrayList<>();
                for (RspConfig.DataBean.AdBeanX.ConfigsBean it : configs) {
                    if (Objects.equals(it.getPage(), page) && Objects.equals(it.getType(), type)) {
                        matched.add(it);
                    }
                }

                Iterator<RspConfig.DataBean.AdBeanX.ConfigsBean> iterator = matched.iterator();
                if (iterator.hasNext()) {
                    RspConfig.DataBean.AdBeanX.ConfigsBean it = iterator.next();
                    RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean ad = it.getAd();
                    return ad.getId();
                }
            }
        } catch (Exception e) {
            Log.i(logTag, "getAdId, e = " + e.getMessage());
        }

        return -1;
    }

    /**
     * Looks up the first config whose ad id equals adId. An exception anywhere in the scan, such
     * as an entry with no ad, is logged and the method returns null.
     */
    private final List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> getUnitsByAdId(int adId) {
        try {
            RspConfig.DataBean.AdBeanX config = adConfig;
            List<RspConfig.DataBean.AdBeanX.ConfigsBean> configs;
            if (config != null) {
                configs = config.getConfigs();
            } else {
                configs = null;
            }

            if (configs != null) {
                List<RspConfig.DataBean.AdBeanX.ConfigsBean> matched = new ArrayList<>();
                for (RspConfig.DataBean.AdBeanX.ConfigsBean it : configs) {
                    RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean ad = it.getAd();
                    if (adId == ad.getId()) {
                        matched.add(it);
                    }
                }

                Iterator<RspConfig.DataBean.AdBeanX.ConfigsBean> iterator = matched.iterator();
                if (iterator.hasNext()) {
                    RspConfig.DataBean.AdBeanX.ConfigsBean it = iterator.next();
                    RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean ad = it.getAd();
                    Log.i(logTag, "getAdUnits! configAdName = " + ad.getName());
                    ad = it.getAd();
                    return ad.getUnits();
                }
            }
        } catch (Exception e) {
            Log.i(logTag, "getAdUnits, e = " + e.getMessage());
        }

        return null;
    }

    /**
     * Uses the same first-match rule as getAdId, so reportPageEvent gets the ad id and the units
     * from the same config entry. The returned list may itself be null or empty.
     */
    public final List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> getAdUnits(String page, String type) {
        try {
            RspConfig.DataBean.AdBeanX config = adConfig;
            List<RspConfig.DataBean.AdBeanX.ConfigsBean> configs;
            if (config != null) {
                configs = config.getConfigs();
            } else {
                configs = null;
            }

            if (configs != null) {
                List<RspConfig.DataBean.AdBeanX.ConfigsBean> matched = new ArrayList<>();
                for (RspConfig.DataBean.AdBeanX.ConfigsBean it : configs) {
                    if (Objects.equals(it.getPage(), page) && Objects.equals(it.getType(), type)) {
                        matched.add(it);
                    }
                }

                Iterator<RspConfig.DataBean.AdBeanX.ConfigsBean> iterator = matched.iterator();
                if (iterator.hasNext()) {
                    RspConfig.DataBean.AdBeanX.ConfigsBean it = iterator.next();
                    RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean ad = it.getAd();
                    Log.i(logTag, "getAdUnits! configAdName = " + ad.getName());
                    ad = it.getAd();
                    return ad.getUnits();
                }
            }
        } catch (Exception e) {
            Log.i(logTag, "getAdUnits, e = " + e.getMessage());
        }

        return null;
    }

    /**
     * Unlike getAdUnits, this skips entries with no ad or an empty unit list, so a later entry
     * with the same page and type can win. Example: for entries A(home, banner, no units) and
     * B(home, banner, [u]), this returns B's ad, while getAdUnits returns A's empty list.
     */
    public final RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean getAdBean(String page, String type) {
        try {
            RspConfig.DataBean.AdBeanX config = adConfig;
            List<RspConfig.DataBean.AdBeanX.ConfigsBean> configs;
            if (config != null) {
                configs = config.getConfigs();
            } else {
                configs = null;
            }

            if (configs != null) {
                List<RspConfig.DataBean.AdBeanX.ConfigsBean> matched = new ArrayList<>();
                for (RspConfig.DataBean.AdBeanX.ConfigsBean it : configs) {
                    boolean hasUnits;
                    // Checking the ad for null first keeps ad.getUnits() from throwing.
                    if (Objects.equals(it.getPage(), page) && Objects.equals(it.getType(), type)
                            && it.getAd() != null) {
                        RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean ad = it.getAd();
                        hasUnits = !CollectionUtils.isCollectionEmpty(ad.getUnits());
                    } else {
                        hasUnits = false;
                    }

                    if (hasUnits) {
                        matched.add(it);
                    }
                }

                Iterator<RspConfig.DataBean.AdBeanX.ConfigsBean> iterator = matched.iterator();
                if (iterator.hasNext()) {
                    RspConfig.DataBean.AdBeanX.ConfigsBean it = iterator.next();
                    RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean ad = it.getAd();
                    Log.i(logTag, "getAdUnits! configAdName = " + ad.getName());
                    return it.getAd();
                }
            }
        } catch (Exception e) {
            Log.i(logTag, "getAdUnits, e = " + e.getMessage());
        }

        return null;
    }

    /**
     * Example: page "player", position "banner" and providerId 2 give "player_banner_gdt". A null
     * providerId gives "player_banner_unknown".
     */
    public final String buildAdKey(String page, String position, Integer providerId) {
        return page + "_" + position + "_" + getProviderName(providerId);
    }

    /**
     * Each test checks null first, so a null id never unboxes and falls through to "unknown".
     * Codes with no branch, such as 7 to 9, also give "unknown". Each comparison unboxes
     * providerId against an int getter.
     */
    private final String getProviderName(Integer providerId) {
        if (providerId == null || providerId != ProviderId.INSTANCE.getBAIDU()) {
            if (providerId == null || providerId != ProviderId.INSTANCE.getGDT()) {
                if (providerId == null || providerId != ProviderId.INSTANCE.getXUNFEI()) {
                    if (providerId == null || providerId != ProviderId.INSTANCE.getSSP()) {
                        if (providerId == null || providerId != ProviderId.INSTANCE.getTUIA()) {
                            if (providerId == null || providerId != ProviderId.INSTANCE.getCUSTOM()) {
                                if (providerId == null || providerId != ProviderId.INSTANCE.getTOUTIAO()) {
                                    if (providerId == null || providerId != ProviderId.INSTANCE.getDANGBEI()) {
                                        if (providerId == null || providerId != ProviderId.INSTANCE.getHUANWANG()) {
                                            return "unknown";
                                        }

                                        return "huanwang";
                                    }

                                    return "dangbei";
                                }

                                return "toutiao";
                            }

                            return "custom";
                        }

                        return "tuia";
                    }

                    return "ssp";
                }

                return "xunfei";
            }

            return "gdt";
        }

        return "baidu";
    }

    /**
     * The ad id and the unit list come from two separate scans of the configuration. Both scans
     * stop at the first entry matching page and type.
     */
    public final void reportPageEvent(String page, String type, int eventType, int provider) {
        Log.i(logTag, "reportAdEvent page = " + page + ", type = " + type + ", eventType = " + eventType + ", provider = " + provider);
        int adId = getAdId(page, type);
        List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> adUnits = getAdUnits(page, type);
        reportUnitEvent(eventType, provider, adId, adUnits);
    }

    /**
     * The given adId is reported unchanged, even when no config carries it. In that case the unit
     * list is null and nothing is sent.
     */
    public final void reportAdEventById(int adId, int eventType, int provider) {
        Log.i(logTag, "reportAdEvent adId = " + adId + ", eventType = " + eventType + ", provider = " + provider);
        List<RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> adUnits = getUnitsByAdId(adId);
        reportUnitEvent(eventType, provider, adId, adUnits);
    }

    /**
     * Converts the provider code to an ad id through getAdIdOfProvider, then takes the first unit
     * whose provider_id equals that id. Example: provider entry {id 40, provider 2} and unit {id
     * 7, provider_id 40} with provider 2 give unitId 7.
     */
    private final void reportUnitEvent(int eventType, int provider, int adId,
            List<? extends RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean> adUnits) {
        int unitId;
        if (adUnits != null) {
            RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean matched = null;
            for (RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean it : adUnits) {
                // Recomputed for every unit, but the value does not change during the loop because
                // the configuration is only read.
                if (getAdIdOfProvider(provider) == it.getProvider_id()) {
                    matched = it;
                    break;
                }
            }

            if (matched != null) {
                unitId = matched.getId();
            } else {
                unitId = -1;
            }
        } else {
            unitId = -1;
        }

        // -1 means no unit matched. The event is then dropped without any log line.
        if (unitId != -1) {
            sendAdEvent(eventType, adId, unitId);
        }

    }

    /**
     * Both the network report and the analytics event are skipped when eventType is in
     * reportedTypes, which holds 7 to 10 after init.
     */
    public final void sendAdEvent(final int eventType, final int adId, final int unitId) {
        if (!reportedTypes.contains(eventType)) {
            RequestParams params = new RequestParams();
            params.put("ad_id", adId);
            params.put("unit_id", unitId);
            params.put("type", eventType);
            // The request runs on the RxJava IO scheduler and its callbacks run on the Android
            // main thread. The returned Disposable is not kept, so the request cannot be cancelled
            // from here.
            RetrofitClient.getRetrofit().create(AdReportApi.class).fetchAdReport(params.toMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspAdReport>() {
                @Override
                public final void accept(RspAdReport response) {
                    Log.i("AdReportRequest", "AdReportRequest adId = " + adId + ", unitId = " + unitId + ", eventType = " + eventType);
                }
            }, ReportErrorListener.INSTANCE);
            // Sent right after subscribing, not from the success callback, so the analytics event
            // goes out whatever the network result is. Values are converted to strings for the
            // analytics map.
            HashMap<String, String> analyticsParams = new HashMap<>();
            analyticsParams.put("ad_id", String.valueOf(adId));
            analyticsParams.put("unit_id", String.valueOf(unitId));
            analyticsParams.put("type", String.valueOf(eventType));
            AnalyticsReporter.report(appContext, "ad_event", analyticsParams);
        }

    }

    /**
     * Used as the onError consumer. With it, a failed report is logged instead of reaching
     * RxJava's global handler as an unhandled error.
     */
    static final class ReportErrorListener implements Consumer<Throwable> {
        public static final ReportErrorListener INSTANCE = new ReportErrorListener();

        @Override
        public final void accept(Throwable it) {
            Log.i("AdReportRequest", "AdReportRequest, report fail! throwable = " + it.getMessage());
        }
    }

    /**
     * Exposes channel codes 1 to 5 through getters on a singleton. None of them is read in this
     * class.
     */
    public static final class AdChannel {
        public static final AdChannel INSTANCE = new AdChannel();
        private static int CHANNEL_1 = 1;
        private static int CHANNEL_2 = 2;
        private static int CHANNEL_3 = 3;
        private static int CHANNEL_4 = 4;
        private static int CHANNEL_5 = 5;

        private AdChannel() {
        }

        public final int getCHANNEL_1() {
            return CHANNEL_1;
        }

        public final int getCHANNEL_2() {
            return CHANNEL_2;
        }

        public final int getCHANNEL_3() {
            return CHANNEL_3;
        }

        public final int getCHANNEL_4() {
            return CHANNEL_4;
        }

        public final int getCHANNEL_5() {
            return CHANNEL_5;
        }
    }

    /**
     * Exposes position strings through getters on a singleton. INSTALL has no getter.
     */
    public static final class AdPosition {
        public static final AdPosition INSTANCE = new AdPosition();
        private static String LOADING = "loading";
        private static String REBOOT_LOADING = "rebootloading";
        private static String EXIT = "exit";
        private static String FEED = "feed";
        private static String OVERLAY = "overlay";
        private static String BANNER = "banner";
        private static String OVERLAY_BANNER = "overlaybanner";
        private static String IVA = "iva";
        private static final String INSTALL = "install";
        private static String CREDIT = "credit";
        private static String CORNER = "corner";

        public final String getLoading() {
            return LOADING;
        }

        public final String getRebootLoading() {
            return REBOOT_LOADING;
        }

        public final String getEXIT() {
            return EXIT;
        }

        public final String getFeed() {
            return FEED;
        }

        public final String getOverlay() {
            return OVERLAY;
        }

        public final String getBanner() {
            return BANNER;
        }

        public final String getOverlayBanner() {
            return OVERLAY_BANNER;
        }

        public final String getIva() {
            return IVA;
        }

        public final String getCredit() {
            return CREDIT;
        }

        public final String getCorner() {
            return CORNER;
        }

        private AdPosition() {
        }
    }

    /**
     * Only the app and player names have getters.
     */
    public static final class PageName {
        public static final PageName INSTANCE = new PageName();
        private static String APP = "app";
        private static final String HOME = "home";
        private static final String STREAM = "stream";
        private static String PLAYER = "player";

        private PageName() {
        }

        public final String getApp() {
            return APP;
        }

        public final String getPlayer() {
            return PLAYER;
        }
    }

    /**
     * Holds the numeric provider codes that getProviderName turns into names. Codes 7 to 9 have no
     * getter.
     */
    public static final class ProviderId {
        public static final ProviderId INSTANCE = new ProviderId();
        private static final int CUSTOM = 0;
        private static int BAIDU = 1;
        private static int GDT = 2;
        private static int XUNFEI = 3;
        private static int SSP = 4;
        private static int TUIA = 5;
        private static int TOUTIAO = 6;
        private static final int RESERVED_7 = 7;
        private static final int RESERVED_8 = 8;
        private static final int RESERVED_9 = 9;
        private static int DANGBEI = 10;
        private static int HUANWANG = 11;

        private ProviderId() {
        }

        public final int getCUSTOM() {
            return CUSTOM;
        }

        public final int getBAIDU() {
            return BAIDU;
        }

        public final int getGDT() {
            return GDT;
        }

        public final int getXUNFEI() {
            return XUNFEI;
        }

        public final int getSSP() {
            return SSP;
        }

        public final int getTUIA() {
            return TUIA;
        }

        public final int getTOUTIAO() {
            return TOUTIAO;
        }

        public final int getDANGBEI() {
            return DANGBEI;
        }

        public final int getHUANWANG() {
            return HUANWANG;
        }
    }

    /**
     * Holds event codes 1 to 13. init adds codes 7 to 10 to reportedTypes, so sendAdEvent never
     * sends those.
     */
    public static final class EventType {
        public static final EventType INSTANCE = new EventType();
        private static int EVENT_1 = 1;
        private static int EVENT_2 = 2;
        private static int EVENT_3 = 3;
        private static int EVENT_4 = 4;
        private static int EVENT_5 = 5;
        private static int EVENT_6 = 6;
        private static int EVENT_7 = 7;
        private static int EVENT_8 = 8;
        private static int EVENT_9 = 9;
        private static int EVENT_10 = 10;
        private static int EVENT_11 = 11;
        private static int EVENT_12 = 12;
        private static int EVENT_13 = 13;

        public final int getEVENT_1() {
            return EVENT_1;
        }

        public final int getEVENT_2() {
            return EVENT_2;
        }

        public final int getEVENT_3() {
            return EVENT_3;
        }

        public final int getEVENT_4() {
            return EVENT_4;
        }

        public final int getEVENT_5() {
            return EVENT_5;
        }

        public final int getEVENT_6() {
            return EVENT_6;
        }

        public final int getEVENT_7() {
            return EVENT_7;
        }

        public final int getEVENT_8() {
            return EVENT_8;
        }

        public final int getEVENT_9() {
            return EVENT_9;
        }

        public final int getEVENT_10() {
            return EVENT_10;
        }

        public final int getEVENT_11() {
            return EVENT_11;
        }

        public final int getEVENT_12() {
            return EVENT_12;
        }

        public final int getEVENT_13() {
            return EVENT_13;
        }

        private EventType() {
        }
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private AdManager() {
    }
}
