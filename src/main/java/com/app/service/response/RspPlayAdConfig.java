/*
 * Holds a list of ad unit configs next to an iva_enabled flag. The list reuses the nested type
 * RspConfig.DataBean.AdBeanX.ConfigsBean, so any change to that type changes what this list holds.
 */
package com.app.service.response;

import java.util.List;

/**
 * The ad units of the player and whether corner ads are on.
 */
public class RspPlayAdConfig {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RspConfig.DataBean.AdBeanX.ConfigsBean> ad_config;
        /**
         * A primitive boolean, so an unset flag reads as false and looks the same here as an
         * explicit false.
         */
        private boolean iva_enabled;

        public List<RspConfig.DataBean.AdBeanX.ConfigsBean> getAd_config() {
            return ad_config;
        }

        public void setAd_config(List<RspConfig.DataBean.AdBeanX.ConfigsBean> ad_config) {
            this.ad_config = ad_config;
        }

        public boolean isIva_enabled() {
            return iva_enabled;
        }

        public void setIva_enabled(boolean iva_enabled) {
            this.iva_enabled = iva_enabled;
        }
    }
}
