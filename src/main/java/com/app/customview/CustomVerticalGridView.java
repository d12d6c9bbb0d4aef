/*
 * A leanback VerticalGridView whose key-intercept hook takes this package's own listener type,
 * wrapped in VerticalKeyInterceptAdapter before it reaches the grid.
 */
package com.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.view.KeyEvent;

public final class CustomVerticalGridView extends VerticalGridView {
    public CustomVerticalGridView(Context context) {
        super(context);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("RestrictedApi")
    public final void setCustomOnKeyInterceptListener(VerticalKeyInterceptListener listener) {
        super.setOnKeyInterceptListener(new VerticalKeyInterceptAdapter(listener));
    }

    /**
     * Return true to consume the key before the grid handles it; return false to let the grid
     * process it as usual.
     */
    public interface VerticalKeyInterceptListener {
        boolean onKeyIntercept(KeyEvent event);
    }
}
