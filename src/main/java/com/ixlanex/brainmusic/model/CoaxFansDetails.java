package com.ixlanex.brainmusic.model;

/**
 * One fan of an idol (the fans wall, or the user's own entry user_fans): the idol (fans_star_id), the fan's
 * score of the week and praise count (strings, as served), and for the user's own entry the star counts of
 * today and the score the last lighting added.
 */
public class CoaxFansDetails {
    private int fans_id;
    private int fans_star_id;
    private String fans_name;
    private String fans_avatar;
    private String fans_week_score;
    private String fans_praise_count;
    private int lighten_total_count;
    private int lighten_have_count;
    private int lighten_score;

    public int getFans_id() {
        return fans_id;
    }

    public void setFans_id(int fans_id) {
        this.fans_id = fans_id;
    }

    public int getFans_star_id() {
        return fans_star_id;
    }

    public void setFans_star_id(int fans_star_id) {
        this.fans_star_id = fans_star_id;
    }

    public String getFans_name() {
        return fans_name;
    }

    public void setFans_name(String fans_name) {
        this.fans_name = fans_name;
    }

    public String getFans_avatar() {
        return fans_avatar;
    }

    public void setFans_avatar(String fans_avatar) {
        this.fans_avatar = fans_avatar;
    }

    public String getFans_week_score() {
        return fans_week_score;
    }

    public void setFans_week_score(String fans_week_score) {
        this.fans_week_score = fans_week_score;
    }

    public String getFans_praise_count() {
        return fans_praise_count;
    }

    public void setFans_praise_count(String fans_praise_count) {
        this.fans_praise_count = fans_praise_count;
    }

    public int getLighten_total_count() {
        return lighten_total_count;
    }

    public void setLighten_total_count(int lighten_total_count) {
        this.lighten_total_count = lighten_total_count;
    }

    public int getLighten_have_count() {
        return lighten_have_count;
    }

    public void setLighten_have_count(int lighten_have_count) {
        this.lighten_have_count = lighten_have_count;
    }

    public int getLighten_score() {
        return lighten_score;
    }

    public void setLighten_score(int lighten_score) {
        this.lighten_score = lighten_score;
    }

}
