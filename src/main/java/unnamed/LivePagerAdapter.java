/*
 * Base pager adapter for the menu tabs. It holds the MenuTab list and a tab selector for
 * subclasses, and reports the list size as the page count, or 0 while no list is set.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public abstract class LivePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<MenuTab> items;
    private ChannelShow tabSelector;


    public LivePagerAdapter(FragmentManager fm) {
        super(fm);
    }


    protected final ArrayList<MenuTab> getItems() {
        return this.items;
    }

    protected final ChannelShow getTabSelector() {
        return this.tabSelector;
    }


    public int getCount() {
        ArrayList<MenuTab> list = this.items;
        if (list != null) {
            return list.size();
        }

        return 0;
    }

    /**
     * Only stores the reference; the pager sees a changed count once notifyDataSetChanged is
     * called.
     */
    public final void setItems(ArrayList<MenuTab> data) {
        this.items = data;
    }

    public final void setTabSelector(ChannelShow selector) {
        this.tabSelector = selector;
    }


}
