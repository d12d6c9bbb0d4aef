/*
 * Drives a loading-screen ad for the player page and exposes its text, visibility, mute flag and
 * state as observable fields that a data-bound view reads. startAd looks up the configured ad for
 * the player/loading slot, turns its units into AdItem entries with buildUnits, and hands them to
 * an AdRequestManager, which calls each item's show; each show method reports success or failure
 * back by index. Once the ad content is playing, event-bus messages drive it: one starts a
 * per-second countdown, one skips and one aborts. reset is the shared end path, and release
 * unregisters from the bus.
 */
package unnamed

import android.databinding.ObservableField
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.text.TextUtils
import com.app.TvApplication
import com.app.service.response.RspConfig
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import tv.huan.ad.net.AdsRequestCallBack
import tv.huan.ad.sdk.HuanAD

class AdPresenter {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val message = ObservableField<String>()
    /**
     * Takes 0 before any event, 1 once the showing event arrives, 2 after reset, and 3 after
     * release.
     */
    val state = ObservableInt(0)
    val visible = ObservableBoolean()
    /**
     * Set by the show methods just before playContent, and chooses which playContent branch runs.
     */
    val muted = ObservableBoolean()
    private var countdown: PeriodicTimer? = null
    private var listener: AdListener? = null
    /**
     * Shared by startAd and every AdItem callback; results are reported to it by item index.
     */
    private val sequencer: AdRequestManager = AdRequestManager(5000)


    /**
     * Registering here means events are received from construction until release unregisters.
     */
    init {
        EventBusHelper.register((this))
    }

    interface AdListener {
        fun onShow()
        fun onSkip()
        fun onDismiss()
    }

   /**
    * onShow fires before the lookup, so a missing ad or an ad with no units produces onShow
    * followed at once by onDismiss.
    */
   public fun startAd() {
        listener?.onShow()
        if (AdManager.INSTANCE.hasAdUnits(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading())) {
            var adBean = AdManager.INSTANCE.getAdBean(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading())
            if (adBean == null) {
                abortAd()
            } else {
                sequencer.setAdEvents(buildUnits(adBean))
                // Called when no item succeeds, which ends the ad through abortAd and onDismiss.
                sequencer.setExhaustedListener(object : AdRequestManager.ExhaustedListener {
                    override fun onExhausted() {
                        abortAd()
                    }
                })
                sequencer.start()
            }
        } else {
            abortAd()
        }
    }

    /**
     * When muted, runs its own six-tick timer with subtitle showing 5 minus the tick (tick 2 shows
     * "3"), then resets and reports a skip; otherwise it only sets message and leaves timing to
     * the bus events.
     */
    private fun playContent(content: String) {
        if (muted.get()) {
            visible.set(true)
            muted.set(true)
            title.set(content)
            countdown = PeriodicTimer(0, 6, 0, 1000, object : PeriodicTimer.TickListener {
                override fun onTick(time: Long) {
                    subtitle.set((5 - time).toString())
                }

                override fun onComplete() {
                    reset()
                    listener?.onSkip()
                }
            })
            countdown?.start()
        } else {
            muted.set(false)
            message.set(content)
        }
    }


    @Subscribe()
    fun onEvent(message: EventMessage<*>) {
        when (message.code) {
            // ad is showing: count down the number of seconds carried by the event
            7340035 -> {
                visible.set(true)
                state.set(1)
                // A payload that is not an Int throws ClassCastException here.
                startCountdown(message.data as Int)
            }

            // skip request: only honoured while a countdown is running
            7340036 -> {
                // The disposed check stops a repeated skip event from firing onSkip a second time.
                if (countdown != null && !countdown!!.isDisposed()) {
                    countdown!!.dispose()
                    notifySkip()
                }
            }

            7340037 -> abortAd()
        }
    }

    private fun abortAd() {
        listener?.onDismiss()
        reset()
    }

    private fun notifySkip() {
        listener?.onSkip()
        reset()
    }

    private fun startCountdown(second: Int) {
        // Runs second + 1 ticks so the label can reach zero: with second = 5, tick 3 shows "2" and
        // tick 5 shows "0". Completion is reported as a skip.
        countdown = PeriodicTimer(0, second + 1, 0, 1000, object : PeriodicTimer.TickListener {
            override fun onTick(time: Long) {
                subtitle.set((second - time).toString())
            }

            override fun onComplete() {
                notifySkip()
            }
        })
        countdown?.start()
    }

    fun release() {
        EventBusHelper.unregister(this)
        reset()
        state.set(3)
    }

    /**
     * Title and subtitle are not cleared here, so they keep their last values until the next ad
     * sets them.
     */
    fun reset() {
        visible.set(false)
        cancelTimer()
        message.set("")
        state.set(2)
    }

