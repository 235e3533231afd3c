/*
 * A plain bean used for rows read from the server's comment lists and for rows the client builds
 * itself: headers, reply-target placeholders and a just-posted comment. The constructors differ
 * only in which fields they fill. Anything not passed stays 0 or null, so code that reads a header
 * or placeholder row must not expect a user, a praise count or a parent.
 */
package com.ixlanex.brainmusic.model;

/**
 * One row of an article's comment list, or a section header of it (type 1, the header text in
 * comment_content). commentType marks the section a comment was listed in (1 good, 0 recent); comment_parent is
 * the comment replied to.
 */
public class ArticleComment {

    private int type;
    private int commentType;
    private String comment_content;
    private int comment_id;
    /**
     * The praise count is held as text, so it must be parsed before any arithmetic.
     */
    private String comment_praise;
    private int comment_user_id;
    private int comment_status;
    /**
     * An int flag rather than a boolean, matching has_praised in ArticleLikeOrUnlike.
     */
    private int has_praised;
    private long created_at;
    private CommentUserBean comment_user;
    private ArticleCommentParent comment_parent;

    /**
     * No-argument constructor for deserializers, which then fill the fields through the setters.
     */
    public ArticleComment() {
    }

    /**
     * A reply target with no comment behind it (id -1: a top-level comment).
     */
    public ArticleComment(int comment_id) {
        // Only the id is set; type stays 0, so the row is not a header, and content, user and
        // parent stay null.
        this.comment_id = comment_id;
    }

    /**
     * A section header row.
     */
    public ArticleComment(String comment_content, int type) {
        // Example: new ArticleComment(text, 1) gives a header row whose comment_id stays 0 and
        // whose user is null.
        this.comment_content = comment_content;
        this.type = type;
    }

    /**
     * A comment just posted, shown before the list is reloaded.
     */
    public ArticleComment(String comment_content, int comment_id, String comment_praise, CommentUserBean comment_user,
                          int comment_user_id, long created_at, int has_praised, int type, int commentType,
                          ArticleCommentParent comment_parent) {
        // Fills every field except comment_status, which stays 0.
        this.comment_content = comment_content;
        this.comment_id = comment_id;
        this.comment_praise = comment_praise;
        this.comment_user = comment_user;
        this.comment_user_id = comment_user_id;
        this.created_at = created_at;
        this.has_praised = has_praised;
        this.type = type;
        this.commentType = commentType;
        this.comment_parent = comment_parent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_praise() {
        return comment_praise;
    }

    public void setComment_praise(String comment_praise) {
        this.comment_praise = comment_praise;
    }

    public int getComment_user_id() {
        return comment_user_id;
    }

    public void setComment_user_id(int comment_user_id) {
        this.comment_user_id = comment_user_id;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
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

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public CommentUserBean getComment_user() {
        return comment_user;
    }

    public void setComment_user(CommentUserBean comment_user) {
        this.comment_user = comment_user;
    }

    public ArticleCommentParent getComment_parent() {
        return comment_parent;
    }

    public void setComment_parent(ArticleCommentParent comment_parent) {
        this.comment_parent = comment_parent;
    }

    /**
     * The author of a comment.
     */
    public static class CommentUserBean implements java.io.Serializable {
        /**
         * A fixed version id keeps serialized authors readable after compatible field changes.
         */
        private static final long serialVersionUID = 1L;
        /**
         * This class is Serializable because the Serializable ArticleCommentParent holds one; a
         * non-serializable author would make serializing a parent fail.
         */
        private String avatar;
        private int id;
        private String name;
        private int is_vip;

        /**
         * Empty constructor for deserialization.
         */
        public CommentUserBean() {
        }

        /**
         * Builds the author of a comment created on the client; is_vip is an int flag.
         */
        public CommentUserBean(String avatar, int id, String name, int is_vip) {
            this.avatar = avatar;
            this.id = id;
            this.name = name;
            this.is_vip = is_vip;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
