/*
 * Static helpers for null and empty checks, screen size, the debuggable flag, and detecting vendor
 * builds from build.prop keys.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.Collection;

/**
 * 集合相关工具类
 */

public class CollectionUtils {

    /**
     * Last seen display sizes. Each getter re-reads DisplayMetrics and overwrites the field before
     * returning, so a rotation or resize is picked up on the next call.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    /**
     * 验证对象是否为空
     */
    public static <T> boolean isNull(T obj) {
        return obj == null;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (screenWidth != displayMetrics.widthPixels) {
            screenWidth = displayMetrics.widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (screenHeight != displayMetrics.heightPixels) {
            screenHeight = displayMetrics.heightPixels;
        }
        return screenHeight;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo pinfo = context.getApplicationInfo();
            // True when FLAG_DEBUGGABLE is set in the application flags; any exception leaves the
            // result false.
            debuggable = 0 != (pinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE);
        }
        catch(Exception e) {

        }
        return debuggable;
    }

    /**
     * Null-safe check if the specified collection is empty.
     *
     * @param collection Collection to test.
     * @return {@code true} if the collection is null or empty,
     *         otherwise {@code false}.
     */
    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * 判断是否是华为(EMUI)的UI
     */
    public static boolean isEmui() {
        boolean result = false;
        try {
            final BuildPropReader buildPropReader = BuildPropReader.getInstance();
            // True when either key exists in build.prop, whatever its value. Any failure to read
            // the file is caught as Exception and yields false.
            result = buildPropReader.getProperty("ro.build.version.emui", null) != null
                    || buildPropReader.getProperty("ro.confg.hw_systemversion", null) != null;
        } catch (final Exception ignored) {
        }
        return result;
    }

    /**
     * 判断是否使用了小米（MIUI）的UI
     */
    public static boolean isMiui() {
        boolean result = false;
        try {
            final BuildPropReader buildPropReader = BuildPropReader.getInstance();
            // True when any of the three keys is present. Only IOException is caught here, unlike
            // isEmui, so other exceptions propagate to the caller.
            result = buildPropReader.getProperty("ro.miui.ui.version.code", null) != null
                    || buildPropReader.getProperty("ro.miui.ui.version.name", null) != null
                    || buildPropReader.getProperty("ro.miui.internal.storage", null) != null;
        } catch (final IOException ignored) {
        }
        return result;
    }

}
