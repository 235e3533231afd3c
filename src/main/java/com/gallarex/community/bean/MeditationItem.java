package com.gallarex.community.bean;

/**
 * One sound of a meditation course (meditations/items): its id and type, name, cover, colour and whether it needs
 * VIP (needcoin). A post with a meditation attached plays these as its list.
 */
public class MeditationItem {

    private int func_id;
    private int func_type;
    private String name;
    private String cover;
    private String color;
    private boolean needcoin;

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(boolean needcoin) {
        this.needcoin = needcoin;
    }
}
