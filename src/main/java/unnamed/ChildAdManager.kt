/*
 * Holds per-video ad configuration for a player and answers ad lookups from it. loadVideoAd
 * fetches the config for a new video id and arms a one-second timeout. Either the response or the
 * timeout posts the same event, so listeners go on. It also starts a poll that re-fetches every
 * refreshInterval until reset clears every pending callback on the main-looper handler. Lookups
 * search the cached configs by page and type and fall back to AdManager when nothing matches or no
 * configs are cached.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.app.service.response.RspConfig.DataBean.AdBeanX.ConfigsBean
import com.app.service.response.RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean
import com.app.service.response.RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean
import com.app.service.response.RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean.IvaBean
import com.app.service.response.RspPlayAdConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class ChildAdManager {
    companion object {
        private var instance: ChildAdManager? = null
        private val TAG= "ChildAdManager"
        /**
         * 2 * 60 * 1000 = 120000 ms between polls.
         */
        private const val refreshInterval = 2 * 60 * 1000 // 2 minutes in milli seconds.
        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getOrCreateInstance(): ChildAdManager {
            if (instance == null)
                instance = ChildAdManager()
            return instance as ChildAdManager
        }
    }

    private var loading = false
    /**
     * Set only by the timeout; while true, late results of the current load are dropped until
     * reset clears it.
     */
    private var cancelled = false
    private var configs: List<ConfigsBean>? = null
    /**
     * An empty string means no video is loaded, so any real id counts as new.
     */
    private var currentVideoId: String = ""
    private var contentType: Int = -1

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs one second after a load unless a result removes it first, posting the same event a
     * result would.
     */
    private val timeoutRunnable = object : Runnable {
        override fun run() {
            cancelled = true
            EventBus.getDefault().post(EventMessage<Any>(5247012))
        }
    }

    /**
     * Re-posts itself after each run, so it repeats until reset removes all handler callbacks.
     */
    private val pollRunnable =  object : Runnable {
        override fun run() {
            loadAdConfigs()
            handler.postDelayed(this, refreshInterval.toLong())
        }
    }

    fun loadVideoAd(videoId: String, contentType: Int) {
        // A repeat of the current id or the id "0" does nothing: no new fetch and no restarted
        // poll.
        if (!TextUtils.equals(videoId, currentVideoId) && !TextUtils.equals(videoId, "0")) {
            // Clears the previous video's timeout, poll and cached configs before the new id is
            // stored.
            reset()
            currentVideoId = videoId
            this.contentType = contentType
            val params = RequestParams()
            // Type 1 is sent as 2 and any other type unchanged, e.g. 1 -> 2, 3 -> 3.
            params.put("content_type", (if(this.contentType == 1) 2 else this.contentType))
            params.put("content_id", currentVideoId)

            handler.removeCallbacks(timeoutRunnable)
            handler.postDelayed(timeoutRunnable, 1000L)
            RetrofitClient.getRetrofit().create(PlayAdApi::class.java)
                    .fetchPlayAdData(params.toMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<RspPlayAdConfig> {
                        // Drops results that arrive after the timeout fired or after another video
                        // became current.
                        if (cancelled || !TextUtils.equals(videoId, currentVideoId)) return@Consumer
                        handler.removeCallbacks(timeoutRunnable)

                        // An empty or missing ad_config leaves configs null after the reset, so
                        // lookups use AdManager.
                        if (it != null && it.data != null && !CollectionUtils.isCollectionEmpty(it.data.ad_config)) {
                            configs = it.data.ad_config
                        }

                        if (it != null && it.data != null && it.data.isIva_enabled) {
                            IvaAdManager.getInstance().switchContent(videoId, contentType)
                        } else {
                            IvaAdManager.getInstance().reset()
                        }

                        EventBus.getDefault().post(EventMessage<Any>(5247012))
                    }, Consumer<Throwable> {
                        Log.e("error", "accept "+it.message)
                        // Same guard as for success, so a stale failure cannot post the event a
                        // second time.
                        if (cancelled || !TextUtils.equals(videoId, currentVideoId)) return@Consumer
                        handler.removeCallbacks(timeoutRunnable)
                        EventBus.getDefault().post(EventMessage<Any>(5247012))
                    })

            // Start poll task at the restart.
            startPolling()
        }
    }

    private object ErrorLogConsumer : Consumer<Throwable>{
        override fun accept(t: Throwable?) {
            Log.e("error", "accept "+t?.message)
        }
    }

    fun reset() {
        currentVideoId = ""
        contentType = -1
        loading = false
        cancelled = false
        configs = null
        handler.removeCallbacksAndMessages(null)
    }

    private fun startPolling() {
        // Start interval request task once user did the request for new video data.
        handler.removeCallbacks(pollRunnable)
        // The first poll runs as soon as the main looper reaches it, then every two minutes.
        handler.post(pollRunnable)
    }

    /**
     * Did the polling data request for new video data.
     */
    private fun loadAdConfigs() {
        val params = RequestParams()
        params.put("content_type", (if(contentType == 1) 2 else contentType))
        params.put("content_id", currentVideoId)
        RetrofitClient.getRetrofit().create(PlayAdApi::class.java)
                .fetchPlayAdData(params.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RspPlayAdConfig> {
                    // Replaces configs with each poll result without checking cancelled or the
                    // current id.
                    configs = it.data.ad_config
                }, ErrorLogConsumer)
    }

    /**
     * The first config matching page and type wins and its units are returned even when empty. An
     * exception is logged and the lookup falls back to AdManager.
     */
    private fun getAdUnits(page: String, type: String): MutableList<UnitsBean>? {
        try {
            if (configs != null) {
                val foundItem = configs!!.firstOrNull({ it.page == page && it.type == type })

                if(foundItem != null) {
                    Log.i(TAG, "getAdUnits! configAdName = "+foundItem.ad.name)
                    return foundItem.ad.units
                }
            }
        } catch (e: Exception) {
            Log.i(TAG, "getAdUnits, e = "+e.message)
        }

        return AdManager.INSTANCE.getAdUnits(page, type)
    }

    private fun findAdBean(page: String, type: String): AdBean? {
        try {
            if (configs != null) {
                configs!!.forEach {
                    // Unlike getAdUnits, a match also needs an ad with at least one unit, so later
                    // configs can still match.
                    if(it.page == page && it.type == type && it.ad != null && !CollectionUtils.isCollectionEmpty(it.ad.units)) {
                        Log.i(TAG, "getAdUnits! configAdName = " + it.ad.name)
                        return it.ad
                    }
                }
            }
        } catch (e: Exception) {
            Log.i(TAG, "getAdUnits, e = " + e.message)
        }

        return AdManager.INSTANCE.getAdBean(page, type)

    }

    /**
     * Has any ad units?
     */
    fun hasAdUnits(page: String, type: String): Boolean {
        return !CollectionUtils.isCollectionEmpty(getAdUnits(page, type))
    }

    fun findIvaById(id: Int): IvaBean? {
        // Corner units come before banner units, so a corner match is found first.
        var adUnits = ArrayList<UnitsBean>(getAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getCorner()) ?: ArrayList())
        adUnits.addAll(getAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getBanner()) ?: ArrayList())
        if (!CollectionUtils.isCollectionEmpty(adUnits)) {
            // The return inside forEach exits findIvaById with the first matching iva.
            adUnits.filter({it.iva != null && it.iva.id == id })
                    .forEach({ return it.iva })
        }

        return null
    }

    /**
     * Sends an ad event for the IVA unit with the given IVA id.
     * @param unitId The IVA id of the unit.
     * @param event The code of event.
     */
    fun recordAdIds(unitId: Int, event: Int) {
        // Zero marks "not found"; if either stays 0, no event is sent.
        var configId = 0
        var ivaId = 0
        val ivaAdBean = findAdBean(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getIva())
        if (ivaAdBean != null && !CollectionUtils.isCollectionEmpty(ivaAdBean.units)) {
            configId = ivaAdBean.id
            val adUnits = ivaAdBean.units.filter({it.iva != null && it.iva.id == unitId })
            // Stores the unit's own id, not the iva id. If several units match, the last one wins,
            // e.g. units 7 and 9 with iva id 3 give ivaId 9.
            adUnits.forEach { ivaId = it.id }
        }

        if (configId == 0 || ivaId == 0)
            return

        AdManager.INSTANCE.sendAdEvent(event, configId, ivaId)
    }
}
