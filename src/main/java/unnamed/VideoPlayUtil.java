/*
 * Starts playback of a show: playType 4 builds a ChannelVideo, 1 builds a ChannelCollection, and
 * anything else shows an error toast and stops. judgeAndPlay is the common end point. For
 * collections it first calls DbOperator.INSTANCE.deleteRecordById and may seed the current row
 * with the Integer it reports. For single videos it copies showId into videoId before calling
 * startPlay.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.app.TvApplication;

import hdlive.tv.R;

public class VideoPlayUtil {

    public static void playVideo(Context context, int showId, int playType, String title, int flag){

        // The initial ChannelShow is always either replaced or abandoned by the branches below.
        ChannelShow param = new ChannelShow();
        if (playType == 4) {
            param = new ChannelVideo();
        } else if (playType == 1) {
            param = new ChannelCollection();
        } else {
            ToastUtils.showResToast(R.string.play_type_error);
            return;
        }
        param.showId = showId;
        param.playType = playType;

        judgeAndPlay(context, param, title, flag);
    }

    public static void playVideoAtTime(Context context, int showId, int mediaType, String title, int flag, long playTime, boolean autoSkip){

        // Unlike playVideo, goes through createPlayParams so the start time is set; a null result
        // means an unsupported type.
        ChannelShow param = createPlayParams(showId, mediaType, playTime);
        if (param == null){
            ToastUtils.showResToast(R.string.play_type_error);
            return;
        }
        param.setAutoSkip(autoSkip);
        judgeAndPlay(context, param, title, flag);
    }

    /**
     * Returns null for any playType other than 4 or 1 and leaves the error toast to the caller.
     */
    private static ChannelShow createPlayParams(int showId, int playType, long playTime){

        ChannelShow param = null;
        if (playType == 4) {
            param = new ChannelVideo();
        } else if (playType == 1) {
            param = new ChannelCollection();
        }

        if (param != null){

            param.showId = showId;
            param.playType = playType;
            param.setPlayTime(playTime);
        }

        return param;
    }

    public static void playVideoWithEpisode(Context context, int showId, int mediaType, String title, int flag, long playTime, int episode, boolean autoSkip){

        ChannelShow param = createPlayParams(showId, mediaType, playTime);
        if (param == null){
            ToastUtils.showResToast(R.string.play_type_error);
            return;
        }else{
            // Only collections take an episode index; for mediaType 4 the episode argument is
            // ignored.
            if (mediaType == 1){
                ((ChannelCollection)param).setLastIndex(episode);
            }
        }
        param.setAutoSkip(autoSkip);
        judgeAndPlay(context, param, title, flag);
    }

    public static void judgeAndPlay(Context context, ChannelShow param, String title, int flag){

        // Playback starts from the database callback, so it always waits for the call to report,
        // whether it succeeds or fails. A ChannelShow of any other type starts nothing.
        if (param instanceof ChannelCollection){

            Log.e("LinkVideoMemoryUtil", "judgeVideoAndPlay! " + param.playType + ", " + param.videoId);
            DbOperator.INSTANCE.deleteRecordById(param.showId, new DbOperationListener<Integer>() {

                @Override
                public void onSuccess(Integer prevResult, DbOperationRequest request) {

                    // A nonzero result is stored as the top of a new ChannelRow that becomes
                    // current; 0 leaves current as it was.
                    if (prevResult != 0){

                        ((ChannelCollection)param).setCurrent(new ChannelRow());
                        ((ChannelCollection)param).getCurrent().setTop(prevResult);
                    }
                    TvApplication.copyActivityListeners().startPlay(context, param, title);
                }

                @Override
                public void onFailure(String key, DbOperationRequest request) {

                    TvApplication.copyActivityListeners().startPlay(context, param, title);
                }
            });
        } else if (param instanceof ChannelVideo){
            // Single videos use the show id as their video id.
            param.videoId = param.showId;
            TvApplication.copyActivityListeners().startPlay(context, param, title);
        }
    }
}
