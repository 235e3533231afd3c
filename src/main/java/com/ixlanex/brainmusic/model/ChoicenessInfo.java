/*
 * Pairs one ChoicenessListModel, which holds the collection's own details, with a list of
 * CommunityModel.ArticleListBean entries; both are plain fields that stay null until set.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class ChoicenessInfo {
    private ChoicenessListModel choice_info;
    private List<CommunityModel.ArticleListBean> article_list;

    public ChoicenessListModel getChoice_info() {
        return choice_info;
    }

    public void setChoice_info(ChoicenessListModel choice_info) {
        this.choice_info = choice_info;
    }

    public List<CommunityModel.ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<CommunityModel.ArticleListBean> article_list) {
        this.article_list = article_list;
    }
}
