/*
 * Stand-in for the Getui push SDK (no registry serves it): gives this device a client id and
 * delivers a pushed payload to the receiving service that the app's manifest declares.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private final String clientId = java.util.UUID.randomUUID().toString().replace("-", "");

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public String getClientid(Context context) {
        return clientId;
    }

    /** Delivers a pushed message, as the push server would, to the app's GTIntentService. */
    public void push(Context context, byte[] payload) throws PackageManager.NameNotFoundException, ClassNotFoundException {
        ServiceInfo[] services = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
            if (GTIntentService.class.isAssignableFrom(Class.forName(info.name))) {
                context.startService(new Intent().setClassName(context, info.name).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
            }
        }
    }
}
