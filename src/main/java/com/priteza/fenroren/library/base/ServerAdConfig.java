/*
 * Holds one ad plan as plain data: three int ids, a PlanAdDescBean describing the ad, and a
 * PlanConfigBean whose list of ConfigDetailBean entries pairs a platform id, an index and a weight
 * with an AdPlatformDescBean. Every member is a field with a getter and setter, and no method
 * checks, converts or links any value. Field names are snake_case, so anything that binds data to
 * these objects by field name must use exactly those keys.
 */
package com.priteza.fenroren.library.base;

import java.util.List;

public class ServerAdConfig {
    private int plan_id;
    private int plan_type;
    private int plan_ad_id;
    /**
     * Null until set; the getter hands back this same object, so edits made through it change this
     * config.
     */
    private PlanAdDescBean plan_ad_desc;
    private PlanConfigBean plan_config;

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public int getPlan_ad_id() {
        return plan_ad_id;
    }

    public void setPlan_ad_id(int plan_ad_id) {
        this.plan_ad_id = plan_ad_id;
    }

    public PlanAdDescBean getPlan_ad_desc() {
        return plan_ad_desc;
    }

    public void setPlan_ad_desc(PlanAdDescBean plan_ad_desc) {
        this.plan_ad_desc = plan_ad_desc;
    }

    public PlanConfigBean getPlan_config() {
        return plan_config;
    }

    public void setPlan_config(PlanConfigBean plan_config) {
        this.plan_config = plan_config;
    }

    /**
     * AD_TYPE_SPLASH and AD_TYPE_BANNER are distinct constants, 1 and 2; no field of this bean is
     * compared against them here.
     */
    public static class PlanAdDescBean {

        public static final int AD_TYPE_SPLASH = 1;

        public static final int AD_TYPE_BANNER = 2;

        private int ad_id;
        private String ad_desc;
        /**
         * Stored as received; this class fixes no unit and does not reject zero or negative
         * values.
         */
        private int ad_interval;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_desc() {
            return ad_desc;
        }

        public void setAd_desc(String ad_desc) {
            this.ad_desc = ad_desc;
        }

        public int getAd_interval() {
            return ad_interval;
        }

        public void setAd_interval(int ad_interval) {
            this.ad_interval = ad_interval;
        }
    }

    public static class PlanConfigBean {

        private int config_id;
        /**
         * Null unless set; the getter returns the stored list itself, and a null or empty list
         * gives no detail entries, with no fallback here.
         */
        private List<ConfigDetailBean> config_detail;

        public int getConfig_id() {
            return config_id;
        }

        public void setConfig_id(int config_id) {
            this.config_id = config_id;
        }

        public List<ConfigDetailBean> getConfig_detail() {
            return config_detail;
        }

        public void setConfig_detail(List<ConfigDetailBean> config_detail) {
            this.config_detail = config_detail;
        }

        public static class ConfigDetailBean {

            private int ad_platform_id;
            private int ad_index;
            private AdPlatformDescBean ad_platform_desc;
            /**
             * Kept per entry; weights are not summed, normalised or required to be positive
             * anywhere in these classes.
             */
            private int ad_weight;

            public int getAd_platform_id() {
                return ad_platform_id;
            }

            public void setAd_platform_id(int ad_platform_id) {
                this.ad_platform_id = ad_platform_id;
            }

            public int getAd_index() {
                return ad_index;
            }

            public void setAd_index(int ad_index) {
                this.ad_index = ad_index;
            }

            public AdPlatformDescBean getAd_platform_desc() {
                return ad_platform_desc;
            }

            public void setAd_platform_desc(AdPlatformDescBean ad_platform_desc) {
                this.ad_platform_desc = ad_platform_desc;
            }

            public int getAd_weight() {
                return ad_weight;
            }

            public void setAd_weight(int ad_weight) {
                this.ad_weight = ad_weight;
            }

            public static class AdPlatformDescBean {

                /**
                 * Set independently of the enclosing ad_platform_id, so nothing keeps the two ids
                 * equal.
                 */
                private int platform_id;
                private String platform_name;

                public int getPlatform_id() {
                    return platform_id;
                }

                public void setPlatform_id(int platform_id) {
                    this.platform_id = platform_id;
                }

                public String getPlatform_name() {
                    return platform_name;
                }

                public void setPlatform_name(String platform_name) {
                    this.platform_name = platform_name;
                }
            }
        }
    }
}
