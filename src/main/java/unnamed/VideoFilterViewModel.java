/*
 * Drives a filtered video list. requestTags loads the category's filter properties, puts an "all"
 * tag in front of each tag list, seeds each property's selection with "-1" and fetches the first
 * page. Each page request sends the selected ids other than "-1", an offset equal to the number of
 * videos already shown, and a fixed page size. Filter events change the selection and restart the
 * list; if a request is in flight, the restart waits in filterPending until that request ends.
 */
package unnamed;

import android.databinding.ObservableList;
import android.databinding.ObservableArrayList;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.app.service.response.RspFilterTag;
import com.app.service.response.RspFilterVideo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VideoFilterViewModel {

    private static String logTag = "ActivityVideoFilterViewModel";
    /**
     * Example: with 36 videos loaded, the next request asks for offset 36 and limit 18.
     */
    private static int pageSize = 18;

    private static final String TAGS_RESPONSE_EVENT = "on_tags_response";
    private static final String VIDEOS_RESPONSE_EVENT = "on_videos_response";
    private static final String NO_TAGS_EVENT = "no_tags";
    private static final String NO_VIDEOS_EVENT = "no_videos";

    private final Activity mActivity;

    private final ObservableList<VideoItem> videos;
    private final ObservableList<RspFilterTag.PropertyBean> tags;
    /**
     * isLoading is the observable flag set only by loadMore; loading tracks any request in flight,
     * including refetches that leave isLoading false.
     */
    private final ObservableBoolean isLoading;
    /**
     * Maps an event code to a selected tag id, with "-1" meaning no selection; requestTags seeds
     * the keys 0..n-1.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, String> selectedTags; // 过滤参数的缓存
    private final ObservableBoolean tagChanged;
    private final ObservableBoolean searchClicked;
    private final ObservableBoolean noMore;

    /**
     * hasMore turns true once the loaded count reaches the server's total; loadMore then raises
     * noMore instead of fetching.
     */
    private boolean hasMore;
    private boolean loading;
    /**
     * Set when a filter changes mid-request; restartIfFilterPending consumes it when that request
     * succeeds or fails.
     */
    private boolean filterPending;
    private int selectedId;
    private int categoryId;

    public static final Companion Companion = new Companion();

    public VideoFilterViewModel(Activity mActivity) {
        this.mActivity = mActivity;
        videos = new ObservableArrayList<>();
        tags = new ObservableArrayList<>();
        isLoading = new ObservableBoolean(false);
        selectedTags = new HashMap<>();
        tagChanged = new ObservableBoolean(false);
        searchClicked = new ObservableBoolean(false);
        noMore = new ObservableBoolean(false);
        // Stays -1 until setCategoryId is called; both requests send it as category_id.
        categoryId = -1;
    }

    /**
     * Static bridges that let the anonymous Rx consumers reach private members.
     */
    public static final void onVideosFailed(VideoFilterViewModel viewModel) {
        viewModel.resetLoading();
    }

    public static final void applyTags(VideoFilterViewModel viewModel, RspFilterTag rspFilterTag) {
        viewModel.normalizeTags(rspFilterTag);
    }

    public static final void applyVideos(VideoFilterViewModel viewModel, RspFilterVideo rspFilterVideo) {
        viewModel.handleVideos(rspFilterVideo);
    }

    public static final void fetchVideosAfterTags(VideoFilterViewModel viewModel) {
        viewModel.fetchVideos();
    }

    public static final String getLogTag() {
        return logTag;
    }

    public static final int getPageSize() {
        return pageSize;
    }

    public final ObservableList<VideoItem> getVideos() {
        return videos;
    }

    public final ObservableList<RspFilterTag.PropertyBean> getTags2() {
        return tags;
    }

    public final ObservableBoolean isLoading() {
        return isLoading;
    }

    public final HashMap<Integer, String> getSelectedTags() {
        return selectedTags;
    }

    public final ObservableBoolean getTagChanged() {
        return tagChanged;
    }

    public final ObservableBoolean getSearchClicked() {
        return searchClicked;
    }

    public final ObservableBoolean getNoMore() {
        return noMore;
    }

    public final int getSelectedId() {
        return selectedId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private final void handleVideos(RspFilterVideo rspFilterVideo) {
        // A filter that changed during this request makes the response stale, so it is dropped and
        // the list restarts from offset 0.
        if (restartIfFilterPending()) {
            return;
        }
        if (rspFilterVideo.getData() != null && rspFilterVideo.getData().size() > 0) {
            videos.addAll((Collection<? extends VideoItem>) toVideoItems(rspFilterVideo));
            // Example: total 40, with 36 shown and 4 added, gives 40 >= 40, so hasMore becomes
            // true.
            this.hasMore = videos.size() >= rspFilterVideo.getTotal();
            isLoading.set(false);
            loading = false;
        } else {
            isLoading.set(false);
            loading = false;
        }
    }

    private final void resetLoading() {
        isLoading.set(false);
        loading = false;
        // Loading is cleared first; if a filter was pending, fetchVideos raises it again for the
        // restart.
        restartIfFilterPending();
    }

    private boolean restartIfFilterPending() {
        if (!filterPending) {
            return false;
        }
        filterPending = false;
        refetchFromFirstPage();
        return true;
    }

    private void refetchFromFirstPage() {
        // Clearing videos resets the next offset to 0, because fetchVideos uses videos.size() as
        // the offset.
        videos.clear();
        isLoading.set(false);
        noMore.set(false);
        tagChanged.set(true);
        hasMore = false;
        this.fetchVideos();
    }

    private final List<VideoItem> toVideoItems(RspFilterVideo rspFilterVideo) {
        List<RspFilterVideo.VideoBean> videoBeanList = rspFilterVideo.getData();
        List<VideoItem> destination = new ArrayList<>(videoBeanList.size());

        for (RspFilterVideo.VideoBean videoBean : videoBeanList) {
            VideoItem video = new VideoItem(videoBean);
            destination.add(video);
        }

        return destination;
    }

    private final void fetchVideos() {
        // Raised before sending; only handleVideos and resetLoading lower it.
        this.loading = true;
        this.requestVideos(this.collectSelectedTagIds(), videos.size(), Companion.readPageSize(Companion), categoryId);
    }

    public final void loadMore() {
        // Once everything is loaded, only noMore is raised; a call while loading is true is
        // ignored, so the same page is not requested twice.
        if (this.hasMore) {
            noMore.set(true);
        } else if (!this.loading) {
            isLoading.set(true);
            this.fetchVideos();
        }

    }

    private final void requestVideos(ArrayList<String> tagIds, int offset, int size, int cId) {
        RequestParams params = new RequestParams();
        // tag_id carries only real selections, so the list is empty while every property is on
        // "all".
        params.put("offset", offset);
        params.put("limit", size);
        params.put("content_type", 1);
        params.put("category_id", cId);
        params.put("tag_id", (List) tagIds);
        params.getSignedParams();
        ((FilterApi) RetrofitClient.getRetrofit().create(FilterApi.class)).fetchFilterResult((Map) params.toMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspFilterVideo>() {
            @Override
            public final void accept(RspFilterVideo rspFilterVideo) {
                // Runs on the main thread because of observeOn(AndroidSchedulers.mainThread()), so
                // the list is updated there.
                LogUtil.logDebug(Companion.readLogTag(Companion), "videos response");
                applyVideos(VideoFilterViewModel.this, rspFilterVideo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // Releases the loading flags and restarts any pending filter; the failed page is
                // not retried.
                onVideosFailed(VideoFilterViewModel.this);
                LogUtil.logDebug(Companion.readLogTag(Companion), "no videos");
            }
        });
    }

    /**
     * Errors go to ErrorIgnorer and are dropped, which leaves tags empty and fetches no videos.
     */
    public final void requestTags() {
        RequestParams params = new RequestParams();
        params.put("category_id", categoryId);
        ((FilterApi) RetrofitClient.getRetrofit().create(FilterApi.class)).fetchFilterParams((Map) params.toMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspFilterTag>() {
            @Override
            public final void accept(RspFilterTag rspFilterTag) {
                // A null response, null data or an empty property list starts nothing.
                if (rspFilterTag != null && rspFilterTag.getData() != null) {
                    RspFilterTag.DataBean data = rspFilterTag.getData();
                    if (!CollectionUtils.isCollectionEmpty((Collection) data.getProperties())) {
                        // The "all" entries are inserted before the properties reach tags, so the
                        // bound list already shows them.
                        applyTags(VideoFilterViewModel.this, rspFilterTag);
                        VideoFilterViewModel.this.getTags2().addAll(rspFilterTag.getData().getProperties());
                        int lastIndex = rspFilterTag.getData().getProperties().size() - 1;

                        // every property starts with nothing selected
                        for (int i = 0; i <= lastIndex; i++) {
                            VideoFilterViewModel.this.getSelectedTags().put(i, "-1");
                        }

                        // Sent after seeding, so the first page goes out with no tag filter.
                        fetchVideosAfterTags(VideoFilterViewModel.this);
                    }
                }

            }
        }, ErrorIgnorer.INSTANCE);
    }

    // Puts an "all" tag (id -1) in front of every non-empty tag list
    private final void normalizeTags(RspFilterTag rspFilterTag) {
        List<RspFilterTag.PropertyBean> propertyBeen = rspFilterTag.getData().getProperties();
        int i = 0;

        for (int size = propertyBeen.size(); i < size; ++i) {
            List<RspFilterTag.TagBean> tags = propertyBeen.get(i).getTags();
            if (tags != null && !tags.isEmpty()) {
                RspFilterTag.TagBean tagAll = new RspFilterTag.TagBean();
                tagAll.setId(-1L);
                tagAll.setName("全部");
                // Its id -1 matches the "-1" no-selection marker that collectSelectedTagIds leaves
                // out.
                tags.add(0, tagAll);
            }
        }

    }

    /**
     * onEventTagChanged receives filter events only while this class is registered.
     */
    public final void registerEventBus() {
        EventBusHelper.register(this);
    }

    public final void unregisterEventBus() {
        EventBusHelper.unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventTagChanged(EventMessage<String> message) {
        // A tag-changed event only records selectedId; it starts no request.
        if (Objects.equals(TagAdapter.Companion.getTAG_CHANGED_TAG(), message.tag)) {
            if (!TextUtils.isEmpty(message.data)) {
                selectedId = message.code;
            }
        } else if (!Objects.equals(TagAdapter.Companion.getFILTER_PANEL_LOST_FOCUS_TAG(), message.tag) && Objects.equals(TagAdapter.Companion.getEXEC_FILTER_TAG(), message.tag) && !TextUtils.isEmpty(message.data)) {
            // The selection is stored even while loading, and the list is refetched for it once
            // the current request ends.
            selectedTags.put(message.code, message.data);
            if (loading) {
                filterPending = true;
            } else {
                refetchFromFirstPage();
            }

        }
    }

    private final ArrayList<String> collectSelectedTagIds() {
        ArrayList<String> tagIds = new ArrayList<>();
        // HashMap order is unspecified, so the id order is too; {0:"-1", 1:"12", 2:"7"} gives "12"
        // and "7".
        if (!selectedTags.isEmpty()) {
            for (String tagId : selectedTags.values()) {
                if (!"-1".equals(tagId)) {
                    tagIds.add(tagId);
                }
            }
        }

        return tagIds;
    }

    public final void showSearch() {
        searchClicked.set(true);
    }

    public final void openSearch() {
        // Hands a fixed scheme URI to SchemeHandler.
        SchemeHandler.handleScheme("cibn://search");
    }

    /**
     * Takes the shared Companion as an argument and delegates to the outer static getters.
     */
    public static final class Companion {
        private Companion() {
        }

        public static final int readPageSize(Companion companion) {
            return companion.getPageSize();
        }

        public static final String readLogTag(Companion companion) {
            return companion.getLogTag();
        }

        private final String getLogTag() {
            return VideoFilterViewModel.getLogTag();
        }

        private final int getPageSize() {
            return VideoFilterViewModel.getPageSize();
        }
    }
}
