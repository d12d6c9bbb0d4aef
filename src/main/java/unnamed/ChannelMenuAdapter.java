/*
 * Backs a channel list in a RecyclerView: each ChannelFeed row is inflated into a
 * ChannelViewHolder and bound with the adapter's selected position, so the holder can style the
 * chosen row. setSelectedPosition stores that index and asks the list to redraw both the previous
 * row and the new one. findPlayingPosition asks the EPG manager which row carries the stream now
 * playing, so callers can scroll to it or focus it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hdlive.tv.R;

import java.util.Iterator;

public final class ChannelMenuAdapter extends BaseListAdapter<ChannelFeed> implements PositionHolder {

    /**
     * Starts at RecyclerView.NO_POSITION (-1), meaning no row is selected. setSelectedPosition
     * also checks for -1 to skip a redraw.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    // First position whose channel is the one currently playing, or 0.
    @Override
    public int findPlayingPosition() {

        int i = 0;
        // Walks positions 0 to getItemCount()-1 as boxed integers. With an empty list the loop
        // exits at once, found stays null, and the result is 0.
        Iterable range = (Iterable) kotlin.ranges.RangesKt.until(0, getItemCount());
        Iterator iterator = range.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Object element = iterator.next();
            int position = ((Number) element).intValue();
            // A row matches only if its item is non-null and both its content id and its sort
            // value match the current stream; the first match ends the scan.
            boolean b = (getItem2(position) != null)
                    && EpgManager.Companion.getInstance().isCurrentStream(getItem2(position) != null ? getItem2(position).getContentId() : 0,
                    getItem2(position) != null ? getItem2(position).getSort() : 0);
            if (b) {
                found = element;
                break;
            }
        } while (true);
        Integer result = (Integer) found;
        if (result != null) {
            i = result.intValue();
        }
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_menu_channel, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        ChannelFeed feed = items.get(position);
        Intrinsics.checkExpressionValueIsNotNull((Object) feed, "items[position]");
        viewHolder.bind(feed, selectedPosition);
    }

    public final void setSelectedPosition(int position) {
        // Redraws the old row only if one was set and it is still inside the item list, so an
        // index left over from a longer list is not notified.
        if (selectedPosition == -1 ? false : selectedPosition < items.size()) notifyItemChanged(selectedPosition);
        selectedPosition = position;
        // The new position is not range-checked; any value other than -1 is redrawn so its holder
        // rebinds with the new selection.
        if (selectedPosition == -1 ? false : true) notifyItemChanged(selectedPosition);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public ChannelMenuAdapter(Context mContext) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
    }
}
