/*
 * Bundles the share and intro fields of one music entry into a single Serializable value. The
 * constructor fills all seven fields at once. Every argument except id is a String, so passing two
 * of them in swapped order still compiles. The order is id, intro_img, share_title, share_desc,
 * share_img, intro_link, share_link.
 */
package com.zenvitor.xinchao.selectmusicmodule.model;

import java.io.Serializable;

public class AlarmStarMusicShareModel implements Serializable {
    public AlarmStarMusicShareModel(int id, String intro_img, String share_title, String share_desc, String share_img, String intro_link, String share_link) {
        this.id = id;
        this.intro_img = intro_img;
        this.share_title = share_title;
        this.share_desc = share_desc;
        this.share_img = share_img;
        this.intro_link = intro_link;
        this.share_link = share_link;
    }

    /**
     * Fixed version id checked by Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = -243233089367362013L;

    private int id;
    private String intro_img; //图片
    private String share_title;
    private String share_desc;
    private String share_img;
    private String intro_link;
    private String share_link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro_img() {
        return intro_img;
    }

    public void setIntro_img(String intro_img) {
        this.intro_img = intro_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getIntro_link() {
        return intro_link;
    }

    public void setIntro_link(String intro_link) {
        this.intro_link = intro_link;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }
}
