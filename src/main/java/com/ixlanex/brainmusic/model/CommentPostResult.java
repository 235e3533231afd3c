package com.ixlanex.brainmusic.model;

/**
 * The answer to posting or deleting a comment: the new comment's id and the article's comment count after it.
 */
public class CommentPostResult {
    private int comment_id;
    private String article_comment;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public String getArticle_comment() {
        return article_comment;
    }

    public void setArticle_comment(String article_comment) {
        this.article_comment = article_comment;
    }

}
