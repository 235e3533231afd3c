package com.ixlanex.brainmusic.model.player;

/**
 * One way to share from the player (the asset player_share_list.json): a picture (img, a mipmap name) or an
 * icon-font glyph with its colours; need_dark tints the picture in the dark theme.
 */
public class PlayerShareItem {
    private int id;
    private String name;
    private String img;
    private String icon;
    private String icon_color;
    private String bg_color;
    private String bg_color_dark;
    private boolean need_dark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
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

    public boolean isNeed_dark() {
        return need_dark;
    }

    public void setNeed_dark(boolean need_dark) {
        this.need_dark = need_dark;
    }
}
