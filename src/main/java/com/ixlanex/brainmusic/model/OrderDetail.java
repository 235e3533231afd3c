/*
 * Holds one points-shop exchange order as plain fields, with the gift and the parcel split into
 * two nested beans that the order refers to. Nothing here checks values: status, the contact
 * fields and both nested objects are whatever was set, and a nested object that was never set
 * stays null.
 */
package com.ixlanex.brainmusic.model;

/**
 * A points-shop exchange order: its state (status 1 waiting for delivery, 2 delivered, 3 undone), the
 * delivery address, the gift exchanged (exchange_info) and the parcel (logistics).
 */
public class OrderDetail {
    /**
     * Reads 0 when never set, which is none of the three listed states, so code that switches on
     * it can meet a fourth value.
     */
    private int status;
    /**
     * Kept as a String, so it is shown exactly as set and never parsed.
     */
    private String order_number;
    private String addr;
    private String username;
    private String tel_number;
    private ExchangeInfoBean exchange_info;
    /**
     * Null when never set, so the parcel view must check it before reading the number or carrier.
     */
    private LogisticsBean logistics;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTel_number() {
        return tel_number;
    }

    public void setTel_number(String tel_number) {
        this.tel_number = tel_number;
    }

    public ExchangeInfoBean getExchange_info() {
        return exchange_info;
    }

    public void setExchange_info(ExchangeInfoBean exchange_info) {
        this.exchange_info = exchange_info;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }

    /**
     * The gift exchanged: name, icon, how many and the points each cost.
     */
    public static class ExchangeInfoBean {
        private String gift_name;
        private String gift_icon;
        /**
         * Multiplying pay_count by gift_point gives the order's point total, e.g. 2 × 500 = 1000;
         * both are int, so the product is worked out in int arithmetic.
         */
        private int pay_count;
        private int gift_point;

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public int getPay_count() {
            return pay_count;
        }

        public void setPay_count(int pay_count) {
            this.pay_count = pay_count;
        }

        public int getGift_point() {
            return gift_point;
        }

        public void setGift_point(int gift_point) {
            this.gift_point = gift_point;
        }

    }

    /**
     * The parcel: its tracking number and carrier.
     */
    public static class LogisticsBean {
        /**
         * A String, so a tracking number with leading zeros keeps them.
         */
        private String logistics_number;
        private String logistics_company;

        public String getLogistics_number() {
            return logistics_number;
        }

        public void setLogistics_number(String logistics_number) {
            this.logistics_number = logistics_number;
        }

        public String getLogistics_company() {
            return logistics_company;
        }

        public void setLogistics_company(String logistics_company) {
            this.logistics_company = logistics_company;
        }

    }
}
