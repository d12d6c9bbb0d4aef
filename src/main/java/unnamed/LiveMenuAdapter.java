/*
 * Binds stream entries to rows whose background and selection follow adapter-wide state.
 * highlighted picks the selector background for every row. selectedIndex marks one row and is
 * passed to each holder's bind, with -1 meaning none.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.service.response.RspAllStream;

import hdlive.tv.R;

public final class LiveMenuAdapter extends BaseListAdapter<RspAllStream.DataBean> {


    private int selectedIndex = -1;
    private boolean highlighted;

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_menu, parent, false);

        // The background is set again in onBindViewHolder, because a recycled holder may have been
        // created under the old flag.
        if (highlighted) {

            view.setBackground(ResourceUtil.getDrawable(R.drawable.bg_live_menu_selector));
        } else {

            view.setBackground((Drawable) null);
        }

        return (RecyclerView.ViewHolder) (new StreamViewHolder(view));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StreamViewHolder viewHolder = (StreamViewHolder) holder;
        RspAllStream.DataBean item = (RspAllStream.DataBean) this.items.get(position);

        viewHolder.bind(item, this.selectedIndex);

        if (highlighted) {
            View itemView = holder.itemView;

            itemView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_live_menu_selector));
        } else {
            holder.itemView.setBackground((Drawable) null);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so the new background reaches rows already on
     * screen.
     */
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        this.notifyDataSetChanged();
    }

    /**
     * Marks the item at index as selected and every other item as unselected; an index outside
     * 0..size-1 leaves all items unselected. Example: index 2 in four items sets item 2 true and
     * items 0, 1 and 3 false.
     */
    public final void updateSelection(int index) {


        int size = getItemCount();

        for (int i = 0; i < size; i++) {


            if (i == index) {
                RspAllStream.DataBean item = (RspAllStream.DataBean) this.items.get(i);
                item.setSelect(true);
                this.notifyItemChanged(i);
            } else {
                RspAllStream.DataBean item = (RspAllStream.DataBean) this.items.get(i);
                item.setSelect(false);
            }


        }

        notifyDataSetChanged();
    }


    public final void setSelectedIndex(int index) {
        // The old row is refreshed only while it is in range, so a row that no longer exists is
        // not notified. Example: moving from 2 to 5 refreshes row 2, then row 5.
        if (this.selectedIndex != -1 && this.selectedIndex < this.items.size()) {

            this.notifyItemChanged(this.selectedIndex);
        }

        this.selectedIndex = index;
        if (this.selectedIndex != -1) {


            this.notifyItemChanged(this.selectedIndex);

        }


    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }


    public LiveMenuAdapter(Context mContext) {


        super(mContext);
    }
}
