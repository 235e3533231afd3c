package com.ixlanex.brainmusic.model;

/**
 * One account row of the bind screen: its title, login type and whether it is bound.
 */
public class NewBindAccountModel {
    private String title;
    private int type;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
