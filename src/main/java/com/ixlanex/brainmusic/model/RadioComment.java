/*
 * Holds one entry of a radio comment list, built from the response by field name. The same class
 * serves header rows and comment rows. Code reading comment_id, comment_user or comment_parent
 * should check type first, since a header row can leave them at 0 or null. Nothing is derived;
 * getters and setters pass the fields through unchanged.
 */
package com.ixlanex.brainmusic.model;

/**
 * One row of a radio's comment list, or a section header of it (type 1, the header text in comment_content).
 * comment_parent is the comment replied to.
 */
public class RadioComment {

    private int type;
    private int comment_id;
    private String comment_content;
    /**
     * The praise count arrives as text, so showing a changed count means parsing it first, e.g.
     * "12" becomes 13.
     */
    private String comment_praise;
    /**
     * An int flag rather than a boolean; it is 0 when the key is absent.
     */
    private int has_praised;
    private long created_at;
    private CommentUserBean comment_user;
    /**
     * Same type as the outer row, so a reply carries its parent as a full comment, which may in
     * turn hold its own comment_parent. It is null when absent.
     */
    private RadioComment comment_parent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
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

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public CommentUserBean getComment_user() {
        return comment_user;
    }

    public void setComment_user(CommentUserBean comment_user) {
        this.comment_user = comment_user;
    }

    public RadioComment getComment_parent() {
        return comment_parent;
    }

    public void setComment_parent(RadioComment comment_parent) {
        this.comment_parent = comment_parent;
    }

    /**
     * The author of a comment.
     */
    public static class CommentUserBean {
        private int id;
        private String name;
        private String avatar;
        /**
         * An int flag, 0 when absent.
         */
        private int is_vip;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
