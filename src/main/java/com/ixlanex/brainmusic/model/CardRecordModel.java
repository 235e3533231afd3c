/*
 * Plain data holder for one card record: ids for the record, its order and the donating user, a
 * status code with a text description, expiry values, an obtain time, a link, and the nested order
 * details. RecordOrderInfoBean holds the order's id, goods id, count, price string and cover id.
 * It nests OrderCoverInfoBean for the cover id and url, and OrderGoodsInfoBean for the goods'
 * name, default flag, prices, coupon and badge text. Every class only stores values through
 * getters and setters. Nothing is computed or checked, and the nested beans stay null until set.
 */
package com.ixlanex.brainmusic.model;

public class CardRecordModel {
    /**
     * Identifies this record; record_order_id links it to the order held in record_order_info.
     */
    private int record_id;
    private int record_order_id;
    /**
     * Int id of the donating user, not a name.
     */
    private int record_donate_user;
    /**
     * Numeric status; record_status_desc carries the matching text, and the class keeps no link
     * between the two, so setting one does not update the other.
     */
    private int record_status;
    /**
     * record_expired and record_expires are separate int fields; neither is derived from the other
     * or from record_obtain_time.
     */
    private int record_expired;
    /**
     * Held as an int, so any time value stored here must fit in 32 bits.
     */
    private int record_obtain_time;
    private int record_expires;
    private String record_status_desc;
    private String record_link;
    /**
     * Null until set; callers must check before reading the nested order details.
     */
    private RecordOrderInfoBean record_order_info;

    public int getRecord_expired() {
        return record_expired;
    }

    public void setRecord_expired(int record_expired) {
        this.record_expired = record_expired;
    }

    public int getRecord_obtain_time() {
        return record_obtain_time;
    }

    public void setRecord_obtain_time(int record_obtain_time) {
        this.record_obtain_time = record_obtain_time;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getRecord_order_id() {
        return record_order_id;
    }

    public void setRecord_order_id(int record_order_id) {
        this.record_order_id = record_order_id;
    }

    public int getRecord_donate_user() {
        return record_donate_user;
    }

    public void setRecord_donate_user(int record_donate_user) {
        this.record_donate_user = record_donate_user;
    }

    public int getRecord_status() {
        return record_status;
    }

    public void setRecord_status(int record_status) {
        this.record_status = record_status;
    }

    public int getRecord_expires() {
        return record_expires;
    }

    public void setRecord_expires(int record_expires) {
        this.record_expires = record_expires;
    }

    public RecordOrderInfoBean getRecord_order_info() {
        return record_order_info;
    }

    public void setRecord_order_info(RecordOrderInfoBean record_order_info) {
        this.record_order_info = record_order_info;
    }

    public String getRecord_status_desc() {
        return record_status_desc;
    }

    public void setRecord_status_desc(String record_status_desc) {
        this.record_status_desc = record_status_desc;
    }

    public String getRecord_link() {
        return record_link;
    }

    public void setRecord_link(String record_link) {
        this.record_link = record_link;
    }

    /**
     * Static nested class, so it can be created without a CardRecordModel instance.
     */
    public static class RecordOrderInfoBean {
        private int order_id;
        private int order_goods_id;
        private int order_count;
        /**
         * Price is kept as a string, so any arithmetic needs parsing first.
         */
        private String order_price;
        /**
         * Duplicates the id inside order_cover_info; the two are not kept in sync here.
         */
        private int order_cover_id;
        private OrderCoverInfoBean order_cover_info;
        private OrderGoodsInfoBean order_goods_info;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public void setOrder_goods_id(int order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public int getOrder_cover_id() {
            return order_cover_id;
        }

        public void setOrder_cover_id(int order_cover_id) {
            this.order_cover_id = order_cover_id;
        }

        public OrderCoverInfoBean getOrder_cover_info() {
            return order_cover_info;
        }

        public void setOrder_cover_info(OrderCoverInfoBean order_cover_info) {
            this.order_cover_info = order_cover_info;
        }

        public OrderGoodsInfoBean getOrder_goods_info() {
            return order_goods_info;
        }

        public void setOrder_goods_info(OrderGoodsInfoBean order_goods_info) {
            this.order_goods_info = order_goods_info;
        }

        /**
         * Cover of the order: an id plus its url.
         */
        public static class OrderCoverInfoBean {
            /**
             * cover_id : 10
             */

            private int cover_id;
            private String cover_url;

            public int getCover_id() {
                return cover_id;
            }

            public void setCover_id(int cover_id) {
                this.cover_id = cover_id;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }
        }

        /**
         * Prices and coupon are strings, matching sample values such as 99.00 and 49.00, while the
         * id and the default flag are ints.
         */
        public static class OrderGoodsInfoBean {
            /**
             * goods_id : 1
             * goods_name : 春节伴手礼礼包
             * goods_default : 1
             * goods_price_origin : 99.00
             * goods_price : 49.00
             * goods_ticket_coupon : 25
             * goods_badge_text : 买就送会员
             */

            private int goods_id;
            private String goods_name;
            private int goods_default;
            private String goods_price_origin;
            private String goods_price;
            /**
             * The coupon is held as a string although the sample value 25 is numeric, so compare
             * or add it only after parsing.
             */
            private String goods_ticket_coupon;
            /**
             * Badge text returned as given; null when never set.
             */
            private String goods_badge_text;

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

            public int getGoods_default() {
                return goods_default;
            }

            public void setGoods_default(int goods_default) {
                this.goods_default = goods_default;
            }

            public String getGoods_price_origin() {
                return goods_price_origin;
            }

            public void setGoods_price_origin(String goods_price_origin) {
                this.goods_price_origin = goods_price_origin;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_ticket_coupon() {
                return goods_ticket_coupon;
            }

            public void setGoods_ticket_coupon(String goods_ticket_coupon) {
                this.goods_ticket_coupon = goods_ticket_coupon;
            }

            public String getGoods_badge_text() {
                return goods_badge_text;
            }

            public void setGoods_badge_text(String goods_badge_text) {
                this.goods_badge_text = goods_badge_text;
            }
        }

    }
}
