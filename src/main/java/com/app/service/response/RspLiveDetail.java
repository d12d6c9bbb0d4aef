/*
 * Wraps one stream record in data, not a list. The record carries id, title, thumb, category, two
 * flags and play_urls. Each play_urls entry pairs int id, quality and provider with two p2p
 * strings and a list of plain url strings. Nothing here picks an entry by quality or provider, and
 * every accessor stores or returns its value as given.
 */
package com.app.service.response;

import java.util.List;

/**
 * A live stream with its play addresses by quality.
 */
public class RspLiveDetail {
    /**
     * A single object, unlike the list-shaped data in most of the other responses; null until
     * setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String thumb;
        private String category;
        /**
         * vip_only and blocked are primitive booleans and read false when never set.
         */
        private boolean vip_only;
        private boolean blocked;
        /**
         * Null when unset; each element can hold several urls of its own, so this is in effect a
         * list of lists.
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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public boolean isVip_only() {
            return vip_only;
        }

        public void setVip_only(boolean vip_only) {
            this.vip_only = vip_only;
        }

        public boolean isBlocked() {
            return blocked;
        }

        public void setBlocked(boolean blocked) {
            this.blocked = blocked;
        }

        public List<PlayUrlsBean> getPlay_urls() {
            return play_urls;
        }

        public void setPlay_urls(List<PlayUrlsBean> play_urls) {
            this.play_urls = play_urls;
        }

        public static class PlayUrlsBean {
            private int id;
            /**
             * quality and provider are raw ints; no names or ranges for them are defined here.
             */
            private int quality;
            private int provider;
            /**
             * Two separate p2p strings; nothing here chooses between them or falls back from one
             * to the other.
             */
            private String p2p_url;
            private String new_p2p_url2;
            /**
             * A list of plain strings, null when unset.
             */
            private List<String> urls;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getQuality() {
                return quality;
            }

            public void setQuality(int quality) {
                this.quality = quality;
            }

            public int getProvider() {
                return provider;
            }

            public void setProvider(int provider) {
                this.provider = provider;
            }

            public String getP2p_url() {
                return p2p_url;
            }

            public void setP2p_url(String p2p_url) {
                this.p2p_url = p2p_url;
            }

            public String getNew_p2p_url2() {
                return new_p2p_url2;
            }

            public void setNew_p2p_url2(String new_p2p_url2) {
                this.new_p2p_url2 = new_p2p_url2;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }
        }
    }
}
