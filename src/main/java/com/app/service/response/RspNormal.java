package com.app.service.response;

/**
 * A plain answer: error code and a string.
 */
public class RspNormal {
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
