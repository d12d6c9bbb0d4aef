/*
 * Forwards info, error and debug messages to android.util.Log only while AppConfig.debug is true;
 * otherwise each call does nothing.
 */
package unnamed;

import android.util.Log;

/**
 * Log日志输出控制
 */

public class LogUtil {

    public static void logInfo(String tag, String msg){

        if(AppConfig.debug){
            Log.i(tag, msg);
        }
    }

    public static void logError(String tag, String msg){

        if(AppConfig.debug){
            Log.e(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg){

        if(AppConfig.debug){
            Log.d(tag, msg);
        }
    }
}
