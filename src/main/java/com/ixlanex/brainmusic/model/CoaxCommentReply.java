package com.ixlanex.brainmusic.model;

/**
 * Bus event: reply to the idol comment with this id.
 */
public class CoaxCommentReply {

    private int commentId;

    public CoaxCommentReply(int commentId) {
        this.commentId = commentId;
    }

    public int getCommentId() {
        return commentId;
    }
}
