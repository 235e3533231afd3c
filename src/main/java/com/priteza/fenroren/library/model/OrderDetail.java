/*
 * A bean for one order: number, price and status as sent, the creation time, the goods in a nested
 * bean and the coupon as a CouponModel. Prices are text and order_status is an int; a field the
 * answer lacks stays null or 0.
 */
package com.priteza.fenroren.library.model;

/**
 * One order as the order list and the pay check answer it: order_status 1 means paid.
 */
public class OrderDetail {
    private String order_number;
    private String order_price;
    /**
     * order_status is the code to test and order_status_name is separate text to show; the class
     * never maps one to the other.
     */
    private int order_status;
    private String order_status_name;
    /**
     * created_at is a long whose unit this class does not fix, so check the answer before turning
     * it into a date.
     */
    private long created_at;
    private OrderGoodsInfoBean order_goods_info;
    private CouponModel ticket_info;

    /**
     * Binds order_goods_info: the goods name and its price as text, kept apart from order_price
     * with nothing here comparing them.
     */
    public static class OrderGoodsInfoBean {
        private String goods_name;
        private String goods_price;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public OrderGoodsInfoBean getOrder_goods_info() {
        return order_goods_info;
    }

    public void setOrder_goods_info(OrderGoodsInfoBean order_goods_info) {
        this.order_goods_info = order_goods_info;
    }

    public CouponModel getTicket_info() {
        return ticket_info;
    }

    public void setTicket_info(CouponModel ticket_info) {
        this.ticket_info = ticket_info;
    }
}
