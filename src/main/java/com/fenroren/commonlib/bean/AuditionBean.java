/*
 * Two serializable holders. AuditionBean names one sound by function type, function id and
 * category, and carries the musicdesc, music_final and music_secret strings with a float vol. Ad
 * carries an image string, an int img_apng, a link with its meta text and a slot id. Both classes
 * hold only primitives and Strings, so Java serialization writes them without custom code.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * The trial preview of one paid sound: which sound and the preview file.
 */
public class AuditionBean implements Serializable {

    /**
     * Keeping this at 1L lets stored forms load only while the field layout stays compatible; an
     * incompatible change needs a new value.
     */
    private static final long serialVersionUID = 1L;

    private int func_type;
    private int func_id;
    private int category_id;
    private String musicdesc;
    private String music_final;
    private String music_secret;
    /**
     * vol is a float that stays 0 when it is never set, which reads the same as a real volume of
     * zero.
     */
    private float vol;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public String getMusic_final() {
        return music_final;
    }

    public void setMusic_final(String music_final) {
        this.music_final = music_final;
    }

    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    public float getVol() {
        return vol;
    }

    public void setVol(float vol) {
        this.vol = vol;
    }

    /**
     * Ad is a static nested type and no AuditionBean field refers to it, so it is built and
     * serialized on its own.
     */
    public static class Ad implements Serializable {

        private static final long serialVersionUID = 1L;

        private String img;
        private int img_apng;
        private String link;
        private String link_meta;
        private String slot_id;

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

        public String getSlot_id() {
            return slot_id;
        }

        public void setSlot_id(String slot_id) {
            this.slot_id = slot_id;
        }

    }

}
