package com.ixlanex.brainmusic.model;

/**
 * Bus message posted when a radio comment is tapped to reply to it: the comment's id.
 */
public class RadioCommentReply {
    private int comment_id;

    public RadioCommentReply(int comment_id) {
        this.comment_id = comment_id;
    }
}
