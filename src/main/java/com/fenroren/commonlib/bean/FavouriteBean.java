/*
 * Serializable favourite record holding a local id, a favourite id and an old id, a function id
 * and type, a name, a cover and author text, and either one Item or a list of Items. Item holds
 * the fields an entry may need, from name, subtitle, image, VIP flag and prices to color music
 * text, volume, pitch, rate and a play flag, and each constructor fills a different subset.
 * Nothing in either class chooses between item and items or checks any value, so callers decide
 * which one to fill.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A favourite as stored in item_json_txt: one item (course, radio, idol, meditation) or a group of three noises.
 */
public class FavouriteBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * dbId, favouriteId and oldId are three separate ids that stay 0 until set, and nothing ties
     * one to another.
     */
    private long dbId;
    private long favouriteId;
    /**
     * oldId is an int, while dbId and favouriteId are longs.
     */
    private int oldId;
    private int func_id;
    private int func_type;
    private String fav_name;
    /**
     * item and items are both kept, and setting one leaves the other untouched, so a reader may
     * find both null, both set, or only one of them set.
     */
    private Item item;
    /**
     * Java serialization writes the list object itself, so the List held here must be a
     * serializable implementation such as ArrayList at write time, or writing fails with
     * NotSerializableException.
     */
    private List<Item> items;
    private String cover;
    private String author;

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public long getFavouriteId() {
        return favouriteId;
    }

    public void setFavouriteId(long favouriteId) {
        this.favouriteId = favouriteId;
    }

    public int getOldId() {
        return oldId;
    }

    public void setOldId(int oldId) {
        this.oldId = oldId;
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

    public String getFav_name() {
        return fav_name;
    }

    public void setFav_name(String fav_name) {
        this.fav_name = fav_name;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public static class Item implements Serializable {

        private static final long serialVersionUID = 1L;

        private int id;
        private String name;
        private String sec_title;
        private String img;
        /**
         * needVip and playing are ints rather than booleans, and each stays 0 when it is never
         * set.
         */
        private int needVip;
        private float price;
        private float price_origin;
        private String color_music_plus;
        private float volume;
        private float pitch;
        private float rate;
        private int playing;
        /**
         * The item's func_type.
         */
        private int type;

        /**
         * None of the constructors sets type, so it reads 0 until setType is called.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The no-argument constructor leaves every field at its default of 0 or null.
         */
        public Item() {
        }

        /**
         * Fills only id, name, color_music_plus, volume and playing; for example, new Item(3,
         * "Rain", null, 0.5f, 1) still has pitch 0, rate 0, price 0 and img null.
         */
        public Item(int id, String name, String color_music_plus, float volume, int playing) {
            this.id = id;
            this.name = name;
            this.color_music_plus = color_music_plus;
            this.volume = volume;
            this.playing = playing;
        }

        /**
         * Fills only the listing fields, so volume, pitch, rate and playing stay 0 and
         * color_music_plus stays null.
         */
        public Item(int id, String name, String sec_title, int needVip, float price, float price_origin, String img) {
            this.id = id;
            this.name = name;
            this.sec_title = sec_title;
            this.needVip = needVip;
            this.price = price;
            this.price_origin = price_origin;
            this.img = img;
        }

        /**
         * Fills every field except sec_title and type, which stay null and 0.
         */
        public Item(int id, String name, int needVip, float price, float price_origin, String img, String color_music_plus, float volume, float pitch, float rate, int playing) {
            this.id = id;
            this.name = name;
            this.needVip = needVip;
            this.price = price;
            this.price_origin = price_origin;
            this.img = img;
            this.color_music_plus = color_music_plus;
            this.volume = volume;
            this.pitch = pitch;
            this.rate = rate;
            this.playing = playing;
        }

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

        public String getSec_title() {
            return sec_title;
        }

        public void setSec_title(String sec_title) {
            this.sec_title = sec_title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getNeedVip() {
            return needVip;
        }

        public void setNeedVip(int needVip) {
            this.needVip = needVip;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(float price_origin) {
            this.price_origin = price_origin;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public float getVolume() {
            return volume;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public int getPlaying() {
            return playing;
        }

        public void setPlaying(int playing) {
            this.playing = playing;
        }

    }

}
