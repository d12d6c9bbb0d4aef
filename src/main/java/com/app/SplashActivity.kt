/*
 * Runs the splash screen. It sets up app-wide helpers, asks for the remote config, and then either
 * plays a chain of splash ads or goes straight to the next screen. The channel to play next,
 * contentId, comes from the stored last live show id. If that id is 0, it comes from the 5246983
 * event instead, and openNextScreen waits through pendingNavigation until that event arrives.
 * AdRequestManager tries the ad units in order. Each provider reports success or failure back to
 * it by timer index. Closing, finishing or skipping an ad, or running out of units, leads to
 * openNextScreen.
 */
package com.app

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.app.service.response.ResponseListener
import com.app.service.response.RspAllStream
import com.app.service.response.RspConfig
import com.app.service.response.RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean
import com.dangbei.euthenia.manager.DangbeiAdManager
import com.dangbei.euthenia.manager.OnAdDisplayListener
import com.trello.rxlifecycle2.components.RxActivity
import hdlive.tv.R
import org.greenrobot.eventbus.Subscribe
import tv.huan.ad.sdk.HuanAD
import tv.huan.ad.view.AdWelcomeView
import tv.huan.ad.view.AppStartADListener
import unnamed.AdItem
import unnamed.AdManager
import unnamed.AdRequestManager
import unnamed.AdRequestTimeManager
import unnamed.AppEnvironment
import unnamed.AppPreferences
import unnamed.ConfigManager
import unnamed.DaoManager
import android.databinding.DataBindingUtil
import unnamed.EventBusHelper
import unnamed.EventMessage
import unnamed.LivePlayerModel
import unnamed.PlayUrlResolver
import unnamed.ProjectionManager
import unnamed.ScreenUtil
import unnamed.SplashAdViewBinding
import unnamed.SplashAdViewModel
import unnamed.SplashRepository
import unnamed.VideoPlayUtil

class SplashActivity : RxActivity() {
    private lateinit var container: RelativeLayout

    /**
     * Set only in handleConfig, together with navigated, so the ad chain starts at most once even
     * if the config success callback runs again.
     */
    private var adShown = false
    /**
     * Set by both the config success path and the failure path, so whichever runs first stops the
     * other from starting navigation.
     */
    private var navigated = false
    /**
     * 0 means no channel is known yet. openNextScreen treats it as "wait", not as a channel to
     * play.
     */
    private var contentId = 0
    /**
     * Set only by openNextScreen and read by onEventMessage, which retries navigation once the id
     * arrives.
     */
    private var pendingNavigation = false  // 标志：等待contentId时，需要跳转

    /**
     * Stays null until showHuanAd asks the Huan SDK for a start view.
     */
    private var adView: AdWelcomeView? = null

    private lateinit var repository: SplashRepository
    /**
     * Holds the ordered AdItem list and calls show with each item's index. Callers report back
     * through onSucceed, onFailed and requestNextIfCurrent. When no unit is left, the exhausted
     * listener set in startSplashAd runs.
     */
    private val timer = AdRequestManager(2000)

    /**
     * Order matters here. The content view and container exist before any ad view is added.
     * AdManager is initialised and the event bus registered before fetchConfig, whose callbacks
     * use AdManager and may depend on the 5246983 event.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(this, R.layout.activity_splash, null)
        container = view.findViewById<View>(R.id.splash_container) as RelativeLayout
        setContentView(view)

        repository = SplashRepository(this)
        repository.clearCacheForNewVersion()

        DaoManager.getInstance()
        AdManager.INSTANCE.init(applicationContext)
        EventBusHelper.register(this)

        initApp()


        // Both callbacks pick contentId the same way. They use the stored id when it is nonzero,
        // and otherwise start a channel fetch and leave contentId at 0.
        ConfigManager.instance.fetchConfig(this, object : ResponseListener<RspConfig> {
            override fun onSuccess(item: RspConfig) =
                handleConfig(item)

            // On failure no ads are shown. Navigation starts at once and is then marked done so a
            // later success does nothing.
            override fun onFail(e: Throwable?) {
                if (!navigated) {
                    // Example: a stored id of 0 triggers fetchChannels and gotoMain only sets
                    // pendingNavigation. A stored id of 12 plays channel 12 right away.
                    if (AppPreferences.getLastLiveShowId() == 0) {
                        LivePlayerModel.`fetchChannels$default`(LivePlayerModel(), null, 1, null)
                    } else {
                        contentId = AppPreferences.getLastLiveShowId()
                    }
                    gotoMain()
                    navigated = true
                }
            }
        })
    }

    /**
     * 打开下一个公屏
     */
    private fun openNextScreen() {
            // Example: while contentId is still 0 only the flag is set. onEventMessage calls this
            // method again once the id is known.
            if (contentId == 0) {
                pendingNavigation = true
            } else {
                VideoPlayUtil.playVideo(this, contentId, 4, "", 0)
                // finish removes the splash from the back stack, so the back key does not return
                // to it.
                finish()
            }
    }


