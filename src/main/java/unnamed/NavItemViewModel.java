package unnamed;

import android.databinding.ObservableField;
import android.app.Activity;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

public class NavItemViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<Drawable> icon = new ObservableField<>();
    public ObservableInt selectedIndex = new ObservableInt(0);
    private ChannelBanner item;
    private Activity activity;

    public NavItemViewModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Title and content are cleared first. A null banner then leaves them empty because the
     * exception is swallowed. The title shows getTitle and the content shows the image of getImageUrl.
     */
    public void bind(ChannelBanner banner) {
        this.item = banner;
        title.set((String) null);
        content.set((String) null);
        try {
            title.set(banner.getTitle());
            content.set(banner.getImageUrl());
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Opens the scheme held in getUrl and then reports con_nav_icon. Any exception, including
     * no banner being bound, is swallowed, so the click does nothing.
     */
    public void onClick() {
        try {
            SchemeHandler.handleScheme(item.getUrl());
            HashMap<String, String> data = new HashMap<>();
            data.put("title", item.getTitle());
            data.put("data", item.getUrl());
            AnalyticsReporter.report(activity, "con_nav_icon", data);
        } catch (Exception e) {
        }
    }
}
