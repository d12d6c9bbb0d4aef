/*
 * Receives the current-programme response and writes titles into the caller's item list in place,
 * then signals completion through the dialog callback. A null response, null data or an empty data
 * list instead posts parser_curr_epg_failed on EventBus and logs, without calling onComplete.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspCurrentEpgList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Copies each returned programme title into the programme line (fallbackTitle) of every channel
 * whose content id equals its stream id. Channels with no entry keep their previous value.
 */
final class EpgListCallback<T> implements Consumer<RspCurrentEpgList> {
    /**
     * The same list passed to loadCurrentEpg, so the title updates are seen by the caller without
     * any return value.
     */
    final List videoItems;
    final DialogCallback dialogCallback;

    @Override
    public final void accept(RspCurrentEpgList rspCurrentEpgList) {
        if (rspCurrentEpgList != null && rspCurrentEpgList.getData() != null && rspCurrentEpgList.getData().size() > 0) {
            Iterator dataIterator = (rspCurrentEpgList.getData()).iterator();

            while(dataIterator.hasNext()) {
                RspCurrentEpgList.DataBean dataBean = (RspCurrentEpgList.DataBean)dataIterator.next();
                Iterable items = this.videoItems;
                // Matches are gathered first and updated in a second pass; each programme entry
                // scans the whole item list, so the work grows as entries times items.
                Collection matches = (Collection)(new ArrayList());
                Iterator itemIterator = items.iterator();

                Object element;
                while(itemIterator.hasNext()) {
                    element = itemIterator.next();
                    BaseVideoItem it = (BaseVideoItem)element;
                    boolean matched;
                    // Only ChannelFeed items can match; other item kinds are skipped even when
                    // their content id equals the stream id.
                    if (it instanceof ChannelFeed) {
                        Intrinsics.checkExpressionValueIsNotNull(dataBean, "dataBean");
                        matched = dataBean.getStream_id() == it.getContentId();
                    } else {
                        matched = false;
                    }

                    if (matched) {
                        matches.add(element);
                    }
                }

                Iterator matchIterator = ((List)matches).iterator();

                // Every channel sharing the content id gets the title; when two entries share a
                // stream id, the later entry's title is the one left.
                while(matchIterator.hasNext()) {
                    BaseVideoItem item = (BaseVideoItem)matchIterator.next();
                    Intrinsics.checkExpressionValueIsNotNull(dataBean, "dataBean");
                    ((ChannelFeed) item).setFallbackTitle(dataBean.getTitle());
                }
            }

            // Runs once per non-empty response, after all entries, even if no channel matched.
            this.dialogCallback.onComplete();
        } else {
            EventBus.getDefault().post(new EventMessage<>("parser_curr_epg_failed"));
            LogUtil.logDebug("ParserCurrEpg", "data is empty");
        }

    }

    EpgListCallback(List videoItems, DialogCallback dialogCallback) {
        this.videoItems = videoItems;
        this.dialogCallback = dialogCallback;
    }
}
