/*
 * Models a page of community articles as a serializable list of ArticleListBean items, one per
 * article. Each item holds the article's text, author and topic objects, counters and attached
 * music lists. Several getters reshape what they return: content goes through Utils.replaceBlank,
 * and the praise, collect and comment counts fall back to "0" when empty. Explicit
 * serialVersionUID values on both classes pin their serialized form.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.fenroren.commonlib.bean.TopicModel;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.model.home.BigCard;

import java.io.Serializable;
import java.util.List;

public class SimplifyCommunityModel implements Serializable {
    /**
     * A fixed version id keeps previously serialized instances readable after compatible changes
     * to the class; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 485937437144377274L;

    /**
     * article_status : 1
     * article_topic_info : {"topic_id":1,"topic_name":"旅行","topic_created_at":1500348878000,"topic_updated_at":1500348878000}
     * article_author : 1
     * article_author_info : {"uid":1,"open_mini":false,"open_miniid":false,"locked":false,"last_login_time":0,"platform_type":"wechat","has_followed":0}
     * article_content : 	 讯飞开放平台一次性开放六大能力，分别为语音听写、语音识别、声纹识别、personalization、语音评测和声控砖窑。
     * article_id : 822917490132090001
     * article_title : category离线包
     * created_at : 1505279059000
     * article_praise : 2
     * article_collect : 1
     * article_comment : 1
     * article_topic_id : 1
     * article_choice_id : 1
     * article_share_count : 0
     * article_music_play_count : 0
     */

    private List<ArticleListBean> article_list;



    /**
     * Returns the list itself, not a copy, so changes through it affect this model; it is null
     * until set.
     */
    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleListBean> article_list) {
        this.article_list = article_list;
    }

    /**
     * Must be Serializable because the outer model holds a list of these and Java serialization
     * writes each element.
     */
    public static class ArticleListBean implements Serializable {
        /**
         * Row kinds reported by getItemType; ITEM_TYPE_NORMAL is the default for each new
         * instance.
         */
        public static final int ITEM_TYPE_NORMAL = 1;
        public static final int ITEM_TYPE_AD = 2;

        private static final long serialVersionUID = -7700448798427037156L;
        /**
         * Starts at 1 through its initializer, so an instance whose setter is never called reports
         * status 1, not 0.
         */
        private int article_status = 1;
        /**
         * topic_id : 1
         * topic_name : 旅行
         * topic_created_at : 1500348878000
         * topic_updated_at : 1500348878000
         */

        private TopicModel article_topic_info;
        private int article_author;
        /**
         * uid : 1
         * open_mini : false
         * open_miniid : false
         * locked : false
         * last_login_time : 0
         * platform_type : wechat
         * has_followed : 0
         */

        private ArticleAuthorInfoBean article_author_info;
        private String article_content;
        /**
         * Declared long because ids like the sample 822917490132090001 exceed the int maximum of
         * 2147483647.
         */
        private long article_id;
        private String article_title;
        /**
         * Also long, since the sample 1505279059000 is far beyond int range.
         */
        private long created_at;
        /**
         * These counts are strings here, and their getters turn null or empty into "0".
         */
        private String article_praise;
        private String article_collect;
        private String article_comment;
        /**
         * Plain ints with no default, so they are 0 until set.
         */
        private int has_praised;
        private int has_collected;
        private int article_topic_id;
        private int article_choice_id;

        private String article_share_count;
        private String article_music_play_count;
        private List<CommunityModel.MusicModel> article_music; //组合类型单曲
        private int func_type; //2 呼吸；1：pro

        /**
         * A separate list of BigCard.CardNoise items, independent of article_music; either may be
         * null.
         */
        private List<BigCard.CardNoise> bigCardMusic;
        /**
         * No setter exists for itemType, so through the methods shown it stays ITEM_TYPE_NORMAL.
         */
        private int itemType = ITEM_TYPE_NORMAL;

        public List<CommunityModel.MusicModel> getArticle_music() {
            return article_music;
        }

        public void setArticle_music(List<CommunityModel.MusicModel> article_music) {
            this.article_music = article_music;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public List<BigCard.CardNoise> getBigCardMusic() {
            return bigCardMusic;
        }

        public void setBigCardMusic(List<BigCard.CardNoise> bigCardMusic) {
            this.bigCardMusic = bigCardMusic;
        }

        public String getArticle_share_count() {
            return article_share_count;
        }

        public void setArticle_share_count(String article_share_count) {
            this.article_share_count = article_share_count;
        }

        public String getArticle_music_play_count() {
            return article_music_play_count;
        }

        public void setArticle_music_play_count(String article_music_play_count) {
            this.article_music_play_count = article_music_play_count;
        }

        public int getArticle_status() {
            return article_status;
        }

        public void setArticle_status(int article_status) {
            this.article_status = article_status;
        }

        /**
         * Returns the held TopicModel object, not a copy; it is null when the topic info was never
         * set.
         */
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
            // Runs the stored text through Utils.replaceBlank on every read, so the result can
            // differ from what the setter stored, and no getter returns the raw text.
            return Utils.replaceBlank(article_content);
        }

        public void setArticle_content(String article_content) {
            this.article_content = article_content;
        }

        public long getArticle_id() {
            return article_id;
        }

        public void setArticle_id(long article_id) {
            this.article_id = article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public String getArticle_praise() {
            // Null or "" gives "0". Any other text, even " ", is returned unchanged, because
            // TextUtils.isEmpty only tests for null or length 0.
            return TextUtils.isEmpty(article_praise) ? "0" : article_praise;
        }

        public void setArticle_praise(String article_praise) {
            this.article_praise = article_praise;
        }

        public String getArticle_collect() {
            // Same empty-to-"0" fallback as getArticle_praise.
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

        public int getItemType() {
            return itemType;
        }
    }
}
