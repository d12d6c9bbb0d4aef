/*
 * Nests guide entries two levels deep. The top list groups entries under a date string, and each
 * group holds its own list of EpgBean rows with id, title, start, end, stream_id and blocked.
 * Every getter returns the stored reference and every setter stores the value as given, so nothing
 * is copied or checked.
 */
package com.app.service.response;

import java.util.List;

/**
 * Programme guides of streams, by date.
 */
public class RspEpgList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One date's group; date stays a raw string, so nothing here parses or sorts the groups.
     */
    public static class DataBean {
        private String date;
        private List<EpgBean> epg;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<EpgBean> getEpg() {
            return epg;
        }

        public void setEpg(List<EpgBean> epg) {
            this.epg = epg;
        }

        public static class EpgBean {
            /**
             * id and stream_id are long here, while RspCurrentEpgList keeps stream_id as int, so
             * moving a stream id into that class needs an explicit cast.
             */
            private long id;
            private String title;
            /**
             * start and end are strings, so comparing times means parsing them first; nothing here
             * checks that end comes after start.
             */
            private String start;
            private String end;
            private long stream_id;
            /**
             * A primitive boolean, so an entry where it was never set reads as false.
             */
            private boolean blocked;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public long getStream_id() {
                return stream_id;
            }

            public void setStream_id(long stream_id) {
                this.stream_id = stream_id;
            }

            public boolean isBlocked() {
                return blocked;
            }

            public void setBlocked(boolean blocked) {
                this.blocked = blocked;
            }
        }
    }
}
