/* Stand-in for SwipeToLoadLayout (no registry serves it): a footer told that loading has begun. */
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
