/*
 * Shows in-video ads over the player, timed to playback position, for the content currently
 * playing. switchContent resets state and runs one fetch, which replaces the ad list and starts a
 * main-thread poll every timeoutMillis. Each poll appends ads with new start times.
 * onPlaybackPosition converts the position to seconds and stores it for the next poll, then shows
 * or hides the container depending on whether an ad's window covers that second. bindContainer
 * must come first, or every visibility change is skipped. All callbacks run on the main looper.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.app.ad.view.AdContainer
import com.app.service.response.RspIVAAd
import hdlive.tv.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
class IvaAdManager private constructor() {
    /**
     * Empty string means no content. Network responses are dropped unless the id they were
     * requested for still equals this value.
     */
    private var contentId: String = ""
    private var contentType = -1
    private val adList: MutableList<RspIVAAd.DataBean> = ArrayList()
    /**
     * Start times already shown for this content. reset clears it, so the same ads can show again
     * after a content switch.
     */
    private val showTime: MutableList<Int> = ArrayList()
    private var adContainer: AdContainer? = null
    /**
     * Last playback position in whole seconds. Polls send it as start_time.
     */
    private var second: Long = 0
    /**
     * When false, onPlaybackPosition hides the container instead of showing any ad.
     */
    private var ivaEnabled = true
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Throws if the found view is not an AdContainer. Until this is called, every show and hide is
     * a no-op.
     */
    fun bindContainer(activity: Activity) {
        adContainer = activity.findViewById<View>(R.id.ad_container) as AdContainer
    }

    /**
     * Only acts when the player page has corner or banner ad units and the id differs from the
     * current one, so repeating the same id does nothing. Because reset empties contentId, the
     * same id fetches again after a reset.
     */
    fun switchContent(id: String, type: Int) {
        val has1 = ChildAdManager.getOrCreateInstance()
            .hasAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getCorner())
        if ((has1 || ChildAdManager.getOrCreateInstance()
                .hasAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getBanner()))
            && !TextUtils.equals(contentId, id)
        ) {
            reset()
            contentId = id
            contentType = type
            Log.d(logTag, "switchIVAData: $id")
            fetchAds()
        }
    }

    private fun fetchAds() {
        val qm = RequestParams()
        // content type 1 is requested as type 2
        qm.put("content_type", if (contentType == IvaAdManager.Companion.valueOne) IvaAdManager.Companion.valueTwo else contentType)
        qm.put("content_id", contentId)
        qm.put("poll", false)
        // The id captured at request time. It lets the callback ignore a response that arrives
        // after the content has changed.
        val requestId = contentId
        val api = RetrofitClient.getRetrofit().create(IvaAdApi::class.java)
        api.fetchIvaConfig(qm.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<RspIVAAd> {
                override fun accept(ad: RspIVAAd?) {
                    if (ad != null && TextUtils.equals(requestId, contentId)) {
                        // A null or empty data list keeps the previous ads instead of clearing
                        // them.
                        if (!CollectionUtils.isCollectionEmpty(ad.getData())) {
                            adList.clear()
                            adList.addAll(ad.getData())
                        }
                    }
                }
            }, IvaAdManager.IvaErrorLogger)
        // Removing before posting keeps a single polling chain, even when fetchAds runs again.
        handler.removeCallbacks(pollRunnable)
        handler.postDelayed(pollRunnable, IvaAdManager.Companion.timeoutMillis)
    }

    internal object IvaErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Log.e("error", "accept " + throwable.message)
        }
    }

    fun reset() {
        contentId = ""
        contentType = -1
        adList.clear()
        showTime.clear()
        handler.removeCallbacks(pollRunnable)
        if (adContainer != null) {
            adContainer!!.setVisibility(View.GONE)
        }
    }

    /**
     * Reposts itself after every poll, so polling repeats every 10000 ms until reset removes it.
     */
    private val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            pollAds()
            handler.postDelayed(this, IvaAdManager.Companion.timeoutMillis)
        }
    }

    private fun pollAds() {
        val qm = RequestParams()
        qm.put("content_type", if (contentType == IvaAdManager.Companion.valueOne) IvaAdManager.Companion.valueTwo else contentType)
        qm.put("content_id", contentId)
        qm.put("poll", true)
        val requestId = contentId
        qm.put("start_time", second)
        val api = RetrofitClient.getRetrofit().create(IvaAdApi::class.java)
        api.fetchIvaConfig(qm.toMap())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<RspIVAAd> {
                override fun accept(ad: RspIVAAd?) {
                    if (ad != null && TextUtils.equals(requestId, contentId)) {
                        if (!CollectionUtils.isCollectionEmpty(ad.getData())) {
                            for (item in ad.getData()) {
                                // Deduplication uses only start_time, so an ad sharing a start
                                // time with a stored one is dropped even if its other fields
                                // differ.
                                if (!hasDuplicateStartTime(item)) {
                                    adList.add(item)
                                    Log.d(logTag, "----- add new bean ------ ")
                                }
                            }
                        }
                    }
                }
            }, IvaAdPollErrorLogger)
    }

    internal object IvaAdPollErrorLogger : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            Log.e("error", "accept " + throwable.message)
        }
    }

    fun setIvaEnabled(enabled: Boolean) {
        ivaEnabled = enabled
    }

    private fun hasDuplicateStartTime(newBean: RspIVAAd.DataBean?): Boolean {
        for (item in adList) {
            if (newBean != null && newBean.getStart_time() == item.getStart_time()) {
                return true
            }
        }
        return false
    }

    /**
     * The ad window is start_time through start_time + duration - 1. For example, start 30 and
     * duration 10 cover seconds 30 to 39. A position of 35000 ms gives second 35 and shows the ad.
     * A position of 40000 ms gives 40 and hides it. The first matching ad in list order wins.
     */
    fun onPlaybackPosition(position: Long) {
        second = position / 1000
        // With no ads, this only logs and leaves the container as it is.
        if (CollectionUtils.isCollectionEmpty(adList)) {
            Log.i(logTag, "no data")
        } else {
            if (ivaEnabled) {
                for (i in adList.indices) {
                    val adBean = adList[i]
                    val start_time = adBean.getStart_time()
                    val end_time = (adBean.getStart_time() + adBean.getDuration() - 1).toLong()
                    if (start_time <= second && end_time >= second) {
                        Log.d(logTag, "showAd")
                        showAd(start_time, adBean.getIva_id())
                        return
                    }
                }
            }
            // Reached when no ad window covers the current second, or when ivaEnabled is false.
            hideAd()
        }
    }

    private fun hideAd() {
        Log.i(logTag, "hideAd ")
        if (adContainer != null) {
            adContainer!!.hideAd()
        }
    }

    private fun showAd(timeStamp: Int, ivaId: Int) {
        // each start time is shown only once, and never to VIP users
        if (!showTime.contains(timeStamp) && !VipManager.isVip()) {
            Log.i(logTag, "startAdShow ")
            showTime.add(timeStamp)
            if (adContainer != null) {
                adContainer!!.setVisibility(View.VISIBLE)
                adContainer!!.loadAd(ivaId)
            }
        }
    }

    private val showAdRunnable: Runnable = object : Runnable {
        override fun run() {
            if (adContainer != null) {
                adContainer!!.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Posts to the main handler with no delay. cancelShow can still withdraw the post if it has
     * not run yet.
     */
    fun scheduleShow() {
        handler.postDelayed(showAdRunnable, 0)
    }

    fun cancelShow() {
        handler.removeCallbacks(showAdRunnable)
        if (adContainer != null) {
            adContainer!!.setVisibility(View.GONE)
        }
    }

    /**
     * Unlike reset, this also drops the container reference, so bindContainer is needed again
     * before ads can show.
     */
    fun release() {
        reset()
        adContainer = null
    }

    companion object {
        var left: Int = 1
        var right: Int = 2
        var top: Int = 3
        var bottom: Int = 4
        var center: Int = 5
        var bottomLeft: Int = 6
        var bottomRight: Int = 7
        /**
         * The alpha style; copies left's value at initialisation. Later changes to left do not affect it.
         */
        var alpha: Int = IvaAdManager.Companion.left
        private val valueTwo = 2
        private val valueOne = 1
        private var logTag: String = "IVAAdManager"
        private var timeoutMillis: Long = 10000
        private var instance: IvaAdManager? = null
        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): IvaAdManager {
            if (IvaAdManager.Companion.instance == null) {
                IvaAdManager.Companion.instance =
                    IvaAdManager()
            }
            return IvaAdManager.Companion.instance as IvaAdManager
        }
    }
}
