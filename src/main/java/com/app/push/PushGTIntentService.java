/*
 * Receives callbacks from the Getui push SDK, and only payload messages are acted on. Each
 * non-empty payload is turned into a string and logged, then parsed as a NumberedLabel. A label
 * with number 1 is posted to the default EventBus as an EventMessage that carries its text. The
 * client id is only logged, and the other callbacks do nothing.
 */
package com.app.push;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventMessage;
import unnamed.NumberedLabel;

/**
 * 继承 GTIntentService 接收来自个推的消息 <br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class PushGTIntentService extends GTIntentService {
    private int counter = 0;
    private String flag = "1";
    private String clientId = "";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d("PushGTIntentService", "cid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        message.getAppid();
        byte[] payload = message.getPayload();
        message.getTaskId();
        message.getMessageId();

        // A null or empty payload is dropped before any decoding.
        if (payload != null && payload.length > 0) {
            // The bytes are decoded with the platform's default charset.
            String data = new String(payload);
            Log.d("PushGTIntentService", "onReceiveMessageData: " + data);
            dispatchMessage(data);
        }
    }

    private void dispatchMessage(String json) {
        // The payload must be JSON shaped like NumberedLabel; malformed or null input is ignored.
        NumberedLabel label;
        try {
            label = new Gson().fromJson(json, NumberedLabel.class);
        } catch (JsonParseException e) {
            return;
        }
        if (label == null) {
            return;
        }
        // Only number 1 produces an event, posted with its text and code 7340050; every other
        // number is ignored.
        switch (label.getNumber()) {
            default:
                break;
            case 1:
                EventBus.getDefault().post(new EventMessage<Object>(label.getText(), 7340050));
                break;
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }
}
