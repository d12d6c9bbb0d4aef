/*
 * Static helpers that forward simple values to player views. They drop inputs the players should
 * not receive: empty URLs, unknown action codes, out-of-range seek values and null listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.app.ad.view.AdPlayerView;
import com.app.play.BasePlayerView;
import com.app.play.TvPlayerView;

public final class PlayerActionsKt {
    public static final PlayerActionsKt INSTANCE = new PlayerActionsKt();

    public static final void playVideo(TvPlayerView receiver, String url) {
        if (!TextUtils.isEmpty(url)) {
            receiver.play(url);
        }
    }

    /**
     * 1 starts, 2 stops, 3 pauses; any other code does nothing.
     */
    public static final void controlPlayback(BasePlayerView receiver, int action) {
        switch (action) {
            case 1: {
                receiver.start();
                break;
            }
            case 2: {
                receiver.stop();
                break;
            }
            case 3: {
                receiver.pause();
                break;
            }
        }
    }

    public static final void seekToFraction(BasePlayerView receiver, float position) {
        // A fraction from 0 to 1 scales the duration and is truncated to int, so a duration of 200
        // with 0.25 seeks to 50. NaN fails both tests and is ignored.
        if (position >= 0 &&  position <= 1) {
            receiver.seekTo((int) (receiver.getDuration() * position));
        }
    }

    public static final void seekToPosition(BasePlayerView receiver, int position) {
        // Negative positions are ignored; 0 is allowed.
        if (position >= 0) {
            receiver.seekTo(position);
        }
    }

    public static final void setPlayerListener(BasePlayerView receiver, ChannelShow model) {
        // A null model leaves the current listener in place.
        if (model != null) {
            receiver.setStateListener(model);
        }
    }

    public static final void switchSource(TvPlayerView receiver, int source) {
        receiver.startPlayback(source, true);
    }

    public static final void setAspectRatio(BasePlayerView receiver, int ratio) {
        receiver.setCurrentAspectRatio(ratio);
    }

    public static final void setUseMediaCodec(BasePlayerView receiver, boolean use) {
        receiver.useMediaCodec(use);
    }

    public static final void playAd(AdPlayerView receiver, String url) {
        // TextUtils.isEmpty is true for null or zero length, and either case stops the ad instead
        // of playing it.
        if (TextUtils.isEmpty(url)) {
            receiver.stop();
        } else {
            String path;
            if (url == null)
                path = "";
            else
                path = url;
            receiver.playUrl(path);
        }
    }

    public static final void controlAd(AdPlayerView receiver, int action) {
        // 1 starts, 2 stops, 3 releases; other codes are ignored.
        switch (action) {
            case 1: {
                receiver.start();
                break;
            }
            case 2: {
                receiver.stop();
                break;
            }
            case 3: {
                receiver.release();
                break;
            }
        }
    }

    private PlayerActionsKt() {
    }

}
