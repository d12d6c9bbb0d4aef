/*
 * A leanback HorizontalGridView whose key-intercept hook takes this package's own listener type,
 * wrapped in HorizontalKeyInterceptAdapter before it reaches the grid.
 */
package com.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;

public final class CustomHorizontalGridView extends HorizontalGridView {
    public CustomHorizontalGridView(Context context) {
        super(context);
    }

    public CustomHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("RestrictedApi")
    public final void setCustomOnKeyInterceptListener(HorizontalKeyInterceptListener listener) {
        // Each call replaces the grid's intercept listener; a true result from the listener
        // consumes the key before the grid handles it.
        super.setOnKeyInterceptListener(new HorizontalKeyInterceptAdapter(listener));
    }

    public interface HorizontalKeyInterceptListener {
        boolean onKeyIntercept(KeyEvent event);
    }
}
