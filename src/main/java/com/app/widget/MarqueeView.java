/*
 * Wraps a TextView set to one line with an endless marquee; the text scrolls only while the view
 * is selected, so startScroll shows and selects it, stopScroll deselects it, and hide stops the
 * scroll before taking the view out of layout.
 */
package com.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A one-line text that scrolls across the player while it is shown. */
public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void startScroll() {
        show();
        setSelected(true);
    }

    public void stopScroll() {
        setSelected(false);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        stopScroll();
        setVisibility(View.GONE);
    }
}
