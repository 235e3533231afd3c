/*
 * A bean tree for the create-order answer: the order number, a GoodsInfoBean for the goods, and a
 * PayPlatformsBean with one entry per pay platform. Alipay's entry is a single string, while
 * WeChat, Huawei, Meizu, OPPO and vivo each bind to their own nested bean whose fields follow that
 * platform's keys. Nothing here validates, signs or converts: every amount, sign and id is kept as
 * the text or number sent. A platform the server leaves out stays null, so a caller must check the
 * entry for the platform it uses.
 */
package com.priteza.fenroren.library.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * An order the server created for one goods: its number, the goods, and the parameters each pay
 * platform needs to start paying it.
 */
public class PayOrder {
    /**
     * order_number is text and null until set; it is the only top-level value that is not a nested
     * bean.
     */
    private String order_number;
    private GoodsInfoBean goods_info;
    private PayPlatformsBean pay_platforms;

    /**
     * The per-platform parameter sets; several may be present in one answer, and this class does
     * not pick which one to use.
     */
    public static class PayPlatformsBean {
        /**
         * alipay is a plain string rather than a nested bean, so its whole content reaches the
         * caller as one value.
         */
        private String alipay;
        private WechatpayBean wechatpay;
        private HuaweipayBean huaweipay;
        private MeizupayBean meizupay;
        private OppopayBean oppopay;
        /**
         * vivopay, like huaweipay, meizupay and oppopay, is a nested bean; binding goes by key
         * name, so the order of these fields does not matter.
         */
        private VivopayBean vivopay;

        /**
         * The fields of a WeChat app pay request as the server sends them; timestamp is a long
         * while the rest are strings, so a caller that needs text must convert it.
         */
        public static class WechatpayBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * As a long, timestamp can hold values beyond int range; an absent key leaves it 0.
             */
            private long timestamp;
            /**
             * package is a Java keyword, so the field is named packageX, and fastjson's JSONField
             * binds the JSON key package to it; without the annotation that key would not reach
             * the field.
             */
            @JSONField(name = "package")
            private String packageX;
            /**
             * sign is taken as sent; nothing here builds or checks it.
             */
            private String sign;
            /**
             * pre_entrustweb_id is kept as text with no derived use here; it is null when the key
             * is absent.
             */
            private String pre_entrustweb_id;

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

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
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
        /**
         * The fields of a Huawei pay request as sent. Names are camelCase, and applicationID keeps
         * its upper-case ID in both the field and the accessors, so a binder matching by name
         * needs that spelling.
         */
        public static class HuaweipayBean {
            private String productName;
            private String productDesc;
            private String merchantId;
            private String applicationID;
            /**
             * amount is text, so it reaches the caller exactly as sent, with no rounding or
             * parsing.
             */
            private String amount;
            /**
             * requestId is text kept apart from the outer order_number; this class does not tie
             * them together.
             */
            private String requestId;
            private String country;
            /**
             * country and currency are plain text codes; nothing here checks them against the
             * amount.
             */
            private String currency;
            /**
             * sdkChannel is the only int in this bean; an absent key leaves it 0.
             */
            private int sdkChannel;
            private String url;
            private String urlver;
            private String sign;
            /**
             * developerPayload is carried as opaque text that no method here interprets.
             */
            private String developerPayload;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public String getApplicationID() {
                return applicationID;
            }

