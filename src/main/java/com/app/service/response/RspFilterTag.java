/*
 * Holds filter tags under data as a list of properties, each a named row with its own list of tags
 * carrying a long id and a name. PropertyBean and TagBean are static members of the outer class,
 * not of DataBean, so they are named RspFilterTag.PropertyBean and RspFilterTag.TagBean.
 */
package com.app.service.response;

import java.util.List;

/**
 * The tag rows of a category filter.
 */
public class RspFilterTag {
    /**
     * Null until set, so reaching one tag takes null checks on data, properties and tags in turn.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<PropertyBean> properties;

        public List<PropertyBean> getProperties() {
            return properties;
        }

        public void setProperties(List<PropertyBean> properties) {
            this.properties = properties;
        }
    }

    public static class PropertyBean {
        private String name;
        private List<TagBean> tags;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<TagBean> getTags() {
            return tags;
        }

        public void setTags(List<TagBean> tags) {
            this.tags = tags;
        }
    }

    public static class TagBean {
        /**
         * A primitive long, reading 0 when never set.
         */
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
