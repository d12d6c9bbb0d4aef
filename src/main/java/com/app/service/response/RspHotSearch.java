/*
 * Wraps a list of entries that each carry only a title string; getData returns the stored list
 * itself.
 */
package com.app.service.response;

import java.util.List;

/**
 * The hot search words.
 */
public class RspHotSearch {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A one-field element, so each word arrives as an object, not as a bare string the way
     * RspKeyword holds its list.
     */
    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
