/*
 * Groups three independent lists, topics, ArticleListBean rows shared with CommunityModel, and
 * editor choice entries, behind plain accessors; each stays null until set, so readers must check
 * before iterating.
 */
package com.ixlanex.brainmusic.model;

import java.util.List;

public class CommunityMainModel {
    private List<MainTopicModel> topic_list;

    /**
     * Same row type as CommunityModel's article_list, so isFlowAdBean, driven by itemType, decides
     * whether a row here is an ad slot.
     */
    private List<CommunityModel.ArticleListBean> article_list;

    private List<MainEditorChoiceness> editor_choice;

    public List<MainTopicModel> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<MainTopicModel> topic_list) {
        this.topic_list = topic_list;
    }

    public List<CommunityModel.ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<CommunityModel.ArticleListBean> article_list) {
        this.article_list = article_list;
    }

    public List<MainEditorChoiceness> getEditor_choice() {
        return editor_choice;
    }

    public void setEditor_choice(List<MainEditorChoiceness> editor_choice) {
        this.editor_choice = editor_choice;
    }
}
