/*
 * Stand-in for the Huan ad SDK (no registry serves it; an ad service is not rebuilt): it has no ad
 * to show, so it gives no welcome view and fails every video ad request.
 */
package tv.huan.ad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import tv.huan.ad.net.AdsRequestCallBack;
import tv.huan.ad.view.AdWelcomeView;
import tv.huan.ad.view.AppStartADListener;

public final class HuanAD {
    private static final HuanAD INSTANCE = new HuanAD();

    public static HuanAD getInstance() {
        return INSTANCE;
    }

    public AdWelcomeView getAppStartADView(String placementId, String packageName, AppStartADListener listener, boolean show) {
        return null;
    }

    public void getVideoAd(String source, String appId, Context context, AdsRequestCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.requestFail(new IllegalStateException("no ad")));
    }
}
