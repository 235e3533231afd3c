/*
 * Holds the reply to liking a comment: the int has_praised flag and the praise total, which is
 * kept as a String.
 */
package com.fenroren.idolsleep.bean;

public class CommentLikeResult {

    private int has_praised;
    private String comment_praise;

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
}
