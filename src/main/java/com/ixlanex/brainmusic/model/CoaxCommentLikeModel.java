package com.ixlanex.brainmusic.model;

/**
 * Bus event: like or unlike the idol comment with this id.
 */
public class CoaxCommentLikeModel {

    private int id;

    public CoaxCommentLikeModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
