/*
 * Holds a list of stream and title pairs in one data field; each element pairs an int stream_id
 * with a title string, and nothing here checks or orders them.
 */
package com.app.service.response;

import java.util.List;

/**
 * The programme now on each asked stream.
 */
public class RspCurrentEpgList {
    /**
     * Null until setData runs; getData returns this same list object, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int stream_id;
        private String title;

        public int getStream_id() {
            return stream_id;
        }

        public void setStream_id(int stream_id) {
            this.stream_id = stream_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
