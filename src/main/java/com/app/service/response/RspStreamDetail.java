/*
 * Holds a stream-detail response: an int err_code and a nested DataBean describing one item with
 * text, four thumbnail strings, a set of boolean flags, two Object-typed timestamps and a list of
 * PlayUrlsBean entries. Each PlayUrlsBean repeats the flag set and timestamps alongside its own
 * url and quality. Nothing here combines parent and entry values, so callers decide which level
 * applies. Every member is a private field behind a plain getter and setter that does no checking
 * or copying.
 */
package com.app.service.response;

import java.util.List;

public class RspStreamDetail {

    /**
     * Null until setData is called, so readers must check it before reaching into the item.
     */
    private DataBean data;
    /**
     * 0 when never set; the class gives no code a meaning.
     */
    private int err_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * Static nested class; ints default to 0, booleans to false and references to null until set.
     */
    public static class DataBean {

        /**
         * Item id, separate from each PlayUrlsBean id; nothing here ties the two together.
         */
        private int id;
        private String title;
        private String description;
        /**
         * Stored only; nothing in this class orders anything by sort.
         */
        private int sort;
        /**
         * Four independent thumbnail strings; any may be null, and no fallback from one to another
         * is done here.
         */
        private String thumb_x;
        private String thumb_y;
        private String thumb_ott_x;
        private String thumb_ott_y;
        private String cp;
        /**
         * Kept as an unparsed String, while the two later timestamps are Object, so the three need
         * different handling.
         */
        private String released_at;
        /**
         * Each flag is independent, so setting one never changes another, and PlayUrlsBean has its
         * own fields with the same names.
         */
        private boolean online;
        private boolean vip_only;
        private boolean vip_levels;
        private boolean downloadable;
        private boolean commentable;
        private boolean limited_free;
        private boolean playback;
        /**
         * Typed as Object, so it holds whatever value the setter received; callers must test its
         * type with instanceof before casting, and it may be null.
         */
        private Object free_released_at;
        private Object expired_at;
        private boolean blocked;
        /**
         * Null until set and may be empty; setPlay_urls stores the given reference rather than a
         * copy, so later changes to that list show up here.
         */
        private List<PlayUrlsBean> play_urls;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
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

        public String getThumb_ott_x() {
            return thumb_ott_x;
        }

        public void setThumb_ott_x(String thumb_ott_x) {
            this.thumb_ott_x = thumb_ott_x;
        }

        public String getThumb_ott_y() {
            return thumb_ott_y;
        }

        public void setThumb_ott_y(String thumb_ott_y) {
            this.thumb_ott_y = thumb_ott_y;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getReleased_at() {
            return released_at;
        }

        public void setReleased_at(String released_at) {
            this.released_at = released_at;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public boolean isVip_only() {
            return vip_only;
        }

        public void setVip_only(boolean vip_only) {
            this.vip_only = vip_only;
        }

        public boolean isVip_levels() {
            return vip_levels;
        }

        public void setVip_levels(boolean vip_levels) {
            this.vip_levels = vip_levels;
        }

        public boolean isDownloadable() {
            return downloadable;
        }

        public void setDownloadable(boolean downloadable) {
            this.downloadable = downloadable;
        }

        public boolean isCommentable() {
            return commentable;
        }

        public void setCommentable(boolean commentable) {
            this.commentable = commentable;
        }

        public boolean isLimited_free() {
            return limited_free;
        }

        public void setLimited_free(boolean limited_free) {
            this.limited_free = limited_free;
        }

        public boolean isPlayback() {
            return playback;
        }

        public void setPlayback(boolean playback) {
            this.playback = playback;
        }

        public Object getFree_released_at() {
            return free_released_at;
        }

        public void setFree_released_at(Object free_released_at) {
            this.free_released_at = free_released_at;
        }

        public Object getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(Object expired_at) {
            this.expired_at = expired_at;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<PlayUrlsBean> getPlay_urls() {
            return play_urls;
        }

        public void setPlay_urls(List<PlayUrlsBean> play_urls) {
            this.play_urls = play_urls;
        }

        /**
         * One entry of play_urls with its own url and quality, plus flags and timestamps with the
         * same names as DataBean's, whose values are set independently of the parent item's.
         */
        public static class PlayUrlsBean {

            private int id;
            private String title;
            /**
             * Null until set; nothing here checks its form.
             */
            private String url;
            /**
             * An int with no range enforced; this class neither sorts nor picks entries by it.
             */
            private int quality;
            private boolean online;
            private boolean vip_only;
            private boolean vip_levels;
            private boolean downloadable;
            private boolean commentable;
            private boolean limited_free;
            private boolean playback;
            /**
             * Object-typed like the parent's timestamps, so the same instanceof check applies
             * before use.
             */
            private Object free_released_at;
            private Object expired_at;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public boolean isVip_only() {
                return vip_only;
            }

            public void setVip_only(boolean vip_only) {
                this.vip_only = vip_only;
            }

            public boolean isVip_levels() {
                return vip_levels;
            }

            public void setVip_levels(boolean vip_levels) {
                this.vip_levels = vip_levels;
            }

            public boolean isDownloadable() {
                return downloadable;
            }

            public void setDownloadable(boolean downloadable) {
                this.downloadable = downloadable;
            }

            public boolean isCommentable() {
                return commentable;
            }

            public void setCommentable(boolean commentable) {
                this.commentable = commentable;
            }

            public boolean isLimited_free() {
                return limited_free;
            }

            public void setLimited_free(boolean limited_free) {
                this.limited_free = limited_free;
            }

            public boolean isPlayback() {
                return playback;
            }

            public void setPlayback(boolean playback) {
                this.playback = playback;
            }

            public Object getFree_released_at() {
                return free_released_at;
            }

            public void setFree_released_at(Object free_released_at) {
                this.free_released_at = free_released_at;
            }

            public Object getExpired_at() {
                return expired_at;
            }

            public void setExpired_at(Object expired_at) {
                this.expired_at = expired_at;
            }
        }
    }
}
