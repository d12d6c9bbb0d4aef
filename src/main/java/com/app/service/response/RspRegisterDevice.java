/*
 * Holds a device registration reply as an int error code and an untyped Object that callers must
 * cast themselves.
 */
package com.app.service.response;

/**
 * The answer to a device registration.
 */
public class RspRegisterDevice {
    private int err_code;
    private Object data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
