package com.app.service.response;

import java.util.List;

/**
 * Keyword prompts for what has been typed.
 */
public class RspKeyword {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
