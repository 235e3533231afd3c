/*
 * Serializable snapshot of a replied-to comment, held in CoaxComment.comment_parent. Besides the
 * getters and setters, it has a no-argument constructor and one that sets all nine instance
 * fields. Its author is a CoaxComment.CommentUserBean, which is itself Serializable, so a parent
 * and its author serialize together.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

/**
 * The comment a reply answers, as quoted above the reply.
 */
public class CoaxCommentParent implements Serializable {
    /**
     * Fixed version stamp; changing it makes copies serialized earlier fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * comment_id and id are two separate fields stored independently; nothing here keeps them
     * equal.
     */
    private int comment_id;
    private long created_at;
    private String comment_content;
    private int id;
    /**
     * Only one level of parent is modeled: comment_parent_id is a plain int, not another nested
     * object.
     */
    private int comment_parent_id;
    private int comment_user_id;
    /**
     * The praise count is a String, as in CoaxComment.
     */
    private String comment_praise;
    private int comment_status;
    private CoaxComment.CommentUserBean comment_user;

    public CoaxCommentParent() {
    }

    /**
     * Arguments are assigned in declaration order. The adjacent int parameters id,
     * comment_parent_id and comment_user_id are easy to swap by mistake, and the compiler cannot
     * catch it because they share a type.
     */
    public CoaxCommentParent(int comment_id, long created_at, String comment_content, int id, int comment_parent_id,
                                int comment_user_id, String comment_praise, int comment_status,
                                CoaxComment.CommentUserBean comment_user) {
        this.comment_id = comment_id;
        this.created_at = created_at;
        this.comment_content = comment_content;
        this.id = id;
        this.comment_parent_id = comment_parent_id;
        this.comment_user_id = comment_user_id;
        this.comment_praise = comment_praise;
        this.comment_status = comment_status;
        this.comment_user = comment_user;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComment_parent_id() {
        return comment_parent_id;
    }

    public void setComment_parent_id(int comment_parent_id) {
        this.comment_parent_id = comment_parent_id;
    }

    public int getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(int comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public String getComment_praise() {
        return comment_praise;
    }

    public void setComment_praise(String comment_praise) {
        this.comment_praise = comment_praise;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public CoaxComment.CommentUserBean getComment_user() {
        return comment_user;
    }

    public void setComment_user(CoaxComment.CommentUserBean comment_user) {
        this.comment_user = comment_user;
    }
}