            public void setApplicationID(String applicationID) {
                this.applicationID = applicationID;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRequestId() {
                return requestId;
            }

            public void setRequestId(String requestId) {
                this.requestId = requestId;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public int getSdkChannel() {
                return sdkChannel;
            }

            public void setSdkChannel(int sdkChannel) {
                this.sdkChannel = sdkChannel;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrlver() {
                return urlver;
            }

            public void setUrlver(String urlver) {
                this.urlver = urlver;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getDeveloperPayload() {
                return developerPayload;
            }

            public void setDeveloperPayload(String developerPayload) {
                this.developerPayload = developerPayload;
            }
        }
        /**
         * The smallest platform set: only a trade number and a price, both text.
         */
        public static class MeizupayBean {
            /**
             * tradeNo is text, null when absent; this bean carries no sign of its own.
             */
            private String tradeNo;
            private String price;

            public String getTradeNo() {
                return tradeNo;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
        /**
         * Keeps a one-off amount, a renewal amount and renewCycle, all as text. callbackUrl comes
         * with its own callbackUrlSign, and neither is checked here.
         */
        public static class OppopayBean {
            /**
             * order is not a Java keyword, so unlike WechatpayBean's package this field binds by
             * its own name without an annotation.
             */
            private String order;
            private String attach;
            private String amount;
            private String amountRenew;
            /**
             * productName and productDesc repeat in the Huawei, OPPO and vivo sets, each kept
             * separately, so one platform's text never fills another's.
             */
            private String productName;
            private String productDesc;
            private String callbackUrl;
            private String callbackUrlSign;
            private String renewCycle;

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getAttach() {
                return attach;
            }

            public void setAttach(String attach) {
                this.attach = attach;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAmountRenew() {
                return amountRenew;
            }

            public void setAmountRenew(String amountRenew) {
                this.amountRenew = amountRenew;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public String getCallbackUrl() {
                return callbackUrl;
            }

            public void setCallbackUrl(String callbackUrl) {
                this.callbackUrl = callbackUrl;
            }

            public String getCallbackUrlSign() {
                return callbackUrlSign;
            }

            public void setCallbackUrlSign(String callbackUrlSign) {
                this.callbackUrlSign = callbackUrlSign;
            }

            public String getRenewCycle() {
                return renewCycle;
            }

            public void setRenewCycle(String renewCycle) {
                this.renewCycle = renewCycle;
            }
        }
        /**
         * vivo's set: order number, amount and signature are text beside appId and accessOpenid;
         * nothing here links accessOpenid to the member's openid.
         */
        public static class VivopayBean {
            private String appId;
            /**
             * cpOrderNumber is text kept apart from the outer order_number; the class does not
             * check that they match.
             */
            private String cpOrderNumber;
            private String notifyUrl;
            private String orderAmount;
            private String productName;
            private String productDesc;
            private String accessOpenid;
            /**
             * signature is taken as sent; nothing here builds or checks it.
             */
            private String signature;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getCpOrderNumber() {
                return cpOrderNumber;
            }

            public void setCpOrderNumber(String cpOrderNumber) {
                this.cpOrderNumber = cpOrderNumber;
            }

            public String getNotifyUrl() {
                return notifyUrl;
            }

            public void setNotifyUrl(String notifyUrl) {
                this.notifyUrl = notifyUrl;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public String getAccessOpenid() {
                return accessOpenid;
            }

            public void setAccessOpenid(String accessOpenid) {
                this.accessOpenid = accessOpenid;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }
        }

        /**
         * Each platform getter returns its stored value, or null when the answer omits that
         * platform, so check it before reading further.
         */
        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public WechatpayBean getWechatpay() {
            return wechatpay;
        }

        public void setWechatpay(WechatpayBean wechatpay) {
            this.wechatpay = wechatpay;
        }

        public HuaweipayBean getHuaweipay() {
            return huaweipay;
        }

        public void setHuaweipay(HuaweipayBean huaweipay) {
            this.huaweipay = huaweipay;
        }

        public MeizupayBean getMeizupay() {
            return meizupay;
        }

        public void setMeizupay(MeizupayBean meizupay) {
            this.meizupay = meizupay;
        }

        public OppopayBean getOppopay() {
            return oppopay;
        }

        public void setOppopay(OppopayBean oppopay) {
            this.oppopay = oppopay;
        }

        public VivopayBean getVivopay() {
            return vivopay;
        }

        public void setVivopay(VivopayBean vivopay) {
            this.vivopay = vivopay;
        }
    }
    /**
     * The goods being bought: id and goods_id are two ints, and name and goods_name are two
     * strings, kept as separate pairs; the class does not say which to show.
     */
    public static class GoodsInfoBean {
        private int id;
        private String name;
        private int goods_id;
        private String goods_name;
        /**
         * goods_product_id is text, unlike the int goods_id, so the two cannot be compared without
         * conversion.
         */
        private String goods_product_id;
        private String goods_tips;
        private String icon;
        /**
         * func_type is an int that is 0 when absent, so a missing key cannot be told from a real
         * 0.
         */
        private int func_type;
        /**
         * price, price_origin and price_remark are all text; nothing here computes a discount from
         * price and price_origin.
         */
        private String price;
        private String price_origin;
        private String price_remark;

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

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_product_id() {
            return goods_product_id;
        }

        public void setGoods_product_id(String goods_product_id) {
            this.goods_product_id = goods_product_id;
        }

        public String getGoods_tips() {
            return goods_tips;
        }

        public void setGoods_tips(String goods_tips) {
            this.goods_tips = goods_tips;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice_remark() {
            return price_remark;
        }

        public void setPrice_remark(String price_remark) {
            this.price_remark = price_remark;
        }
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    /**
     * Returns the nested bean itself, so changes made through it show in this order.
     */
    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * Returns the nested bean itself, or null when the answer has no pay_platforms key, in which
     * case no platform can be read.
     */
    public PayPlatformsBean getPay_platforms() {
        return pay_platforms;
    }

    public void setPay_platforms(PayPlatformsBean pay_platforms) {
        this.pay_platforms = pay_platforms;
    }
}
