/*
 * Mutable holder of a category's id, name and show flag, also nested in GuideInfo as
 * category_info; is_show defaults to false and category_name to null until the setters run.
 */
package com.fenroren.sleeplist.bean;

public class CategoryInfo {

    private long category_id;
    private String category_name;
    private boolean is_show;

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

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }
}
