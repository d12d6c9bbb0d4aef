/*
 * Shows an exit ad when the user presses back on the player page, and closes the activity when no
 * ad can be shown. handleBack decides whether back exits, hides a visible ad, or calls showAd.
 * showAd builds one AdItem per eligible unit and hands the list to the AdRequestManager, whose
 * show callbacks come back into showUnit. showUnit publishes the ad URL and visibility through
 * observable fields for data binding, then reports success or failure by index so the manager can
 * move on or give up.
 */
package unnamed;

import android.databinding.ObservableField;
import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.app.service.response.RspConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import unnamed.AdManager.AdPosition;
import unnamed.AdManager.EventType;
import unnamed.AdManager.PageName;
import unnamed.AdManager.ProviderId;

public final class AdPopupController {
    private final Activity activity;
    /**
     * One manager serves every showAd call; each call replaces its ad list and exhausted listener
     * before start.
     */
    private final AdRequestManager countdownTimer;
    private ObservableBoolean adVisible;
    private ObservableField<String> adUrl;

    public AdPopupController(Activity mActivity) {

        this.activity = mActivity;
        this.countdownTimer = new AdRequestManager(2000L);
        this.adVisible = new ObservableBoolean(false);
        this.adUrl = new ObservableField();
    }

    public final ObservableBoolean getAdVisible() {
        return this.adVisible;
    }

    public final ObservableField<String> getAdUrl() {
        return this.adUrl;
    }

    public final boolean isAdVisible() {
        return this.adVisible.get();
    }

    /**
     * Returns true only when the player page has no exit ad units, so the caller can exit at once.
     * With units configured, the first back starts the ad and a back while it is visible just
     * hides it; both cases return false.
     */
    public final boolean handleBack() {
        boolean allowExit = false;
        if (!AdManager.INSTANCE.hasAdUnits(PageName.INSTANCE.getPlayer(), AdPosition.INSTANCE.getEXIT())) {
            allowExit = true;
        } else if (this.adVisible.get()) {
            this.adVisible.set(false);
        } else {
            this.showAd();
        }

        return allowExit;
    }

    private final void showAd() {

        RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean adBean = AdManager.INSTANCE.getAdBean(PageName.INSTANCE.getPlayer(), AdPosition.INSTANCE.getEXIT());


        if (adBean != null) {

            this.countdownTimer.setAdEvents(this.buildUnitList(adBean));
            // When the manager reports it is exhausted, the activity is finished, so the user
            // still exits even if no unit shows.
            this.countdownTimer.setExhaustedListener(new AdRequestManager.ExhaustedListener() {
                public void onExhausted() {
                    activity.finish();
                }
            });
            this.countdownTimer.start();
        } else {
            // With no ad config for this position, the activity exits at once instead of waiting.
            this.activity.finish();
        }
    }

    private final ArrayList<AdItem> buildUnitList(final RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean adBean) {
        ArrayList weights = new ArrayList();
        // The shuffle works in place on the bean's own unit list, so the order units are tried in
        // changes between calls and the config's stored order changes with it.
        Collections.shuffle(adBean.getUnits());
        Iterator units = adBean.getUnits().iterator();

        while (units.hasNext()) {
            final RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean unit = (RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean) units.next();
            // A unit is kept only if it is non-null, its type equals AdManager's version, and its
            // material's content type is channel 1; if none qualify, the list is empty.
            if (unit != null && unit.getType() == AdManager.INSTANCE.getVersion()) {
                RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = unit.getCustomBean();//素材

                if (customBean != null && customBean.getContent_type() == AdManager.AdChannel.INSTANCE.getCHANNEL_1()) {

                    String name = unit.getName();
                    String pageName = PageName.INSTANCE.getPlayer();
                    String adPosition = AdPosition.INSTANCE.getEXIT();
                    int providerId = ProviderId.INSTANCE.getCUSTOM();
                    int adId = adBean.getId();
                    int unitId = unit.getId();
                    long timeout = AdRequestTimeManager.instance.getTimeout(AdManager.INSTANCE.buildAdKey(PageName.INSTANCE.getPlayer(), AdPosition.INSTANCE.getEXIT(), ProviderId.INSTANCE.getCUSTOM()));

                    // The anonymous subclass captures unit and adBean, so the manager can later
                    // call show(index) without knowing the config beans.
                    AdItem item = (AdItem) (new AdItem(name, pageName, adPosition, providerId, adId, unitId, timeout) {
                        @Override
                        public void show(int index) {

                            showUnit(index, unit, adBean.getId(), adBean.getRefresh_interval());
                        }
                    });
                    weights.add(item);
                }
            }
        }

        return weights;
    }

    private final void showUnit(int index, RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean bean, int adId, int refreshInterval) {
        RspConfig.DataBean.AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean customBean = bean.getCustomBean();

        // EVENT_1 is sent for every attempt before the URL is checked, so units that fail are
        // counted too.
        AdManager.INSTANCE.sendAdEvent(EventType.INSTANCE.getEVENT_1(), adId, bean.getId());
        if (customBean != null && !TextUtils.isEmpty((CharSequence) customBean.getContent_url())) {
            this.adUrl.set(customBean.getContent_url());
            this.adVisible.set(true);
            this.countdownTimer.onSucceed(index);



            // EVENT_2 is sent only if this index is still the manager's current one after
            // onSucceed.
            if (this.countdownTimer.isCurrentIndex(index)) {
                AdManager.INSTANCE.sendAdEvent(EventType.INSTANCE.getEVENT_2(), adId, bean.getId());
            }
        } else {
            // On a missing or empty URL, this index is marked failed and the next unit is
            // requested only if the index is still current.
            this.countdownTimer.onFailed(index);
            this.countdownTimer.requestNextIfCurrent(index);
        }
    }

    public final void finishActivity() {
        this.activity.finish();
    }

}
