/*
 * Carries one page of video rows in data, with total as an int count kept beside the list. Each
 * VideoBean holds id, title, two thumbnail strings, description, two access flags and a float
 * score. Every accessor stores or returns its value as given.
 */
package com.app.service.response;

import java.util.List;

/**
 * One page of the videos that match the chosen tags.
 */
public class RspFilterVideo {
    private List<VideoBean> data;
    /**
     * Nothing ties total to data.size(), so the two can differ, for example a 20-row list with
     * total 135.
     */
    private int total;

    public List<VideoBean> getData() {
        return data;
    }

    public void setData(List<VideoBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class VideoBean {
        /**
         * An int here, while the ids in RspEpgList and RspFilterTag are long.
         */
        private int id;
        private String title;
        private String thumb_x;
        private String thumb_y;
        private String description;
        /**
         * vip_only and limited_free are separate primitive booleans; both read false when unset,
         * and nothing here stops both being true.
         */
        private boolean vip_only;
        private boolean limited_free;
        /**
         * A float that reads 0.0 when unset, which looks the same as a real zero score.
         */
        private float score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
