/*
 * Lays out the configuration response as beans nested under DataBean, with a recursive page tree
 * and an ad section that branches into providers, slot configs, units and their display settings.
 * Each class only stores and returns its fields, so unset objects and lists read null, numbers 0
 * and flags false. No class declares serialVersionUID, so Java derives one from each class's
 * shape. Adding, removing or retyping a field makes copies written before the change fail to read
 * back with InvalidClassException.
 */
package com.app.service.response;

import java.io.Serializable;
import java.util.List;

/**
 * App configuration: ids, ads, push-ad cost, upgrade record and the home pages. Serializable throughout, because the whole response is cached.
 */
public class RspConfig implements Serializable {
    /**
     * An unset err_code reads 0.
     */
    private int err_code;
    /**
     * data is null until set, and every nested value sits behind it, so check getData() before
     * chaining getters.
     */
    private DataBean data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The config body. Its five parts are independent fields, and any of them may be null.
     */
    public static class DataBean implements Serializable {
        private GeneralBean general;
        private AdBeanX ad;
        private PushAdBean push_ad;
        private UpgradeBean upgrade;
        /**
         * The top-level page list; each PagesBean may hold child pages of its own.
         */
        private List<PagesBean> pages;

        public GeneralBean getGeneral() {
            return general;
        }

        public void setGeneral(GeneralBean general) {
            this.general = general;
        }

        public AdBeanX getAd() {
            return ad;
        }

        public void setAd(AdBeanX ad) {
            this.ad = ad;
        }

        public PushAdBean getPush_ad() {
            return push_ad;
        }

        public void setPush_ad(PushAdBean push_ad) {
            this.push_ad = push_ad;
        }

        public UpgradeBean getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(UpgradeBean upgrade) {
            this.upgrade = upgrade;
        }

        /**
         * Returns the stored list itself, so changes made through it change this object and
         * anything later serialized from it.
         */
        public List<PagesBean> getPages() {
            return pages;
        }

        public void setPages(List<PagesBean> pages) {
            this.pages = pages;
        }

        /**
         * installation_id is a long, so ids above 2147483647 fit; narrowing it to int anywhere
         * would truncate them.
         */
        public static class GeneralBean implements Serializable {
            private long installation_id;

            public long getInstallation_id() {
                return installation_id;
            }

            public void setInstallation_id(long installation_id) {
                this.installation_id = installation_id;
            }
        }

        public static class PushAdBean implements Serializable {
            /**
             * An int; multiplying it by a count in int arithmetic overflows past 2147483647, for
             * example 1000 × 3,000,000 = 3,000,000,000, so widen to long before multiplying.
             */
            private int cost_per_min;

            public int getCost_per_min() {
                return cost_per_min;
            }

            public void setCost_per_min(int cost_per_min) {
                this.cost_per_min = cost_per_min;
            }
        }

        /**
         * show_upgrade and force_upgrade are independent booleans, both false when unset, so an
         * empty record turns neither flag on.
         */
        public static class UpgradeBean implements Serializable {
            private String upgrade_url;
            private boolean show_upgrade;
            private boolean force_upgrade;
            /**
             * target_version is a String and is not parsed here; compared as text, "10" sorts
             * before "9".
             */
            private String target_version;
            /**
             * upgrade_url and upgrade_tip are stored as received, with no check on format or
             * emptiness.
             */
            private String upgrade_tip;

            public String getUpgrade_url() {
                return upgrade_url;
            }

            public void setUpgrade_url(String upgrade_url) {
                this.upgrade_url = upgrade_url;
            }

            public boolean isShow_upgrade() {
                return show_upgrade;
            }

            public void setShow_upgrade(boolean show_upgrade) {
                this.show_upgrade = show_upgrade;
            }

            public boolean isForce_upgrade() {
                return force_upgrade;
            }

            public void setForce_upgrade(boolean force_upgrade) {
                this.force_upgrade = force_upgrade;
            }

            public String getTarget_version() {
                return target_version;
            }

            public void setTarget_version(String target_version) {
                this.target_version = target_version;
            }

            public String getUpgrade_tip() {
                return upgrade_tip;
            }

            public void setUpgrade_tip(String upgrade_tip) {
                this.upgrade_tip = upgrade_tip;
            }
        }

        /**
         * A page node whose pages list holds child nodes of the same type, forming a tree of any
         * depth. A node with a null or empty pages list is a leaf. Walking the tree recursively,
         * and Java serialization of it too, takes one stack frame per level.
         */
        public static class PagesBean implements Serializable {
            private int id;
            private String name;
            private String alias;
            /**
             * type is an int stored as received; nothing in this class maps it to a kind of page.
             */
            private int type;
            private List<PagesBean> pages;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Returns the child list itself, not a copy.
             */
            public List<PagesBean> getPages() {
                return pages;
            }

            public void setPages(List<PagesBean> pages) {
                this.pages = pages;
            }
        }

        /**
         * Holds two independent lists, providers and configs; nothing in this class looks one up
         * from the other.
         */
        public static class AdBeanX implements Serializable {
            private List<ProvidersBean> providers;
            private List<ConfigsBean> configs;

            public List<ProvidersBean> getProviders() {
                return providers;
            }

            public void setProviders(List<ProvidersBean> providers) {
                this.providers = providers;
            }

