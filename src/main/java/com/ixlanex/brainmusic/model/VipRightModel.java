package com.ixlanex.brainmusic.model;

/**
 * One card of the membership rights carousel: its id and picture.
 */
public class VipRightModel {
    private int id;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
