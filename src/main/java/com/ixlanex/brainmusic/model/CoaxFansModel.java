package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * A page of an idol's fans wall with the star counts of today (stars the user may light and has lit), the
 * user's own entry, the idol's record after lighting a star, and the link the share card points at.
 */
public class CoaxFansModel {
    private int lighten_total_count;
    private int lighten_have_count;
    private List<CoaxFansDetails> fans_list;
    private CoaxFansDetails user_fans;
    private CoaxStarInfo.StarInfoBean star_info;
    private String share_link;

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

    public List<CoaxFansDetails> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<CoaxFansDetails> fans_list) {
        this.fans_list = fans_list;
    }

    public CoaxFansDetails getUser_fans() {
        return user_fans;
    }

    public void setUser_fans(CoaxFansDetails user_fans) {
        this.user_fans = user_fans;
    }

    public CoaxStarInfo.StarInfoBean getStar_info() {
        return star_info;
    }

    public void setStar_info(CoaxStarInfo.StarInfoBean star_info) {
        this.star_info = star_info;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

}
