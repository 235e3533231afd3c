/*
 * Holds a TopicModel, an int new_count and a list of ArticleListBean rows, where each row is
 * either an article or an ad slot. ArticleListBean extends BaseFlowAdBean so one list can carry
 * both, told apart by itemType through isFlowAdBean. An article row can carry music as MusicModel
 * objects, as Realm-backed MusicPlusBrainListModel entries or as BigCard.CardNoise entries, each
 * in its own field. Counter getters put "0" in place of an empty value and the content getter
 * passes text through Utils.replaceBlank, so some getters differ from what the setters received.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.fenroren.commonlib.ad.flowad.model.BaseFlowAdBean;
import com.fenroren.commonlib.bean.TopicModel;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.model.home.BigCard;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.List;

public class CommunityModel implements Serializable {
    /**
     * Fixes the serialized form's version; changing it makes instances serialized with the current
     * value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 485937437144377274L;
    /**
     * Null until set; TopicModel is also the type of each article's article_topic_info.
     */
    private TopicModel topic_info;
    /**
     * A plain int, 0 until set; nothing in this class computes it from article_list.
     */
    private int new_count;
    /**
     * Null until set; the same ArticleListBean type is reused by CommunityMainModel, so changes to
     * it affect both.
     */
    private java.util.List<ArticleListBean> article_list;

    public TopicModel getTopic_info() {
        return topic_info;
    }

    public void setTopic_info(TopicModel topic_info) {
        this.topic_info = topic_info;
    }

    public int getNew_count() {
        return new_count;
    }

    public void setNew_count(int new_count) {
        this.new_count = new_count;
    }

    public java.util.List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(java.util.List<ArticleListBean> article_list) {
        this.article_list = article_list;
    }

    /**
     * A music entry of an article (see rawMusic); it is Serializable with its own
     * serialVersionUID, and its fields are all Strings, numbers or a boolean, so it serializes
     * without further requirements.
     */
    public static class MusicModel implements Serializable {
        private static final long serialVersionUID = 5325741371634199951L;

        private String color_music_plus;
        private int id;
        /**
         * One boolean backs setPlaying(boolean), setPlaying(int), isPlaying and isPlaystate, so
         * all four read or write the same state.
         */
        private boolean playing;
        private int func_type;
        /**
         * A float defaulting to 0.0f; no range is enforced here, so any value set, negatives
         * included, is returned as is.
         */
        private float music_volume;
        private String musicdesc;

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        private String resurl;
        private int needcoin;

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        /**
         * price and price_origin are Strings, so any arithmetic or comparison between them needs
         * parsing by the caller.
         */
        private String price;
        private String price_origin;

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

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

        /**
         * The play state in the server's 0/1 form.
         */
        public void setPlaying(int playing) {
            // Any nonzero value counts as playing, so 1, 2 and -1 all give true and only 0 gives
            // false.
            this.playing = playing != 0;
        }

        /**
         * The play state (playing) under the name the list binders read.
         */
        public boolean isPlaystate() {
            return playing;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }
    }

    public static class ArticleListBean extends BaseFlowAdBean implements Serializable {
        /**
         * Separate from the outer class's serialVersionUID; each Serializable class versions its
         * own form.
         */
        private static final long serialVersionUID = -7700448798427037156L;

        /**
         * The row kind in the community lists: 2 an ad slot the feed ads fill, else an article (1, the
         * list card, as in SimplifyCommunityModel; the server's articles carry no item type).
         */
        private int itemType = 1;
        private int func_type;

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Decides purely from itemType, so setting itemType to 2 on a bean that holds article data
         * makes it count as an ad slot, and any other value, 0 included, makes it an article.
         */
        @Override
        public boolean isFlowAdBean() {
            return itemType == 2;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        /**
         * An int here, with the author's details held separately in article_author_info; nothing
         * in this class keeps the two consistent.
         */
        private int article_author;
        private ArticleAuthorInfoBean article_author_info;

        public TopicModel getArticle_topic_info() {
            return article_topic_info;
        }

        public void setArticle_topic_info(TopicModel article_topic_info) {
            this.article_topic_info = article_topic_info;
        }

        /**
         * Set independently of article_topic_id; nothing here derives one from the other.
         */
        private TopicModel article_topic_info;
        private int article_choice_id;
        private String article_comment;
        private String article_content;
        private int article_id;
        private String article_music;
        private String article_title;
        private long created_at;
        /**
         * rawMusic, realmList and bigCardMusic are three separate music lists; setting one leaves
         * the others untouched and each stays null until set.
         */
        private java.util.List<MusicModel> rawMusic;
        private RealmList<MusicPlusBrainListModel> realmList;
        private String article_praise;//点赞数量
        private int has_praised;//是否已点赞
        private int has_collected;//是否已收藏
        private String article_collect;//收藏数量
        private int article_topic_id;//话题id
        private String article_music_play_count;
        private String article_share_count;
        /**
         * Starts at 1 rather than 0, so a bean whose status was never set reads as status 1.
         */
        private int article_status = 1;
        private List<BigCard.CardNoise> bigCardMusic;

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
            // Returns the stored text after Utils.replaceBlank, not the raw value given to the
            // setter, so reading and writing back can change the content.
            return Utils.replaceBlank(article_content);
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

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public java.util.List<MusicModel> getRawMusic() {
            return rawMusic;
        }

        public void setRawMusic(java.util.List<MusicModel> rawMusic) {
            this.rawMusic = rawMusic;
        }

        public RealmList<MusicPlusBrainListModel> getRealmList() {
            return realmList;
        }

        public void setRealmList(RealmList<MusicPlusBrainListModel> realmList) {
            this.realmList = realmList;
        }

        public String getArticle_praise() {
            // TextUtils.isEmpty covers null and "", so both read as "0"; "12" is returned as is,
            // and a spaces-only value is not empty and is returned unchanged.
            return TextUtils.isEmpty(article_praise) ? "0" : article_praise;
        }

        public void setArticle_praise(String article_praise) {
            this.article_praise = article_praise;
        }

        public String getArticle_collect() {
            // Same fallback as getArticle_praise: null or "" gives "0".
            return TextUtils.isEmpty(article_collect) ? "0" : article_collect;
        }

        public void setArticle_collect(String article_collect) {
            this.article_collect = article_collect;
        }

        public String getArticle_comment() {
            // Same "0" fallback for the comment count; the share and play counts have no such
            // fallback and can return null.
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
    }

    /**
     * An article of the second list format (ArticleListBeanV2ListData); no field of it is read.
     */
    public static class ArticleListBeanV2 implements Serializable {
    }
}
