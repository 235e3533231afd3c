/*
 * Carries one article as the server describes it, with its text, title, creation time, mix of
 * sounds, author, topic and counters, as a Serializable bean of getters and setters. The sound mix
 * is held twice: article_music as the raw string and rawMusic as a list of MusicModel, and nothing
 * here converts one into the other. The praise, collect and comment counts are strings whose
 * getters turn null or empty into "0". MusicModel and ArticleAuthorInfoBean are nested
 * Serializable beans, so a whole article, author and sounds included, can be written out together.
 */
package com.fenroren.commonlib.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Each class here fixes its serialVersionUID, so a serialized copy stays readable after compatible
 * field changes; changing the ID makes older copies fail to load.
 */
public class ArticleListBeanWithOutRealm implements Serializable {


    /**
     * article_content : 11艾米
     * article_id : 1
     * article_music : [{"id":15,"music_volume":0,"playing":false},{"id":5,"music_volume":39,"playing":false},{"id":31,"music_volume":0,"playing":false},{"id":7,"music_volume":0,"playing":false},{"id":11,"music_volume":0,"playing":false},{"id":34,"music_volume":0,"playing":false},{"id":35,"music_volume":0,"playing":false},{"id":33,"music_volume":100,"playing":false},{"id":6,"music_volume":0,"playing":false}]
     * article_title : 自我治愈的琴声
     * created_at : 2016-07-15 14:23:31
     */

    private static final long serialVersionUID = -7700448798427037156L;

    private String article_content;
    private int article_id;
    private int article_author;
    /**
     * Holds the sound list as text, a JSON array in the sample above, not as parsed objects.
     */
    private String article_music;
    private String article_title;
    private String created_at;
    /**
     * Set only through its setter; it stays null until a caller supplies it, whatever
     * article_music holds.
     */
    private List<MusicModel> rawMusic;
    /**
     * The three counters are strings; read them through their getters, which substitute "0",
     * because the fields themselves may be null.
     */
    private String article_praise;
    private String article_collect;
    private String article_comment;
    private ArticleAuthorInfoBean article_author_info;
    /**
     * Flags as ints rather than booleans; unset, they read 0.
     */
    private int has_praised;
    private int has_collected;


    /**
     * Starts at 1, so an object built through the constructor without a status reads as an
     * ordinary recommendation; the topic and choice ids start at 0.
     */
    private int article_status = 1; //1,普通推荐；2，专题文章
    private int article_topic_id; //专题id
    private int article_choice_id; //精选id
    /**
     * Unlike the other counts, its getter passes null or empty through unchanged.
     */
    private String article_music_play_count;
    private TopicModel article_topic_info;

    public int getArticle_topic_id() {
        return article_topic_id;
    }

    public void setArticle_topic_id(int article_topic_id) {
        this.article_topic_id = article_topic_id;
    }

    public int getArticle_choice_id() {
        return article_choice_id;
    }

    public void setArticle_choice_id(int article_choice_id) {
        this.article_choice_id = article_choice_id;
    }

    public int getArticle_status() {
        return article_status;
    }

    public void setArticle_status(int article_status) {
        this.article_status = article_status;
    }

    public String getArticle_music_play_count() {
        return article_music_play_count;
    }

    public void setArticle_music_play_count(String article_music_play_count) {
        this.article_music_play_count = article_music_play_count;
    }

    public TopicModel getArticle_topic_info() {
        return article_topic_info;
    }

    public void setArticle_topic_info(TopicModel article_topic_info) {
        this.article_topic_info = article_topic_info;
    }

    public int getArticle_author() {
        return article_author;
    }

    public void setArticle_author(int article_author) {
        this.article_author = article_author;
    }

    public ArticleAuthorInfoBean getArticle_author_info() {
        return article_author_info;
    }

    public void setArticle_author_info(ArticleAuthorInfoBean article_author_info) {
        this.article_author_info = article_author_info;
    }

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getArticle_music() {
        return article_music;
    }

    public void setArticle_music(String article_music) {
        this.article_music = article_music;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<MusicModel> getRawMusic() {
        return rawMusic;
    }

    public void setRawMusic(List<MusicModel> rawMusic) {
        this.rawMusic = rawMusic;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so null gives "0", "" gives "0" and "12" gives
     * "12"; the setter stores the raw value, so the field can still hold null.
     */
    public String getArticle_praise() {
        return TextUtils.isEmpty(article_praise) ? "0" : article_praise;
    }

    public void setArticle_praise(String article_praise) {
        this.article_praise = article_praise;
    }

    public String getArticle_collect() {
        return TextUtils.isEmpty(article_collect) ? "0" : article_collect;
    }

    public void setArticle_collect(String article_collect) {
        this.article_collect = article_collect;
    }

    public String getArticle_comment() {
        return TextUtils.isEmpty(article_comment) ? "0" : article_comment;
    }

    public void setArticle_comment(String article_comment) {
        this.article_comment = article_comment;
    }

    public int getHas_praised() {
        return has_praised;
    }

    public void setHas_praised(int has_praised) {
        this.has_praised = has_praised;
    }

    public int getHas_collected() {
        return has_collected;
    }

    public void setHas_collected(int has_collected) {
        this.has_collected = has_collected;
    }

    /**
     * One sound of the article's mix: its id, its volume and whether it is playing, matching one
     * element of the article_music sample.
     */
    public static class MusicModel implements Serializable {
        /**
         * id : 15
         * music_volume : 0
         * playing : false
         */

        private static final long serialVersionUID = 5325741371634199951L;

        private int id;
        /**
         * A float, though the sample values are whole numbers from 0 to 100, so 39 arrives as
         * 39.0.
         */
        private float music_volume;
        private boolean playing;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }
    }

    /**
     * The author shown with the article: avatar, id, name and a VIP flag held as an int, 0 in the
     * sample.
     */
    public static class ArticleAuthorInfoBean implements Serializable {
        /**
         * id : 5
         * is_vip : 0
         */

        private static final long serialVersionUID = -2131218889430666069L;
        private String avatar;
        private int id;
        private int is_vip;
        private String name;

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
