/*
 * Backs a menu list of ChannelToggle items, each shown in a DateViewHolder and bound with the
 * adapter's selected position. selectItem enables exactly one item, disables the rest and redraws
 * the whole list. setSelectedPosition tracks the highlighted row separately and redraws only the
 * old and new rows.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hdlive.tv.R;

public final class LiveMenuAdapter2 extends BaseListAdapter<ChannelToggle> implements PositionHolder {

    @Override
    public int findPlayingPosition() {
        // Always returns the second-to-last row, whatever is playing. With one item this is -1,
        // and with none it is -2.
        return getItemCount() - 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_menu, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        DateViewHolder viewHolder = (DateViewHolder) holder;
        ChannelToggle feed = items.get(position);
        Intrinsics.checkExpressionValueIsNotNull((Object) feed, "items[position]");
        viewHolder.bind(feed, selectedPosition);
    }

    public final void selectItem(int position) {
        // A position outside 0..getItemCount()-1 leaves every item disabled.
        for (int i = 0; i < getItemCount(); ++i) {
            if (i == position) {
                items.get(i).setEnabled(true);
                notifyItemChanged(i);
            } else {
                items.get(i).setEnabled(false);
            }
        }
        // Redraws every row, so it also covers the single-row change notified inside the loop.
        notifyDataSetChanged();
    }

    private int selectedPosition = RecyclerView.NO_POSITION;

    public final void setSelectedPosition(int position) {
        // The old row is redrawn only if it was set and is still in range. The new row is redrawn
        // whenever it is not -1.
        if (selectedPosition == -1 ? false : selectedPosition < items.size()) notifyItemChanged(selectedPosition);
        selectedPosition = position;
        if (selectedPosition == -1 ? false : true) notifyItemChanged(selectedPosition);
    }

    public LiveMenuAdapter2(Context mContext) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
    }
}