            public List<ConfigsBean> getConfigs() {
                return configs;
            }

            public void setConfigs(List<ConfigsBean> configs) {
                this.configs = configs;
            }

            public static class ProvidersBean implements Serializable {
                private int id;
                private int provider;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getProvider() {
                    return provider;
                }

                public void setProvider(int provider) {
                    this.provider = provider;
                }
            }

            /**
             * One ad slot: page and type are Strings, so matching them with equals depends on
             * exact case and spelling.
             */
            public static class ConfigsBean implements Serializable {
                private String page;
                private String type;
                private AdBean ad;

                public String getPage() {
                    return page;
                }

                public void setPage(String page) {
                    this.page = page;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public AdBean getAd() {
                    return ad;
                }

                public void setAd(AdBean ad) {
                    this.ad = ad;
                }

                /**
                 * The ad for one slot: an id, a name, a list of units and refresh_interval.
                 */
                public static class AdBean implements Serializable {
                    private int id;
                    private String name;
                    private List<UnitsBean> units;
                    /**
                     * refresh_interval reads 0 when unset.
                     */
                    private int refresh_interval;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public List<UnitsBean> getUnits() {
                        return units;
                    }

                    public void setUnits(List<UnitsBean> units) {
                        this.units = units;
                    }

                    public int getRefresh_interval() {
                        return refresh_interval;
                    }

                    public void setRefresh_interval(int refresh_interval) {
                        this.refresh_interval = refresh_interval;
                    }

                    /**
                     * One ad unit with two optional sub-objects, customBean and iva; either or
                     * both may be null.
                     */
                    public static class UnitsBean implements Serializable {
                        private int id;
                        private String name;
                        private int type;
                        private int provider_id;
                        /**
                         * placement_id is a String while the other ids in this class are ints; it
                         * is kept as received and not converted here.
                         */
                        private String placement_id;
                        /**
                         * A content reference made of an id, a content_type code and a
                         * content_url.
                         */
                        private CustomBean customBean;
                        private IvaBean iva;

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public int getProvider_id() {
                            return provider_id;
                        }

                        public void setProvider_id(int provider_id) {
                            this.provider_id = provider_id;
                        }

                        public String getPlacement_id() {
                            return placement_id;
                        }

                        public void setPlacement_id(String placement_id) {
                            this.placement_id = placement_id;
                        }

                        public CustomBean getCustomBean() {
                            return customBean;
                        }

                        public void setCustomBean(CustomBean customBean) {
                            this.customBean = customBean;
                        }

                        public IvaBean getIva() {
                            return iva;
                        }

                        public void setIva(IvaBean iva) {
                            this.iva = iva;
                        }

                        /**
                         * All three fields are stored as received; content_url is not checked as a
                         * URL here.
                         */
                        public static class CustomBean implements Serializable {
                            private int id;
                            private int content_type;
                            private String content_url;

                            public int getId() {
                                return id;
                            }

                            public void setId(int id) {
                                this.id = id;
                            }

                            public int getContent_type() {
                                return content_type;
                            }

                            public void setContent_type(int content_type) {
                                this.content_type = content_type;
                            }

                            public String getContent_url() {
                                return content_url;
                            }

                            public void setContent_url(String content_url) {
                                this.content_url = content_url;
                            }
                        }

                        /**
                         * Display settings for a unit: six int fields, one image_url and a list of
                         * show_urls.
                         */
                        public static class IvaBean implements Serializable {
                            private int id;
                            /**
                             * gravity and style are int codes kept as received; this class gives
                             * them no meaning.
                             */
                            private int gravity;
                            private int style;
                            /**
                             * width, height and padding are plain ints with no unit attached here,
                             * and 0 when unset.
                             */
                            private int width;
                            private int height;
                            private int padding;
                            private int fill_type;
                            private String image_url;
                            /**
                             * show_urls is null when unset, so iterate it only after a null check.
                             */
                            private List<String> show_urls;

                            public int getId() {
                                return id;
                            }

                            public void setId(int id) {
                                this.id = id;
                            }

                            public int getGravity() {
                                return gravity;
                            }

                            public void setGravity(int gravity) {
                                this.gravity = gravity;
                            }

                            public int getStyle() {
                                return style;
                            }

                            public void setStyle(int style) {
                                this.style = style;
                            }

                            public int getWidth() {
                                return width;
                            }

                            public void setWidth(int width) {
                                this.width = width;
                            }

                            public int getHeight() {
                                return height;
                            }

                            public void setHeight(int height) {
                                this.height = height;
                            }

                            public int getPadding() {
                                return padding;
                            }

                            public void setPadding(int padding) {
                                this.padding = padding;
                            }

                            public int getFill_type() {
                                return fill_type;
                            }

                            public void setFill_type(int fill_type) {
                                this.fill_type = fill_type;
                            }

                            public String getImage_url() {
                                return image_url;
                            }

                            public void setImage_url(String image_url) {
                                this.image_url = image_url;
                            }

                            /**
                             * Returns the list itself, so adding to it changes this bean.
                             */
                            public List<String> getShow_urls() {
                                return show_urls;
                            }

                            public void setShow_urls(List<String> show_urls) {
                                this.show_urls = show_urls;
                            }
                        }
                    }
                }
            }
        }
    }
}
