/*
 * Caches display width and height in static fields and in AppPreferences once an Activity reports
 * them. Later reads in a new process therefore still get values before initScreenSize runs again.
 * Also converts dp to px.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.app.TvApplication;

public class ScreenUtil {

    private static int cachedWidth = 0;
    private static int cachedHeight = 0;

    /**
     * Needs an Activity to fill both caches, and returns the height.
     */
    public static int initScreenSize(Activity act){

        DisplayMetrics diaplayMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(diaplayMetrics);

        cachedHeight = diaplayMetrics.heightPixels;
        cachedWidth = diaplayMetrics.widthPixels;

        AppPreferences.setDisplayHeight(cachedHeight);
        AppPreferences.setDisplayWidth(cachedWidth);

        return cachedHeight;
    };

    public static int getCachedHeight(){

        // 0 means not yet measured in this process, so the value saved in AppPreferences is
        // returned instead.
        if (cachedHeight != 0){
            return cachedHeight;
        } else {
            return AppPreferences.getDisplayHeight();
        }
    }

    public static int getCachedWidth(){

        if (cachedWidth != 0){
            return cachedWidth;
        } else {
            return AppPreferences.getDisplayWidth();
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px ,根据辨析率来讲单位转换
     */
    public static int dpToPx(float dpValue){
        final float scale = TvApplication.copyActivityListeners().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. 10 dp at density 1.5 gives 15,
        // and 3 dp gives 4.5 + 0.5, which is 5.
        return (int)(dpValue * scale + 0.5F);
    }
}
