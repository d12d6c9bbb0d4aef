/*
 * Stand-in for AndroidTVWidget (no registry serves it): a frame whose highlight follows the
 * focused view through an EffectBridge; the unfocused view goes back to its own size.
 */
package com.open.androidtvwidget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.open.androidtvwidget.bridge.EffectBridge;

public class MainUpView extends FrameLayout {
    private final View highlight;
    private EffectBridge bridge = new EffectBridge();

    public MainUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(4, Color.WHITE);
        highlight = new View(context);
        highlight.setBackground(frame);
        addView(highlight, new LayoutParams(0, 0));
    }

    public void setEffectBridge(EffectBridge bridge) {
        this.bridge = bridge;
    }

    public void setFocusView(View newFocus, View oldFocus, float scale) {
        setUnFocusView(oldFocus);
        if (newFocus != null && getParent() != null) bridge.moveTo(highlight, newFocus, scale);
    }

    public void setUnFocusView(View view) {
        if (view == null) return;
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
