/*
 * Each RecyclerView holder wraps a holder from the row's presenter. Creating, binding and
 * recycling a view are each passed to that presenter, and each item is read from the row by
 * position. setPresenter must come before any views are created, because onCreateViewHolder uses
 * row without a null check.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/** Shows the items of a RowPresenter in a RecyclerView, each through the row's presenter. */
public class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
    private RowPresenter row;

    static final class Holder extends RecyclerView.ViewHolder {
        final BasePresenter.ViewHolder presented;

        Holder(BasePresenter.ViewHolder presented) {
            super(presented.view);
            this.presented = presented;
        }
    }

    public void setPresenter(RowPresenter row) {
        this.row = row;
        // Rebinds the whole list, because the items and the presenter are all replaced together.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(row.getPresenter().onCreateViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        row.getPresenter().onBindViewHolder(holder.presented, row.getItem(position));
    }

    @Override
    public void onViewRecycled(Holder holder) {
        // Lets the presenter release what it bound before the view is reused for another item.
        row.getPresenter().onUnbindViewHolder(holder.presented);
    }

    @Override
    public int getItemCount() {
        // Reports no items until a row is set, so no views are created before then.
        return row == null ? 0 : row.size();
    }
}
