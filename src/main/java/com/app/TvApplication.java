package com.app;

import android.content.Context;
import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;

import unnamed.AppDaoMaster;
import unnamed.AppDaoSession;
import unnamed.AppDownloadNotification;
import unnamed.ChannelShow;
import unnamed.ChannelVideo;
import unnamed.DownloadDbOpenHelper;
import unnamed.DownloadManager;

/**
 * The application: starts the libraries the screens rely on, opens the database, and starts the
 * two players and app downloads for the rest of the app.
 */
public class TvApplication extends BaseApplication {
    public static TvApplication instance;
    private static AppDaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        FileDownloader.setup(this);
        DownloadManager.setContext(this);
    }

    public static TvApplication getInstance() {
        return instance;
    }

    public static TvApplication getApplication() {
        return instance;
    }

    public static TvApplication copyActivityListeners() {
        return instance;
    }

    /** The app keeps no visibility listeners of its own. */
    public void copyVisibilityListeners() {
    }

    /** The greenDAO session over the app's database, opened on first use. */
    public static synchronized AppDaoSession getBizDataRepository(Context context) {
        if (daoSession == null) {
            DownloadDbOpenHelper helper = new DownloadDbOpenHelper(context.getApplicationContext(), "hdlive.db", null);
            daoSession = new AppDaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /** Opens a live channel in the live player and anything else in the VOD player. */
    public void startPlay(Context context, ChannelShow channel, String title) {
        Intent intent = new Intent();
        intent.setClassName(context, channel instanceof ChannelVideo
                ? "com.app.play.live.view.LivePlayActivity" : "com.app.play.vod.PlayerActivity");
        intent.putExtra("channel", channel);
        intent.putExtra("title", title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void downloadApp(String url, String fileName) {
        DownloadManager.getInstance().downloadFile(url, fileName, "updateapp",
                new AppDownloadNotification(this, url, fileName, true));
    }
}
