/*
 * Holds the app's one loaded RspConfig in a static field and fills it from two sources.
 * fetchConfig asks the database through ConfigDbCallback and posts device details to the config
 * endpoint, whose reply arrives on the main thread through ConfigNetSuccessCallback or
 * ConfigNetErrorCallback. Both success paths call applyConfig, which forwards to saveConfig. When
 * asked to save, saveConfig stores the config, hands its ad and push-ad parts to AdManager and
 * PointsManager, and records the installation id. getConfig and getInstallationId read the stored
 * value, and clearConfig drops it.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;

import com.app.TvApplication;
import com.app.service.response.ResponseListener;
import com.app.service.response.RspConfig;
import com.tencent.bugly.crashreport.CrashReport;

public final class ConfigManager {
    public static final ConfigManager instance;
    private static RspConfig config;
    /**
     * Sent as push_type when CollectionUtils.isMiui() is true, e.g. 2; pushTypeDefault (1) is sent
     * otherwise.
     */
    private static int pushTypeCustom = 2;
    private static int pushTypeDefault = 1;
    private ConfigManager() {
    }

    /**
     * Walks config, data and general, and returns 0 when any of them is null, before a config is
     * stored, after clearConfig, or when the read throws.
     */
    public final long getInstallationId() {
        long id = 0L;
        try {
            RspConfig current = config;
            if (current != null) {
                RspConfig.DataBean data = current.getData();
                if (data != null) {
                    RspConfig.DataBean.GeneralBean general = data.getGeneral();
                    if (general != null) {
                        id = general.getInstallation_id();
                    }
                }
            }
        } catch (Exception e) {
        }
        return id;
    }
    public final RspConfig getConfig() {
        return config;
    }

    /**
     * 获取Config
     */
    public final void fetchConfig(Context context, ResponseListener<RspConfig> listener) {
        // Throws if context is null. Both loads run with save set, so the listener can get
        // onSuccess twice, once for the cached copy and once for the network reply.
        Intrinsics.checkParameterIsNotNull(context, "context");
        loadConfigFromDb(listener);
        requestConfig(context, true, listener);
    }

    /**
     * 请求Config
     */
    public final void requestConfig(Context context, final boolean save, ResponseListener<RspConfig> listener) {
        RequestParams param = new RequestParams();

        String softwareVersion = AppUtils.getOsVersion();
        param.put("os_version", softwareVersion); // 系统版本号
        String deviceId = AppUtils.getAndroidId(context);
        param.put("device_id", deviceId); // 设备ID
        String mac = AppUtils.getMacAddress(context);
        param.put("mac_address", mac); // MAC_ADDRESS
        String imei = AppUtils.getImei(context);
        param.put("imei", imei); // IMEI
        String operator = AppUtils.getCarrier(context);
        param.put("carrier", operator); // 运营商
        String market = AppUtils.getChannel(context);
        param.put("channel", market); // 应用渠道
        boolean isMiuiOs = CollectionUtils.isMiui();
        param.put("push_type", isMiuiOs ? pushTypeCustom : pushTypeDefault); // 是否是小米手机
        Location loc = AppUtils.getLocation(context);
        // Latitude and longitude are sent only when a location is available; otherwise both keys
        // are left out.
        if (loc != null) {
            param.put("latitude", loc.getLatitude()); // 纬度
            param.put("longitude", loc.getLongitude()); // 经度
        }
        String pushToken = PushTokenUtils.getPushToken(context);
        param.put("push_token", pushToken); // pushToken
        int vipStatus = VipManager.getVipStatus();
        param.put("user_id", vipStatus); // vipStatus

        // The request runs on the io scheduler and the callbacks on the main thread. Errors first
        // pass through RetryWithDelay before they can reach ConfigNetErrorCallback.
        RetrofitClient.getRetrofit().create(ConfigApi.class).postConfig(param.toRequestBody())
                .retryWhen(new RetryWithDelay(2, 100))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigNetSuccessCallback(save,listener),
                        new ConfigNetErrorCallback(listener
                        ));
    }


    /**
     * 从数据库中加载Config
     * 并回调给listener
     */
    private final void loadConfigFromDb(ResponseListener<RspConfig> listener) {
        // ConfigDbCallback applies a cached config with save true and then notifies the listener.
        DbBizService.INSTANCE.getConfigFromNet(new ConfigDbCallback(listener));


    }

    public final void clearConfig() {
        config = (RspConfig) null;
    }


    /**
     * With paramSave false nothing changes, not even the stored config, so requestConfig with save
     * false leaves the in-memory config as it was.
     */
    private final void saveConfig(RspConfig paramConfig, boolean paramSave) {
        Long installation_id = null;
        if (paramSave) {
            config = paramConfig;
            AdManager localAdManager = AdManager.INSTANCE;
            RspConfig.DataBean adData;
            RspConfig.DataBean.AdBeanX ad;
            if (paramConfig != null && (adData = paramConfig.getData()) != null) {
                ad = adData.getAd();
            } else {
                ad = null;
            }
            // saveAdConfig is still called, with null, when the config or its data is missing.
            localAdManager.saveAdConfig(ad);

            PointsManager pointsManager = PointsManager.getInstance();
            RspConfig.DataBean pushAdData;
            RspConfig.DataBean.PushAdBean pushAd;
            if (paramConfig != null && (pushAdData = paramConfig.getData()) != null) {
                pushAd = pushAdData.getPush_ad();
            } else {
                pushAd = null;
            }
            // Same rule for the push-ad section: a missing config or data gives null.
            pointsManager.applyPushAdConfig(pushAd);

            //获取用户唯一识别ID
            if (paramConfig != null) {
                RspConfig.DataBean generalData = paramConfig.getData();
                if (generalData != null) {
                    RspConfig.DataBean.GeneralBean general = generalData.getGeneral();
                    if (general != null) {
                        installation_id = general.getInstallation_id();
                    }
                }
            }

            // The crash-report user id is set only when a general section carries an id.
            if (installation_id != null) {
                CrashReport.setUserId(String.valueOf(installation_id));
            }
            // Runs after config is assigned above, so getInstallationId reads the new config; with
            // no general section it writes 0.
            PreferenceUtils.put(TvApplication.getApplication(), "Long", "installation_id", getInstallationId());
        }
    }

    static {
        ConfigManager localConfigManager = new ConfigManager();
        instance = localConfigManager;
    }

    /**
     * Static bridge for the callback classes, which cannot call the private saveConfig.
     */
    public static final void applyConfig(ConfigManager paramConfigManager,
                                  RspConfig paramConfig,
                                  boolean paramSave) {
        paramConfigManager.saveConfig(paramConfig, paramSave);
    }
}
