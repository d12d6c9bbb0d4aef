/*
 * Stand-in for the Getui push SDK (no registry serves it; a push service is not rebuilt): the
 * service that receives pushed messages. A start intent carrying a "payload" byte array is handed
 * to onReceiveMessageData as a transmitted message.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String EXTRA_PAYLOAD = "payload";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(EXTRA_PAYLOAD);
        if (payload != null) {
            try {
                onReceiveMessageData(this, new GTTransmitMessage(getPackageName(), payload));
            } catch (RuntimeException e) {
                // Like the push service, a message the app cannot handle does not stop the service.
                android.util.Log.w("GTIntentService", "message not handled", e);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
