/*
 * Stand-in for the Getui push SDK (no registry serves it): gives this device a client id, keeps
 * the app's registered receiving service, and delivers a pushed payload to it.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> service;
    private String clientId = "";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (clientId.isEmpty()) clientId = java.util.UUID.randomUUID().toString().replace("-", "");
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.service = service;
    }

    /** Delivers a pushed message, as the push server would, to the registered service. */
    public void push(Context context, byte[] payload) {
        if (service == null) return;
        context.startService(new Intent(context, service).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }
}
