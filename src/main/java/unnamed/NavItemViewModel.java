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
     * exception is swallowed. The title shows getUrl and the content shows getTitle.
     */
    public void bind(ChannelBanner banner) {
        this.item = banner;
        title.set((String) null);
        content.set((String) null);
        try {
            title.set(banner.getUrl());
            content.set(banner.getTitle());
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Opens the scheme held in getImageUrl and then reports con_nav_icon. Any exception, including
     * no banner being bound, is swallowed, so the click does nothing.
     */
    public void onClick() {
        try {
            SchemeHandler.handleScheme(item.getImageUrl());
            HashMap<String, String> data = new HashMap<>();
            data.put("title", item.getUrl());
            data.put("data", item.getImageUrl());
            AnalyticsReporter.report(activity, "con_nav_icon", data);
        } catch (Exception e) {
        }
    }
}
