/*
 * RecyclerView adapter base that keeps its items in one list. setData and addData change the list
 * and call notifyDataSetChanged, while getItem2 and getItemCount fall back to null and 0 when a
 * read fails.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items = new ArrayList<>();
    protected Context context;
    protected Listener listener;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the list first, so a null or empty list leaves the adapter empty and still notifies.
     */
    public void setData(List<T> newData) {
        items.clear();
        addData(newData);
    }

    public void addData(List<T> newData) {
        // Null or empty input appends nothing, yet the notify below still runs.
        if (newData!=null&&!newData.isEmpty())
            items.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position outside the list, e.g. position 3 when there are two items.
     */
    public T getItem2(int position) {
        T item = null;
        try {
            item = items.get(position);
        } catch (Exception ignored) {
        }
        return item;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        try {
            size = items.size();
        } catch (Exception ignored) {
        }
        return size;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener<T> {

        void onResult(T result);

    }
}
