/*
 * Bridges CustomVerticalGridView's listener to leanback's OnKeyInterceptListener and returns the
 * listener's answer unchanged.
 */
package com.app.customview;

import android.support.v17.leanback.widget.BaseGridView;
import android.view.KeyEvent;

final class VerticalKeyInterceptAdapter implements BaseGridView.OnKeyInterceptListener {
    final CustomVerticalGridView.VerticalKeyInterceptListener listener;

    @Override
    public final boolean onInterceptKeyEvent(KeyEvent it) {
        CustomVerticalGridView.VerticalKeyInterceptListener delegate = this.listener;
        // A null listener makes this throw NullPointerException on the first intercepted key.
        return delegate.onKeyIntercept(it);
    }

    VerticalKeyInterceptAdapter(CustomVerticalGridView.VerticalKeyInterceptListener listener) {
        this.listener = listener;
    }
}
