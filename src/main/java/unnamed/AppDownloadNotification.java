/*
 * Shows an ongoing notification for a file download, updates its progress bar from the
 * DownloadListener callbacks, lets the user cancel it, and on success launches a view intent for
 * the downloaded file. The constructor builds the notification and registers cancelReceiver for
 * two broadcast actions. onStart posts the notification and onProgress throttles updates to it,
 * while onSuccess or onFinish remove it and unregister the receiver. The cancelled and
 * receiverUnregistered flags are shared by the receiver and onProgress, and they stop a cancelled
 * or finished download from posting the notification again. Toasts go through handler, which is
 * bound to the Looper of the thread that creates this object.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.RemoteViews;
import android.widget.Toast;

import hdlive.tv.R;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

/**
 * app下载通知
 *  功能：
 *      1、监听下载进度并显示在通知中
 *      2、提供按钮供用户取消下载
 *      3、下载完毕自动打开文件
 */

public class AppDownloadNotification extends DownloadListener {

    private Context context;
    private String url;
    private String fileName;
    private NotificationManager notificationManager;
    private Notification notification;

    private int notificationId;
    private String notificationTag;

    /**
     * A nonzero callbackType makes a cancel forward callbackType and callbackParam to
     * DownloadManager. callbackParam is also the file path that openFile opens, so setCallback
     * must supply it before onSuccess runs.
     */
    private int callbackType;
    private String callbackParam;

    /**
     * Millisecond timestamps for throttling. lastUpdateTime limits redraws to one per 200 ms, and
     * lastForceTime limits simulated progress steps to one per second. fakeProgress holds the
     * simulated percentage.
     */
    long lastUpdateTime = 0;
    long lastForceTime = 0;
    int fakeProgress = 0;

    private boolean receiverUnregistered = false;
    private boolean cancelled = false;
    /**
     * When false, unregisterCancelReceiver does nothing and cancelReceiver stays registered.
     */
    private boolean autoUnregister;

    public AppDownloadNotification(Context context, String fileUrl, String fileName, boolean autoUnregister) {

        Log.i("AppDownloadNotification", "[AppDownloadNotification] fileUrl=>" + fileUrl + ", fileName=>" + fileName);

        // Keeps the application context so this object holds no reference to the caller's context,
        // for example an Activity.
        this.context = context.getApplicationContext();

        this.url = fileUrl;
        // With no name given, one is guessed from the URL using the package-archive MIME type; a
        // URL ending in /app.apk gives app.apk.
        if (TextUtils.isEmpty(fileName)){
            this.fileName = URLUtil.guessFileName(fileUrl, null, "application/vnd.android.package-archive");
        } else {
            this.fileName = fileName;
        }

        this.autoUnregister = autoUnregister;

        initNotification();
    }

