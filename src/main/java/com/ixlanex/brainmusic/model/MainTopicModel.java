package com.ixlanex.brainmusic.model;

/**
 * 话题model
 */
public class MainTopicModel {
    /**
     * "topic_id": 1,
     * "topic_name": "话题分类",
     * "topic_intro": "话题简介",
     * "topic_logo":    封面
     * "topic_article_count": 10,        话题下面文章数量
     * "topic_logo_color": "#cccccc",        封面背景颜色
     * "topic_article": {}            文章对象
     */
    private int topic_id;
    private String topic_name;
    private String topic_intro;
    private String topic_logo;
    private String topic_article_count;
    private String topic_logo_color;

    private CommunityModel.ArticleListBean topic_article;

    public MainTopicModel(int topic_id, String topic_name, String topic_intro,
                          String topic_logo, String topic_article_count, String topic_logo_color,
                          CommunityModel.ArticleListBean article) {
        this.topic_id = topic_id;
        this.topic_name = topic_name;
        this.topic_intro = topic_intro;
        this.topic_logo = topic_logo;
        this.topic_article_count = topic_article_count;
        this.topic_logo_color = topic_logo_color;
        this.topic_article = article;
    }

    public MainTopicModel() {
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_intro() {
        return topic_intro;
    }

    public void setTopic_intro(String topic_intro) {
        this.topic_intro = topic_intro;
    }

    public String getTopic_logo() {
        return topic_logo;
    }

    public void setTopic_logo(String topic_logo) {
        this.topic_logo = topic_logo;
    }

    public String getTopic_article_count() {
        return topic_article_count;
    }

    public void setTopic_article_count(String topic_article_count) {
        this.topic_article_count = topic_article_count;
    }

    public String getTopic_logo_color() {
        return topic_logo_color;
    }

    public void setTopic_logo_color(String topic_logo_color) {
        this.topic_logo_color = topic_logo_color;
    }

    public CommunityModel.ArticleListBean getTopic_article() {
        return topic_article;
    }

    public void setTopic_article(CommunityModel.ArticleListBean topic_article) {
        this.topic_article = topic_article;
    }
}
