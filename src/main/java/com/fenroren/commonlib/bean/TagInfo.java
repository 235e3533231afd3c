/*
 * Describes how one tag looks: its text, a text color, and a background color and opacity, the
 * last two each with a dark twin. All fields are serializable values set and read through
 * unchecked accessors, so an opacity is kept as whatever int is given and reads 0 when missing.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class TagInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * type is a bare int, 0 when unfilled.
     */
    private int type;
    private String text;
    private String text_color;
    private String bg_color;
    /**
     * The dark twins are independent fields; setting bg_color leaves bg_color_dark as it was.
     */
    private String bg_color_dark;
    private int bg_color_opacity;
    private int bg_color_opacity_dark;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText_color() {
        return text_color;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public String getBg_color_dark() {
        return bg_color_dark;
    }

    public void setBg_color_dark(String bg_color_dark) {
        this.bg_color_dark = bg_color_dark;
    }

    public int getBg_color_opacity() {
        return bg_color_opacity;
    }

    public void setBg_color_opacity(int bg_color_opacity) {
        this.bg_color_opacity = bg_color_opacity;
    }

    public int getBg_color_opacity_dark() {
        return bg_color_opacity_dark;
    }

    public void setBg_color_opacity_dark(int bg_color_opacity_dark) {
        this.bg_color_opacity_dark = bg_color_opacity_dark;
    }

}
