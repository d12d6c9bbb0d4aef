/*
 * Requests the current programme for each channel in a list: it keeps only ChannelFeed items,
 * turns their content ids into strings and sends them as the stream_id parameter through a
 * Retrofit CurrentEpgApi call. The request runs on the io scheduler and the result is delivered on
 * the Android main thread to EpgListCallback, which updates the original list, or to
 * EpgErrorCallback on failure. INSTANCE is created once in the static block and the constructor is
 * private.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 电子节目管理工具
 */
public final class EpgRepository {
    public static final int TYPE_CURR = 0;

    public static final int TYPE_NEXT = 1;

    public static final EpgRepository INSTANCE;

    public final void loadCurrentEpg(String key, List<? extends BaseVideoItem> list, DialogCallback updateEpgListener) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(updateEpgListener, "updateEpgListener");
        List channels = (List)(new ArrayList());
        Iterator iterator = ((Iterable)list).iterator();

        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            if (element instanceof ChannelFeed) {
                channels.add(element);
            }
        }

        Iterable channelItems = (Iterable)channels;
        // Sized from the channel list, which is a collection, so its size is used; channels with
        // content ids 101 and 202 yield ["101", "202"].
        Collection ids = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(channelItems, 10)));
        Iterator channelIterator = (Iterator)channelItems.iterator();

        while(channelIterator.hasNext()) {
            element = channelIterator.next();
            ChannelFeed it = (ChannelFeed)element;
            String id = String.valueOf(it.getContentId());
            ids.add(id);
        }

        List streamIds = (List)ids;
        RequestParams params = new RequestParams();
        // An empty channel list still sends a request, with an empty stream_id list.
        params.put("stream_id", streamIds);
        Object api = RetrofitClient.getRetrofit().create(CurrentEpgApi.class);
        ((CurrentEpgApi)api).fetchCurrentEpg((Map) params.toMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new EpgListCallback(list, updateEpgListener)), (Consumer)EpgErrorCallback.INSTANCE);
    }

    private EpgRepository() {
    }

    static {
        EpgRepository repository = new EpgRepository();
        INSTANCE = repository;
    }
}
