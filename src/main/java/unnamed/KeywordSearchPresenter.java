/*
 * Runs one content search for a fixed keyword and fills the inherited record list with either
 * live-channel or video results, picked by the presenter's type. The request carries the common
 * signed RequestParams fields plus the title, runs on an IO thread and reports back on the main
 * thread. Visibility goes false on error or empty data, true on any data, then false again if the
 * chosen kind has no items.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.app.service.response.RspSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class KeywordSearchPresenter extends RecordListViewModel {
  private final String keyword;

  public KeywordSearchPresenter(Context context, int type, String mKeyword) {
    super(context, type);
    keyword = mKeyword;
    // Sets the texts shown for an empty live result and for an empty video result.
    setLiveEmptyMessage("\u6682\u65e0\u8282\u76ee\u641c\u7d22\u7ed3\u679c");
    setVideoEmptyMessage("\u6682\u65e0\u89c6\u9891\u641c\u7d22\u7ed3\u679c");
    setRefreshEnabled(false);
    setHasNextPage(true);
    setHasPrevPage(true);
  }

  @Override
  protected void loadData() {
    // The keyword is fixed at construction, so every load sends the same query.
    searchByTitle(keyword);
  }

  private final void searchByTitle(String title) {
    RequestParams mParams = new RequestParams();
    mParams.put("title", title);
    // toMap adds the timestamp and sign after title is set, so the signature covers the title.
    Map<String, Object> mParamsMap = mParams.toMap();
    RetrofitClient.getRetrofit().create(SearchApi.class)
        .search(mParamsMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<RspSearchResult>() {
              @Override
              public final void accept(RspSearchResult rspSearchResult) {
                if (rspSearchResult == null || CollectionUtils.isCollectionEmpty(rspSearchResult.getData())) {
                  dispatchLoading(KeywordSearchPresenter.this, false);
                  return;
                }
                // Visibility is set true before the records are filled; handleResult may switch it
                // back off.
                dispatchLoading(KeywordSearchPresenter.this, true);
                dispatchResult(KeywordSearchPresenter.this, rspSearchResult);
              }
            },
            new Consumer<Throwable>() {
              @Override
              public final void accept(Throwable throwable) {
                dispatchLoading(KeywordSearchPresenter.this, false);
              }
            });
  }

  private final void handleResult(RspSearchResult rspSearchResult) {
    List<RspSearchResult.DataBean> movies = rspSearchResult.getData();
    List<VideoItem> videoItems = new ArrayList<>();
    List<ChannelFeed> liveItems = new ArrayList<>();

    // content type 1 is a video, 4 is a live channel
    for (RspSearchResult.DataBean dataBean : movies) {
      if (dataBean.getContent_type() == 1) {
        videoItems.add(new VideoItem(dataBean));
      } else if (dataBean.getContent_type() == 4) {
        liveItems.add(new ChannelFeed(dataBean));
      }
    }

    // Records are replaced, not appended. Example: items with types [1, 4, 1] give one ChannelFeed
    // when the type is 4 and two VideoItems otherwise; items of any other type are dropped.
    getRecords().clear();
    if (getType() == 4) {
      getRecords().addAll(liveItems);
    } else {
      getRecords().addAll(videoItems);
    }
    if (CollectionUtils.isCollectionEmpty(getRecords())) {
      updateVisibility(false);
    }
  }

  public static final void dispatchResult(KeywordSearchPresenter receiver, RspSearchResult it) {
    receiver.handleResult(it);
  }

  public static final void dispatchLoading(KeywordSearchPresenter receiver, boolean it) {
    receiver.updateVisibility(it);
  }
}
