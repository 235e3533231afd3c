package com.example.listentogethermodule.model;

/**
 * One mood of SelectEmoDialog: its image resource, its label and the type code sent to the
 * partner.
 */
public class EmoStatusModel {

    private int icon;

    private String name;

    private int type;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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
