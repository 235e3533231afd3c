package com.ixlanex.brainmusic.model;

/**
 * Bus event: the article with this id was deleted; lists drop it.
 */
public class ArticleRemove {

    private int removeId;

    public ArticleRemove(int removeId) {
        this.removeId = removeId;
    }

    public int getRemoveId() {
        return removeId;
    }
}
