/*
 * Mutable holder of an id, name, cover, color_bigcard String and tag list, each stored exactly as
 * set with no checks.
 */
package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.view.tag.TagInfo;
import java.util.List;

public class ImmerseInfo {

    private int id;
    private String name;
    private String cover;
    /**
     * color_bigcard is kept as a String; nothing here parses it into a colour value.
     */
    private String color_bigcard;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getColor_bigcard() {
        return color_bigcard;
    }

    public void setColor_bigcard(String color_bigcard) {
        this.color_bigcard = color_bigcard;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }
}
