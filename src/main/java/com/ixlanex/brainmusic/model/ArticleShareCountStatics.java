package com.ixlanex.brainmusic.model;

import io.realm.RealmObject;

/**
 * Local count of an article's shares waiting for upload (no primary key, as the migration makes
 * it; the counter keeps one row per article).
 */
public class ArticleShareCountStatics extends RealmObject {

    private int article_id;

    private int article_share_count;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getArticle_share_count() {
        return article_share_count;
    }

    public void setArticle_share_count(int article_share_count) {
        this.article_share_count = article_share_count;
    }
}
