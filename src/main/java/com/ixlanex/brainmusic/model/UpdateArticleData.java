package com.ixlanex.brainmusic.model;

/**
 * Bus message posted when an article's detail screen closes, carrying the article's final like,
 * comment and collect counts and the user's like/collect flags so that lists can sync.
 */
public class UpdateArticleData {

    private int id;
    private String likeCount;
    private int hasLike;
    private String commentCount;
    private String collectCount;
    private int hasCollect;

    public UpdateArticleData(int id, String likeCount, int hasLike, String commentCount, String collectCount, int hasCollect) {
        this.id = id;
        this.likeCount = likeCount;
        this.hasLike = hasLike;
        this.commentCount = commentCount;
        this.collectCount = collectCount;
        this.hasCollect = hasCollect;
    }

    public int getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public int getHasLike() {
        return hasLike;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public int getHasCollect() {
        return hasCollect;
    }
}
