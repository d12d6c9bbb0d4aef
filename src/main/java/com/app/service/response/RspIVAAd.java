/*
 * Holds a list of timing entries, each with three ints: start_time, duration and iva_id. The class
 * does no arithmetic on them; an end point comes from start_time plus duration, for example 30 and
 * 15 give 45 in the same unit.
 */
package com.app.service.response;

import java.util.List;

/**
 * When each corner ad shows during playback.
 */
public class RspIVAAd {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three fields are primitive ints and read 0 when unset.
         */
        private int start_time;
        private int duration;
        private int iva_id;

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getIva_id() {
            return iva_id;
        }

        public void setIva_id(int iva_id) {
            this.iva_id = iva_id;
        }
    }
}
