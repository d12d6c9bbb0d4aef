/*
 * Links this TV app to the phone remote-control service. It registers the device over HTTP,
 * fetches and caches the auth code used for pairing, sends commands to the phone, and at
 * construction wires the RemoteControlManager singleton to this object and its helpers. Each HTTP
 * request here is skipped when the installation id is 0. The registered and scanning flags and the
 * cached authCode are shared by the registration, refresh and scan paths. On those paths
 * registration succeeds before the auth code is requested, and results arrive on the Android main
 * thread.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Build;
import android.text.TextUtils;

import com.app.TvApplication;
import com.app.service.response.ResponseListener;
import com.app.service.response.RspAuthCode;
import com.remotecontrol.bean.CommandBean;

import org.greenrobot.eventbus.EventBus;

public class ProjectionManager implements CommandDispatcher, ConnectInfoProvider {
    private static final String TAG = "Projection";
    private static ProjectionManager instance;
    /**
     * Set only after a registration response that carries data, and cleared by reRegister; it
     * decides whether the refresh and scan paths register first.
     */
    private boolean registered = false;
    /**
     * provide sets it and the register and auth-code callbacks clear it, so a second scan started
     * in the meantime is ignored.
     */
    private boolean scanning = false;
    /**
     * Cached after the first non-empty auth code, so requestAuthCode can then answer without a
     * request; once set, it is only overwritten by another non-empty code.
     */
    private String authCode;

    /**
     * Construction wires the remote-control manager, so the first getInstance call performs that
     * setup.
     */
    private ProjectionManager() {
        setupListeners();
    }

    public static ProjectionManager getInstance() {
        if (instance == null) {
            instance = new ProjectionManager();
        }
        return instance;
    }

    /**
     * With installation id 0 it returns without calling the listener, so a caller waiting on it
     * gets neither callback.
     */
    public void registerDevice(ResponseListener listener) {
        if (ConfigManager.instance.getInstallationId() == 0) {
            LogUtil.logDebug(TAG, "getInstallationId == 0");
            return;
        }
        // device_id is sent empty and device_type as 2; the model string fills both model and
        // device name.
        RequestParams params = new RequestParams();
        params.put("device_id", "");
        params.put("device_type", 2);
        params.put("model", Build.MODEL);
        params.put("device_name", Build.MODEL);
        RetrofitClient.getRetrofit().create(DeviceApi.class)
                .registerDevice(params.toRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rspRegisterDevice -> {
                    // Success requires both the response and its data to be non-null. It starts
                    // the command listener, then marks the device registered, then notifies the
                    // listener.
                    if (rspRegisterDevice != null && rspRegisterDevice.getData() != null) {
                        LogUtil.logDebug(TAG, "register device success");
                        ProjectionManager.getInstance().startCommandListener();
                        registered = true;
                        if (listener != null) {
                            listener.onSuccess(null);
                        }
                    } else {
                        // The failure log line is written only when a listener is present.
                        if (listener != null) {
                            LogUtil.logDebug(TAG, "register device onFail");
                            listener.onFail(null);
                        }
                    }
                }, throwable -> {
                    LogUtil.logDebug(TAG, "注册设备失败：" + throwable.getMessage());
                    if (listener != null) {
                        listener.onFail(null);
                    }
                });
    }

    /**
     * Reports device type and model as stats through the remote-control manager, and only when the
     * installation id is non-zero.
     */
    public void startCommandListener() {
        LogUtil.logDebug(TAG, "startCommandListener installid = " + ConfigManager.instance.getInstallationId());
        if (ConfigManager.instance.getInstallationId() != 0) {
            RequestParams params = new RequestParams();
            params.put("device_id", "");
            params.put("device_type", 2);
            params.put("model", Build.MODEL);
            RemoteControlManager.getInstance().reportStats(params.toMap());
        }
    }

    public void sendText(String msg) {
        RemoteControlManager.getInstance().reportEvent(msg);
    }

    /**
     * Sends the command to the phone through the server. The result is only logged, and a request
     * error is logged and then dropped.
     */
    @Override
    public void sendCommand(CommandBean commandBean) {
        if (ConfigManager.instance.getInstallationId() != 0) {
            LogUtil.logDebug(TAG, "给手机端发送命令 " + commandBean.toString());
            RequestParams params = new RequestParams();
            params.put("device_id", "");
            params.put("command", commandBean);
            RetrofitClient.getRetrofit().create(DeviceApi.class)
                    .sendCommand(params.toRequestBody())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rspErrCode -> {
                        if (rspErrCode != null) {
                            LogUtil.logDebug(TAG, "给手机端发送命令 err code:" + rspErrCode.getErr_code());
                        }
                    }, throwable -> {
                        LogUtil.logDebug(TAG, "给手机端发送命令异常:" + throwable.getMessage());
                    });
        }
    }

    /**
     * A null response or a non-zero error code marks the phone as disconnected; the response is
     * then posted on the event bus in both cases.
     */
    public void requestConnectedUser() {
        if (ConfigManager.instance.getInstallationId() != 0) {
            RequestParams params = new RequestParams();
            RetrofitClient.getRetrofit().create(DeviceApi.class).fetchConnectedUser(params.toMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rspConnectedUser -> {
                        if (rspConnectedUser == null || rspConnectedUser.getErr_code() != 0) {
                            RemoteControlManager.getInstance().setMobileConnected(false);
                        }
                        EventBus.getDefault().post(rspConnectedUser);
                    }, throwable -> {
                        LogUtil.logError(TAG, "requestConnectedUser error! msg = " + throwable.getMessage());
                    });
        }
    }

    /**
     * When a code is cached, it answers synchronously with error code 0. Otherwise it fetches a
     * code, caches it if non-empty, and passes the raw response to onSuccess even when it has no
     * data. Network errors go to onFail.
     */
    public void requestAuthCode(final ResponseListener<RspAuthCode> listener) {
        if (ConfigManager.instance.getInstallationId() == 0) {
            return;
        }
        if (!TextUtils.isEmpty(authCode)) {
            if (listener != null) {
                RspAuthCode rspAuthCode = new RspAuthCode();
                rspAuthCode.setErr_code(0);
                rspAuthCode.setData(authCode);
                listener.onSuccess(rspAuthCode);
            }
            return;
        }
        RequestParams params = new RequestParams();
        params.put("device_id", "");
        params.put("device_type", 2);
        params.put("model", Build.MODEL);
        params.put("option_type", 1);
        RetrofitClient.getRetrofit().create(DeviceApi.class).fetchAuthCode(params.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspAuthCode>() {
            @Override
            public void accept(RspAuthCode obj) throws Exception {
                if (obj != null && !TextUtils.isEmpty(obj.getData())) {
                    authCode = obj.getData();
                }
                if (listener != null) {
                    listener.onSuccess(obj);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) {
                    listener.onFail(throwable);
                }
            }
        });
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * Clears the flag before registering, so the refresh and scan paths try registration again
     * even if this attempt fails; no listener is passed.
     */
    public void reRegister() {
        registered = false;
        getInstance().registerDevice(null);
    }

    /**
     * A registered device only reruns the stats report. An unregistered one starts a new
     * registration, which reports stats itself on success.
     */
    public void resumeListener() {
        if (!registered) {
            reRegister();
        } else {
            getInstance().startCommandListener();
        }
    }

    public void onMainActivityDestroy() {
        sendText("main activity destroy");
    }

    /**
     * Called from the constructor. It installs this object as both command dispatcher and
     * connect-info provider, the scheme listener for play URLs, and the favorite handler for
     * incoming commands. The value given as device id is the server URL from getServerUrl.
     */
    private void setupListeners() {
        RemoteControlManager.getInstance().setContext(TvApplication.copyActivityListeners());
        RemoteControlManager.getInstance().setPlayListener(new UrlSchemeListener());
        RemoteControlManager.getInstance().setDeviceId(getServerUrl());
        RemoteControlManager.getInstance().setDispatcher(this);
        RemoteControlManager.getInstance().setConnectInfoProvider(this);
        RemoteControlManager.getInstance().setCommandListener(new FavoriteCommandHandler());
    }

    /**
     * These command helpers each build a command and go through sendCommand, so all of them are
     * dropped when the installation id is 0.
     */
    public void sendMediaCommand(int categoryId, long showId, String title, long videoId, long startTime) {
        CommandBean cmd = CommandBuilder.buildStreamCommand(categoryId, showId, title, videoId, startTime);
        sendCommand(cmd);
    }

    public void sendExtendedMediaCommand(int categoryId, int currentVideoIndex, int showId, String title, int totalEpisodes, int episodeId, int playPosition) {
        // The builder takes playPosition before totalEpisodes and episodeId, an order different
        // from this method's parameters.
        CommandBean cmd = CommandBuilder.buildContentCommand(categoryId, currentVideoIndex, showId, title, playPosition, totalEpisodes, episodeId);
        sendCommand(cmd);
    }

    public void sendSimpleCommand(int command, int value) {
        sendCommand(CommandBuilder.buildVideoCommand(command, value));
    }

    /**
     * Starts the local server and the broadcast on every call, then registers if needed before
     * asking for an auth code. With no listener, the code is only cached. A failed registration is
     * ignored.
     */
    public void refreshProjection() {
        LogUtil.logDebug(TAG, "startCommandListener " + registered);
        RemoteControlManager.getInstance().startLocalServer();
        RemoteControlManager.getInstance().startBroadcast();
        if (!registered) {
            registerDevice(new ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    requestAuthCode(null);
                }

                @Override
                public void onFail(Throwable throwable) {

                }
            });
        } else {
            requestAuthCode(null);
        }
    }

    /**
     * Returns at once while a scan is running, and gives up if the device is unregistered with no
     * installation id. Otherwise it registers first when needed, then fetches the auth code and
     * hands it to the listener.
     */
    @Override
    public void provide(final ConnectInfoListener listener) {
        if (scanning) {
            return;
        } else {
            scanning = true;
        }
        if (!registered && ConfigManager.instance.getInstallationId() == 0) {
            scanning = false;
            return;
        }
        if (!registered) {
            registerDevice(new ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    fetchScanAuthCode(listener);
                }

                @Override
                public void onFail(Throwable throwable) {
                    scanning = false;
                }
            });
        } else {
            fetchScanAuthCode(listener);
        }
    }

    /**
     * Goes through requestAuthCode, so a cached code comes back at once. The listener receives the
     * authCode field rather than the response, so an empty response still reports the earlier
     * code, or null if none was ever fetched.
     */
    private void fetchScanAuthCode(final ConnectInfoListener listener) {
        if (ConfigManager.instance.getInstallationId() == 0) {
            scanning = false;
            return;
        }
        requestAuthCode(new ResponseListener<RspAuthCode>() {
            @Override
            public void onSuccess(RspAuthCode rspAuthCode) {
                scanning = false;
                if (rspAuthCode != null && !TextUtils.isEmpty(rspAuthCode.getData())) {
                    authCode = rspAuthCode.getData();
                }
                if (listener != null) {
                    LogUtil.logDebug(TAG, "scan get auth code success");
                    listener.onConnectInfo(authCode, ConfigManager.instance.getInstallationId());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                scanning = false;
                LogUtil.logDebug(TAG, "scan get auth code failure");
            }
        });
    }

    private String getServerUrl() {
        String url = AppConfig.serverUrl;
        if (!TextUtils.isEmpty(url)) {
            String[] splits = url.split(":");
            if (splits.length == 3) {
                url = url.substring(0, url.lastIndexOf(":"));
            }
        } else {
            url = ApiConfig.baseUrl;
        }
        return url;
    }
}
