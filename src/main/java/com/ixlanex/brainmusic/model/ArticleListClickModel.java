package com.ixlanex.brainmusic.model;

/**
 * Bus event: an article row was tapped. jumpComment opens the article at its comments; target says which
 * list sent it.
 */
public class ArticleListClickModel {

    private CommunityModel.ArticleListBean article;
    private boolean jumpComment;
    private int target;

    public ArticleListClickModel(CommunityModel.ArticleListBean article, boolean jumpComment, int target) {
        this.article = article;
        this.jumpComment = jumpComment;
        this.target = target;
    }

    public CommunityModel.ArticleListBean getArticle() {
        return article;
    }

    public boolean isJumpComment() {
        return jumpComment;
    }

    public int getTarget() {
        return target;
    }
}
