package com.app.service.response;

/**
 * The answer to an ad report; only its error code.
 */
public class RspAdReport {
    private int err_code;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }
}
