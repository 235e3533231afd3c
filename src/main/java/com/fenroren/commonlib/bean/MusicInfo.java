package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class MusicInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int func_type;
    private int func_id;
    private String musicdesc;
    private String price;
    private String price_origin;
    private int needcoin;
    private String resurl;
    private String color_music_plus;

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getColor_music_plus() {
        return color_music_plus;
    }

    public void setColor_music_plus(String color_music_plus) {
        this.color_music_plus = color_music_plus;
    }

}
