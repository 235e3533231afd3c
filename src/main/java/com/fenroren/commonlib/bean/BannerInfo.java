/*
 * Serializable holder for one banner: an id, the image text, the link text and its link meta, each
 * behind a plain getter and setter with no checks. Unset Strings stay null and the id stays 0. The
 * fixed serialVersionUID of 1L ties stored forms to this field layout.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String scrollpic_img;
    private String scrollpic_link;
    private String link_meta;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScrollpic_img() {
        return scrollpic_img;
    }

    public void setScrollpic_img(String scrollpic_img) {
        this.scrollpic_img = scrollpic_img;
    }

    public String getScrollpic_link() {
        return scrollpic_link;
    }

    public void setScrollpic_link(String scrollpic_link) {
        this.scrollpic_link = scrollpic_link;
    }

    public String getLink_meta() {
        return link_meta;
    }

    public void setLink_meta(String link_meta) {
        this.link_meta = link_meta;
    }

}
