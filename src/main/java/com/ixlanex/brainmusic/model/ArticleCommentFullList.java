/*
 * The deserialized shape of an article's comment page, holding the article and two comment lists.
 * The counts are separate fields and are not derived from the list sizes here, so nothing keeps a
 * count equal to its list's size. Use the lists for the rows and the counts for totals.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

/**
 * An article's comment page: the article itself (article_info) with the good and recent comment lists, each
 * with its own count.
 */
public class ArticleCommentFullList {
    /**
     * The same type as an item in the community article list, so the article can be handled like a
     * list entry.
     */
    private CommunityModel.ArticleListBean article_info;
    private int good_count;
    private int recent_count;
    /**
     * There is no default value; each list is null until it is set, so check it before iterating.
     */
    private List<ArticleComment> comment_list_good;
    private List<ArticleComment> comment_list_recent;

    public CommunityModel.ArticleListBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(CommunityModel.ArticleListBean article_info) {
        this.article_info = article_info;
    }

    public int getGood_count() {
        return good_count;
    }

    public void setGood_count(int good_count) {
        this.good_count = good_count;
    }

    public int getRecent_count() {
        return recent_count;
    }

    public void setRecent_count(int recent_count) {
        this.recent_count = recent_count;
    }

    public List<ArticleComment> getComment_list_good() {
        return comment_list_good;
    }

    public void setComment_list_good(List<ArticleComment> comment_list_good) {
        this.comment_list_good = comment_list_good;
    }

    public List<ArticleComment> getComment_list_recent() {
        return comment_list_recent;
    }

    public void setComment_list_recent(List<ArticleComment> comment_list_recent) {
        this.comment_list_recent = comment_list_recent;
    }
}
