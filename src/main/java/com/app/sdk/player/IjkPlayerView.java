package com.app.sdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

/**
 * The app's video view: a TextureView over an android.media.MediaPlayer. play(url) prepares the
 * source and starts it once prepared; subclasses hear about the player through onPrepared,
 * onError and onCompletion. The view keeps the player's state, so no call reaches the player in a
 * state where it would throw.
 */
public class IjkPlayerView extends RelativeLayout {
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, COMPLETED = 5, ERROR = 6;

    public final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    private int state = IDLE;
    private boolean startWhenPrepared;
    private boolean useMediaCodec;
    private int aspectRatio;

    public IjkPlayerView(Context context) {
        this(context, null);
    }

    public IjkPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) player.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) player.setSurface(null);
                if (surface != null) surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays url from its start: whatever played before is dropped. */
    public void play(String url) {
        reset();
        startWhenPrepared = true;
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                state = PREPARED;
                onPrepared();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                state = ERROR;
                return onError(what, extra);
            });
            player.setOnCompletionListener(mp -> {
                if (state == ERROR) return;
                state = COMPLETED;
                onCompletion();
            });
            player.setOnVideoSizeChangedListener((mp, width, height) -> setCurrentAspectRatio(aspectRatio));
        }
        if (surface != null) player.setSurface(surface);
        try {
            player.setDataSource(url);
            state = PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            state = ERROR;
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    /** Starts or resumes; before the source is prepared, it starts as soon as it is. */
    public void start() {
        if (state == PREPARED || state == PAUSED || state == COMPLETED) {
            player.start();
            state = STARTED;
        } else if (state == PREPARING) {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == STARTED) {
            player.pause();
            state = PAUSED;
        }
    }

    /** Drops the source; one still preparing finishes preparing, but does not start by itself. */
    public void stop() {
        if (state == PREPARING) startWhenPrepared = false;
        else reset();
    }

    public void release() {
        reset();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void reset() {
        startWhenPrepared = false;
        if (player != null && state != IDLE) player.reset();
        state = IDLE;
    }

    public void seekTo(int millis) {
        if (state == PREPARED || state == STARTED || state == PAUSED || state == COMPLETED) player.seekTo(millis);
    }

    public int getCurrentPosition() {
        return state >= PREPARED && state <= COMPLETED ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return state >= PREPARED && state <= COMPLETED ? player.getDuration() : 0;
    }

    public boolean isPlaying() {
        return state == STARTED && player.isPlaying();
    }

    /** The source is ready; it starts now unless it was paused or stopped meanwhile. */
    public void onPrepared() {
        if (startWhenPrepared) start();
    }

    /** MediaPlayer's error codes; true means handled. */
    public boolean onError(int what, int extra) {
        return true;
    }

    public void onCompletion() {
    }

    /** Scales the picture: 0 fills the view, 1 fits 16:9, 2 fits 4:3, else the video's own shape. */
    public void setCurrentAspectRatio(int ratio) {
        aspectRatio = ratio;
        int width = getWidth(), height = getHeight();
        if (width == 0 || height == 0) return;
        float shape;
        if (ratio == 1) shape = 16f / 9f;
        else if (ratio == 2) shape = 4f / 3f;
        else if (ratio != 0 && state >= PREPARED && state <= COMPLETED && player.getVideoHeight() > 0) shape = (float) player.getVideoWidth() / player.getVideoHeight();
        else shape = 0;
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        lp.width = shape == 0 ? LayoutParams.MATCH_PARENT : Math.min(width, Math.round(height * shape));
        lp.height = shape == 0 ? LayoutParams.MATCH_PARENT : Math.min(height, Math.round(width / shape));
        lp.addRule(CENTER_IN_PARENT);
        textureView.setLayoutParams(lp);
    }

    /** Hardware decoding: MediaPlayer picks its decoder itself, so the choice is only kept. */
    public void useMediaCodec(boolean useMediaCodec) {
        this.useMediaCodec = useMediaCodec;
    }
}
