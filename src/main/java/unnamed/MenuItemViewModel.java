/*
 * Extends the video item view model for menu rows: it exposes the inherited image and title fields
 * and adds a cover field. After the base binding, a ChannelFeed sets cover to its cover URL, or to
 * its fallback title when the URL is empty.
 */
package unnamed;

import android.databinding.ObservableField;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.text.TextUtils;

public final class MenuItemViewModel extends VideoItemViewModel {

    /**
     * Starts empty and changes only when a ChannelFeed is bound. Other item types leave the
     * previous value in place.
     */
    private final ObservableField<String> cover = new ObservableField<>("");

    public MenuItemViewModel(Activity context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final ObservableField<String> getCover() {
        return cover;
    }

    public final ObservableField<String> getImage() {
        ObservableField<String> mImage = this.image;
        Intrinsics.checkExpressionValueIsNotNull((Object) mImage, "mImage");
        return mImage;
    }

    public final ObservableField<String> getTitle() {
        ObservableField<String> mTitle = this.title;
        Intrinsics.checkExpressionValueIsNotNull((Object) mTitle, "mTitle");
        return mTitle;
    }

    @Override
    public void bind(MediaItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        super.bind(item);
        if (item instanceof ChannelFeed) {
            if (!TextUtils.isEmpty(item.getCoverUrl())) {
                cover.set(item.getCoverUrl());
            } else {
                // The same field can hold either a URL or a plain title, so anything reading cover
                // must handle both.
                cover.set(((ChannelFeed) item).getFallbackTitle());
            }
        }
    }
}
