/*
 * Holds one show's detail reply as a single DataBean: id, title, two thumbnail strings, vip_only
 * and commentable flags, episode counts, a list of properties and a list of episodes. Each episode
 * carries its own properties and a list of play URL groups, and each group gives quality,
 * provider, a vip flag and a list of URL strings. A player reaches a playable address through
 * data, episodes, one episode, play_urls, one group and then urls.
 */
package com.app.service.response;

import java.util.List;

/**
 * A show with its properties and episodes.
 */
public class RspVideoDetail {
    /**
     * Null until set, so every read of the getters below must check it first.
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
        private String thumb_x;
        private String thumb_y;
        private boolean vip_only;
        private boolean commentable;
        /**
         * Both counts are stored as given; nothing here checks that current_episode lies within
         * total_episode or that either matches the size of episodes.
         */
        private int total_episode;
        private int current_episode;
        private List<PropertiesBean> properties;
        /**
         * Keeps whatever order the list was set with; each episode also has sort and number
         * fields, so code that needs a particular order must sort by one of them.
         */
        private List<EpisodesBean> episodes;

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

        public boolean isVip_only() {
            return vip_only;
        }

        public void setVip_only(boolean vip_only) {
            this.vip_only = vip_only;
        }

        public boolean isCommentable() {
            return commentable;
        }

        public void setCommentable(boolean commentable) {
            this.commentable = commentable;
        }

        public int getTotal_episode() {
            return total_episode;
        }

        public void setTotal_episode(int total_episode) {
            this.total_episode = total_episode;
        }

        public int getCurrent_episode() {
            return current_episode;
        }

        public void setCurrent_episode(int current_episode) {
            this.current_episode = current_episode;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public void setProperties(List<PropertiesBean> properties) {
            this.properties = properties;
        }

        public List<EpisodesBean> getEpisodes() {
            return episodes;
        }

        public void setEpisodes(List<EpisodesBean> episodes) {
            this.episodes = episodes;
        }

        /**
         * A named group of tags at show level; the name and every tag are plain strings.
         */
        public static class PropertiesBean {
            private String name;
            private List<TagsBean> tags;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            public static class TagsBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * One episode. Its vip_only is separate from the show's flag and from each play URL
         * group's flag, so a check for paid access has three flags to consider.
         */
        public static class EpisodesBean {
            private int id;
            /**
             * sort and number are two independent ints; neither is derived from the other or from
             * the episode's position in the list.
             */
            private int sort;
            private String title;
            private int number;
            /**
             * Reads false when unset.
             */
            private boolean downloadable;
            /**
             * An int with no unit recorded in this class; it reads 0 when unset.
             */
            private int duration;
            private boolean vip_only;
            /**
             * Uses EpisodesBean.PropertiesBean, a separate class with the same shape as
             * DataBean.PropertiesBean, so values of one cannot be assigned to the other.
             */
            private List<PropertiesBean> properties;
            /**
             * A list, so one episode can offer several sources, for instance two groups of
             * different quality.
             */
            private List<PlayUrlsBean> play_urls;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public boolean isDownloadable() {
                return downloadable;
            }

            public void setDownloadable(boolean downloadable) {
                this.downloadable = downloadable;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public boolean isVip_only() {
                return vip_only;
            }

            public void setVip_only(boolean vip_only) {
                this.vip_only = vip_only;
            }

            public List<PropertiesBean> getProperties() {
                return properties;
            }

            public void setProperties(List<PropertiesBean> properties) {
                this.properties = properties;
            }

            public List<PlayUrlsBean> getPlay_urls() {
                return play_urls;
            }

            public void setPlay_urls(List<PlayUrlsBean> play_urls) {
                this.play_urls = play_urls;
            }

            /**
             * Repeats the show-level PropertiesBean field for field, so a change to one shape has
             * to be copied to the other by hand.
             */
            public static class PropertiesBean {
                private String name;
                private List<TagsBean> tags;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<TagsBean> getTags() {
                    return tags;
                }

                public void setTags(List<TagsBean> tags) {
                    this.tags = tags;
                }

                public static class TagsBean {
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }

            /**
             * One source of an episode: quality and provider are ints, vip_only is this source's
             * own flag, and urls holds address strings in the order they were set.
             */
            public static class PlayUrlsBean {
                private int id;
                /**
                 * Plain ints with no range checks; an unset value reads as 0.
                 */
                private int quality;
                private int provider;
                private boolean vip_only;
                /**
                 * A null list and an empty list both leave no address to play, so readers must
                 * check before taking an element.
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

                public boolean isVip_only() {
                    return vip_only;
                }

                public void setVip_only(boolean vip_only) {
                    this.vip_only = vip_only;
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
}