    private fun cancelTimer() {
        // The reference is kept after dispose, which lets onEvent detect a finished countdown
        // through isDisposed.
        if (countdown != null) {
            countdown!!.dispose()
        }
    }

    fun setListener(listener: AdListener) {
        this.listener = listener
    }

    private fun buildUnits(adBean: RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean): ArrayList<AdItem> {
        var result = arrayListOf<AdItem>()
        // Shuffles the config's own list in place, so attempts follow a random order and the bean
        // keeps that order afterwards.
        Collections.shuffle(adBean.units)
        for (bean in adBean.units) {
            if (bean == null) continue
            // Only units whose type equals the current version become custom items, with CHANNEL_2
            // played unmuted and CHANNEL_1 played muted.
            if (bean.type == AdManager.INSTANCE.getVersion()) {
                if (bean.customBean?.content_type == AdManager.AdChannel.INSTANCE.getCHANNEL_2()) {
                    result.add(object : AdItem(bean.name, AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getCUSTOM(), adBean.id, bean.id, AdRequestTimeManager.instance.getTimeout(AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getCUSTOM()))
                            ) {
                        override fun show(index: Int) {
                            playCustomAd(index, bean, adBean.id)
                        }
                    })
                } else if (bean.customBean?.content_type == AdManager.AdChannel.INSTANCE.getCHANNEL_1()) {
                    result.add(object : AdItem(bean.name, AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getCUSTOM(), adBean.id, bean.id, AdRequestTimeManager.instance.getTimeout(AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getCUSTOM()))) {
                        override fun show(index: Int) {
                            playMutedAd(index, bean, adBean.id)
                        }
                    })
                }

            }

            // This check is independent of the one above, so a single unit can add both a custom
            // item and a video item.
            if (AdManager.INSTANCE.getProviderOfAdId(bean.provider_id) == AdManager.ProviderId.INSTANCE.getHUANWANG()) {
                result.add(object : AdItem(bean.name, AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getHUANWANG(), adBean.id, bean.id, AdRequestTimeManager.instance.getTimeout(AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getPlayer(), AdManager.AdPosition.INSTANCE.getLoading(), AdManager.ProviderId.INSTANCE.getHUANWANG()))) {
                    override fun show(index: Int) {
                        loadVideoAd(index, bean.placement_id, bean.id, adBean.id)
                    }
                })

            }

        }


        return result
    }

    private fun playCustomAd(index: Int, bean: RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean, id: Int) {
        var data = bean.customBean
        // EVENT_1 is sent before the content check, so it is recorded even for units that then
        // fail.
        AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_1(), id, bean.id)
        if (data == null || TextUtils.isEmpty(data!!.content_url)) {
            sequencer.onFailed(index)
            // Moves on to the next item only if this index is still the current one, so a late
            // failure does not skip ahead.
            sequencer.requestNextIfCurrent(index)
        } else {
            muted.set(false)
            var content = data.content_url
            playContent(content)
            sequencer.onSucceed(index)
            // Content plays either way, but EVENT_2 is sent only when this index is still the
            // current one.
            if (sequencer.isCurrentIndex(index)) {
                AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_2(), id, bean.id)

            }
        }
    }


    /**
     * Same flow as playCustomAd, except muted is set to true, so playContent runs its own
     * countdown and puts the content in the title.
     */
    private fun playMutedAd(index: Int, bean: RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean, id: Int) {
        var data = bean.customBean
        AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_1(), id, bean.id)
        if (data == null || TextUtils.isEmpty(data!!.content_url)) {
            sequencer.onFailed(index)
            sequencer.requestNextIfCurrent(index)
        } else {
            muted.set(true)
            var content = data.content_url
            playContent(content)
            sequencer.onSucceed(index)
            if (sequencer.isCurrentIndex(index)) {
                AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_2(), id, bean.id)
            }
        }
    }

    /**
     * The result arrives asynchronously through the callback, so the current index may have moved
     * on by the time it is reported.
     */
    private fun loadVideoAd(index: Int, source: String, unitId: Int, adId: Int) {
        AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_1(), adId, unitId)
        HuanAD.getInstance().getVideoAd(source, "YOUR_APP_ID", TvApplication.instance, object : AdsRequestCallBack {
            override fun requestFail(e: Exception) {
                sequencer.onFailed(index)
                sequencer.requestNextIfCurrent(index)
            }

            override fun requestSuccess(id: String, src: String, clickJson: String) {
                sequencer.onSucceed(index)
                if (sequencer.isCurrentIndex(index)) {
                    AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_2(), adId, unitId)
                }
                muted.set(false)
                // With muted false, the returned source goes into message and no local timer
                // starts.
                playContent(src)
            }
        })
    }
}
