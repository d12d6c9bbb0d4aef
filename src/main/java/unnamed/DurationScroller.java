/*
 * A Scroller that ignores any requested duration and runs every scroll for its own duration field.
 * The default is 1500 ms and can be changed through setDuration.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 可自己手动指定滑动时间
 */

public class DurationScroller extends Scroller {
    //固定的滑动时间
    private int duration=1500;

    public DurationScroller(Context context,Interpolator interpolator) {
        super(context,interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded in favour of this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void setDuration(int duration) {
        this.duration=duration;
    }
}
