package com.zenvitor.xinchao.zenmode.bean;

import com.fenroren.commonlib.view.tag.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One immersive scene (or baby animation) as the scene lists and details return it: its id and
 * name, the cover and background art, the theme colours, the intro text, the lock-button text and
 * the online tags shown on its card.
 */
public class ZenModeItem implements Serializable {

    private int id;
    private String name;
    private String desc;
    private String cover;
    private String bg_img;
    private String color_bg;
    private String color_bigcard;
    private String button_text;
    private List<TagInfo> online_tag;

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

    public String getDesc() {
        return desc;
    }

    public String getCover() {
        return cover;
    }

    public String getBg_img() {
        return bg_img;
    }

    public String getColor_bg() {
        return color_bg;
    }

    public String getColor_bigcard() {
        return color_bigcard;
    }

    public String getButton_text() {
        return button_text;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }
}
