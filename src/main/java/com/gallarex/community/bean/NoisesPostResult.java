/*
 * Carries one NoisesArticle as the article field, null until setArticle is called.
 */
package com.gallarex.community.bean;

public class NoisesPostResult {

    private NoisesArticle article;

    public NoisesArticle getArticle() {
        return article;
    }

    public void setArticle(NoisesArticle article) {
        this.article = article;
    }


}
