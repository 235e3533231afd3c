/*
 * Holds one bought item from the purchase list. The top level carries the order ids. A nested
 * description carries the item's own data and, for a mix, its tracks. Nothing here is computed:
 * each getter returns the stored field and each setter replaces it. Because of that, the list from
 * getCategory_music is the bean's own list, and changes made through it show in the bean. The
 * field names are the keys of the JSON sample below.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * One bought item of the user's purchase list (PayApi.purchaseList). order_func_type and
 * order_func_id say what was bought; order_func_info describes it, with the three tracks of a
 * bought mix in category_music.
 */
public class PurchaseInfo {

    /**
     * order_id : 1
     * order_func_type : 2
     * order_func_id : 101
     * order_func_info : {"name":"","icon":"","category":"","link":"","color_music_plus":"","needcoin":0,"category_music":[]}
     */

    private int order_id;
    /**
     * These are primitive ints, so a key missing from the response leaves them at 0, which cannot
     * be told apart from a sent 0.
     */
    private int order_func_type;
    private int order_func_id;
    /**
     * Null when the response has no order_func_info, so callers must check it before reading the
     * name, icon or tracks.
     */
    private OrderFuncInfoBean order_func_info;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_func_type() {
        return order_func_type;
    }

    public void setOrder_func_type(int order_func_type) {
        this.order_func_type = order_func_type;
    }

    public int getOrder_func_id() {
        return order_func_id;
    }

    public void setOrder_func_id(int order_func_id) {
        this.order_func_id = order_func_id;
    }

    public OrderFuncInfoBean getOrder_func_info() {
        return order_func_info;
    }

    public void setOrder_func_info(OrderFuncInfoBean order_func_info) {
        this.order_func_info = order_func_info;
    }

    /**
     * The description of what was bought. Its needcoin and color_music_plus belong to the whole
     * item, while each track below carries its own needcoin, price and color_music_plus, so the
     * two levels are read separately.
     */
    public static class OrderFuncInfoBean {
        private String name;
        private String icon;
        private String category;
        private String link;
        private String color_music_plus;
        private int needcoin;
        /**
         * Null if the key is absent and empty for the [] of the sample. Per the class comment a
         * bought mix puts its three tracks here, so reads by index need a size check first.
         */
        private List<CategoryMusicBean> category_music;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        /**
         * Returns the held list itself, not a copy, so edits through it change this bean.
         */
        public List<CategoryMusicBean> getCategory_music() {
            return category_music;
        }

        public void setCategory_music(List<CategoryMusicBean> category_music) {
            this.category_music = category_music;
        }

        /**
         * One track of category_music, with its own playback volume kept as a float and its own
         * coin and price values.
         */
        public static class CategoryMusicBean {
            private int id;
            private String musicdesc;
            private String resurl;
            private float music_volume;
            private int needcoin;
            /**
             * Kept as text while needcoin is an int, so any sum or comparison must parse it first
             * and handle null or non-numeric text.
             */
            private String price;
            private String color_music_plus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMusicdesc() {
                return musicdesc;
            }

            public void setMusicdesc(String musicdesc) {
                this.musicdesc = musicdesc;
            }

            public String getResurl() {
                return resurl;
            }

            public void setResurl(String resurl) {
                this.resurl = resurl;
            }

            public float getMusic_volume() {
                return music_volume;
            }

            public void setMusic_volume(float music_volume) {
                this.music_volume = music_volume;
            }

            public int getNeedcoin() {
                return needcoin;
            }

            public void setNeedcoin(int needcoin) {
                this.needcoin = needcoin;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getColor_music_plus() {
                return color_music_plus;
            }

            public void setColor_music_plus(String color_music_plus) {
                this.color_music_plus = color_music_plus;
            }
        }
    }
}
