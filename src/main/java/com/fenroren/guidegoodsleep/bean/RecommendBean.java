package com.fenroren.guidegoodsleep.bean;

import java.io.Serializable;

/** A row of the detail pages' small lists (who it suits, key techniques, users' votes): icon, name, text. */
public class RecommendBean implements Serializable {

    private String name;
    private String desc;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
