/*
 * Bridges CustomHorizontalGridView's listener to leanback's OnKeyInterceptListener and returns the
 * listener's answer unchanged.
 */
package com.app.customview;

import android.support.v17.leanback.widget.BaseGridView;
import android.view.KeyEvent;

final class HorizontalKeyInterceptAdapter implements BaseGridView.OnKeyInterceptListener {
    final CustomHorizontalGridView.HorizontalKeyInterceptListener listener;

    @Override
    public final boolean onInterceptKeyEvent(KeyEvent it) {
        CustomHorizontalGridView.HorizontalKeyInterceptListener delegate = this.listener;
        // A null listener makes this throw NullPointerException on the first intercepted key.
        return delegate.onKeyIntercept(it);
    }

    HorizontalKeyInterceptAdapter(CustomHorizontalGridView.HorizontalKeyInterceptListener listener) {
        this.listener = listener;
    }
}
