/*
 * Builds and queues analytics records for one app session. getInstance creates a single manager
 * from the application context, whose constructor installs a CrashHandler ahead of the previous
 * default handler. The constructor also loads the shared Params, registers KeepAliveReceiver and
 * sets an alarm one day out that re-arms on each broadcast. Each send method bumps play_id and
 * doid and builds an action map. enqueueRecord merges network, language and all Params into that
 * map and hands an AnalyticsEvent to EventSender. release unregisters the receiver, cancels the
 * alarm, stops the sender and clears the instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class StatisticsManager {

    /**
     * Guards singleton creation and the read-modify-write of play_id and doid.
     */
    private static final Object lock = new Object();

    /**
     * Holds the fields shared by every record; its methods are synchronized, so callers on other
     * threads see each put whole.
     */
    static class Params {

        private Map<String, String> map = new HashMap<>();

        private Params() {
        }

        public synchronized void put(String key, String value) {
            map.put(key, value);
        }

        public synchronized String get(String key) {
            String ret = map.get(key);
            if (TextUtils.isEmpty(key)) {
                ret = "none";
            }
            return ret;
        }

        /**
         * Returns a copy, so enqueueRecord can merge it without touching the shared map.
         */
        public synchronized Map<String, String> getAll() {
            Map<String, String> ret = new HashMap<>(map);
            ret.putAll(map);
            return ret;
        }

    }


    private static StatisticsManager instance;
    private Params params;
    private String startTime;
    private boolean initialized = false;
    private Context context;
    private ExceptionFormatter crashFormatter;

    private EventSender eventQueue;
    private LinkedBlockingQueue<Map<String, String>> recordQueue;
    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;
    private KeepAliveReceiver keepAliveReceiver;

    @SuppressLint("NewApi")
    private StatisticsManager(Context context) {
        if (context == null) {
            throw new IllegalStateException("Context can't be null !");
        }
        long now = System.currentTimeMillis();
        startTime = AppInfo.formatTime(now);
        this.context = context.getApplicationContext();

        //注册系统的未捕获异常处理
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        crashFormatter = new ExceptionFormatter();


        eventQueue = EventSender.getInstance(context);
        recordQueue = eventQueue.getParamQueue();

        // Must run after context is assigned, since the installation_id and user_id reads use the
        // field and not the argument.
        initParams(context);

        // 启动后一天上报一次心跳包
        keepAliveReceiver = new KeepAliveReceiver();
        this.context.registerReceiver(keepAliveReceiver, new IntentFilter("dopool.intent.action.REPORT_KEEP_ALIVE"));

        // Set right after registration; release unregisters only when it is true.
        initialized = true;
        alarmIntent = PendingIntent.getBroadcast(this.context, 0, new Intent("dopool.intent.action.REPORT_KEEP_ALIVE"),
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        // From API 19 set may deliver late or batched, so setExact is used there; 24*60*60*1000 is
        // 86,400,000 ms, one day.
        if (Build.VERSION.SDK_INT >= 19) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, now + 24 * 60 * 60 * 1000, alarmIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, now + 24 * 60 * 60 * 1000, alarmIntent);
        }

    }


    /**
     * The null check and creation both happen inside lock, so concurrent first calls build one
     * manager; later calls ignore context.
     */
    static StatisticsManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                if (context == null) {
                    throw new IllegalStateException("Context can't be null !");
                }
                instance = new StatisticsManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    private void initParams(Context ctx) {
        params = new Params();
        params.put("Login_ID", AppInfo.getLoginIdPrefix() + AppInfo.getLoginIdSuffix());
        params.put("play_id", String.valueOf(0));
        params.put("doid", getDoid(ctx));
        params.put("marketid", AppUtils.getChannel(ctx));
        params.put("app_v", AppUtils.getAppVersion(ctx));
        params.put("userid", AppUtils.getUserId(ctx));
        params.put("operation_system", "Android");
        params.put("os_version", AppUtils.getOsVersion());
        params.put("Manufacturer", AppUtils.getManufacturer());
        params.put("device_type", AppUtils.getDeviceType());
        params.put("resolution", AppUtils.getResolution(ctx));
        params.put("mac", AppUtils.getMacAddress(ctx));
        params.put("imei", AppUtils.getImei(ctx));
        params.put("referer", "none");
        params.put("ftime", getFirstTime(ctx));
        params.put("appkey", AppUtils.getAppKey(ctx));

        // Read once here, so an installation id that ConfigManager saves to preferences later is
        // not seen by this instance.
        params.put("installation_id", String.valueOf(PreferenceUtils.get(context, "Long", "installation_id", 0l)));
        params.put("user_id_new", String.valueOf(PreferenceUtils.get(context, "Integer", "user_id", 0)));
        params.put("app_key_new", AppUtils.getNewAppKey(ctx));
    }

    private void incrementPlayId() {
        synchronized (lock) {
            int id = Integer.parseInt(params.get("play_id"));
            id++;
            params.put("play_id", String.valueOf(id));
        }
    }

    private void incrementDoid() {
        synchronized (lock) {
            // doid starts from the stored value (default "0") and each increment is committed at
            // once, so the count survives restarts; e.g. a stored 7 becomes 8 on the next record.
            int id = Integer.parseInt(params.get("doid"));
            id++;
            params.put("doid", String.valueOf(id));
            SharedPreferences sp = context.getSharedPreferences("shared_preferences_data_statistics", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("doid", params.get("doid"));
            editor.commit();
        }
    }

    void setReferer(String referer) {
        params.put("referer", referer);
    }

    private String getDoid(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("shared_preferences_data_statistics", Context.MODE_PRIVATE);
        return sp.getString("doid", "0");
    }

    private String getFirstTime(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("shared_preferences_data_statistics", Context.MODE_PRIVATE);
        String result = sp.getString("ftime", null);
        // When no time is available, "none" is returned without storing it, so the next start
        // tries again.
        if (result == null) {
            result = AppInfo.getCurrentTime();
            if (TextUtils.isEmpty(result)) {
                result = "none";
            } else {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("ftime", result);
                editor.commit();
            }
        }
        return result;
    }

    /**
     * Counters run twice here, once directly and once in buildKeepAliveParams, e.g. from play_id 0
     * the start record goes out with 1 and the keep-alive record with 2.
     */
    void sendAppStart() {
        incrementPlayId();
        incrementDoid();
        Map<String, String> map = new HashMap<>();
        map.put("startdt", startTime);
        enqueueRecord("applicationstart", map, null);
        enqueueRecord("custom_event", buildKeepAliveParams(startTime), null);
        // The referer is set after both records are queued, so they carry the earlier value
        // ("none" on a new manager) and later records carry this one.
        setReferer("pushengine_keepalive");
    }

    /**
     * length spans from the startTime captured at construction to now.
     */
    void sendExit() {
        incrementPlayId();
        incrementDoid();
        String stopTime = AppInfo.getCurrentTime();
        Map<String, String> map = new HashMap<>();
        map.put("startdt", startTime);
        map.put("stopdt", stopTime);
        map.put("length", AppInfo.getDuration(startTime, stopTime));
        enqueueRecord("exit", map, null);
    }

    void sendEvent(String eventId, Map<String, String> attributes, String url) {
        if (TextUtils.isEmpty(eventId)) {
            // An empty or null id throws before any counter changes.
            throw new IllegalStateException("sendEvent requires eventId to be set");
        }
        incrementPlayId();
        incrementDoid();
        Map<String, String> map = new HashMap<>();
        map.put("startdt", AppInfo.getCurrentTime());
        map.put("eventid", eventId);
        map.put("attribute", encodeAttributes(attributes));
        enqueueRecord("custom_event", map, url);
        // The next record carries this event id as its referer.
        setReferer(eventId);
    }

    void sendCrashInfo(String exceptionMsg) {
        incrementPlayId();
        incrementDoid();
        Map<String, String> args = new HashMap<>();
        args.put("exceptionMessage", exceptionMsg);
        Map<String, String> attributes = new HashMap<>();
        attributes.put("app_v", AppUtils.getAppVersion(context));
        args.put("attribute", encodeAttributes(attributes));
        enqueueRecord("crashInfo", args, null);
    }

    void enqueueRecord(String actionType, Map<String, String> param, String url) {
        if (param == null) {
            param = new HashMap<>();
        }
        // A startdt given by the caller is kept; otherwise the current time is used.
        param.put("startdt", param.containsKey("startdt") ? param.get("startdt") : AppInfo.getCurrentTime());
        param.put("action_type", actionType);
        param.put("network", AppUtils.getNetworkType(context));
        param.put("access_point", AppUtils.getAccessPoint(context));
        param.put("l", AppUtils.getLanguage());
        // Added last, so shared fields overwrite any caller key of the same name, e.g. a caller's
        // os_version is replaced.
        param.putAll(params.getAll());
        AnalyticsEvent eventInfo = new AnalyticsEvent();
        eventInfo.eventId = String.valueOf(System.currentTimeMillis());
        eventInfo.eventInfo = AppUtils.toJson(param);
        eventInfo.stored = false;
        eventInfo.url = url;
        // After release eventQueue is null, and records are dropped without error.
        if (eventQueue != null) {
            eventQueue.enqueue(eventInfo);
        }
    }

    private Map<String, String> buildKeepAliveParams(String startdt) {
        incrementPlayId();
        incrementDoid();
        Map<String, String> args = new HashMap<>();
        args.put("startdt", startdt);
        args.put("eventid", "pushengine_keepalive");
        args.put("attribute", encodeAttributes(null));
        return args;
    }

    private String encodeAttributes(Map<String, String> attributes) {
        Map<String, String> attr = new HashMap<>();

        // Null input gives the JSON of an empty map. Otherwise android_id is added unless the
        // caller supplied it, and caller values win because putAll runs after.
        if (attributes != null) {
            if (!attributes.containsKey("android_id")) {
                attr.put("android_id", AppUtils.getAndroidId(context));
            }
            attr.putAll(attributes);
        }

        return AppUtils.toJson(attr);
    }

    void release() {
        if (initialized) {
            context.unregisterReceiver(keepAliveReceiver);
        }
        alarmManager.cancel(alarmIntent);
        eventQueue.stopRunning();
        eventQueue = null;
        // Clearing instance makes the next getInstance build and register a new manager.
        instance = null;
    }

    class KeepAliveReceiver extends BroadcastReceiver {
        private KeepAliveReceiver() {
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Time is taken first, so the next alarm falls one day after this broadcast arrived.
            long now = System.currentTimeMillis();
            // Each broadcast queues one keep-alive record and re-arms the alarm, giving a daily
            // chain until release cancels it.
            enqueueRecord("custom_event", buildKeepAliveParams(AppInfo.getCurrentTime()), null);
            setReferer("pushengine_keepalive");
            if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, now + 24 * 60 * 60 * 1000, alarmIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, now + 24 * 60 * 60 * 1000, alarmIntent);
            }
        }
    }

}
