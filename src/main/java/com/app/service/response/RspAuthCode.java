package com.app.service.response;

/**
 * The auth code that a phone scans to bind this device.
 */
public class RspAuthCode {
    private int err_code;
    private String data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
