package com.ixlanex.brainmusic.model;

/**
 * Bus event: a comment was long-pressed; own says it is the user's own (it may be deleted).
 */
public class CommentLongClick {

    private int commentId;
    private String content;
    private boolean own;

    public CommentLongClick(int commentId, String content, boolean own) {
        this.commentId = commentId;
        this.content = content;
        this.own = own;
    }

    public int getCommentId() {
        return commentId;
    }

    public boolean isOwn() {
        return own;
    }
}
