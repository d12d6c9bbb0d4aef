/*
 * Downloads a URL into a per-folder storage directory with the FileDownloader engine and relays
 * engine callbacks to an AppDownloadNotification. downloadFile, installApk and isApkExists each
 * build the target path as getStorageDir plus "/" plus the file name, so they agree on a file only
 * when given the same folder and name. The single instance caps the engine's network threads
 * whenever the engine's service connects.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

/**
 * Singleton over the FileDownloader download engine. setContext must be called first, because
 * the storage lookup, install and existence check all use appContext.
 */
public class DownloadManager {

  /**
   * Applied each time the engine's service connects, so downloads run over one network thread at a
   * time.
   */
  public static final int MAX_THREAD_COUNT = 1; // 1线程下载
  private static DownloadManager instance;
  private static Context appContext;

  private DownloadManager() {
    FileDownloader.getImpl().addServiceConnectListener(new FileDownloadConnectListener() {
      @Override public void connected() {
        FileDownloader.getImpl().setMaxNetworkThreadCount(MAX_THREAD_COUNT);
      }

      @Override public void disconnected() {

      }
    });

    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
  }

  public static void setContext(Context context) {
    appContext = context;
  }

  public static DownloadManager getInstance() {
    if (instance == null) {
      synchronized (DownloadManager.class) {
        if (instance == null) {
          instance = new DownloadManager();
        }
      }
    }
    return instance;
  }

  public void downloadFile(String url, String fileName, String folder,
      AppDownloadNotification notification) {
    // A null directory means no usable storage: the notification is finished at once and no task
    // is created.
    File file = getStorageDir(appContext, folder);
    if (file == null) {
      notification.onFinish();
    } else {
      final String filePath = file.getPath() + "/" + fileName;
      // The false passed to setPath marks the path as a file rather than a directory; progress is
      // reported at most 300 times and speed is refreshed no more often than every 300 ms.
      FileDownloader.getImpl()
          .create(url)
          .setPath(filePath, false)
          .setCallbackProgressTimes(300)
          .setMinIntervalUpdateSpeed(300)
          .setListener(new FileDownloadSampleListener() {
            @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
              super.pending(task, soFarBytes, totalBytes);
              // Hands the notification the task id and final path before onStart, so it knows
              // which task and file it tracks.
              notification.setCallback(task.getId(), filePath);
              notification.onStart();
            }

            @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
              super.progress(task, soFarBytes, totalBytes);
              // Arguments go total first, then bytes so far, the reverse of the engine's order.
              notification.onProgress(totalBytes, soFarBytes);
            }

            @Override protected void completed(BaseDownloadTask task) {
              super.completed(task);
              notification.onSuccess();
            }

            @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
              super.paused(task, soFarBytes, totalBytes);
            }

            // Failures end the notification through onFinish, the same signal sent when no storage
            // directory exists; paused and warn are not relayed.
            @Override protected void error(BaseDownloadTask task, Throwable e) {
              super.error(task, e);
              e.printStackTrace();
              notification.onFinish();
            }

            @Override protected void warn(BaseDownloadTask task) {
              super.warn(task);
            }
          })
          .start();
    }
  }

  /**
   * With external storage mounted, uses the app's external files directory for the folder, which
   * Android may return as null; otherwise builds <files dir>/<folder>/ in internal storage and
   * creates it if missing, ignoring whether that worked.
   */
  private File getStorageDir(Context context, String folder) {
    File file = null;
    // 判断外部存储设备（ SD卡 ） 是否可用
    // MEDIA_UNKNOWN 未知状态 ， MEDIA_CHECKING 准备对外部设备进行检查
    // MEDIA_UNMOUNTED 外部设备被卸载了 ， 但没有被移除 MEDIA_UNMOUNTABLE 表示外部存储设备存在但是不能被挂载
    // MEDIA_REMOVED 外部设备被移除了,MEDIA_SHARED
    // 表示外部设备没有被挂载并且通过USB大容量存储共享,MEDIA_EJECTING 表示外部设备准备移除
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      // 获取外部存储设备的目录，可用于保存较大的文件。
      file = getExternalStorageDir(folder);
    } else {
      // getFilesDir()方法用于获取/data/data//files目录
      String path = context.getFilesDir() + "/" + folder + "/";
      ensureDirectory(path);
      file = new File(path);
    }
    return file;
  }

  private File getExternalStorageDir(String folder) {
    File file = appContext.getExternalFilesDir(folder);
    return file;
  }

  private boolean ensureDirectory(String path) {
    File file = new File(path);
    // Creates a missing path with its parents and reports mkdirs' result; otherwise reports
    // whether the path is a directory.
    return !file.exists() ? file.mkdirs() : file.isDirectory();
  }

  public void notifyProgress(int id, String type) {
    FileDownloader.getImpl().clear(id, type);
  }


  /**
   * Opens the file at the shared path with ACTION_VIEW and the MIME type from FileUtil, without
   * checking that it exists, then reports an "install app" event with the file name.
   */
  public void installApk(String fileName, String folder) {
    File storageDir = getStorageDir(appContext, folder);
    if (storageDir != null) {
      String filePath = storageDir.getPath() + "/" + fileName;
      Log.d("sdk", "[installApk] file:" + filePath);
      File file = new File(filePath);
      Intent intent = new Intent();
      // 被启动的activity在一个新的任务上
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setAction(Intent.ACTION_VIEW);
      String type = FileUtil.getMimeType(file);
      intent.setDataAndType(Uri.fromFile(file), type);
      // The NEW_TASK flag set above is what lets an activity start from the application context
      // rather than from an activity.
      appContext.startActivity(intent);
      HashMap<String, String> properties = new HashMap<>();
      properties.put("name", fileName);
      AnalyticsReporter.report(appContext, "install app", properties);
    }
  }

  public boolean isApkExists(String url, String fileName, String folder) {
    boolean exists = false;
    // With no file name, the last URL segment is used: ".../files/app.apk" gives "app.apk"; a URL
    // without '/' is used whole, since lastIndexOf returns -1.
    if (TextUtils.isEmpty(fileName)) {
      fileName = url.substring(url.lastIndexOf('/') + 1);
    }
    // On the internal-storage branch this check also creates the folder as a side effect.
    File storageDir = getStorageDir(appContext, folder);
    if (storageDir != null) {
      String filePath = storageDir.getPath() + "/" + fileName;
      Log.d("sdk", "[apkExists] file:" + filePath);
      File file = new File(filePath);
      exists = file.exists();
    }
    return exists;
  }
}
