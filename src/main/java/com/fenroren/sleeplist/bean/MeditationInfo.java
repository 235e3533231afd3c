/*
 * Mutable holder of one category entry (id, name, subtitle, icon, item count and tags), whose
 * setters store values unchecked and whose getters return 0 or null until set.
 */
package com.fenroren.sleeplist.bean;

import com.fenroren.commonlib.bean.TagInfo;
import java.util.List;

public class MeditationInfo {

    /**
     * category_id is a long, matching CategoryInfo.category_id.
     */
    private long category_id;
    private String category_name;
    private String category_subtitle;
    private String category_icon;
    /**
     * category_item_count is stored as given; it is not computed from any list here, and negative
     * values are accepted.
     */
    private int category_item_count;
    private List<TagInfo> online_tag;

    public long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_subtitle() {
        return category_subtitle;
    }

    public void setCategory_subtitle(String category_subtitle) {
        this.category_subtitle = category_subtitle;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public int getCategory_item_count() {
        return category_item_count;
    }

    public void setCategory_item_count(int category_item_count) {
        this.category_item_count = category_item_count;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    /**
     * The tag list is kept by reference, not copied.
     */
    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }
}
