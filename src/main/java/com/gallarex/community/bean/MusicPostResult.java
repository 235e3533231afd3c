/*
 * Carries one MusicArticle as the article field, null until setArticle is called.
 */
package com.gallarex.community.bean;

public class MusicPostResult {

    private MusicArticle article;

    public MusicArticle getArticle() {
        return article;
    }

    public void setArticle(MusicArticle article) {
        this.article = article;
    }

}
