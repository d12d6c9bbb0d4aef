/*
 * Handles the result of a lookup by video id that DbOperator.updatePlayTime starts. On success it
 * passes the captured video id and play time to DbBizService.updateCnlPlayTime. On failure it
 * passes the captured channel to DbOperator.queryChannelItem with no listener, so the time goes
 * unused on that path.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

public final class ChannelLiveCallback implements DbOperationListener<Object> {
    final ChannelShow $channel;
    final long $time;

    ChannelLiveCallback(ChannelShow channelShow, long j) {
        this.$channel = channelShow;
        this.$time = j;
    }

    @Override
    public void onSuccess(Object resp, DbOperationRequest bizResult) {
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        Log.i(DbOperator.INSTANCE.getLogTag(), "getChannellive onSucceed! already has this vod!");
        DbBizService.INSTANCE.updateCnlPlayTime(this.$channel.videoId, this.$time);
    }

    @Override
    public void onFailure(String error, DbOperationRequest bizResult) {
        Intrinsics.checkParameterIsNotNull(bizResult, "bizResult");
        Log.i(DbOperator.INSTANCE.getLogTag(), "getChannellive onFailed! there is no this vod!");
        DbOperator.INSTANCE.queryChannelItem(this.$channel, null);
    }
}
