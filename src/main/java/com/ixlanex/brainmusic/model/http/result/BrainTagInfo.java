/*
 * Holds a tag record with its id, name, index, icon, cover and delete flag, plus two optional ad
 * holders: a popup one and a floating one. Apart from getMeta in each ad holder, every method just
 * reads or writes one field. getMeta turns the ad's link_meta JSON text into a WebViewRedirect
 * with fastjson. Both ad holders carry the same fields and the same parsing, but as separate types
 * that share no code.
 */
package com.ixlanex.brainmusic.model.http.result;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.WebViewRedirect;

public class BrainTagInfo {

    private int tag_id;
    private String tag_name;
    private int tag_index;
    private String tag_icon;
    private String tag_cover;
    /**
     * tag_delete is stored as an int, not a boolean, and reads 0 until set.
     */
    private int tag_delete;
    /**
     * popup_ad and float_ad are null until set, so callers need a null check before calling
     * getMeta on them.
     */
    private PopupAdBean popup_ad;
    private FloatAdBean float_ad;


    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getTag_index() {
        return tag_index;
    }

    public void setTag_index(int tag_index) {
        this.tag_index = tag_index;
    }

    public String getTag_icon() {
        return tag_icon;
    }

    public void setTag_icon(String tag_icon) {
        this.tag_icon = tag_icon;
    }

    public String getTag_cover() {
        return tag_cover;
    }

    public void setTag_cover(String tag_cover) {
        this.tag_cover = tag_cover;
    }

    public int getTag_delete() {
        return tag_delete;
    }

    public void setTag_delete(int tag_delete) {
        this.tag_delete = tag_delete;
    }

    public PopupAdBean getPopup_ad() {
        return popup_ad;
    }

    public void setPopup_ad(PopupAdBean popup_ad) {
        this.popup_ad = popup_ad;
    }

    public FloatAdBean getFloat_ad() {
        return float_ad;
    }

    public void setFloat_ad(FloatAdBean float_ad) {
        this.float_ad = float_ad;
    }

    public static class PopupAdBean {

        private int id;
        private String img;
        private int img_apng;
        private String link;
        private String link_meta;
        private int cold_hide;
        private int frequency;

        /**
         * Parses link_meta again on every call, with no caching, so each call builds a new
         * WebViewRedirect. A null result means there is no usable redirect, whether the text was
         * absent, empty, exactly "{}" or failed to parse.
         */
        public WebViewRedirect getMeta(){
            // "{}".equals is null-safe, and TextUtils.isEmpty treats both null and "" as empty, so
            // null, "" and "{}" all return null here. Text such as " {}" with a leading space is
            // not caught and goes on to the parser.
            if("{}".equals(link_meta)|| TextUtils.isEmpty(link_meta)){
                return null;
            }
            // Any exception from parsing is swallowed and becomes null, for example for text like
            // "abc" that is not JSON, so callers get no error detail.
            try {
                return JSON.parseObject(link_meta, WebViewRedirect.class);
            }catch (Exception e){
                return null;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getImg_apng() {
            return img_apng;
        }

        public void setImg_apng(int img_apng) {
            this.img_apng = img_apng;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(String link_meta) {
            this.link_meta = link_meta;
        }

        public int getCold_hide() {
            return cold_hide;
        }

        public void setCold_hide(int cold_hide) {
            this.cold_hide = cold_hide;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }
    }

    /**
     * Same fields and same getMeta steps as PopupAdBean. A change to one class's parsing does not
     * reach the other, so both need editing together.
     */
    public static class FloatAdBean {

        private int id;
        private String img;
        private int img_apng;
        private String link;
        private String link_meta;
        private int cold_hide;
        private int frequency;

        /**
         * Same rules as PopupAdBean.getMeta: null, "" and "{}" give null without parsing, and a
         * parse failure also gives null.
         */
        public WebViewRedirect getMeta(){
            if("{}".equals(link_meta)|| TextUtils.isEmpty(link_meta)){
                return null;
            }
            try {
                return JSON.parseObject(link_meta, WebViewRedirect.class);
            }catch (Exception e){
                return null;
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getImg_apng() {
            return img_apng;
        }

        public void setImg_apng(int img_apng) {
            this.img_apng = img_apng;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(String link_meta) {
            this.link_meta = link_meta;
        }

        public int getCold_hide() {
            return cold_hide;
        }

        public void setCold_hide(int cold_hide) {
            this.cold_hide = cold_hide;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }
    }
}
