package com.ixlanex.brainmusic.model;

/**
 * Bus event: like or unlike the article comment with this id.
 */
public class CommentLikeModel {

    private int id;

    public CommentLikeModel(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
