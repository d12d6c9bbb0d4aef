/*
 * Lazily created singleton facade for the remote-control module. It holds the context, device id,
 * command dispatcher, connect-info provider and a remote mobile-connected flag. Outgoing commands
 * go to the local phone socket when a named local phone is connected, otherwise to the dispatcher.
 * Listener setup goes to ProtocolResolve, and server and broadcast start-up to LocalServerSocket
 * and BroadcastService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.remotecontrol.bean.CommandBean;

import java.util.Map;

public class RemoteControlManager {


    private ReportSender reportSender;
    private String deviceId;
    private CommandDispatcher dispatcher;
    private Context context;
    private ConnectInfoProvider connectInfoProvider;
    private boolean mobileConnected = false;

    /**
     * Sends the info as JSON through ClientMessageSender; a uid of 0 sends nothing. The deviceId
     * becomes the title field in buildConnectInfoCommand.
     */
    private ConnectInfoListener connectInfoListener = new ConnectInfoListener() {
        @Override
        public void onConnectInfo(String deviceId, long uid) {
            if (uid != 0) {
                ClientMessageSender.send(CommandBuilder.buildConnectInfoCommand(deviceId, uid));
            }
        }
    };

    private RemoteControlManager() {
        reportSender = new ReportSender();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDispatcher(CommandDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Does nothing until setContext has been called.
     */
    public void goHome() {
        if (context != null) {
            sendHomeIntent(context);
        }
    }

    /**
     * 发送主页面的Intent
     */
    private void sendHomeIntent(Context context) {
        Intent myIntent = new Intent(Intent.ACTION_MAIN);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(myIntent);
    }

    private static RemoteControlManager instance;

    public static RemoteControlManager getInstance() {
        if (instance == null) {
            instance = new RemoteControlManager();
        }
        return instance;
    }

    public synchronized void reportStats(Map<String, Object> stats) {
        // Null or empty maps are skipped. deviceId is passed as is and is null if setDeviceId was
        // never called.
        if (stats != null && stats.size() != 0) {
            if (reportSender != null) {
                reportSender.reportStats(deviceId, stats);
            }
        }
    }

    public synchronized void reportEvent(String eventName) {
        if (reportSender != null) {
            reportSender.reportEvent(eventName);
        }
    }

    public synchronized void dispatchCommand(CommandBean commandBean) {
        // The local phone takes precedence. With neither a local phone nor a dispatcher, the
        // command is dropped.
        if (isLocalPhoneConnected()) {
            LocalSocketClientManager.getInstance().sendCommand(commandBean);
        } else if (dispatcher != null) {
            dispatcher.sendCommand(commandBean);
        }
    }

    public void setPlayListener(PlayUriListener listener) {
        ProtocolResolve.setPlayListener(listener);
    }

    public void startBroadcast() {
        BroadcastService.start();
    }

    public void setConnectInfoProvider(ConnectInfoProvider connectInfoProvider) {
        this.connectInfoProvider = connectInfoProvider;
    }

    public void requestConnectInfo() {
        // Does nothing without a provider.
        if (connectInfoProvider != null) {
            connectInfoProvider.provide(connectInfoListener);
        }
    }

    public void startLocalServer() {
        LocalServerSocket.startServer();
    }

    public void setMobileConnected(boolean mobileConnected) {
        this.mobileConnected = mobileConnected;
    }

    public boolean isMobileConnected() {
        return mobileConnected;
    }

    /**
     * Needs both an open channel and a non-empty name, so a phone that has connected but not yet
     * sent 502 does not count.
     */
    public boolean isLocalPhoneConnected() {
        return LocalSocketClientManager.getInstance().isClientConnected()
                && !TextUtils.isEmpty(LocalSocketClientManager.getInstance().getClientName());
    }

    public String getLocalPhoneName() {
        return LocalSocketClientManager.getInstance().getClientName();
    }

    /**
     * Closes the local channel, stops the heartbeat, clears the queue and may post the
     * local-disconnect event.
     */
    public void disconnectLocalPhone() {
        LogUtil.logInfo("RemoteService", "user by web connect tv");
        LocalSocketClientManager.getInstance().setClientChannel(null);
    }

    public void setCommandListener(CommandListener commandListener) {
        ProtocolResolve.setCommandListener(commandListener);
    }
}
