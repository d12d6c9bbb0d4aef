/* Stand-in for SwipeToLoadLayout (no registry serves it): asked to load the next page. */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
