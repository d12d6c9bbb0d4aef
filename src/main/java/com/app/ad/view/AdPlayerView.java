/*
 * Plays ads through the IjkPlayerView base and reports its player callbacks on the default
 * EventBus. When the player is prepared it posts an event carrying the length in seconds. On
 * completion and on error it posts events with no value. Each event is posted before the base
 * class handles the callback.
 */
package com.app.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.app.sdk.player.IjkPlayerView;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;

public final class AdPlayerView extends IjkPlayerView {
    public static final int STATE_PLAY = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_RELEASE = 3;
    public static final Companion Companion = new Companion();

    public AdPlayerView(Context context) {
        super(context);
    }

    public AdPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Posts the ad duration in whole seconds, rounded up by one
    @Override
    public void onPrepared() {
        // Integer division drops the milliseconds before one is added: 15000 ms gives 16, and
        // 14999 ms gives 15.
        EventBus.getDefault().post(new EventMessage<>(this.getDuration() / 1000 + 1, 7340035));
        super.onPrepared();
    }

    @Override
    public void onCompletion() {
        EventBus.getDefault().post(new EventMessage<>(7340036));
        super.onCompletion();
    }

    @Override
    public boolean onError(int what, int extra) {
        EventBus.getDefault().post(new EventMessage<>(7340037));
        return super.onError(what, extra);
    }

    /**
     * Stops whatever is playing before loading the new url, then calls start.
     */
    public final void playUrl(String url) {
        this.stop();
        this.play(url);
        this.start();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
