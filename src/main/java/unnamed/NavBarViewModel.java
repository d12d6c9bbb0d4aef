/*
 * View model for the three navigation shortcuts on a focus-type row. Each slot gets a colour
 * drawable at construction. A slot is bound to a banner when a header item arrives. The loading
 * flag tells the layout whether the current item is a header.
 */
package unnamed;

import android.databinding.ObservableField;
import android.app.Activity;
import android.databinding.ObservableBoolean;

import hdlive.tv.R;

import java.util.List;

public class NavBarViewModel {
    public static int[] COLORS = new int[]{R.color.blue_e2, R.color.red_nav, R.color.green_nav};
    public ObservableField<NavItemViewModel> firstNav = new ObservableField<>();
    public ObservableField<NavItemViewModel> secondNav = new ObservableField<>();
    public ObservableField<NavItemViewModel> thirdNav = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    private final int index;
    private Activity activity;

    public NavBarViewModel(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
        NavItemViewModel first = new NavItemViewModel(this.activity);
        firstNav.set(first);
        // Colours rotate with index. For index 4 the three slots use COLORS[1], COLORS[2] and
        // COLORS[0], because 4 % 3 = 1, 5 % 3 = 2 and 6 % 3 = 0.
        first.icon.set(ResourceUtil.getDrawable(COLORS[this.index % COLORS.length]));
        NavItemViewModel second = new NavItemViewModel(this.activity);
        secondNav.set(second);
        second.icon.set(ResourceUtil.getDrawable(COLORS[(this.index + 1) % COLORS.length]));
        NavItemViewModel third = new NavItemViewModel(this.activity);
        thirdNav.set(third);
        third.icon.set(ResourceUtil.getDrawable(COLORS[(this.index + 2) % COLORS.length]));
    }

    public void bindItems(MediaItem item) {
        if (item instanceof HeaderItem) {
            loading.set(true);
            List<ChannelBanner> list = ((HeaderItem) item).getBanners();
            // All three slots are cleared first, so a short banner list leaves the later slots
            // empty instead of showing banners from a previous item.
            firstNav.get().bind(null);
            secondNav.get().bind(null);
            thirdNav.get().bind(null);
            // Binding stops at the first missing banner. With two banners, list.get(2) throws and
            // the third slot stays cleared.
            try {
                firstNav.get().bind(list.get(0));
                secondNav.get().bind(list.get(1));
                thirdNav.get().bind(list.get(2));
            } catch (Exception e) {
                // With exactly one banner, the first slot's selectedIndex is set to 1. Shorter or
                // longer lists leave it unchanged.
                if (list.size() == 1) {
                    firstNav.get().selectedIndex.set(1);
                }
            }
        } else {
            loading.set(false);
        }
    }
}
