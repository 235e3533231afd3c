/*
 * Carries one featured playlist card as plain fields with no logic.
 */
package com.ixlanex.brainmusic.model.playlist;

import com.fenroren.commonlib.view.tag.TagInfo;
import java.util.List;

/**
 * A featured playlist card: cover, colour string for the gradient, length in minutes and its
 * tags (the first one is shown).
 */
public class OfficialPlayListInfo {
    private int id;
    private String name;
    /**
     * Both cover_list and color_list are single Strings; any splitting of them happens outside
     * this class.
     */
    private String cover_list;
    private String color_list;
    /**
     * Length in whole minutes as an int, so fractions of a minute cannot be stored.
     */
    private int duration;
    /**
     * Uses the TagInfo from com.fenroren.commonlib.view.tag, a different class from the
     * commonlib.bean TagInfo used by SelectMusicModel, so tags cannot be passed between the two
     * models without converting them.
     */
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

    public String getCover_list() {
        return cover_list;
    }

    public void setCover_list(String cover_list) {
        this.cover_list = cover_list;
    }

    public String getColor_list() {
        return color_list;
    }

    public void setColor_list(String color_list) {
        this.color_list = color_list;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }
}
