package com.ixlanex.brainmusic.model;

/**
 * Bus event: a fan of an idol (star_id) was praised or unpraised; fans_praised 1 means praised now, with the
 * fan's new praise count.
 */
public class CoaxFansPraiseCountUpdateModel {

    private int fans_praised;
    private int fans_praise_count;
    private int star_id;
    private int fans_id;

    public CoaxFansPraiseCountUpdateModel(int fans_praised, int fans_praise_count, int star_id, int fans_id) {
        this.fans_praised = fans_praised;
        this.fans_praise_count = fans_praise_count;
        this.star_id = star_id;
        this.fans_id = fans_id;
    }

    public int getFans_praised() {
        return fans_praised;
    }

    public int getFans_praise_count() {
        return fans_praise_count;
    }

    public int getStar_id() {
        return star_id;
    }

    public int getFans_id() {
        return fans_id;
    }
}
