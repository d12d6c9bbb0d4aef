/*
 * Shows one horizontal row of a channel list. Each holder builds a VideoPresenter for its row type
 * and wraps it in a RowPresenter. It also fixes the row height once, at construction. bind then
 * puts a ChannelType's header title and items into that presenter and reattaches the holder's
 * RowAdapter to the row's RecyclerView.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import hdlive.tv.R;

public class ChannelRowHolder extends RecyclerView.ViewHolder {
    private RowAdapter rowAdapter = new RowAdapter();
    private VideoPresenter presenter;
    private final RowListBinding binding;
    private ChannelType section;
    private RowPresenter rowPresenter;
    private int rowHeight;
    private final Activity activity;

    public ChannelRowHolder(Activity context, RowListBinding binding, int type) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = context;
        presenter = new VideoPresenter(activity, type);
        rowPresenter = new RowPresenter(presenter);
        // The height is worked out once per holder, because the type never changes after
        // construction. Every bind reuses it.
        rowHeight = computeRowHeight(type);
    }

    /**
     * Maps the row type to a pixel height read from dimension resources. Type 5 uses the focus
     * height and type 3 the portrait height. Type 2 and every other value use the landscape
     * height, so type 8 or 9 also gets the landscape height.
     */
    private int computeRowHeight(int type) {
        int height;
        switch (type) {
            case 5: //焦点图
                height = ResourceUtil.getDimensionPixelSize2(R.dimen.list_focus_height);
                break;
            case 2:
                height = ResourceUtil.getDimensionPixelSize2(R.dimen.list_landscape_height);
                break;
            case 3://竖图
                height = ResourceUtil.getDimensionPixelSize2(R.dimen.list_portrait_height);
                break;
            default:
                height = ResourceUtil.getDimensionPixelSize2(R.dimen.list_landscape_height);
                break;
        }
        return height;
    }

    public void bind(ChannelType item, int position) {
        // The nav position is set before the adapter is attached. The presenter reads it when it
        // creates focus-type view holders.
        presenter.setNavPosition(position);
        section = item;
        binding.titleView.setText(section.getHeaderTitle());
        // A null or empty header title hides the title view instead of leaving a blank line above
        // the row.
        binding.titleView.setVisibility(TextUtils.isEmpty(section.getHeaderTitle()) ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams lp = binding.recyclerView.getLayoutParams();
        lp.height = rowHeight;
        binding.recyclerView.setLayoutParams(lp);
        // The presenter is emptied and refilled from index 0 on each bind, because the holder is
        // reused for different sections.
        rowPresenter.clear();
        rowPresenter.addData(0, section.getItems());
        // The adapter is set again on each bind so the RecyclerView picks up the refilled
        // presenter.
        rowAdapter.setPresenter(rowPresenter);
        binding.recyclerView.setAdapter(rowAdapter);
    }

}
