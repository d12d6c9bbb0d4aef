/*
 * Holds the observable state behind the player's control overlay: time texts, visibility flags,
 * seek progress, play icon and program info that layouts bind to. The seek bar listener records
 * user drags in seekPosition and sets seekPending. commitSeek turns that position into a progress
 * fraction, and seekTo ignores outside positions while a drag is pending. showControls and
 * showHint start a repeating five-second timer that hides the overlay, and setPlayState adds a
 * callback that swaps the play icon. Several hooks have empty bodies here for subclasses.
 */
package unnamed;

import android.databinding.ObservableField;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import hdlive.tv.R;

import java.util.concurrent.TimeUnit;

public class PlayerControlModel {
    /**
     * Number of seek steps, exposed by Companion: seekTo rejects positions above it and commitSeek
     * divides by it.
     */
    private static int hideDelay = 200;

    /**
     * Written by the seek listener and by the hide timer's ticks, which run on another thread. A
     * drag earns the controls one extra five-second period.
     */
    private boolean seekPending;

    private ObservableField<String> currentTime = new ObservableField("00:00");
    private ObservableField<String> totalTime = new ObservableField("00:00");
    private final ObservableBoolean overlayVisible = new ObservableBoolean(false);
    private final ObservableBoolean hintVisible = new ObservableBoolean(false);
    private ObservableBoolean fullScreen = new ObservableBoolean(false);
    private final ObservableField<String> subtitle = new ObservableField("");
    /**
     * Stays -1 until the first commitSeek stores a fraction from 0 to 1.
     */
    private final ObservableFloat progress = new ObservableFloat(-1);
    private final ObservableField<Drawable> playIcon = new ObservableField<>(ResourceUtil.getDrawable(R.drawable.icn_play));

    private Disposable hideTimer;

    /**
     * Null until setPlayState is called, so getPlayState can return null.
     */
    private ObservableInt playState;


    private final ObservableInt seekTarget = new ObservableInt();

    private ObservableBoolean controlsVisible = new ObservableBoolean();


    private ObservableBoolean focused = new ObservableBoolean();

    private ObservableBoolean bufferingVisible = new ObservableBoolean(false);


