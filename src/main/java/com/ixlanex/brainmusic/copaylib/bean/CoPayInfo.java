/*
 * Describes one purchase request as an immutable value assembled through the nested Builder.
 * Callers chain Builder setters, each of which returns the same Builder, then call build(), which
 * copies every builder field into the private constructor. The result has no setters, so its
 * values are fixed once built. Unset fields take the builder defaults: func_count 1; pay_platform,
 * use_shell, vipcard_cover_id and uid 0; and the strings null.
 */
package com.ixlanex.brainmusic.copaylib.bean;

import java.io.Serializable;

public class CoPayInfo implements Serializable{
    /**
     * These are the platform codes for pay_platform. The builder default of 0 matches none of
     * them, so a request built without setPay_platform names no platform.
     */
    public static final int WX_PAY = 1;
    public static final int ALI_PAY = 2;
    public static final int HUAWEI_PAY = 3;

    /**
     *  支付通道
     */
    private final int pay_platform;
    /**
     *  购买商品组类型
     */
    private final int func_type;
    /**
     *  购买商品组类型下的id
     */
    private final int func_id;
    /**
     *  支付使用的优惠券id
     */
    private final String ticket_id;
    private final String to_user_id;
    private final String to_user_mobile;
    /**
     * This field is not final like its neighbours, yet nothing in the class writes it after
     * construction, so it is as fixed as the others.
     */
    private int use_shell = 0;
    private final int func_count;
    private final int vipcard_cover_id;
    private final long uid;

    /**
     * Reads the builder's fields directly. Because they are primitives and Strings, later builder
     * changes do not reach an instance that has already been built.
     */
    private CoPayInfo(Builder builder) {
        this.pay_platform = builder.pay_platform;
        this.func_type = builder.func_type;
        this.func_id = builder.func_id;
        this.ticket_id = builder.ticket_id;
        this.use_shell = builder.use_shell;
        this.to_user_id = builder.to_user_id;
        this.func_count = builder.func_count;
        this.to_user_mobile = builder.to_user_mobile;
        this.vipcard_cover_id = builder.vipcard_cover_id;
        this.uid = builder.uid;
    }

    public long getUid() {
        return uid;
    }

    public int getPay_platform() {
        return pay_platform;
    }

    public int getFunc_type() {
        return func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public int getUse_shell() {
        return use_shell;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getTo_user_mobile() {
        return to_user_mobile;
    }

    public int getFunc_count() {
        return func_count;
    }

    public int getVipcard_cover_id() {
        return vipcard_cover_id;
    }

    /**
     * A Builder can be reused: each build() snapshots its current values, so several requests can
     * share common settings and then diverge.
     */
    public static class Builder {
        private int pay_platform;
        private int func_type;
        private int func_id;
        private String ticket_id;
        private int use_shell = 0;
        private String to_user_id;
        private int func_count = 1;
        private String to_user_mobile;
        private int vipcard_cover_id = 0;
        private long uid;

        public Builder setVipcard_cover_id(int vipcard_cover_id) {
            this.vipcard_cover_id = vipcard_cover_id;
            return this;
        }

        public Builder setTo_user_mobile(String to_user_mobile) {
            this.to_user_mobile = to_user_mobile;
            return this;
        }

        public Builder setFunc_count(int func_count) {
            this.func_count = func_count;
            return this;
        }

        public Builder setPay_platform(int pay_platform) {
            this.pay_platform = pay_platform;
            return this;
        }

        public Builder setFunc_type(int func_type) {
            this.func_type = func_type;
            return this;
        }

        public Builder setFunc_id(int func_id) {
            this.func_id = func_id;
            return this;
        }

        // "0" means no ticket; the previous value is kept
        public Builder setTicket_id(String ticket_id) {
            // Example: setTicket_id("12") followed by setTicket_id("0") leaves "12". A null
            // argument passes the check and clears the value.
            if (!"0".equals(ticket_id)) {
                this.ticket_id = ticket_id;
            }
            return this;
        }

        public Builder setUse_shell(int use_shell) {
            this.use_shell = use_shell;
            return this;
        }

        public Builder setTo_user_id(String to_user_id) {
            this.to_user_id = to_user_id;
            return this;
        }

        public Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        public CoPayInfo build() {
            return new CoPayInfo(this);
        }
    }

}
