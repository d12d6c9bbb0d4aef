/*
 * Static entry points that fetch the StatisticsManager for the given context before each call,
 * then forward app start, exit or a custom event to it.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public class AnalyticsReporter {
	private static StatisticsManager manager;
	
	public static void initManager(Context context) {
		manager = StatisticsManager.getInstance(context);
	}
    
    public static void release(){
        if(manager != null){
            manager.release();
            // Clearing the field after release lets the next call fetch a manager again through
            // initManager.
            manager = null;
        }
    }
	
    public static void start(Context context) {
    	initManager(context);
    	manager.sendAppStart();
	}
	
	public static void stop(Context context) {
		initManager(context);	
		manager.sendExit();
	}
	
	public static void report(Context context, String id, Map<String, String> map) {
		initManager(context);
		manager.sendEvent(id, map, null);
	}
	
}