    /**
     * Copies the bound view's focus into focused and hides the controls when the view gains focus;
     * losing focus leaves them as they are.
     */
    private ObservableField<View.OnFocusChangeListener> focusListener = new ObservableField<>(new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            getFocused().set(hasFocus);

            if (hasFocus) {
                getControlsVisible().set(false);
            }
        }
    });

    private ObservableBoolean progressVisible = new ObservableBoolean();

    private ObservableField<String> channelName = new ObservableField();

    private ObservableField<String> programName = new ObservableField();


    private ObservableField<String> emptyProgramText = new ObservableField("暂无节目信息");

    private ObservableField<String> nextProgram = new ObservableField();

    private ObservableField<String> emptyNextText = new ObservableField("暂无节目信息");

    private ObservableField<String> nowPlaying = new ObservableField();


    /**
     * A value of -1 means no drag is pending.
     */
    private int seekPosition = -1;

    private final ObservableField<SeekBar.OnSeekBarChangeListener> seekListener = new ObservableField<>(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress set by code is ignored; only drags set seekPending and the position.
            if (fromUser) {
                seekPending = true;

                setSeekPosition(progress);

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            Log.i("PlayerControl", "start touch");
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            Log.i("PlayerControl", "stop touch");
        }
    });

    public final ObservableInt getPlayState() {
        return this.playState;
    }

    /**
     * Each call adds a new callback to the given field and none is ever removed, so passing the
     * same field twice runs the icon update twice per change. Value 1 shows the stop icon; 0, 2
     * and 3 show the play icon; any other value leaves the icon unchanged.
     */
    public final void setPlayState(final ObservableInt state) {
        this.playState = state;

        ObservableInt playStateField = this.playState;
        if (playStateField != null) {
            playStateField.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                    // The value is read through getPlayState when the callback fires, so after a
                    // later setPlayState an older field's callback reflects the newest field.
                    ObservableInt stateField = getPlayState();
                    Integer value;
                    if (stateField != null) {
                        value = stateField.get();
                    } else {
                        value = null;
                    }

                    if (value == null || value.intValue() != 1) {
                        if ((value != null && value.intValue() == 0) || (value != null && value.intValue() == 2) || (value != null && value.intValue() == 3)) {
                            PlayerControlModel.this.getPlayIcon().set(ResourceUtil.getDrawable(R.drawable.icn_play));

                        }
                    } else {
                        PlayerControlModel.this.getPlayIcon().set(ResourceUtil.getDrawable(R.drawable.icn_stop));

                    }

                }
            });
        }

    }

    public final ObservableField<String> getCurrentTime() {
        return currentTime;
    }

    public final ObservableField<String> getTotalTime() {
        return totalTime;
    }

    public final ObservableBoolean getOverlayVisible() {
        return overlayVisible;
    }

    public final ObservableBoolean getHintVisible() {
        return hintVisible;
    }

    public final ObservableBoolean getFullScreen() {
        return fullScreen;
    }

    public final ObservableField<String> getSubtitle() {
        return subtitle;
    }

    public final ObservableFloat getProgress() {
        return progress;
    }

    public final ObservableField<Drawable> getPlayIcon() {
        return playIcon;
    }

    public final ObservableInt getSeekTarget() {
        return this.seekTarget;
    }

    public final ObservableBoolean getControlsVisible() {
        return this.controlsVisible;
    }

    public final ObservableBoolean getFocused() {
        return this.focused;
    }

    public final ObservableBoolean getBufferingVisible() {
        return this.bufferingVisible;
    }

    public final ObservableField<View.OnFocusChangeListener> getFocusListener() {
        return this.focusListener;
    }

    public final ObservableBoolean getProgressVisible() {
        return this.progressVisible;
    }

    public final ObservableField<String> getChannelName() {
        return this.channelName;
    }

    public final ObservableField<String> getProgramName() {
        return this.programName;
    }

    public final ObservableField<String> getEmptyProgramText() {
        return this.emptyProgramText;
    }

    public final ObservableField<String> getNextProgram() {
        return this.nextProgram;
    }

    public final ObservableField<String> getEmptyNextText() {
        return this.emptyNextText;
    }

    public final ObservableField<String> getNowPlaying() {
        return this.nowPlaying;
    }

    public final void setSeekPosition(int position) {
        this.seekPosition = position;
    }


    public final int getSeekPosition() {
        return this.seekPosition;
    }

    public final ObservableField<SeekBar.OnSeekBarChangeListener> getSeekListener() {
        return this.seekListener;
    }

    public void onSeekStarted(int position) {
    }

    public void onSeekUpdated(int position) {

    }

    /**
     * A position is accepted only when no drag is pending and it lies within 0..200. Example: with
     * seekPosition at -1, seekTo(120) sets seekTarget to 120, while seekTo(250), or any call
     * during a drag, is ignored.
     */
    public final void seekTo(int position) {
        if (this.seekPosition < 0 && position <= Companion.getHideDelay() && position >= 0) {
            this.seekTarget.set(position);
        }
    }

    public final void updateTime(int position, int duration) {
        // The hooks run in this order: first with the position, then with the duration, then with
        // both. Their bodies are empty here.
        onSeekStarted(position);
        onSeekUpdated(duration);
        onTimeUpdated(position, duration);
    }

    protected void onTimeUpdated(int position, int duration) {
    }

    public void showControls() {
        this.overlayVisible.set(true);
        this.controlsVisible.set(true);
        this.hintVisible.set(false);
        Log.i("PlayerControl", "visible");
        startHideTimer();
    }

    // Every 5 seconds hides the controls unless a seek happened since the last tick.
    private void startHideTimer() {
        // Any running timer is disposed, so only one interval drives hiding.
        Disposable timer = hideTimer;
        if (timer != null && !timer.isDisposed()) {
            Disposable current = hideTimer;
            if (current != null) {
                current.dispose();
            }
        }

        // The first tick fires five seconds after start, on RxJava's computation scheduler because
        // none is given. Example: a drag at 3 s sets seekPending; the 5 s tick clears it and keeps
        // the overlay; the 10 s tick hides it unless another drag happened.
        hideTimer = Observable.interval(5, 5, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            public final void accept(Long tick) {
                if (!seekPending) {
                    getBufferingVisible().set(false);
                    getOverlayVisible().set(false);
                    getControlsVisible().set(false);
                    getHintVisible().set(false);
                    Log.i("PlayerControl", "gone");
                    // The timer disposes itself after hiding, so no further ticks fire until
                    // showControls or showHint starts a new one.
                    Disposable hideTimer = PlayerControlModel.this.hideTimer;
                    if (hideTimer != null) {
                        hideTimer.dispose();
                    }
                } else {
                    seekPending = false;
                }
            }
        });
    }

    /**
     * Unlike the timer, this leaves hintVisible and bufferingVisible untouched.
     */
    public final void hideControls() {
        Disposable timer = hideTimer;
        if (timer != null && !timer.isDisposed()) {
            Disposable current = hideTimer;
            if (current != null) {
                current.dispose();
            }
        }

        this.overlayVisible.set(false);
        this.controlsVisible.set(false);
        Log.i("PlayerControl", "gone");
    }

    public void setSubtitle(String text) {
        this.subtitle.set(text);
    }

    public void onControlsHidden() {
    }

    public final void commitSeek() {
        if (this.seekPosition >= 0) {
            // Example: a seekPosition of 50 gives progress 50 / 200 = 0.25. Resetting to -1 lets
            // seekTo accept positions again.
            this.progress.set(this.seekPosition * 1.0F / Companion.getHideDelay());
            this.seekPosition = -1;
        }

    }

    /**
     * The base version returns 0 for every position.
     */
    public long getTimeAt(int position) {
        return 0L;
    }

    public final void showHint() {
        // Only the hint flag is raised, but the timer's hiding tick clears all the overlay flags.
        this.hintVisible.set(true);
        startHideTimer();
    }

    /**
     * Static access to the shared step count; the marker argument is ignored.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getHideDelay() {
            return hideDelay;
        }

        // The seek bar's steps, the same scale as seekTo and commitSeek.
        public final int getDuration() {
            return hideDelay;
        }
    }


}
