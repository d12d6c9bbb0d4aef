/*
 * Stand-in for AndroidTVWidget (no registry serves it): moves a MainUpView's highlight onto the
 * focused view over a duration, scaling that view, and tells its listeners; disabled, it jumps.
 */
package com.open.androidtvwidget.bridge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class EffectBridge implements FocusEffect {
    private final List<Listener> listeners = new ArrayList<>();
    private boolean enabled = true;
    private int duration = 300;
    private AnimatorSet running;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void cancel() {
        if (running != null) running.cancel();
    }

    /** Moves highlight over target (in the same window), scaling target to scale. */
    public void moveTo(View highlight, View target, float scale) {
        cancel();
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationInWindow(at);
        ((View) highlight.getParent()).getLocationInWindow(origin);
        ViewGroup.LayoutParams lp = highlight.getLayoutParams();
        lp.width = target.getWidth();
        lp.height = target.getHeight();
        highlight.setLayoutParams(lp);
        running = new AnimatorSet();
        running.playTogether(ObjectAnimator.ofFloat(highlight, "x", at[0] - origin[0]),
                ObjectAnimator.ofFloat(highlight, "y", at[1] - origin[1]),
                ObjectAnimator.ofFloat(target, "scaleX", scale),
                ObjectAnimator.ofFloat(target, "scaleY", scale));
        running.setDuration(enabled ? duration : 0);
        final AnimatorSet set = running;
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (Listener l : new ArrayList<>(listeners)) l.onStart(EffectBridge.this, target, set);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (Listener l : new ArrayList<>(listeners)) l.onEnd(EffectBridge.this, target, set);
            }
        });
        set.start();
    }
}
