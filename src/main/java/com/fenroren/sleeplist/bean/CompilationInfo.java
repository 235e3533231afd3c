/*
 * Mutable holder of a compilation's id, name, intro, cover and tag list, with getters and setters
 * that store values unchecked.
 */
package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.view.tag.TagInfo;
import java.util.List;

public class CompilationInfo {

    private int id;
    private String name;
    private String intro;
    private String cover;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }
}
