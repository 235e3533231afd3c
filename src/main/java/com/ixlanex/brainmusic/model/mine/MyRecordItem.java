package com.ixlanex.brainmusic.model.mine;

/**
 * A record card of the mine page. Each card says what a tap does by overriding go(); score is
 * text ("--" when there is none) and the backgrounds and arrows are drawable ids for the dark
 * and light themes.
 */
public abstract class MyRecordItem {
    private int layoutType;
    private String score;
    private String unit;
    private String title;
    private String subTitle;
    private int dark_bg;
    private int light_bg;
    private int ic_go_dark;
    private int ic_go_light;

    public abstract void go();

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getDark_bg() {
        return dark_bg;
    }

    public void setDark_bg(int dark_bg) {
        this.dark_bg = dark_bg;
    }

    public int getLight_bg() {
        return light_bg;
    }

    public void setLight_bg(int light_bg) {
        this.light_bg = light_bg;
    }

    public int getIc_go_dark() {
        return ic_go_dark;
    }

    public void setIc_go_dark(int ic_go_dark) {
        this.ic_go_dark = ic_go_dark;
    }

    public int getIc_go_light() {
        return ic_go_light;
    }

    public void setIc_go_light(int ic_go_light) {
        this.ic_go_light = ic_go_light;
    }
}
