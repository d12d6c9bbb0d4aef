/*
 * Holds a search reply as a list of DataBean matches, each with id, type, title, two thumbnail
 * strings and a list of properties, where each property holds a list of named tags. Reaching a tag
 * name goes data, then properties, then tags, then getName.
 */
package com.app.service.response;

import java.util.List;

/**
 * Shows and channels that match a keyword.
 */
public class RspSearchResult {
    /**
     * Null until set, and unlike RspRecommends this reply has no error code beside the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int content_id;
        private int content_type;
        private String title;
        private String thumb_x;
        private String thumb_y;
        /**
         * Any level of this nesting may be null, so reading a tag needs a null check at data, at
         * properties and at tags.
         */
        private List<PropertiesBean> properties;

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

        public String getThumb_y() {
            return thumb_y;
        }

        public void setThumb_y(String thumb_y) {
            this.thumb_y = thumb_y;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public void setProperties(List<PropertiesBean> properties) {
            this.properties = properties;
        }

        /**
         * Unlike the property bean in RspVideoDetail, this one carries only tags and has no name
         * of its own.
         */
        public static class PropertiesBean {
            private List<TagsBean> tags;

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
    }
}
