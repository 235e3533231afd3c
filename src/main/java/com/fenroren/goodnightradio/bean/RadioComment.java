package com.fenroren.goodnightradio.bean;

/**
 * One comment of the list, or a section header of it (type 1 "good", type 2 "all", with the header
 * text in comment_content). commentType marks which section a comment was listed in (1 good,
 * 0 recent); comment_parent is the comment replied to.
 */
public class RadioComment {

    private int type;
    private int commentType;
    private int comment_id;
    private String comment_content;
    private String comment_praise;
    private int has_praised;
    private long created_at;
    private CommentUser comment_user;
    private RadioComment comment_parent;

    public RadioComment() {
    }

    public RadioComment(String comment_content, int type) {
        this.comment_content = comment_content;
        this.type = type;
    }

    /**
     * The author of a comment.
     */
    public static class CommentUser {
        private String name;
        private String avatar;
        private int is_vip;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }
    }

    public int getType() {
        return type;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_praise() {
        return comment_praise;
    }

    public void setComment_praise(String comment_praise) {
        this.comment_praise = comment_praise;
    }

    public int getHas_praised() {
        return has_praised;
    }

    public void setHas_praised(int has_praised) {
        this.has_praised = has_praised;
    }

    public long getCreated_at() {
        return created_at;
    }

    public CommentUser getComment_user() {
        return comment_user;
    }

    public RadioComment getComment_parent() {
        return comment_parent;
    }
}
