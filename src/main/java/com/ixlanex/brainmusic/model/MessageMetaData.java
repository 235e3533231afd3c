/*
 * Serializable holder for the ids and texts a message carries, as the Javadoc below spells out.
 * These are the category, prepare, broadcast, tag, choice, article, topic, voice and recommend
 * ids, an audio code, a link and a title. It has no logic: each field is set and read as is, and
 * int ids left unset read as 0.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

/**
 * The fixed serialVersionUID keeps instances serialized earlier readable while the fields stay
 * compatible; changing it makes them fail to load.
 */
public class MessageMetaData implements Serializable {


    /**
     * id : 1
     * password : 37d945
     * category_id : 1    3大传统类的去这个id   category_id==1去人声睡眠电台  2去大脑音乐电台
     * prepare_id : 66    该类别下的id，也就是goncast——id
     * music_detail_code : 1506379116   音频的code
     * broadcast_id : 1         broadcast_id意思：广播
     * tag_id : 3            这个是标签id，通过tag_id可以在通过tag模型得到人声睡眠侦探中具体数据
     * code : 200
     * choice_id : 1         choice_id==精选id，通过choice_id可以在精选得到精选模型
     * article_id : 1          专题id
     * activity_link : https://www.google.com/
     * article_title : 标题
     * topic_id : 专题topic_id
     * voice_id : voice_id
     */

    private static final long serialVersionUID = -605691515472915046L;

    /**
     * Int ids default to 0, so a 0 from a getter may mean the id was never set.
     */
    private int id;
    /**
     * Password as text, null until set; the class neither checks nor transforms it.
     */
    private String password;
    private int category_id;
    private int prepare_id;
    /**
     * The audio code is text, not an int like the other ids. It keeps whatever characters it was
     * given and is null until set.
     */
    private String music_detail_code;
    private int broadcast_id;
    private int tag_id;
    /**
     * Plain int stored as given; nothing in this class reads or checks it.
     */
    private int code;
    private int choice_id;
    private int article_id;
    /**
     * Link as text, null until set.
     */
    private String activity_link;
    private String article_title;
    /**
     * Starts as an empty string, so getWho returns "" rather than null unless setWho(null) is
     * called.
     */
    private String who = "";

    /**
     * Both are held as int and are 0 until set.
     */
    private int topic_id;
    private int voice_id;
    /**
     * The recommendation a message links to, passed on to AppJumpUtils with the other ids.
     */
    private int recommend_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(int prepare_id) {
        this.prepare_id = prepare_id;
    }

    public String getMusic_detail_code() {
        return music_detail_code;
    }

    public void setMusic_detail_code(String music_detail_code) {
        this.music_detail_code = music_detail_code;
    }

    public int getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(int broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getChoice_id() {
        return choice_id;
    }

    public void setChoice_id(int choice_id) {
        this.choice_id = choice_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getActivity_link() {
        return activity_link;
    }

    public void setActivity_link(String activity_link) {
        this.activity_link = activity_link;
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

    public int getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }
}
