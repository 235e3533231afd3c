package com.ixlanex.brainmusic.model;

/**
 * One entry of the sleep-aid categories list (newborn/sleeps/complex): its card title, picture and
 * colour, and link_meta whose code picks the list screen a tap opens.
 */
public class SleepAidModel {

    /**
     * title : 白噪音
     * img : https://...
     * color : #6F80A2
     * link_meta : {"code":1026}
     */

    private String title;
    private String img;
    private String color;
    private LinkMetaBean link_meta;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public LinkMetaBean getLink_meta() {
        return link_meta;
    }

    public void setLink_meta(LinkMetaBean link_meta) {
        this.link_meta = link_meta;
    }

    public static class LinkMetaBean {

        /**
         * code : 1026
         */

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
