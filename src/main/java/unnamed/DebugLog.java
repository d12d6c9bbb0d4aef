/*
 * Wraps android.util.Log so info, error, warning and debug messages are written only when
 * AppConfig.DEBUG is true; otherwise each call does nothing.
 */
package unnamed;

import android.util.Log;

/**
 * <p>log调试输出</p>
 */
public class DebugLog {

    public static void info(String TAG, String content) {
        if(AppConfig.DEBUG){
            Log.i(TAG, content);
        }
    }

    public static void error(String TAG, String errStr) {
        if(AppConfig.DEBUG){
            Log.e(TAG, errStr);
        }
    }

    public static void warn(String TAG, String reStr, Throwable throwable) {
        if(AppConfig.DEBUG){
            Log.w(TAG, reStr, throwable);
        }
    }

    public static void debug(String TAG, String debugInfo) {
        if(AppConfig.DEBUG){
            Log.d(TAG, debugInfo);
        }
    }
}
