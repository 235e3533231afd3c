package com.ixlanex.brainmusic.model;

/**
 * Bus message posted when a radio comment's like button is tapped: the comment's id.
 */
public class RadioCommentLikeModel {
    private int comment_id;

    public RadioCommentLikeModel(int comment_id) {
        this.comment_id = comment_id;
    }
}
