/*
 * Lists EPG programs, each bound through a data-bound ProgramViewHolder together with the selected
 * position so the holder can style that row. findPlayingPosition finds the first program that is
 * playing now or has status 1 for the EPG manager, falling back to 0. setSelectedPosition redraws
 * the old and new rows.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import hdlive.tv.R;

public final class ProgramListAdapter extends BaseListAdapter<EpgInfo> implements PositionHolder {

    @Override
    public int findPlayingPosition() {

        EpgInfo epg;
        boolean playing;

        for (int position = 0, count = getItemCount(); position < count; position++) {
            epg = getItem2(position);
            // A row counts as playing if the manager reports it as the playing EPG, or if its
            // status is 1, the status on which ProgramViewHolder starts playback when clicked. The
            // first match wins.
            playing = (EpgManager.Companion.getInstance().isPlayingEpg(epg))
                    || (epg != null) && (1 == EpgManager.Companion.getInstance().getEpgStatus(epg));
            if (playing) {
                return position;
            }
        }
        // An empty list, or a list with no match, falls back to the first row.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ItemMenuLiveBinding binding = (ItemMenuLiveBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_live,
                parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) binding, "binding");
        return new ProgramViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;
        EpgInfo feed = items.get(position);
        Intrinsics.checkExpressionValueIsNotNull((Object) feed, "items[position]");
        // The holder compares this value with its own adapter position, so a selection change must
        // rebind both the old and new rows, which setSelectedPosition triggers.
        viewHolder.bind(feed, selectedPosition);
    }

    private int selectedPosition = RecyclerView.NO_POSITION;

    public final void setSelectedPosition(int position) {
        // The old row is redrawn only if it was set and is still in range. The new row is redrawn
        // whenever it is not -1.
        if (selectedPosition == -1 ? false : selectedPosition < items.size()) notifyItemChanged(selectedPosition);
        selectedPosition = position;
        if (selectedPosition == -1 ? false : true) notifyItemChanged(selectedPosition);
    }

    public ProgramListAdapter(Context mContext) {
        super(mContext);
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
    }
}
