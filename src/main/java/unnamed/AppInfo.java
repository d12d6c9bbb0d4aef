package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Times as the statistics and the seek bar show them, and the split app constants. The first
 * commit does not give the constants' values, so they are empty.
 */
public final class AppInfo {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private AppInfo() {
    }

    /** A moment as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(millis);
    }

    /** A length of play in seconds as "HH:mm:ss". */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    /** Seconds from start to stop, both as formatTime gives them; "0" when either cannot be read. */
    public static String getDuration(String start, String stop) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.US);
            return String.valueOf((format.parse(stop).getTime() - format.parse(start).getTime()) / 1000);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }

    public static String getFlagPrefix() {
        return "";
    }

    public static String getFlagSuffix() {
        return "";
    }

    public static String getLoginIdPrefix() {
        return "";
    }

    public static String getLoginIdSuffix() {
        return "";
    }
}