    private void initNotification(){
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = R.drawable.logo;
        notification.tickerText = context.getString(R.string.download_start);
        notification.when = System.currentTimeMillis();

        // The tag and id come from toString() and hashCode(), so each instance addresses its own
        // notification. The id is also appended to the cancel action, so one instance's cancel
        // button does not reach another instance's receiver.
        notificationTag = this.toString();
        notificationId = this.hashCode();

        Log.i("AppDownloadNotification", "[init] mNtag=>" + notificationTag + ", mNid=>" + notificationId);

        // Picks a separate layout when the build.prop keys checked by CollectionUtils.isEmui are
        // present.
        if(CollectionUtils.isEmui()) {
            notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download_emui);
        }else {
            notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_download);
        }

        String cancelOnClickAction = "starschinatv.intent.action.cancel_on_click" + notificationId;
        Intent cancelIntent = new Intent(cancelOnClickAction);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, cancelIntent, 0);
        notification.contentView.setOnClickPendingIntent(R.id.btn_cancel, pendingIntent);
        // The same receiver is registered twice: once for this instance's button action and once
        // for a shared quit action. Broadcasting the quit action cancels every instance that is
        // still registered.
        context.registerReceiver(cancelReceiver, new IntentFilter(cancelOnClickAction));
        context.registerReceiver(cancelReceiver, new IntentFilter("starschinatv.intent.action.cancel_on_quit"));

        // The bar starts at 0 of 100 and is determinate.
        notification.contentView.setProgressBar(R.id.pb, 100, 0, false);

        Intent it = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, it, 0);
        notification.contentIntent = contentIntent;
    }

    public void setCallback(int callbackType, String callbackParam){

        this.callbackType = callbackType;
        this.callbackParam = callbackParam;
    }

    private void unregisterCancelReceiver(){
        // Unregisters at most once, because calling unregisterReceiver on a receiver that is no
        // longer registered throws IllegalArgumentException. A single call removes both
        // registrations, since both use the same receiver object. It runs only when autoUnregister
        // is set, on API level 14 or higher.
        if(Build.VERSION.SDK_INT >= 14 && !receiverUnregistered && autoUnregister){
            receiverUnregistered = true;

            context.unregisterReceiver(cancelReceiver);
        }
    }

    /**
     * Starts an ACTION_VIEW activity for the file at callbackParam, using the MIME type from
     * FileUtil. It then reports an install_app event and posts a separate auto-cancelling
     * notification whose tap opens the same intent. FLAG_ACTIVITY_NEW_TASK is required because
     * context is the application context, not an Activity.
     */
    public void openFile(){

        String path = callbackParam;
        Log.i("AppDownloadNotification", "[openFile] path=>"+path);

        File file = new File(path);
        String mimetype = "";
        mimetype = FileUtil.getMimeType(file);

        //install the app!
        Intent it = new Intent();
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setAction(Intent.ACTION_VIEW);

        it.setDataAndType(Uri.fromFile(file), mimetype);
        PendingIntent pit = PendingIntent.getActivity(context, 0, it, 0);

        try {
            // If no activity can handle the file, the stack trace is logged and the analytics
            // event and finish notification still follow.
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", fileName);
        AnalyticsReporter.report(context, "install_app", params);

        // notify the message
        int id = new Random(System.currentTimeMillis() ).nextInt();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        Notification nt = builder.setContentTitle(fileName)
                .setContentText(ResourceUtil.getString2(R.string.download_finish))
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pit)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true).build();

        notificationManager.notify(id, nt);
    }

    /**
     * Handles both cancel actions. It sets cancelled so onProgress stops posting, removes the
     * notification and reports download_cancel. When callbackType is nonzero it forwards the
     * callback values to DownloadManager, and it then unregisters.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null){
                String act = intent.getAction();

                Log.i("AppDownloadNotification", "[onReceive] action=>" + act);

                if(("starschinatv.intent.action.cancel_on_click" + notificationId).equals(act)
                        || "starschinatv.intent.action.cancel_on_quit".equals(act)) {

                    cancelled = true;
                    if(notificationManager != null && notification != null){
                        notificationManager.cancel(notificationTag, notificationId);
                    }

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("name", fileName);
                    // Uses the outer context field explicitly because the parameter named context
                    // shadows it.
                    AnalyticsReporter.report(AppDownloadNotification.this.context, "download_cancel", params);

                    if(callbackType != 0){

                        DownloadManager.getInstance().notifyProgress(callbackType, callbackParam);
                    }

                    unregisterCancelReceiver();
                }
            }
        }
    };

    /**
     * Maps message codes to toasts, each prefixed with the file name: 102 for start, 100 for
     * finish and 101 for failure. Other codes are ignored.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 102:
                    Toast.makeText(context, fileName + context.getString(R.string.download_start), Toast.LENGTH_SHORT).show();
                    break;
                case 100:
                    Toast.makeText(context, fileName + context.getString(R.string.download_finish), Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(context, fileName + context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void onStart() {
        Log.i("AppDownloadNotification", "[onPreExecute]");

        // Guesses a name from the URL if none is set, before the name is written into the layout.
        if(fileName == null) {
            fileName = URLUtil.guessFileName(url, null, null);
        }
        notification.contentView.setTextViewText(R.id.tv_filename, fileName);
        // Posts under the tag and id that later updates and cancels also use.
        notificationManager.notify(notificationTag, notificationId, notification);

        handler.sendEmptyMessage(102);
    }

    @Override
    public void onProgress(long length, long totalLength) {
        Log.i("AppDownloadNotification", "[onProgressChange] fileSize=>" + length + ", downloadedSize=>" + totalLength);

        // Redraws at most once per 200 ms. The percentage is totalLength / length * 100,
        // truncated; for example, length 2000 and totalLength 500 give 25.
        long period = System.currentTimeMillis() - lastUpdateTime;
        if(period > 200){
            lastUpdateTime = System.currentTimeMillis();

            Double flag_Double = totalLength * 1.0 / length * 100;
            int progress = -1;
            progress = flag_Double.intValue();

            // 无法计算真实进度时，每秒递增一个模拟进度，最多到 95 以上一次
            if(progress < 0 && System.currentTimeMillis() - lastForceTime >= 1000 && fakeProgress < 95){

                fakeProgress += 6;
                progress = fakeProgress;

                lastForceTime = System.currentTimeMillis();
            }

            if (progress >= 0){
                notification.contentView.setProgressBar(R.id.pb, 100, progress, false);
                 notification.contentView.setTextViewText(R.id.progressText, progress + "%");

                // Skips posting once the download is cancelled or the receiver is unregistered, so
                // a late progress call cannot bring back a removed notification.
                if(!receiverUnregistered && !cancelled) {
                    notificationManager.notify(notificationTag, notificationId, notification);
                }
            }
        }

    }

    /**
     * Removes the progress notification and unregisters, then opens the file through openFile
     * before reporting download_success.
     */
    public void onSuccess() {
        if (notificationManager != null && notification != null) {
            notificationManager.cancel(notificationTag,notificationId);
        }

        unregisterCancelReceiver();

        openFile();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", fileName);
        AnalyticsReporter.report(context, "download_success", params);
    }

    @Override
    public void onFinish() {

        // Removes the notification and unregisters, then shows the failed toast through message
        // 101 and reports download_faild.
        if (notificationManager != null && notification != null){
            notificationManager.cancel(notificationTag,notificationId);
        }

        unregisterCancelReceiver();

        handler.sendEmptyMessage(101);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", fileName);
        AnalyticsReporter.report(context, "download_faild", params);
    }

}
