package com.ixlanex.brainmusic.model;

/**
 * A tile or menu row: text with either an icon-font glyph or an image resource, on a
 * background colour.
 */
public class ImageTextModel {
    private String text;
    private String icon;
    private int image;
    private int bgColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
