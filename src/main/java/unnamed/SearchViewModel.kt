/*
 * Holds the observable state of a search screen and fills it from two network calls and a local
 * keyword store. loadInitialData fetches hot words and stored history, then watches searchInput,
 * so every edit, clear and backspace included, sends a prefix query whose matches replace
 * resultBuffer. While the model is registered, a keyword click arrives over EventBus and goes
 * through submitSearch. The keyword may be stored there, and storing it rereads the history, which
 * trims what is shown to the cap.
 */
package unnamed

import android.app.Activity
import android.databinding.Observable
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.view.View
import com.app.service.response.RspHotSearch
import hdlive.tv.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchViewModel(private val activity: Activity) {

    companion object {
        /**
         * Compared in onEventClickSearchWord to pick out keyword-click events; it can be read
         * anywhere but only assigned here.
         */
        var SEARCH_WORLD_CLICK_TAG = "on_search_world_click"
            private set
        private var MAXIMUM_HISTORY_ITEM_SHOWN = 6
    }

    val searchInput = ObservableField<String>("")
    val hotSearchWords = ObservableField<String>("")
    val historyWords: ObservableList<String> = ObservableArrayList<String>()
    val keywordSuggestions: ObservableList<String> = ObservableArrayList<String>()
    val resultBuffer: ObservableList<String> = ObservableArrayList<String>()

    fun loadInitialData() {
        loadHotSearchWords()
        loadSearchHistory()
        // Each call adds one more callback, so after repeated calls every change sends one query
        // per callback.
        searchInput.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val keyword = searchInput.get()
                querySuggestions(keyword)
            }
        })
    }

    fun onClearClick(view: View) {
        searchInput.set("")
    }

    fun onBackspaceClick(view: View) {
        val current = searchInput.get()
        // Drops the last character, so "abc" becomes "ab". A null or empty input is left as it is
        // and so triggers no query.
        if (current != null && current.length > 0) searchInput.set(current.substring(0, current.length - 1))
    }

    private fun querySuggestions(prefix: String) {
        val params = RequestParams()
        params.put("prefix", prefix)
        val service = RetrofitClient.getRetrofit().create(PromptApi::class.java)
        service.fetchPrompt(params.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { resp ->
                            if (resp != null && resp.data != null && resp.data.size > 0) {
                                resultBuffer.clear()
                                resultBuffer.addAll(resp.data)
                            } else {
                                // An empty or missing list and a failed request both show the
                                // no-result text and empty resultBuffer. A non-empty result
                                // replaces the buffer but leaves hotSearchWords as it was.
                                hotSearchWords.set(ResourceUtil.getString2(R.string.no_result_info))
                                resultBuffer.clear()
                            }
                        }, {
                    hotSearchWords.set(ResourceUtil.getString2(R.string.no_result_info))
                    resultBuffer.clear()
                }
                )
    }

    fun loadHotSearchWords() {
        val service = RetrofitClient.getRetrofit().create(HotSearchApi::class.java)
        service.fetchHotSearch(RequestParams().toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<RspHotSearch> {
                    override fun accept(resp: RspHotSearch) {
                        // Hot-search titles replace the whole contents of historyWords.
                        val words = resp.data.map { it -> it.title }
                        historyWords.clear()
                        historyWords.addAll(words)
                    }
                }, IgnoreErrorConsumer)
    }

    fun loadSearchHistory() {
        DbOperator.INSTANCE.queryAllRecords(object : DbOperationListener<ArrayList<String>> {
            override fun onSuccess(keywords: ArrayList<String>?, bizResult: DbOperationRequest) {
                keywords?.let {
                    var shown: List<String> = it
                    // Example: with eight stored keywords the first six are shown and only index
                    // 6, the seventh, is deleted. The eighth stays stored until a later reload.
                    if (it.size > MAXIMUM_HISTORY_ITEM_SHOWN) {
                        shown = ArrayList(it.subList(0, MAXIMUM_HISTORY_ITEM_SHOWN))
                        DbOperator.INSTANCE.deleteByKeyword(it[MAXIMUM_HISTORY_ITEM_SHOWN], null)
                    }
                    keywordSuggestions.clear()
                    keywordSuggestions.addAll(shown)
                }
            }

            override fun onFailure(message: String?, bizResult: DbOperationRequest) {
            }

        })
    }

    /**
     * Swallows errors, so a failed hot-search request leaves historyWords unchanged instead of
     * falling to RxJava's default handling of a missing onError.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable?) {
        }
    }

    fun submitSearch(keyword: String) {
        DbOperator.INSTANCE.searchByKeyword(keyword, object : DbOperationListener<Any> {
            override fun onSuccess(result: Any?, bizResult: DbOperationRequest) {
            }

            override fun onFailure(message: String?, bizResult: DbOperationRequest) {
                // Only a failure reported by the keyword lookup leads to saving; a successful
                // lookup does nothing.
                saveSearchHistory(keyword)
            }
        })
    }

    private fun saveSearchHistory(keyword: String) {
        // Passes the current time in milliseconds with the keyword. On success the history is
        // reread, so the new entry shows and the cap is applied again.
        DbOperator.INSTANCE.searchByKeywordAndTime(System.currentTimeMillis(), keyword, object : DbOperationListener<Any> {
            override fun onFailure(message: String?, bizResult: DbOperationRequest) {
            }

            override fun onSuccess(result: Any?, bizResult: DbOperationRequest) {
                loadSearchHistory()
            }
        })
    }

    fun registerEventBus() {
        EventBusHelper.register(this);
    }

    fun unregisterEventBus() {
        EventBusHelper.unregister(this)
    }

    /**
     * Called on the main thread, and only between registerEventBus and unregisterEventBus. The
     * cast requires the event data to be a String, which SearchKeywordAdapter posts.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventClickSearchWord(event: EventMessage<*>) {
        if (SEARCH_WORLD_CLICK_TAG == event.tag) {
            submitSearch(event.data as String)
        }
    }

}
