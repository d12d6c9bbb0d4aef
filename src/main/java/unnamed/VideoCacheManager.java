/*
 * Holds one app context and, on request, empties a fixed video folder under external storage no
 * more than once per week, timing that with a stamp kept in SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class VideoCacheManager {

  private static VideoCacheManager instance;
  private Context context;

  private VideoCacheManager(Context context) {
    this.context = context;
  }

  /**
   * The context from the first call is kept; contexts passed later are ignored.
   */
  public static VideoCacheManager getInstance(Context context) {
    if (instance == null) {
      instance = new VideoCacheManager(context);
    }
    return instance;
  }

  public void clearCache() {
    clearAppCache();
  }

  private String getVideoDir() {
    return Environment.getExternalStorageDirectory().getPath() + "/ThinkoSdk/video/";
  }

  /**
   * Files are deleted once 7 or more whole days have passed since the stored stamp, which is
   * rewritten only after a deletion. The first call stores the stamp as now and deletes nothing.
   */
  public void cleanWeeklyVideos() {
    SharedPreferences sp = context.getSharedPreferences("deleteAdVideoWeekly", Context.MODE_PRIVATE);
    long now = System.currentTimeMillis();
    long lastTime = sp.getLong("lastTime", now);
    // Whole days by integer division: a gap of 604,800,000 ms gives 7 and deletes, while
    // 604,799,999 ms gives 6 and does not.
    long diffDays = (now - lastTime) / (1000 * 60 * 60 * 24);
    if (diffDays >= 7) {
      deleteVideoFiles();
    }
    if (diffDays >= 7 || !sp.contains("lastTime")) {
      SharedPreferences.Editor editor = sp.edit();
      editor.putLong("lastTime", now);
      editor.commit();
    }
  }

  public void release() {}

  private void clearAppCache() {
    context.getCacheDir();
    context.getExternalCacheDir();
  }

  /**
   * Deletes only the folder's direct entries and ignores the results; a non-empty subfolder stays,
   * since File.delete cannot remove it.
   */
  private void deleteVideoFiles() {
    String dirName = getVideoDir();
    if (!TextUtils.isEmpty(dirName)) {
      File dir = new File(dirName);
      if (dir.exists()) {
        File[] files = dir.listFiles();
        if (files != null) {
          for (int i = 0; i < files.length; i++) {
            files[i].delete();
          }
        }
      }
    }
  }
}
