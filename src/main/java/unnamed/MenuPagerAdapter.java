/*
 * Maps each menu tab in the pager's item list to a new fragment: a channel list, favorites, or
 * scale options.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public final class MenuPagerAdapter extends LivePagerAdapter {

    public MenuPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }

    @Override
    public Fragment getItem(int position) {

        MenuTab m = null;
        // A null tab list, or a tab without a case below, makes getItem return null instead of a
        // fragment.
        ArrayList<MenuTab> items = getItems();
        if(items != null){
            // A position outside the list throws from ArrayList.get.
            m = items.get(position);
        }

        if(m == null){
            return null;
        }

        switch(m) {
            case DEFINITION: {
                return new ChannelListFragment();
            }
            case COLLECT: {
                return new FavoriteFragment();
            }
            case SCALE: {
                return new ScaleFragment2();
            }
            default: {
                return null;
            }
        }
    }
}
