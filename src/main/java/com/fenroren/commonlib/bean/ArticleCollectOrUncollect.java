/*
 * Plain bean holding an article's collect count as a string and its has_collected flag.
 */
package com.fenroren.commonlib.bean;

public class ArticleCollectOrUncollect {
    /**
     * article_collect : 10
     * has_collected : 0 0没有收藏  1已经收藏
     */

    private String article_collect;
    private int has_collected;

    /**
     * Returns the count unchanged, so null or empty reaches callers as is.
     */
    public String getArticle_collect() {
        return article_collect;
    }

    public void setArticle_collect(String article_collect) {
        this.article_collect = article_collect;
    }

    public int getHas_collected() {
        return has_collected;
    }

    public void setHas_collected(int has_collected) {
        this.has_collected = has_collected;
    }
}
