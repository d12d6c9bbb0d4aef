/*
 * Fetches the channel list and single live details over Retrofit and hands the results to the UI
 * through EventBus. fetchChannels$default can fill in ids from the stream pages of the cached
 * config. fetchChannels then requests all streams on the io scheduler and delivers them on the
 * main thread. There, sections not in layout 2 are pruned, the groups are sorted by their sort
 * value, and the result is posted. fetchLiveDetail keeps its Disposable in subscription so
 * cancelSubscription can stop it; errors from both requests go to shared singleton handlers.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.app.service.response.RspAllStream;
import com.app.service.response.RspConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class LivePlayerModel {

    /**
     * Used for log tags; tagOf on it resolves through getTag to the static TAG, "LivePlayerModel".
     */
    public static final Companion companion = new Companion(null);

    /**
     * Set only by fetchLiveDetail; a channel fetch is not stored here, so cancelSubscription does
     * not stop it.
     */
    private Disposable subscription;

    public final void fetchChannels(List<String> idStr) {
        Intrinsics.checkParameterIsNotNull(idStr, "idStr");
        // An empty id list sends no request and posts no event, so listeners hear nothing in that
        // case.
        if (!CollectionUtils.isCollectionEmpty((Collection) idStr)) {
            RequestParams params = new RequestParams();
            // The whole list goes under a single "id" key; RequestParams decides how it becomes a
            // request value.
            params.put("id", idStr);
            AllStreamApi allStreamApi = (AllStreamApi) RetrofitClient.getRetrofit().create(AllStreamApi.class);
            // Network work runs on Schedulers.io() and both callbacks on the main thread;
            // retryWhen lets RetryWithDelay decide whether a failed call is resubscribed before
            // ChannelErrorHandler sees the error.
            allStreamApi.fetchAllStream((Map) params.toMap()).retryWhen((Function) (new RetryWithDelay(10, 100))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) (new Consumer<RspAllStream>() {
                @Override
                public final void accept(RspAllStream rspAllStream) {
                    Log.i(Companion.tagOf(LivePlayerModel.companion), "getAllChannels() accept rspAllStream!");
                    // Pruning comes before sorting and posting, so subscribers receive only
                    // sections with layout 2 unless pruning failed part way.
                    handleAllStream(LivePlayerModel.this, rspAllStream);
                    // Sorts the top-level groups in place, ascending by their sort field; the
                    // sections inside each group keep their order.
                    Collections.sort((List) rspAllStream.getData(), (Comparator) SortComparator.INSTANCE);
                    EventBus.getDefault().post(new EventMessage(rspAllStream, 5246983));
                }
            }), (Consumer) ChannelErrorHandler.INSTANCE);
        }
    }

    /**
     * Static bridge the anonymous subscriber uses to reach the private pruning method on the given
     * model.
     */
    public static final void handleAllStream(LivePlayerModel livePlayerModel, RspAllStream rspAllStream) {
        livePlayerModel.removeNonSlideSections(rspAllStream);
    }

    // Removes every section whose style layout is not 2.
    private void removeNonSlideSections(RspAllStream rspAllStream) {
        // Any exception, such as a null data list or a section without a style, is logged and ends
        // pruning where it occurred; removals already made stay in place.
        try {
            List<RspAllStream.DataBean> dataList = rspAllStream.getData();
            List<List> sectionLists = new ArrayList<>(dataList.size());
            for (RspAllStream.DataBean bean : dataList) {
                sectionLists.add(bean.getSections());
            }
            // Removal goes through iterator.remove(), which deletes during iteration without a
            // ConcurrentModificationException and changes whatever list getSections returned.
            List<Iterator> iterators = new ArrayList<>(sectionLists.size());
            for (List sections : sectionLists) {
                iterators.add(sections.iterator());
            }
            for (Iterator iterator : iterators) {
                while (iterator.hasNext()) {
                    RspAllStream.DataBean.SectionsBean sectionsBean = (RspAllStream.DataBean.SectionsBean) iterator.next();
                    RspAllStream.DataBean.SectionsBean.StyleBean style = sectionsBean.getStyle();
                    // Example: sections with layouts 2, 1 and 2 keep the two layout-2 entries.
                    if (style.getLayout() != 2) {
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            Log.i(Companion.tagOf(LivePlayerModel.companion), "clearStyleSlideType e = " + e.getMessage());
        }
    }

    // Collects the ids of the sub pages of every page aliased "stream".
    private List<String> collectStreamIds() {
        // Returned even after an exception, so the caller gets an empty or partial list instead of
        // an error.
        ArrayList<String> streamIdStrList = new ArrayList<>();

        try {
            RspConfig config = ConfigManager.instance.getConfig();
            RspConfig.DataBean data;
            List<RspConfig.DataBean.PagesBean> pages;
            // A missing config or data leaves pages null, which yields an empty result.
            if (config != null && (data = config.getData()) != null) {
                pages = data.getPages();
            } else {
                pages = null;
            }

            if (pages != null) {
                List<RspConfig.DataBean.PagesBean> streamPages = new ArrayList<>();
                for (RspConfig.DataBean.PagesBean page : pages) {
                    // A page with a null alias fails this match and is skipped.
                    if (TextUtils.equals((CharSequence) page.getAlias(), (CharSequence) "stream")) {
                        streamPages.add(page);
                    }
                }

                List<List> subPageLists = new ArrayList<>(streamPages.size());
                for (RspConfig.DataBean.PagesBean page : streamPages) {
                    subPageLists.add(page.getPages());
                }

                List<List> filledSubPageLists = new ArrayList<>();
                for (List subPages : subPageLists) {
                    // Sub-page lists that CollectionUtils reports as empty are dropped before
                    // flattening.
                    if (!CollectionUtils.isCollectionEmpty((Collection) subPages)) {
                        filledSubPageLists.add(subPages);
                    }
                }

                List<Object> subPagesFlat = new ArrayList<>();
                for (List subPages : filledSubPageLists) {
                    subPagesFlat.addAll(subPages);
                }

                // Example: two stream pages with sub-page ids 3, 4 and 7 yield ["3", "4", "7"], in
                // page order.
                for (Object item : subPagesFlat) {
                    RspConfig.DataBean.PagesBean pagesBean = (RspConfig.DataBean.PagesBean) item;
                    streamIdStrList.add(String.valueOf(pagesBean.getId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The error is both printed and logged, then swallowed.
            LogUtil.logError(Companion.tagOf(LivePlayerModel.companion), e.getMessage());
        }

        return streamIdStrList;
    }

    public final void fetchLiveDetail(int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        LiveDetailApi liveDetailApi = (LiveDetailApi) RetrofitClient.getRetrofit().create(LiveDetailApi.class);
        // Storing the Disposable lets cancelSubscription stop this request; each new call replaces
        // the stored one, and the outcome is posted by the two handlers.
        this.subscription = liveDetailApi.fetchLiveDetail((Map) params.toMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) LiveDetailHandler.INSTANCE, (Consumer) PlayErrorHandler.INSTANCE);
    }

    public final void cancelSubscription() {
        // Does nothing when no detail request was started or it has already ended or been
        // disposed.
        if (this.subscription != null && !this.subscription.isDisposed()) {
            if (this.subscription != null) {
                this.subscription.dispose();
            }
        }
    }

    /**
     * When bit 0 of mask is set, the idList argument is ignored and ids come from
     * collectStreamIds; otherwise idList is passed on as given.
     */
    public static void fetchChannels$default(LivePlayerModel model, List idList, int mask, Object marker) {
        if ((mask & 1) != 0) {
            idList = model.collectStreamIds();
        }

        model.fetchChannels(idList);
    }

    private static String TAG = "LivePlayerModel";

    public static final String getTag() {
        return TAG;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Static entry point for callers; resolves through getTag to the outer class TAG.
         */
        public static final String tagOf(LivePlayerModel.Companion companion) {
            return companion.getTag();
        }

        private String getTag() {
            return LivePlayerModel.getTag();
        }
    }
}
