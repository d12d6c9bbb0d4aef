/*
 * Holds one push ad reply as a single DataBean with an int type, an int credit amount, and the QR
 * code and passphrase strings; callers reach them through getData and the bean getters.
 */
package com.app.service.response;

/**
 * A push ad: its type, the credit it gives, and the QR code and passphrase it shows.
 */
public class RspPushAd {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer RspPushAd; any field left unset reads as 0 or
     * null.
     */
    public static class DataBean {
        private int type;
        private int credit;
        private String qr_code;
        private String passphrase;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public String getPassphrase() {
            return passphrase;
        }

        public void setPassphrase(String passphrase) {
            this.passphrase = passphrase;
        }
    }
}
