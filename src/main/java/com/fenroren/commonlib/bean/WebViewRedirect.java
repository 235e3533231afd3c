/*
 * Carries one in-app jump as a mutable, serializable record: code and id come first, then link and
 * title, then the per-item meta fields. Every setter stores its argument unchecked and every
 * getter returns the field as is, so an id or flag that is never set reads 0 and a string reads
 * null.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * Where a web link leads inside the app (code picks the screen, id the item).
 */
public class WebViewRedirect implements Serializable {

    /**
     * Kept at 1L so streams written before a field was added still load, with the new field
     * reading its default.
     */
    private static final long serialVersionUID = 1L;

    /**
     * code is a bare int with no range check; 0 when missing is the same as an explicit 0.
     */
    private int code;
    /**
     * id is its own field, separate from each named *_id below, so setting id leaves, for example,
     * broadcast_id at 0.
     */
    private int id;
    /**
     * link is independent of activity_link; each has its own setter, and one never fills the
     * other.
     */
    private String link;
    private String title;
    /**
     * The item ids, texts and flags of the link's meta (which of them a code reads, see the
     * jump code); fastjson fills them through the setters.
     */
    private int article_id;
    private int broadcast_id;
    private int category_id;
    private int choice_id;
    private int gift_id;
    private int goods_id;
    /**
     * goods_badge_text is a string beside the int goods_id, set through its own accessor.
     */
    private String goods_badge_text;
    private int prepare_id;
    private int recommend_id;
    private int star_id;
    private int tag_id;
    private int topic_id;
    private int voice_id;
    private String activity_link;
    /**
     * close is an int, not a boolean, so any value is kept as set, and a reader picks its own
     * test.
     */
    private int close;
    /**
     * userName and path are free strings, stored exactly as given.
     */
    private String userName;
    private String path;
    private int password;
    private boolean showPlaying;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(int broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getChoice_id() {
        return choice_id;
    }

    public void setChoice_id(int choice_id) {
        this.choice_id = choice_id;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_badge_text() {
        return goods_badge_text;
    }

    public void setGoods_badge_text(String goods_badge_text) {
        this.goods_badge_text = goods_badge_text;
    }

    public int getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(int prepare_id) {
        this.prepare_id = prepare_id;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public int getStar_id() {
        return star_id;
    }

    public void setStar_id(int star_id) {
        this.star_id = star_id;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(int voice_id) {
        this.voice_id = voice_id;
    }

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setShowPlaying(boolean showPlaying) {
        this.showPlaying = showPlaying;
    }
}
