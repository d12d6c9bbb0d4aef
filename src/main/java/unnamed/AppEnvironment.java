/*
 * Holds one process-wide application context and runs one-time startup and shutdown steps under a
 * shared lock. init creates the instance once and ignores later calls until tearDown clears it,
 * and getContext returns null outside that window.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class AppEnvironment {
  private static AppEnvironment instance;
  private Context context;
  private static final Object s_InstanceLock = new Object();

  private AppEnvironment(Context context) {
    this.context = context;
  }

  public static Context getContext() {
    return instance != null ? instance.context : null;
  }

  public static void init(Context context) throws IllegalArgumentException {
    DebugLog.info("ThinkoEnvironment", "[setUp]");
    synchronized (s_InstanceLock) {
      if (instance == null) {
        instance = new AppEnvironment(context);
        try {
          // Reads the default WebView user agent and stores it; any failure here is printed and
          // startup continues.
          String ua = new WebView(context).getSettings().getUserAgentString();
          AppUtils.saveUserAgent(context, ua);
        } catch (Exception e) {
          e.printStackTrace();
        }

        AnalyticsReporter.initManager(context);

        VideoCacheManager.getInstance(context).clearCache();
        VideoCacheManager.getInstance(context).cleanWeeklyVideos();
        instance.prepare();
      }
    }
  }

  private void prepare() {

  }

  public static void tearDown() {
    DebugLog.info("ThinkoEnvironment", "[tearDown]");
    synchronized (s_InstanceLock) {
      if (instance != null) {
        AnalyticsReporter.stop(getContext());
        AnalyticsReporter.release();

        // Must run before the context is cleared, since stopServices looks the context up through
        // getContext.
        instance.stopServices();
        instance.context = null;
        instance = null;
      }
    }
  }

  public synchronized void stopServices() {
    VideoCacheManager.getInstance(getContext()).release();
  }
}