    /**
     * Resolves contentId before startSplashAd, so an ad that ends quickly can already navigate.
     */
    private fun handleConfig(item: RspConfig) {
        if (!adShown && !navigated) {
            if (AppPreferences.getLastLiveShowId() == 0) {
                val livePlayer = LivePlayerModel()
                LivePlayerModel.`fetchChannels$default`(livePlayer, null, 1, null)
            } else {
                contentId = AppPreferences.getLastLiveShowId()
            }
            startSplashAd()
            adShown = true
            navigated = true
        }
        // Runs on every config success, whatever the state of the flags.
        ProjectionManager.getInstance().refreshProjection()
    }

    /**
     * The context check keeps an AppEnvironment that has already been initialised.
     */
    private fun initApp() {
        AppPreferences.setShowDebugButton(false)

        val context = AppEnvironment.getContext()
        if (context == null) {
            AppEnvironment.init(applicationContext)
        }

        ScreenUtil.initScreenSize(this)
        PlayUrlResolver.INSTANCE.initialize()
    }

    /**
     * Only code 5246983 is handled. The id is taken from the first feed of the first section of
     * the first data entry.
     */
    @Subscribe
    fun onEventMessage(event: EventMessage<*>) {
        when (event.code) {
            // event carrying the RspAllStream result
            5246983 -> try {
                // A wrong data type or an empty list throws and is caught below. contentId then
                // stays 0, and a pending navigation keeps waiting.
                val rsp = event.data as RspAllStream
                val contentId = rsp.getData()[0]
                    .getSections()[0].getFeeds()[0].getContent_id()
                this.contentId = contentId
                // Without a pending request the id is only stored, and a later openNextScreen
                // plays it directly.
                if (pendingNavigation) {
                    openNextScreen()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Falls back to gotoMain when the app loading position has no ad units or no ad bean.
     * Otherwise it starts the timer and returns without navigating.
     */
    private fun startSplashAd() {
        if (AdManager.INSTANCE.hasAdUnits(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading())) {
            val adBean = AdManager.INSTANCE.getAdBean(AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading())

            if (adBean != null) {
                timer.setAdEvents(buildAdUnits(adBean))
                timer.setExhaustedListener(object: AdRequestManager.ExhaustedListener{
                    // Reached when every unit has failed, so the splash still moves on.
                    override fun onExhausted() {
                        Log.i(tag,"onFailed")
                        gotoMain()
                    }
                })
                timer.start()
                return
            }
        }

        gotoMain()
    }

    private fun gotoMain() {
        openNextScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Keeps the order of adBean.units. A unit whose type equals AdManager's version is a custom
     * unit, and its content_type picks the plain or the refreshing display. Other units are
     * matched by provider to Dangbei or Huan. Units that match nothing are dropped. Every item of
     * one provider gets the same timeout, looked up by the page, position and provider key.
     */
    private fun buildAdUnits(adBean: AdBean): ArrayList<AdItem> {
        val events = ArrayList<AdItem>()
        for (unit in adBean.units) {
            if (unit == null) continue
            if (unit.type == AdManager.INSTANCE.getVersion()) {
                if (unit.customBean.content_type == AdManager.AdChannel.INSTANCE.getCHANNEL_1()) {
                    events.add(object : AdItem(
                        unit.name, AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(),
                        AdManager.ProviderId.INSTANCE.getCUSTOM(),
                        adBean.id, unit.id,
                        AdRequestTimeManager.instance.getTimeout(
                            AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(),
                                AdManager.AdPosition.INSTANCE.getLoading(),
                                AdManager.ProviderId.INSTANCE.getCUSTOM()))
                    ) {
                        override fun show(timerIndex: Int) {
                            showCustomUnit(timerIndex, unit, adBean.id)
                        }
                    })
                } else if (unit.customBean.content_type == AdManager.AdChannel.INSTANCE.getCHANNEL_2()) {
                    events.add(object : AdItem(
                        unit.name, AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(),
                        AdManager.ProviderId.INSTANCE.getCUSTOM(),
                        adBean.id, unit.id,
                        AdRequestTimeManager.instance.getTimeout(
                            AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(),
                                AdManager.AdPosition.INSTANCE.getLoading(),
                                AdManager.ProviderId.INSTANCE.getCUSTOM()))
                    ) {
                        override fun show(timerIndex: Int) {
                            showCustomUnitWithRefresh(timerIndex, unit, adBean.id, adBean.refresh_interval)
                        }
                    })
                }
                // Stops custom units with an unknown content_type from falling through to the
                // provider lookup.
                continue
            }

            val provider = AdManager.INSTANCE.getProviderOfAdId(unit.provider_id)
            if (provider == AdManager.ProviderId.INSTANCE.getDANGBEI()) {
                events.add(object : AdItem(
                    unit.name, AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(),
                    AdManager.ProviderId.INSTANCE.getDANGBEI(),
                    adBean.id, unit.id,
                    AdRequestTimeManager.instance.getTimeout(
                        AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(),
                            AdManager.AdPosition.INSTANCE.getLoading(),
                            AdManager.ProviderId.INSTANCE.getDANGBEI()))
                ) {
                    override fun show(timerIndex: Int) {
                        showDangbeiAd(timerIndex, unit.placement_id, unit.id, adBean.id)
                    }
                })
            } else if (provider == AdManager.ProviderId.INSTANCE.getHUANWANG()) {
                events.add(object : AdItem(
                    unit.name, AdManager.PageName.INSTANCE.getApp(), AdManager.AdPosition.INSTANCE.getLoading(),
                    AdManager.ProviderId.INSTANCE.getHUANWANG(),
                    adBean.id, unit.id,
                    AdRequestTimeManager.instance.getTimeout(
                        AdManager.INSTANCE.buildAdKey(AdManager.PageName.INSTANCE.getApp(),
                            AdManager.AdPosition.INSTANCE.getLoading(),
                            AdManager.ProviderId.INSTANCE.getHUANWANG()))
                ) {
                    override fun show(timerIndex: Int) {
                        showHuanAd(timerIndex, unit.placement_id, unit.id, adBean.id)
                    }
                })
            }
        }
        return events
    }

    /**
     * Sends EVENT_1 before opening the ad. EVENT_2 is sent only from onDisplaying, and only when
     * timerIndex is still current. Any exception while creating or opening the container counts as
     * a failure of this unit.
     */
    private fun showDangbeiAd(
        timerIndex: Int,
        placementId: String?,
        unitId: Int,
        adId: Int
    ) {
        try {
            val adContainer = DangbeiAdManager.getInstance()
                .createSplashAdContainer(this@SplashActivity)
            adContainer.setOnAdDisplayListener(object : OnAdDisplayListener {
                override fun onDisplaying() {
                    // Success is always reported, but EVENT_2 is sent only when
                    // timer.isCurrentIndex(timerIndex) still holds.
                    timer.onSucceed(timerIndex)
                    if (timer.isCurrentIndex(timerIndex)) {
                        AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_2(), adId, unitId)
                    }
                }

                // Left empty, so termination neither advances the chain nor navigates.
                override fun onTerminated() {}
                override fun onClosed() {
                    openNextScreen()
                }

                override fun onFinished() {
                    openNextScreen()
                }

                override fun onSkipped() {
                    openNextScreen()
                }

                override fun onFailed(e: Throwable) {
                    onAdFailed(timerIndex)
                }

                override fun onTriggered() {
                    openNextScreen()
                }
            })
            AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_1(), adId, unitId)
            adContainer.open()
        } catch (e: Exception) {
            onAdFailed(timerIndex)
        }
    }

