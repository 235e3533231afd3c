/*
 * Holds one unlock record as plain fields, with the bought item's name, price, category and icon
 * in a nested bean; no logic runs here.
 */
package com.ixlanex.brainmusic.model;

/**
 * One unlock record: what was bought, how many and when (created_at in seconds).
 * order_func_type 2 is a brain-music mix.
 */
public class OrderUnlockList {
    private int order_func_id;
    /**
     * Reads 0 when never set, which is not the mix value 2.
     */
    private int order_func_type;
    private int order_func_count;
    /**
     * Seconds held in an int, so widen to long before scaling to milliseconds: 1,000,000,000 ×
     * 1000 overflows int, while 1,000,000,000L × 1000 gives 1,000,000,000,000.
     */
    private int created_at;
    /**
     * Null when never set, so the list row must check it before reading the item.
     */
    private OrderFuncInfoBean order_func_info;

    public int getOrder_func_id() {
        return order_func_id;
    }

    public void setOrder_func_id(int order_func_id) {
        this.order_func_id = order_func_id;
    }

    public int getOrder_func_type() {
        return order_func_type;
    }

    public void setOrder_func_type(int order_func_type) {
        this.order_func_type = order_func_type;
    }

    public int getOrder_func_count() {
        return order_func_count;
    }

    public void setOrder_func_count(int order_func_count) {
        this.order_func_count = order_func_count;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public OrderFuncInfoBean getOrder_func_info() {
        return order_func_info;
    }

    public void setOrder_func_info(OrderFuncInfoBean order_func_info) {
        this.order_func_info = order_func_info;
    }

    /**
     * The bought item; price is a decimal string.
     */
    public static class OrderFuncInfoBean {
        private String name;
        /**
         * A decimal String, so parse it before summing, e.g. with BigDecimal to keep "9.90" exact
         * rather than as a double.
         */
        private String price;
        private String category;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
