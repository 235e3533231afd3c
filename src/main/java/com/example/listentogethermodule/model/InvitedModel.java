package com.example.listentogethermodule.model;

/**
 * One invite channel of InvitedFriendDialog: its label, its icon-font glyph and the type code the
 * click listener receives (10001 WeChat, 10002 QQ, 10003 copy link).
 */
public class InvitedModel {

    private String name;

    private String icon;

    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
