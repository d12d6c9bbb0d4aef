/*
 * Holds the observable fields that the video item layouts bind to. bind fills them from a
 * MediaItem and onClick acts on that item. VideoPresenter sets the type once, when the holder is
 * created. The type decides the image URL suffix and whether clicks also count as channel
 * switches. Clicking opens a scheme URL for menu feed items and starts playback for other video
 * items.
 */
package unnamed;

import android.databinding.ObservableField;
import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.util.Log;

import com.app.TvApplication;
import com.umeng.analytics.MobclickAgent;

public class VideoItemViewModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> label = new ObservableField<>();
    public ObservableField<String> tip = new ObservableField<>();
    public ObservableBoolean isLive = new ObservableBoolean(false);
    public int type;
    public ObservableInt progress = new ObservableInt();
    private MediaItem item;
    private Activity activity;

    public VideoItemViewModel(Activity activity) {
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void onClick() {
        Log.i("yian", "onclick");
        // Types 8 and 9 also send a switch_channle analytics event. Other types go straight to the
        // click action.
        if (type == 8 || type == 9) {
            MobclickAgent.onEvent(TvApplication.copyActivityListeners(), "switch_channle");
        }
        // MenuFeedItem is checked first. An item of neither kind does nothing beyond the analytics
        // event.
        if (item instanceof MenuFeedItem) {
            SchemeHandler.handleScheme(((MenuFeedItem) item).getUrl());
        } else if (item instanceof BaseVideoItem) {
            VideoPlayUtil.playVideo(activity, ((BaseVideoItem) item).getContentId(), ((BaseVideoItem) item).getContentType(), "统计测试", 0);
        }
    }

    public void bind(MediaItem item) {
        // A null item leaves every field and the stored item as they were after the last binding.
        if (null != item) {
            this.item = item;
            title.set(item.getSubtitle());
            // Only the label is reset here. Image, tip and subtitle keep their previous values
            // unless a branch below sets them.
            label.set((String) null);
            if (item instanceof VideoItem) {
                image.set(((VideoItem) item).getThumbY());
                label.set(((VideoItem) item).getScore());
                // The tip shows the cover URL string when it is non-empty and is cleared
                // otherwise.
                if (!TextUtils.isEmpty(item.getCoverUrl())) {
                    tip.set(item.getCoverUrl());
                } else {
                    tip.set((String) null);
                }
                // The image URL is built from the item and the holder's type.
                image.set(ImageUrlUtil.getSuffixedUrl(((VideoItem) item), type));
            } else if (item instanceof ChannelFeed) {
                // A channel feed takes its image from buildTimestampUrl. Its tip is set only when
                // the starting EPG entry has a non-empty title, and otherwise keeps its earlier
                // value.
                image.set(ImageUrlUtil.buildTimestampUrl(((ChannelFeed) item)));
                if (((ChannelFeed) item).getStartEpg() != null && !TextUtils.isEmpty(((ChannelFeed) item).getStartEpg().getTitle())) {
                    tip.set(((ChannelFeed) item).getStartEpg().getTitle());
                }
            }

            // isLive is true only for header items and is worked out again on every bind.
            if (item instanceof HeaderItem) {
                isLive.set(true);
            } else {
                isLive.set(false);
            }
            // A menu feed item shows its getTitle2 as the subtitle.
            if (item instanceof MenuFeedItem) {
                subtitle.set((item).getTitle2());
            }
        }
    }
}
