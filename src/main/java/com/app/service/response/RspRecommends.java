/*
 * Holds a recommendation reply: an int err_code next to a list of DataBean entries, each naming
 * one item by content type and id with a title, two thumbnail strings, a recommend text and two
 * flags. Callers check the code, then walk the list through getData.
 */
package com.app.service.response;

import java.util.List;

/**
 * Shows and channels recommended beside a show.
 */
public class RspRecommends {
    /**
     * A plain int with no range checks; it reads 0 when never set.
     */
    private int err_code;
    /**
     * Null, not empty, until setData is called, so code that iterates it must test for null first.
     */
    private List<DataBean> data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries exist without an RspRecommends instance; when unset, both booleans
     * read false and every string reads null.
     */
    public static class DataBean {
        private int content_type;
        private int content_id;
        private String title;
        private String thumb_x;
        private String thumb_y;
        private String recommend;
        /**
         * The boolean fields get is-prefixed getters, isVip_only and isLimited_free, rather than
         * get-prefixed ones.
         */
        private boolean vip_only;
        private boolean limited_free;

        public int getContent_type() {
            return content_type;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public int getContent_id() {
            return content_id;
        }

        public void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb_x() {
            return thumb_x;
        }

        public void setThumb_x(String thumb_x) {
            this.thumb_x = thumb_x;
        }

        public String getThumb_y() {
            return thumb_y;
        }

        public void setThumb_y(String thumb_y) {
            this.thumb_y = thumb_y;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public boolean isVip_only() {
            return vip_only;
        }

        public void setVip_only(boolean vip_only) {
            this.vip_only = vip_only;
        }

        public boolean isLimited_free() {
            return limited_free;
        }

        public void setLimited_free(boolean limited_free) {
            this.limited_free = limited_free;
        }
    }
}
