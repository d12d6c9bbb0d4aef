/*
 * Describes a menu page as nested lists. data is a list of entries that each hold sections, and
 * each section has a name, a style object carrying an int layout, and a list of feeds. A feed
 * carries content_type and content_id ints, several display strings, a score, two access flags and
 * its own epg list. Its EpgBean has the same fields as RspEpgList's. Every accessor stores or
 * returns references as given, so walking from data down to one epg row crosses four lists, and
 * any of them can be null.
 */
package com.app.service.response;

import java.util.List;

/**
 * One menu page: its sections and their feeds.
 */
public class RspMenuDetail {
    /**
     * Each element is one DataBean that holds a sections list; the field is null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when unset; the class never puts in an empty list instead.
         */
        private List<SectionsBean> sections;

        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        public static class SectionsBean {
            private String name;
            /**
             * style is its own object holding only layout, so reading the layout needs a null
             * check on style first.
             */
            private StyleBean style;
            private List<FeedsBean> feeds;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public StyleBean getStyle() {
                return style;
            }

            public void setStyle(StyleBean style) {
                this.style = style;
            }

            public List<FeedsBean> getFeeds() {
                return feeds;
            }

            public void setFeeds(List<FeedsBean> feeds) {
                this.feeds = feeds;
            }

            public static class StyleBean {
                /**
                 * A raw int that reads 0 when unset; no named values for it are defined here.
                 */
                private int layout;

                public int getLayout() {
                    return layout;
                }

                public void setLayout(int layout) {
                    this.layout = layout;
                }
            }

            public static class FeedsBean {
                /**
                 * content_type and content_id are plain ints that read 0 when unset; no constants
                 * for content_type are defined here.
                 */
                private int content_type;
                private int content_id;
                private String title;
                /**
                 * thumb_x and thumb_y are two separate image strings, shaped like those in
                 * RspFilterVideo.VideoBean.
                 */
                private String thumb_x;
                private String thumb_y;
                /**
                 * url, recommend and overlay are free strings with no format checks.
                 */
                private String url;
                private String recommend;
                private String overlay;
                /**
                 * online_count is a String, not a number, so sums or sorting need parsing first;
                 * compared as text, "900" sorts after "1000" because '9' is greater than '1'.
                 */
                private String online_count;
                /**
                 * A float that reads 0.0 when unset, as in RspFilterVideo.
                 */
                private float score;
                private boolean vip_only;
                private boolean limited_free;
                /**
                 * Guide rows attached straight to a feed; null when none were set.
                 */
                private List<EpgBean> epg;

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getRecommend() {
                    return recommend;
                }

                public void setRecommend(String recommend) {
                    this.recommend = recommend;
                }

                public String getOverlay() {
                    return overlay;
                }

                public void setOverlay(String overlay) {
                    this.overlay = overlay;
                }

                public String getOnline_count() {
                    return online_count;
                }

                public void setOnline_count(String online_count) {
                    this.online_count = online_count;
                }

                public float getScore() {
                    return score;
                }

                public void setScore(float score) {
                    this.score = score;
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

                public List<EpgBean> getEpg() {
                    return epg;
                }

                public void setEpg(List<EpgBean> epg) {
                    this.epg = epg;
                }

                /**
                 * A separate nested type with the same fields as RspEpgList.DataBean.EpgBean, not
                 * a reuse of it. The two are not assignable to each other, so a row is moved
                 * across by copying field by field.
                 */
                public static class EpgBean {
                    /**
                     * id and stream_id are long, and start and end below are unparsed strings.
                     */
                    private long id;
                    private String title;
                    private String start;
                    private String end;
                    private long stream_id;
                    /**
                     * Primitive, so it reads false when unset.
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
    }
}
