/*
 * Static helpers that read app and device facts from Android system services, package metadata,
 * preferences and Build. Many of them turn a missing service, a missing value or a refused
 * permission into an empty string, "0", "none", false or null rather than throwing. Package and
 * network lookups go through the private helpers packageInfo, metaData and activeNetwork, and
 * toJson turns a map of gathered values into JSON text.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Facts about the app and the device that requests and statistics report. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Returns null when the package manager cannot find this app's own package; both version
     * getters fall back on that null.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // The int versionCode as text, so 42 gives "42"; an unknown package gives "0".
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all; get returns the raw
            // value, so a numeric entry such as 12345 comes back through toString as "12345".
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The market the app was published to. */
    public static String getChannel(Context context) {
        return metaData(context, "UMENG_CHANNEL");
    }

    public static String getAppKey(Context context) {
        return metaData(context, "UMENG_APPKEY");
    }

    /**
     * Reads a different meta-data key from getAppKey; both return an empty string when their key
     * is absent.
     */
    public static String getNewAppKey(Context context) {
        return metaData(context, "APP_KEY");
    }

    public static String getUserId(Context context) {
        // Passes 0 as the default to PreferenceUtils.get, then turns the result into text with
        // String.valueOf.
        return String.valueOf(PreferenceUtils.get(context, "Integer", "user_id", 0));
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches only a process whose name equals the package name, so a process with a
            // suffixed name, such as a separate service process, never counts.
            if (process.processName.equals(context.getPackageName())) {
                // Returns at the first match, so only that process's importance decides the
                // answer.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void saveUserAgent(Context context, String userAgent) {
        PreferenceUtils.put(context, "String", "user_agent", userAgent);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null WifiManager or a null connection info both give an empty string.
        String mac = wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
        return mac == null ? "" : mac;
    }

    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // getDeviceId throws SecurityException without the phone state permission; that case
            // gives an empty string, just like a missing service.
            return "";
        }
    }

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The last known position, or null when there is none or no permission. */
    public static Location getLocation(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        try {
            // Walks only enabled providers, in the order the manager lists them; the first one
            // with any cached fix wins, whatever its age or accuracy.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) return location;
            }
        } catch (SecurityException e) {
            // A refused location permission ends the whole search, even when a later provider
            // might have had a fix.
            return null;
        }
        return null;
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width comes first, for example 1920x1080, and both numbers follow the display's current
        // orientation.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // "none" covers both the case with no active network and a network that is not connected;
        // otherwise the result is the type name, such as WIFI.
        return info == null || !info.isConnected() ? "none" : info.getTypeName();
    }

    public static String getAccessPoint(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || info.getExtraInfo() == null ? "" : info.getExtraInfo();
    }

    public static String toJson(Map<?, ?> values) {
        // Makes a new Gson on every call and serializes the map's keys and values with its default
        // settings.
        return new Gson().toJson(values);
    }
}
