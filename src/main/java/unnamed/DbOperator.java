/*
 * A single shared instance through which callers reach DbBizService. Apart from the two getters,
 * each method is synchronized on this one instance and forwards its arguments to one DbBizService
 * method, together with the caller's listener. updatePlayTime is the only method that chains
 * calls. It looks the channel up by video id or show id, and ChannelLiveCallback or
 * ChannelVodCallback then either updates the stored play time or hands the channel back to
 * queryChannelItem. The page size and log tag are static and are read through the getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

public final class DbOperator {
    public static final DbOperator INSTANCE;
    /**
     * Serves as both the upper bound and the default for getRecordsPage, which maps a page size of
     * 0 to this value.
     */
    private static int defaultPageSize = 30;
    private static String logTag = "DBOperator";

    static {
        INSTANCE = new DbOperator();
    }

    private DbOperator() {
    }

    public final String getLogTag() {
        return logTag;
    }

    public final int getDefaultPageSize() {
        return defaultPageSize;
    }

    /**
     * Dispatches on the concrete channel type. A ChannelVideo is looked up by videoId and a
     * ChannelCollection by showId, and the callback keeps the time for the follow-up write. A
     * channel of any other type causes no lookup and no write.
     */
    public final synchronized void updatePlayTime(ChannelShow cnl, long time) {
        Intrinsics.checkParameterIsNotNull(cnl, "cnl");
        Log.i(logTag, "updateRecordCNL_PlayTime cnl.videoId =" + cnl.videoId + ", cnl.videoName" + cnl.videoName);
        if (cnl instanceof ChannelVideo) {
            getChannelById(cnl.videoId, (DbOperationListener) new ChannelLiveCallback(cnl, time));
        } else if (cnl instanceof ChannelCollection) {
            getChannelByShowId(cnl.showId, (DbOperationListener) new ChannelVodCallback(cnl, time));
        }
    }

    public final synchronized void getChannelById(int id, DbOperationListener<? extends Object> httpRespListener) {
        Log.i(logTag, "getChannel id:" + id);
        DbBizService.INSTANCE.getCurrentChannel(id, httpRespListener);
    }

    public final synchronized void getChannelByShowId(int showId, DbOperationListener<? extends Object> httpRespListener) {
        Log.i(logTag, "getChannel showId:" + showId);
        DbBizService.INSTANCE.getChannelVod(showId, httpRespListener);
    }

    public final synchronized void queryChannelItem(ChannelShow cnl, DbOperationListener<? extends Object> httpRespListener) {
        Intrinsics.checkParameterIsNotNull(cnl, "cnl");
        DbBizService.INSTANCE.insertRecordCnl(cnl, httpRespListener);
    }

    public final synchronized void getRecordsPage(int pageSize, int startIndex, DbOperationListener<? extends Object> dbOperationListener) {
        // Caps the page size at defaultPageSize and treats 0 as a request for the default. For
        // example, 0 gives 30, 10 gives 10 and 50 gives 30.
        DbBizService.INSTANCE.getAllVideoRecords(pageSize == 0 ? defaultPageSize : Math.min(pageSize, defaultPageSize), startIndex, dbOperationListener);
    }

    public final synchronized void queryHistory(int type, DbOperationListener<? extends Object> dbOperationListener) {
        DbBizService.INSTANCE.getFavCnls(type, dbOperationListener);
    }

    public final synchronized void removeChannelItem(ChannelShow cnl, DbOperationListener<? extends Object> dbOperationListener) {
        Intrinsics.checkParameterIsNotNull(cnl, "cnl");
        DbBizService.INSTANCE.isFavChannel(cnl, dbOperationListener);
    }

    public final synchronized void getRecordByLongId(int id, DbOperationListener<? extends Object> dbOperationListener) {
        // Widens the int id to long, which is what DbBizService.deleteFavChannel takes.
        DbBizService.INSTANCE.deleteFavChannel((long) id, dbOperationListener);
    }

    public final synchronized void recordPlayHistory(ChannelShow cnl, DbOperationListener<? extends Object> dbOperationListener) {
        Intrinsics.checkParameterIsNotNull(cnl, "cnl");
        // The entry is stamped with the wall-clock time in milliseconds, read at the moment of the
        // call.
        DbBizService.INSTANCE.insertFavCnl(cnl, System.currentTimeMillis(), dbOperationListener);
    }

    public final synchronized void deleteRecordById(int id, DbOperationListener<? extends Object> dbOperationListener) {
        DbBizService.INSTANCE.getEpisodeVideoId(id, dbOperationListener);
    }

    public final synchronized void saveVodChannel(int position, ChannelCollection channel, DbOperationListener<? extends Object> dbOperationListener) {
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        DbBizService.INSTANCE.insertEpisodeStatus(position, channel, dbOperationListener);
    }

    public final synchronized void searchByKeyword(String keyword, DbOperationListener<? extends Object> dbOperationListener) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        DbBizService.INSTANCE.isKeywordSaved(keyword, dbOperationListener);
    }

    public final synchronized void searchByKeywordAndTime(long time, String keyword, DbOperationListener<? extends Object> dbOperationListener) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        DbBizService.INSTANCE.insertSearchKeyword(time, keyword, dbOperationListener);
    }

    public final synchronized void queryAllRecords(DbOperationListener<? extends Object> dbOperationListener) {
        DbBizService.INSTANCE.queryKeywordsByTimeDesc(dbOperationListener);
    }

    public final synchronized void deleteByKeyword(String keyword, DbOperationListener<? extends Object> dbOperationListener) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        DbBizService.INSTANCE.deleteKeyword(keyword, dbOperationListener);
    }
}
