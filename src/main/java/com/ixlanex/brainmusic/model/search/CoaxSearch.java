/*
 * Holds one star search result: an int id and three strings for name, subtitle and avatar. Only
 * the implicit constructor exists, so the id starts at 0 and the strings at null until their
 * setters run, and no value is checked.
 */
package com.ixlanex.brainmusic.model.search;

public class CoaxSearch {
    private int star_id;
    private String star_name;
    private String star_subtitle;
    private String star_avatar;

    public int getStar_id() {
        return star_id;
    }

    public void setStar_id(int star_id) {
        this.star_id = star_id;
    }

    public String getStar_name() {
        return star_name;
    }

    public void setStar_name(String star_name) {
        this.star_name = star_name;
    }

    public String getStar_subtitle() {
        return star_subtitle;
    }

    public void setStar_subtitle(String star_subtitle) {
        this.star_subtitle = star_subtitle;
    }

    public String getStar_avatar() {
        return star_avatar;
    }

    public void setStar_avatar(String star_avatar) {
        this.star_avatar = star_avatar;
    }
}
