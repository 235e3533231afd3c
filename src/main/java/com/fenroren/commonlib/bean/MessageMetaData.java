/*
 * Carries the target of a jump as a flat set of optional fields: code and type are plain ints, and
 * each item kind has its own id field, read through its own getter. Every accessor only stores or
 * returns its field, with no check or conversion, so any int, negative ones included, is kept as
 * given, and a field never set stays 0 or null. Because 0 is also the default, an id of 0 can't be
 * told apart from an id that was never supplied.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

/**
 * Where a link, banner or message leads: code picks the screen, the ids say which item.
 */
public class MessageMetaData implements Serializable {

    /**
     * The fixed version number keeps older serialized messages loadable after fields are added;
     * added fields then read 0 or null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * activity_link, ad_id, keyword, link_id, path and the user fields are strings, so they keep
     * their text exactly, with no numeric parsing; in this, ad_id and link_id differ from the
     * other *_id fields, which are ints.
     */
    private String activity_link;
    private String music_detail_code;
    private String ad_id;
    private int article_id;
    private int brain_id;
    /**
     * brain_id, brain_id2 and brain_id3 are three independent slots; setting one leaves the others
     * unchanged.
     */
    private int brain_id2;
    private int brain_id3;
    private int broadcast_id;
    private int category_id;
    private int choice_id;
    private int coax_id;
    /**
     * code is an int with no range check; a message that omits it reads 0, the same as an explicit
     * 0.
     */
    private int code;
    private int gift_id;
    private int goods_id;
    /**
     * id is separate from every named *_id field, so filling id leaves, for example, article_id at
     * 0.
     */
    private int id;
    private String keyword;
    private int level_id;
    private String link_id;
    private int medal_id;
    private int password;
    private String path;
    private int playlist_id;
    private int prepare_id;
    /**
     * prepare_time is a bare int that carries no unit in its type; prepare_id beside it is a
     * separate item id.
     */
    private int prepare_time;
    private int recommend_id;
    private int star_id;
    private int style;
    private int tab_id;
    private int tag_id;
    private int topic_id;
    /**
     * type is read independently of code; nothing here links the two.
     */
    private int type;
    private String userName;
    /**
     * user_id and userId are two distinct fields with distinct accessors: a value set with
     * setUser_id is not returned by getUserId, and the reverse; userName is a third, independent
     * field.
     */
    private String user_id;
    private String userId;
    private int voice_id;
    private String who;

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getBrain_id() {
        return brain_id;
    }

    public void setBrain_id(int brain_id) {
        this.brain_id = brain_id;
    }

    public int getBrain_id2() {
        return brain_id2;
    }

    public void setBrain_id2(int brain_id2) {
        this.brain_id2 = brain_id2;
    }

    public int getBrain_id3() {
        return brain_id3;
    }

    public void setBrain_id3(int brain_id3) {
        this.brain_id3 = brain_id3;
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

    public int getCoax_id() {
        return coax_id;
    }

    public void setCoax_id(int coax_id) {
        this.coax_id = coax_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getLink_id() {
        return link_id;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public int getMedal_id() {
        return medal_id;
    }

    public void setMedal_id(int medal_id) {
        this.medal_id = medal_id;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(int playlist_id) {
        this.playlist_id = playlist_id;
    }

    public int getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(int prepare_id) {
        this.prepare_id = prepare_id;
    }

    public int getPrepare_time() {
        return prepare_time;
    }

    public void setPrepare_time(int prepare_time) {
        this.prepare_time = prepare_time;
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

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getTab_id() {
        return tab_id;
    }

    public void setTab_id(int tab_id) {
        this.tab_id = tab_id;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVoice_id() {
        return voice_id;
    }

    public void setVoice_id(int voice_id) {
        this.voice_id = voice_id;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    /**
     * music_detail_code is a string, unlike the int code, and is set and read independently of it.
     */
    public String getMusic_detail_code() {
        return music_detail_code;
    }

    public void setMusic_detail_code(String music_detail_code) {
        this.music_detail_code = music_detail_code;
    }
}
