/*
 * Callbacks for a category filter: tab selection, clearing, refresh, loading more and errors.
 */
package unnamed;

/**
 * 分类过滤器监听器
 */
public interface FilterListener {

    void onSelect(int tabId, boolean fromFilter, boolean init);

    /**
     * 清除过滤器的所有选项
     */
    void onClear();

    /**
     * 刷新
     */
    void onRefresh();

    /**
     * 加载更多
     */
    void onLoadMore();


    void onError();
}
