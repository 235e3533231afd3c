/*
 * The server's reply to liking or unliking an article, holding the updated praise count as text
 * and the user's new praise flag.
 */
package com.ixlanex.brainmusic.model;

public class ArticleLikeOrUnlike {
    /**
     * article_praise : 10
     * has_praised : 0 0没有点赞  1已经点赞
     */

    private String article_praise;
    private int has_praised;

    public String getArticle_praise() {
        return article_praise;
    }

    public void setArticle_praise(String article_praise) {
        this.article_praise = article_praise;
    }

    public int getHas_praised() {
        return has_praised;
    }

    public void setHas_praised(int has_praised) {
        this.has_praised = has_praised;
    }
}
