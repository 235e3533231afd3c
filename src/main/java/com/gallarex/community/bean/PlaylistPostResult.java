/*
 * Carries one PlaylistArticle as the article field; getArticle returns null until setArticle is
 * called.
 */
package com.gallarex.community.bean;

public class PlaylistPostResult {


    private PlaylistArticle article;

    public PlaylistArticle getArticle() {
        return article;
    }

    public void setArticle(PlaylistArticle article) {
        this.article = article;
    }


}
