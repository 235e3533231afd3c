/*
 * Models a payment order: the goods and function it covers, the chosen platform, and, in
 * pay_platforms, the data each payment channel needs. Gson is in use, as the @SerializedName
 * annotation shows, so field names serve as the JSON keys except where annotated. The only logic
 * is isPayByCoin, which classifies the order from goods_type and recharge_shell; everything else
 * is plain storage.
 */
package com.ixlanex.brainmusic.copaylib.bean;

import com.google.gson.annotations.SerializedName;

public class PayOrder {
    /**
     * These are values for goods_type. They are not consecutive (1, 3, 4), and isPayByCoin is the
     * only place in this class that reads one of them.
     */
    public static final int TYPE_SUBSCRIBE = 1;
    public static final int TYPE_CONSUMABLE = 3;
    public static final int TYPE_FUNC = 4;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a string, map or
     * list; a JSON number comes back as a Double, not an int. Readers must check the runtime type
     * before casting.
     */
    private Object status;
    private int func_id;
    private int func_type;
    private String ticket_id;
    private String to_user_id;
    private String to_user_mobile;
    private PayPlatformsBean pay_platforms;
    private String goods_product_id;
    private String order_number;
    /**
     * pay_platform is the single chosen platform as an int, while pay_platforms holds per-channel
     * data; the two are stored independently.
     */
    private int pay_platform;
    private int goods_type;
    /**
     * isPayByCoin reads recharge_shell as a flag in which only 0 counts as "not a recharge"; any
     * other value, including a negative one, counts as a recharge.
     */
    private int recharge_shell;
    private int vipcard_cover_id;
    private int func_count;

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public int getFunc_count() {
        return func_count;
    }

    public void setFunc_count(int func_count) {
        this.func_count = func_count;
    }

    public String getTo_user_mobile() {
        return to_user_mobile;
    }

    public void setTo_user_mobile(String to_user_mobile) {
        this.to_user_mobile = to_user_mobile;
    }

    public int getVipcard_cover_id() {
        return vipcard_cover_id;
    }

    public void setVipcard_cover_id(int vipcard_cover_id) {
        this.vipcard_cover_id = vipcard_cover_id;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }


    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }


    public PayPlatformsBean getPay_platforms() {
        return pay_platforms;
    }

    public void setPay_platforms(PayPlatformsBean pay_platforms) {
        this.pay_platforms = pay_platforms;
    }

    public String getGoods_product_id() {
        return goods_product_id;
    }

    public void setGoods_product_id(String goods_product_id) {
        this.goods_product_id = goods_product_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getPay_platform() {
        return pay_platform;
    }

    public void setPay_platform(int pay_platform) {
        this.pay_platform = pay_platform;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public int getRecharge_shell() {
        return recharge_shell;
    }

    public void setRecharge_shell(int recharge_shell) {
        this.recharge_shell = recharge_shell;
    }

    // a func-type order that is not a shell recharge is paid with coins
    public boolean isPayByCoin() {
        // Example: goods_type 4 with recharge_shell 0 gives true. goods_type 4 with recharge_shell
        // 1, or goods_type 1 with recharge_shell 0, gives false.
        return recharge_shell == 0 && goods_type == TYPE_FUNC;
    }

    /**
     * Holds per-channel payment data. Each getter returns null when that channel was not supplied.
     */
    public static class PayPlatformsBean {

        private WechatpayBean wechatpay;
        /**
         * alipay is a single String, whereas wechatpay and huaweipay are nested beans.
         */
        private String alipay;
        private HuaweipayBean huaweipay;

        public WechatpayBean getWechatpay() {
            return wechatpay;
        }

        public void setWechatpay(WechatpayBean wechatpay) {
            this.wechatpay = wechatpay;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public HuaweipayBean getHuaweipay() {
            return huaweipay;
        }

        public void setHuaweipay(HuaweipayBean huaweipay) {
            this.huaweipay = huaweipay;
        }

        public static class WechatpayBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * timestamp is an int, so it can hold values only up to 2147483647.
             */
            private int timestamp;
            private String sign;
            private String pre_entrustweb_id;

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getPre_entrustweb_id() {
                return pre_entrustweb_id;
            }

            public void setPre_entrustweb_id(String pre_entrustweb_id) {
                this.pre_entrustweb_id = pre_entrustweb_id;
            }
        }




        public static class HuaweipayBean {
            /**
             * The developer payload is kept as an opaque String; this bean does not parse it.
             */
            private String developerPayload;

            public String getDeveloperPayload() {
                return developerPayload;
            }

            public void setDeveloperPayload(String developerPayload) {
                this.developerPayload = developerPayload;
            }
        }

    }
}
