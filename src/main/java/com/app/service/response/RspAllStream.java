/*
 * Carries the all-streams response as a tree of nested beans. Each DataBean is a named category
 * with sections, each section has a style and a list of feeds, and each feed has a list of
 * EpgsBean entries. Every getter returns the stored field as is, so an unset list reads null, an
 * unset number reads 0 and an unset flag reads false.
 */
package com.app.service.response;

import java.util.List;

/**
 * All live streams by category; sorted by DataBean.sort when it arrives.
 */
public class RspAllStream {
    /**
     * null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the list itself, not a copy, so sorting it in place reorders what this response
     * holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category. Its sort, like FeedsBean's sort, is only stored and returned here.
     */
    public static class DataBean {
        private String name;
        private String alias;
        /**
         * A mutable flag with a setter; it reads false unless something sets it.
         */
        private boolean select;
        private int sort;
        private List<SectionsBean> sections;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        public static class SectionsBean {
            /**
             * style may be null, and getStyle().getLayout() then throws NullPointerException, so
             * check it first.
             */
            private StyleBean style;
            private List<FeedsBean> feeds;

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
                 * content_id is an int, while EpgsBean's id and stream_id are long; casting a long
                 * into it silently truncates any value above 2147483647.
                 */
                private int content_id;
                private int content_type;
                private String title;
                /**
                 * thumb_x is kept as a String and is not checked or parsed here.
                 */
                private String thumb_x;
                private boolean vip_only;
                private boolean limited_free;
                private boolean is_shop_channel;
                private int sort;
                /**
                 * Stays null until set, so check it before walking the entries.
                 */
                private List<EpgsBean> epgs;

                public int getContent_id() {
                    return content_id;
                }

                public void setContent_id(int content_id) {
                    this.content_id = content_id;
                }

                public int getContent_type() {
                    return content_type;
                }

                public void setContent_type(int content_type) {
                    this.content_type = content_type;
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

                public boolean isIs_shop_channel() {
                    return is_shop_channel;
                }

                public void setIs_shop_channel(boolean is_shop_channel) {
                    this.is_shop_channel = is_shop_channel;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public List<EpgsBean> getEpgs() {
                    return epgs;
                }

                public void setEpgs(List<EpgsBean> epgs) {
                    this.epgs = epgs;
                }

                /**
                 * One entry of a feed: start and end are Strings and are not parsed or compared
                 * here, so any time arithmetic happens outside this class.
                 */
                public static class EpgsBean {
                    private long id;
                    private String title;
                    private String start;
                    private String end;
                    /**
                     * stream_id is a long like id, so it can hold values beyond the int range of
                     * FeedsBean.content_id.
                     */
                    private long stream_id;
                    /**
                     * blocked reads false when unset, so an entry without the flag counts as not
                     * blocked.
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