    /**
     * Records the failure first. requestNextIfCurrent then decides from this same index whether
     * the next unit is tried.
     */
    private fun onAdFailed(timerIndex: Int) {
        timer.onFailed(timerIndex)
        timer.requestNextIfCurrent(timerIndex)
    }

    /**
     * The start view is created synchronously. A non-null view counts as success at once, before
     * onLoadSuccess, and a null view counts as failure. onLoadFailure can still report a failure
     * after that.
     */
    private fun showHuanAd(
        timerIndex: Int,
        placementId: String,
        unitId: Int,
        adId: Int
    ) {
        AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_1(), adId, unitId)

        adView = HuanAD.getInstance().getAppStartADView(
            placementId, "hdlive.tv",
            object : AppStartADListener {
                override fun onLoadSuccess(type: String, url: String) {}

                override fun onTimeFinish() {
                    openNextScreen()
                }

                override fun onLoadFailure() {
                    onAdFailed(timerIndex)
                }

                override fun onClickButton() {
                    openNextScreen()
                }
            }, true)
        if (adView != null) {
            // Replaces whatever splash content was shown before.
            container.removeAllViews()
            container.addView(adView)
            timer.onSucceed(timerIndex)
            if (timer.isCurrentIndex(timerIndex)) {
                AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_2(), adId, unitId)
            }
            return
        }
        onAdFailed(timerIndex)
    }

    /**
     * Sends EVENT_1 before checking the URL, so a unit with an empty URL is still reported as
     * requested before it fails. With logo false, showSplashView adds no view and goes to
     * openNextScreen. Success and EVENT_2 follow after that.
     */
    private fun showCustomUnit(timerIndex: Int, unit: AdBean.UnitsBean, adId: Int) {
        val custom = unit.customBean
        AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_1(), adId, unit.id)
        if (custom == null || TextUtils.isEmpty(custom.content_url)) {
            onAdFailed(timerIndex)
            return
        }
        val content = custom.content_url
        showSplashView(content, false, 0)
        timer.onSucceed(timerIndex)
        if (timer.isCurrentIndex(timerIndex)) {
            AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_2(), adId, unit.id)
        }
    }

    /**
     * Same flow as showCustomUnit, except that it passes the bean's refresh_interval and asks for
     * the data-bound view.
     */
    private fun showCustomUnitWithRefresh(
        timerIndex: Int,
        unit: AdBean.UnitsBean,
        adId: Int,
        interval: Int
    ) {
        val custom = unit.customBean
        AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_1(),adId,unit.id)
        if (custom == null || TextUtils.isEmpty(custom.content_url)){
            onAdFailed(timerIndex)
            return
        }

        val url=custom.content_url
        showSplashView(url,true, interval)
        timer.onSucceed(timerIndex)
        if (timer.isCurrentIndex(timerIndex)) {
            AdManager.INSTANCE.sendAdEvent(AdManager.EventType.INSTANCE.getEVENT_2(),adId,unit.id)
        }
    }

    /**
     * With logo true, it builds the bound ad view. The interval is set on the view model before
     * the content URL, and the model's onFinished leads to openNextScreen.
     */
    private fun showSplashView(contentUrl: String, logo: Boolean, interval: Int) {
        if (logo){
            val binding = DataBindingUtil.inflate<SplashAdViewBinding>(
                LayoutInflater.from(this), R.layout.splash_ad_view, null, false)
            val viewModel = SplashAdViewModel()
            binding.setViewModel(viewModel)
            viewModel.setListener(object : SplashAdViewModel.SplashAdListener {
                override fun onFinished() {
                    openNextScreen()
                }
            })
            viewModel.setRefreshInterval(interval)
            viewModel.setContentUrl(contentUrl)

            container.removeAllViews()
            container.addView(binding.root)
        }else{
            openNextScreen()
        }
    }

    companion object {
        /**
         * Used as the log tag when the ad chain is exhausted.
         */
        var tag = "SplashActivity"
    }
}
