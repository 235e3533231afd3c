/*
 * Mutable holder of a tag id, name and show flag with the same fields as BroTagInfo; is_show
 * starts false, tag_id 0 and tag_name null until the setters run.
 */
package com.fenroren.sleeplist.bean;

public class IdolCategoryInfo {

    private boolean is_show;

    private long tag_id;
    private String tag_name;

    public long getTag_id() {
        return tag_id;
    }

    public void setTag_id(long tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }
}
