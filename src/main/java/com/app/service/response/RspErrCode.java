/*
 * Error-only response holding err_code and err_msg, both plain ints that default to 0, behind
 * unchecked getters and setters.
 */
package com.app.service.response;

public class RspErrCode {

    private int err_code;
    private int err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public int getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(int err_msg) {
        this.err_msg = err_msg;
    }

}
