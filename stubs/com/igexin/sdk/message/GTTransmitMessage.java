/* Stand-in for the Getui push SDK (no registry serves it): a pushed message. */
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private static int count;
    private final String appid;
    private final byte[] payload;
    private final String messageId;

    public GTTransmitMessage(String appid, byte[] payload) {
        this.appid = appid;
        this.payload = payload;
        this.messageId = String.valueOf(++count);
    }

    public String getAppid() {
        return appid;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getTaskId() {
        return messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
