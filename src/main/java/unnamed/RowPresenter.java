/*
 * Pairs an item list owned by this class with a presenter fixed at construction. RowAdapter reads
 * the size and the items by position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The items of one row and the presenter that shows each of them. */
public class RowPresenter {
    private final BasePresenter presenter;
    private final List<Object> items = new ArrayList<>();

    public RowPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clearing does not notify any adapter.
     */
    public void clear() {
        items.clear();
    }

    public void addData(int index, List<?> data) {
        // Null data is ignored. The index must lie from 0 to size; example: [a, b] with addData(1,
        // [x, y]) gives [a, x, y, b].
        if (data != null) items.addAll(index, data);
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public int size() {
        return items.size();
    }
}
