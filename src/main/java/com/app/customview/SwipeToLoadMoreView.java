/*
 * A centred text footer that implements SwipeToLoadLayout's trigger interfaces. It shows a loading
 * message when loading starts and clears the text on reset. On completion it shows a success or a
 * no-more message, chosen by hasMore. Most callbacks log a bracketed label under the class tag
 * through Companion.tagOf.
 */
package com.app.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

import unnamed.ScreenUtil;

public final class SwipeToLoadMoreView extends AppCompatTextView implements SwipeTrigger, SwipeLoadMoreTrigger {
    public static final SwipeToLoadMoreView.Companion Companion = new SwipeToLoadMoreView.Companion();
    private static String TAG = "SwipeToLoadMoreView";
    /**
     * Starts true and only onNoMore changes it; nothing in this class sets it back, so after
     * onNoMore every later onComplete shows the no-more text.
     */
    private boolean hasMore = true;

    @Override
    public void onLoadMore() {
        Log.i(SwipeToLoadMoreView.Companion.tagOf(SwipeToLoadMoreView.Companion), "[onLoadMore]");
        // Shows a loading-more message while the load runs; onReset later clears it with null.
        this.setText((CharSequence)"正在加载更多");
    }

    @Override
    public void onReset() {
        Log.i(SwipeToLoadMoreView.Companion.tagOf(SwipeToLoadMoreView.Companion), "[onReset]");
        this.setText((CharSequence)null);
    }

    @Override
    public void onPrepare() {
        Log.i(SwipeToLoadMoreView.Companion.tagOf(SwipeToLoadMoreView.Companion), "[onPrepare]");
    }

    @Override
    public void onMove(int position, boolean isSelected, boolean isChanged) {
    }

    @Override
    public void onRelease() {
        Log.i(SwipeToLoadMoreView.Companion.tagOf(SwipeToLoadMoreView.Companion), "[onRelease]");
    }

    @Override
    public void onComplete() {
        Log.i(SwipeToLoadMoreView.Companion.tagOf(SwipeToLoadMoreView.Companion), "[onFailed]");
        // While hasMore is true this shows a load-succeeded message; otherwise it shows a
        // no-more-content message.
        this.setText(this.hasMore ? (CharSequence)"加载成功" : (CharSequence)"没有更多内容了");
    }

    /**
     * This is not part of the trigger interfaces, so it must be called before onComplete for the
     * no-more text to appear.
     */
    public final void onNoMore() {
        Log.i(SwipeToLoadMoreView.Companion.tagOf(SwipeToLoadMoreView.Companion), "[onNoMore]");
        this.hasMore = false;
    }

    public SwipeToLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gravity 17 is Gravity.CENTER; the padding is 20 dp above and below and 10 dp at the
        // sides, converted to pixels by ScreenUtil.dpToPx.
        this.setGravity(17);
        int paddingVertical = ScreenUtil.dpToPx(20.0F);
        int paddingHorizontal = ScreenUtil.dpToPx(10.0F);
        this.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        this.setTextSize(12.0F);
        this.setTextColor(-8355712);
    }

    static {
        TAG = "SwipeToLoadMoreView";
    }

    /**
     * Both shorter constructors pass through to the three-argument one with defStyleAttr 0, so
     * every instance gets the same styling.
     */
    public SwipeToLoadMoreView(Context context) {
        this(context, null, 0);
    }

    public SwipeToLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static final String getLogTag() {
        return TAG;
    }

    public static final class Companion {
        private Companion() {
        }

        private final String getTag() {
            return SwipeToLoadMoreView.getLogTag();
        }

        /**
         * Every log call in this class goes through here and ends at the static getLogTag.
         */
        public static final String tagOf(SwipeToLoadMoreView.Companion companion) {
            return companion.getTag();
        }
    }
}
