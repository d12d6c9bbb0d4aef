/*
 * Requests a push ad that grants credit points for the player's credit position, and reacts to
 * remote-control events about it. showPushAd picks the first unit not yet shown, reports an event
 * and fetches the ad. On success it stores the result in pushAd and announces it on the EventBus.
 * A later "close_qr_code" event awards the points, reports further events, records the unit as
 * shown and hides the ad. pushAd and shownUnitIds are state shared by the request path and the
 * event handler.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.app.TvApplication
import com.app.ad.entity.AdMessage
import com.app.ad.entity.PushAd
import com.app.service.response.RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean
import com.app.service.response.RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean
import com.app.service.response.RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean
import com.app.service.response.RspPushAd
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object PushAdManager {
    private var tag = "PushAdManager"
    private var pushAd: PushAd? = null
    /**
     * Ids taken from AdMessage when a QR code is closed. pickValidUnit compares them against each
     * unit's CustomBean id.
     */
    private val shownUnitIds: ArrayList<Int> = ArrayList()

    /**
     * Returns silently at each missing piece: ad units, bean, units, an unshown unit or its
     * CustomBean. In any of those cases no event is sent and no request is made.
     */
    private fun requestPushAd() {
        val has = AdManager.INSTANCE.hasAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getCredit())
        if (has) {
            val adBean = AdManager.INSTANCE.getAdBean(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getCredit())
            if (adBean == null) return
            val units = adBean.getUnits()
            if (CollectionUtils.isCollectionEmpty(units)) return
            val validUnit = pickValidUnit(units)
            if (validUnit == null || validUnit.getCustomBean() == null) return
            val params = RequestParams()
            val customBean = validUnit.getCustomBean()
            params.put("id", customBean.getId())
            // EVENT_1 is reported before the request, so it is counted even if the fetch later
            // fails.
            AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_1(), adBean.getId(), validUnit.getId())
            val api = RetrofitClient.getRetrofit().create(PushAdApi::class.java)
            api.fetchPushAd(params.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PushAdLoadCallback(adBean, validUnit), PushAdNoOpErrorHandler)
        }
    }

    internal class PushAdLoadCallback(
        private val bean: AdBean,
        private val unitsBean: UnitsBean
    ) : Consumer<RspPushAd> {
        @Throws(Exception::class)
        override fun accept(ad: RspPushAd?) {
            // A null response or null data leaves the previous pushAd in place and posts nothing.
            if (ad == null || ad.getData() == null) return
            val adData = ad.getData()
            pushAd = PushAd(adData)
            pushAd?.setAdId(bean.getId())
            pushAd?.setUnitId(unitsBean.getId())
            AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_2(), bean.getId(), unitsBean.getId())
            // 7340034: a push ad was loaded
            EventBus.getDefault().post(EventMessage<Any?>(pushAd, 7340034))
        }
    }

    /**
     * Fetch errors are swallowed, so a failed request leaves no trace and posts no event.
     */
    internal object PushAdNoOpErrorHandler : Consumer<Throwable?> {
        override fun accept(p0: Throwable?) {
        }
    }

    fun showPushAd() {
        Log.d(tag, "show push ad")
        requestPushAd()
    }

    private fun hidePushAd() {
        Log.d(tag, "hide push ad")
        // 7340033: hide the push ad
        EventBus.getDefault().post(EventMessage<Any?>(7340033))
    }

    /**
     * Returns the first unit in list order that has a CustomBean whose id is not in shownUnitIds.
     */
    private fun pickValidUnit(units: List<UnitsBean?>): UnitsBean? {
        for (unit in units) {
            if (unit != null && unit.getCustomBean() != null
                && !isAlreadyShown(unit.getCustomBean())
            ) {
                return unit
            }
        }
        return null
    }

    /**
     * Runs the same checks as requestPushAd but sends no event and no request. Callers can use it
     * to find out beforehand whether showPushAd would fetch anything.
     */
    fun hasValidAd(): Boolean {
        val has = AdManager.INSTANCE.hasAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getCredit())
        if (has) {
            val adBean = AdManager.INSTANCE.getAdBean(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getCredit())
            if (adBean == null) return false
            val units = adBean.getUnits()
            if (CollectionUtils.isCollectionEmpty(units)) return false
            return pickValidUnit(units) != null
        }
        return false
    }

    private fun isAlreadyShown(customBean: CustomBean): Boolean {
        return shownUnitIds.contains(customBean.getId())
    }

    /**
     * Registers the singleton on first access, so remote-control events only arrive once
     * PushAdManager has been touched.
     */
    init {
        EventBusHelper.register(this)
    }

    /**
     * Runs on the main thread. Messages without a tag are ignored, as are tags other than the two
     * handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRemoteControl(msg: EventMessage<*>) {
        if (TextUtils.isEmpty(msg.tag)) return
        when (msg.tag) {
            "command_show_ad_help" -> {
                if (pushAd != null) {
                    AdManager.INSTANCE.sendAdEvent(
                        AdManager.EventType.INSTANCE.getEVENT_3(),
                        pushAd?.getAdId()!!,
                        pushAd?.getUnitId()!!
                    )
                }
                // 7340049: show the scan guide
                EventBus.getDefault().post(
                    EventMessage<Any?>(
                        msg.data,
                        7340049
                    )
                )
                MobclickAgent.onEvent(TvApplication.getApplication(), "weixin_scan_guide")
            }

            "close_qr_code" -> if (pushAd != null) {
                ToastUtils.showToast("积分：+" + pushAd?.getCredit())
                val pointsManager: PointsManager = PointsManager.getInstance()
                pointsManager.addPoints(pushAd?.getCredit()!!)
                // Channel 3 ads skip this EVENT_3 here. Their EVENT_3 is reported when
                // "command_show_ad_help" is handled instead.
                if (pushAd!!.getType() != AdManager.AdChannel.INSTANCE.getCHANNEL_3()) {
                    AdManager.INSTANCE.sendAdEvent(
                        AdManager.EventType.INSTANCE.getEVENT_3(),
                        pushAd?.getAdId()!!,
                        pushAd?.getUnitId()!!
                    )
                }
                AdManager.INSTANCE.sendAdEvent(
                    AdManager.EventType.INSTANCE.getEVENT_4(),
                    pushAd?.getAdId()!!,
                    pushAd?.getUnitId()!!
                )

                // Points are added and events sent before the JSON is parsed, so they happen even
                // if msg.data yields no AdMessage.
                val gson = Gson()
                // msg.data must be a JSON string. Storing its id makes pickValidUnit skip that
                // unit on later requests. pushAd is cleared once the ad is hidden.
                val adMessage = gson.fromJson(msg.data as String, AdMessage::class.java)
                if (adMessage != null) {
                    shownUnitIds.add(adMessage.getId())
                }
                hidePushAd()
                pushAd = null
            }
        }
    }
}
