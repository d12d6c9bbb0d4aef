/*
 * Stand-in for SwipeToLoadLayout (no registry serves it): a vertical layout of a target view and a
 * load-more footer. Setting loading-more on takes the footer through its steps and asks the
 * listener for more; setting it off completes and resets the footer.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeToLoadLayout extends LinearLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) return;
        this.loadingMore = loadingMore;
        View footer = footer();
        if (loadingMore) {
            if (footer instanceof SwipeTrigger) {
                SwipeTrigger trigger = (SwipeTrigger) footer;
                trigger.onPrepare();
                trigger.onMove(footer.getHeight(), true, true);
                trigger.onRelease();
            }
            if (footer instanceof SwipeLoadMoreTrigger) ((SwipeLoadMoreTrigger) footer).onLoadMore();
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        } else if (footer instanceof SwipeTrigger) {
            ((SwipeTrigger) footer).onComplete();
            ((SwipeTrigger) footer).onReset();
        }
    }

    private View footer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SwipeLoadMoreTrigger) return getChildAt(i);
        }
        return null;
    }
}
