package com.example.listentogethermodule.model;

/**
 * One target of ListenTogetherShareDialog: its image resource, its label and its type code
 * (9011 save to the gallery, 9012-9015 the share channels).
 */
public class ShareModel {

    private int img;

    private String name;

    private int type;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
