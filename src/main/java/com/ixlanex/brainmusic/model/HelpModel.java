package com.ixlanex.brainmusic.model;

/**
 * One help row: from the help list endpoint, or built locally for the card tabs, where the id
 * picks the action and the link stays empty.
 */
public class HelpModel {
    private int id;
    private String title;
    private String desc;
    private String link;

    public HelpModel() {
    }

    public HelpModel(int id, String title, String link) {
        this.id = id;
        this.title = title;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
