/*
 * Wraps a push-ad response bean for the player and adds the ad and unit ids, which the bean does
 * not carry.
 */
package com.app.ad.entity;

import com.app.service.response.RspPushAd;

/** A push ad the player shows, with the ad and unit it was requested for. */
public class PushAd {
    /**
     * Never reassigned; the four getters below read it on every call, so it must not be null.
     */
    private final RspPushAd.DataBean data;
    private int adId;
    private int unitId;

    public PushAd(RspPushAd.DataBean data) {
        this.data = data;
    }

    public int getType() {
        return data.getType();
    }

    public int getCredit() {
        return data.getCredit();
    }

    public String getQrCode() {
        return data.getQr_code();
    }

    public String getPassphrase() {
        return data.getPassphrase();
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
