/*
 * Handles the result of a lookup by show id that DbOperator.updatePlayTime starts. On success it
 * passes the whole captured channel and the play time to DbBizService.updateCnlPlayTimeVod. On
 * failure it passes the channel to DbOperator.queryChannelItem with no listener, so the time goes
 * unused on that path.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

public final class ChannelVodCallback implements DbOperationListener<Object> {
    final ChannelShow $channel;
    final long $time;

    ChannelVodCallback(ChannelShow channelShow, long j) {
        this.$channel = channelShow;
        this.$time = j;
    }

    @Override
    public void onSuccess(Object resp, DbOperationRequest bizResult) {
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        Log.i(DbOperator.INSTANCE.getLogTag(), "getChannelVod onSucceed! already has this vod!");
        DbBizService.INSTANCE.updateCnlPlayTimeVod(this.$channel, this.$time);
    }

    @Override
    public void onFailure(String error, DbOperationRequest bizResult) {
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        Log.i(DbOperator.INSTANCE.getLogTag(), "getChannelVod onFailed! there is no this vod!");
        DbOperator.INSTANCE.queryChannelItem(this.$channel, null);
    }
}
