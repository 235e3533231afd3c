package com.ixlanex.brainmusic.model;

/**
 * Bus event: share this article; target says which list sent it.
 */
public class ArticleShareModel {

    private CommunityModel.ArticleListBean articleListBean;
    private int target;

    public ArticleShareModel(CommunityModel.ArticleListBean articleListBean, int target) {
        this.articleListBean = articleListBean;
        this.target = target;
    }

    public CommunityModel.ArticleListBean getArticleListBean() {
        return articleListBean;
    }

    public int getTarget() {
        return target;
    }
}
