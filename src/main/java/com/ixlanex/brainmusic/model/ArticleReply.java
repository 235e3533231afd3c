package com.ixlanex.brainmusic.model;

/**
 * Bus event: reply to the comment with this id.
 */
public class ArticleReply {

    private int commentId;

    public ArticleReply(int commentId) {
        this.commentId = commentId;
    }

    public int getCommentId() {
        return commentId;
    }
}
