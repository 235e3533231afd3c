/*
 * Holds the play-related details of one resource as a Serializable bean: an int pure_music value,
 * a placeholder text, a play count, a cover, a color and a func_type/func_id pair, each behind a
 * plain getter and setter.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class PlayResource implements Serializable {
    public int getPure_music() {
        return pure_music;
    }

    public void setPure_music(int pure_music) {
        this.pure_music = pure_music;
    }

    private int pure_music;

    public String getAi_placeholder() {
        return ai_placeholder;
    }

    public void setAi_placeholder(String ai_placeholder) {
        this.ai_placeholder = ai_placeholder;
    }

    private String ai_placeholder;

    public int getPlaycount() {
        return playcount;
    }

    public void setPlaycount(int playcount) {
        this.playcount = playcount;
    }




    private int playcount;
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getFunc_id() {
        return func_id;
    }

    public void setFunc_id(String func_id) {
        this.func_id = func_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    private int func_type;
    /**
     * Unlike the int func_id in Notice, func_id here is a String.
     */
    private String func_id;
    private String color;




    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -8113221940963737636L;
}
