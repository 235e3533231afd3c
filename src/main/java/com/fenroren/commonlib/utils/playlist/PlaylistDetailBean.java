/*
 * Holds a playlist detail as a tree of Serializable beans: the top level keeps identity, name,
 * duration and VIP flags, and one nested bean per content kind (meta, meditation item, guide,
 * dream, broadcast, star, article, music list, baby music). The Star, Article, Broadcast, Dream,
 * MeditationItem and Guide beans each offer setMixPlayListModelValue, which writes play time,
 * covers, func ids, prices and sometimes a subtitle or VIP flag into a MixPlayListModel the caller
 * supplies. Data flows one way: the caller picks a populated nested bean and passes it a model,
 * and the bean only calls setters on that model. The article path also builds new MusicListBean
 * items from its ArticleMusicBean tracks, so MusicListBean is both the element type of music_list
 * and the output of that conversion. No state is shared between beans, and each setter just
 * replaces its field.
 */
package com.fenroren.commonlib.utils.playlist;

import android.text.TextUtils;

import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder with getters and setters and no validation, so any reference field may be null and
 * any int reads 0 until set. It implements Serializable without declaring a serialVersionUID, so
 * the runtime computes one from the class shape. Adding, removing or retyping a field therefore
 * changes that value, and streams written before the change fail to deserialize with
 * InvalidClassException. The same holds for every nested bean below.
 */
public class PlaylistDetailBean implements Serializable {

    /**
     * Carries a func_type and func_id pair, an author string and a tag list. Unlike the content
     * slots below, MetaBean has no mapping into MixPlayListModel.
     */
    private MetaBean meta;
    /**
     * id and playlist_id are independent ints. Neither setter derives one from the other, and both
     * read 0 until they are set.
     */
    private int id;
    private int playlist_id;
    private String name;
    /**
     * Play time written into MixPlayListModel never comes from this field. Each nested mapping
     * takes its own musiclength or audio duration, so if the two disagree the model receives the
     * content bean's value.
     */
    private int duration;
    /**
     * meditation_item, guide, dream, broadcast, star and article are independent slots. Nothing
     * here requires exactly one of them to be set, so code that picks one to map into a
     * MixPlayListModel has to null-check each slot itself.
     */
    private MeditationItemBean meditation_item;
    private GuideBean guide;
    private DreamBean dream;
    private BroadcastBean broadcast;
    private StarBean star;
    /**
     * The element type is MusicListBean, the same class that ArticleBean's conversion produces, so
     * tracks from either source can share one list.
     */
    private List<MusicListBean> music_list;
    private ArticleBean article;
    private String recommend_cover_new;
    /**
     * Typed with the BabyMusic class nested in MyCreatedPlayListItem rather than with a bean from
     * this file, so its shape is governed by that class.
     */
    private MyCreatedPlayListItem.BabyMusic baby_music;
    private String subtitle;
    private String avatar;
    /**
     * is_vip and have_vip are plain ints, not booleans. The getters return them unchanged, so any
     * test against them, such as the == 1 rule the nested beans apply to needvip, is made in the
     * calling code.
     */
    private int is_vip;
    private int have_vip;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Accessor names keep the snake_case field names. JavaBeans introspection therefore derives
     * property names such as is_vip from getIs_vip exactly as written, and renaming an accessor
     * renames that property.
     */
    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getHave_vip() {
        return have_vip;
    }

    public void setHave_vip(int have_vip) {
        this.have_vip = have_vip;
    }

    public MyCreatedPlayListItem.BabyMusic getBaby_music() {
        return baby_music;
    }

    public void setBaby_music(MyCreatedPlayListItem.BabyMusic baby_music) {
        this.baby_music = baby_music;
    }

    public String getRecommend_cover_new() {
        return recommend_cover_new;
    }

    public void setRecommend_cover_new(String recommend_cover_new) {
        this.recommend_cover_new = recommend_cover_new;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(int playlist_id) {
        this.playlist_id = playlist_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public MeditationItemBean getMeditation_item() {
        return meditation_item;
    }

    public void setMeditation_item(MeditationItemBean meditation_item) {
        this.meditation_item = meditation_item;
    }

    public GuideBean getGuide() {
        return guide;
    }

    public void setGuide(GuideBean guide) {
        this.guide = guide;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing tracks through the result
     * changes this bean's list, and the result is null until a list has been set.
     */
    public List<MusicListBean> getMusic_list() {
        return music_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getMusic_list.
     */
    public void setMusic_list(List<MusicListBean> music_list) {
        this.music_list = music_list;
    }

    public DreamBean getDream() {
        return dream;
    }

    public void setDream(DreamBean dream) {
        this.dream = dream;
    }

    public BroadcastBean getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(BroadcastBean broadcast) {
        this.broadcast = broadcast;
    }

    public StarBean getStar() {
        return star;
    }

    public void setStar(StarBean star) {
        this.star = star;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    /**
     * Static nested class, so an instance holds no hidden reference to an enclosing
     * PlaylistDetailBean and serializes on its own. Most fields are display strings and ints.
     * setMixPlayListModelValue reads only star_audio_duration, bg_detail, star_avatar, func_id and
     * func_type.
     */
    public static class StarBean implements Serializable {

        private String bg_detail;
        /**
         * func_type and func_id are forwarded unchanged by setMixPlayListModelValue, so a star
         * whose ids were never set sends 0 for both.
         */
        private int func_type;
        private int func_id;
        private int star_index_male;
        private int star_index_female;
        private String star_avatar_list;
        private String star_subtitle;
        private String star_name;
        private String star_name_detail;
        private String share_title;
        private String star_lighten_img;
        private String star_lighten_img_dark;
        private String star_audio_mini;
        private String star_share_bg;

        /**
         * curver and start_time are raw ints. No unit or range is enforced on them here.
         */
        private int curver;
        private int start_time;
        /**
         * created_at is a String in StarBean and DreamBean but an int in ArticleBean and
         * BroadcastBean. Moving a timestamp between these beans therefore needs an explicit
         * conversion.
         */
        private String created_at;
        /**
         * Both scores are kept as Strings, so any arithmetic or sorting on them must parse them
         * first. A value that cannot be parsed fails in the calling code, because nothing here
         * touches it.
         */
        private String week_score;
        private String month_score;
        private int star_id;
        private String star_period;
        private String star_tags;
        private String star_intro;
        private String star_intro_link;
        private String cover_bigcard;
        private String color_bigcard;
        private String cover_minicard;
        private int star_sex;
        private String star_audio;
        private int star_audio_version;
        private String star_audio_etag;
        private String star_audio_secret;
        /**
         * The star's only source of play time for MixPlayListModel. It is passed on without unit
         * conversion, so the model gets whatever unit the bean was filled with.
         */
        private int star_audio_duration;
        private int star_comment_count;
        private int star_top;
        /**
         * Used twice in setMixPlayListModelValue: as the cover whenever bg_detail is null or
         * empty, and as the audition cover in every case.
         */
        private String star_avatar;

        private String share_link2;

        public int getStar_id() {
            return star_id;
        }

        public void setStar_id(int star_id) {
            this.star_id = star_id;
        }

        public String getStar_period() {
            return star_period;
        }

        public void setStar_period(String star_period) {
            this.star_period = star_period;
        }

        public String getStar_name() {
            return star_name;
        }

        public void setStar_name(String star_name) {
            this.star_name = star_name;
        }

        public String getStar_name_detail() {
            return star_name_detail;
        }

        public void setStar_name_detail(String star_name_detail) {
            this.star_name_detail = star_name_detail;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getStar_tags() {
            return star_tags;
        }

        public void setStar_tags(String star_tags) {
            this.star_tags = star_tags;
        }

        public String getStar_subtitle() {
            return star_subtitle;
        }

        public void setStar_subtitle(String star_subtitle) {
            this.star_subtitle = star_subtitle;
        }

        public String getStar_intro() {
            return star_intro;
        }

        public void setStar_intro(String star_intro) {
            this.star_intro = star_intro;
        }

        public String getStar_intro_link() {
            return star_intro_link;
        }

        public void setStar_intro_link(String star_intro_link) {
            this.star_intro_link = star_intro_link;
        }

        public String getStar_avatar_list() {
            return star_avatar_list;
        }

        public void setStar_avatar_list(String star_avatar_list) {
            this.star_avatar_list = star_avatar_list;
        }

        public int getStar_sex() {
            return star_sex;
        }

        public void setStar_sex(int star_sex) {
            this.star_sex = star_sex;
        }

        public String getStar_audio() {
            return star_audio;
        }

        public void setStar_audio(String star_audio) {
            this.star_audio = star_audio;
        }

        public String getStar_audio_etag() {
            return star_audio_etag;
        }

        public void setStar_audio_etag(String star_audio_etag) {
            this.star_audio_etag = star_audio_etag;
        }

        public String getStar_audio_secret() {
            return star_audio_secret;
        }

        public void setStar_audio_secret(String star_audio_secret) {
            this.star_audio_secret = star_audio_secret;
        }

        public int getStar_audio_duration() {
            return star_audio_duration;
        }

        public void setStar_audio_duration(int star_audio_duration) {
            this.star_audio_duration = star_audio_duration;
        }

        public int getStar_audio_version() {
            return star_audio_version;
        }

        public void setStar_audio_version(int star_audio_version) {
            this.star_audio_version = star_audio_version;
        }

        public String getStar_audio_mini() {
            return star_audio_mini;
        }

        public void setStar_audio_mini(String star_audio_mini) {
            this.star_audio_mini = star_audio_mini;
        }

        public String getStar_share_bg() {
            return star_share_bg;
        }

        public void setStar_share_bg(String star_share_bg) {
            this.star_share_bg = star_share_bg;
        }

        public String getStar_lighten_img() {
            return star_lighten_img;
        }

        public void setStar_lighten_img(String star_lighten_img) {
            this.star_lighten_img = star_lighten_img;
        }

        public String getStar_lighten_img_dark() {
            return star_lighten_img_dark;
        }

        public void setStar_lighten_img_dark(String star_lighten_img_dark) {
            this.star_lighten_img_dark = star_lighten_img_dark;
        }

        public int getStar_comment_count() {
            return star_comment_count;
        }

        public void setStar_comment_count(int star_comment_count) {
            this.star_comment_count = star_comment_count;
        }

        public int getStar_top() {
            return star_top;
        }

        public void setStar_top(int star_top) {
            this.star_top = star_top;
        }

        public String getWeek_score() {
            return week_score;
        }

        public void setWeek_score(String week_score) {
            this.week_score = week_score;
        }

        public String getMonth_score() {
            return month_score;
        }

        public void setMonth_score(String month_score) {
            this.month_score = month_score;
        }

        public int getStar_index_male() {
            return star_index_male;
        }

        public void setStar_index_male(int star_index_male) {
            this.star_index_male = star_index_male;
        }

        public int getStar_index_female() {
            return star_index_female;
        }

        public void setStar_index_female(int star_index_female) {
            this.star_index_female = star_index_female;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        /**
         * Returns the raw value. setMixPlayListModelValue does not distinguish null from empty
         * here, because TextUtils.isEmpty treats both as missing.
         */
        public String getBg_detail() {
            return bg_detail;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public String getStar_avatar() {
            return star_avatar;
        }

        public void setStar_avatar(String star_avatar) {
            this.star_avatar = star_avatar;
        }

        public String getShare_link2() {
            return share_link2;
        }

        public void setShare_link2(String share_link2) {
            this.share_link2 = share_link2;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }
        /**
         * Fills the given model from this star: play time from star_audio_duration, a fixed
         * subtitle, a cover with a fallback, the audition cover, func id and type, and zero
         * prices. mixPlayListModel must be non-null because it is dereferenced on the first
         * statement. VIP is not written, so the model keeps whatever VIP state it already had.
         */
        public void setMixPlayListModelValue(MixPlayListModel mixPlayListModel) {
            // Passed unchanged, so a bean whose duration was never set gives a play time of 0.
            mixPlayListModel.setPlayTime(getStar_audio_duration());
            // The subtitle is a hard-coded literal, not a field. Every star therefore gets the
            // same subtitle, whatever star_subtitle or star_name hold.
            mixPlayListModel.setSubTitle("明星哄睡");

            // Read into a local once, so the emptiness test and the chosen value use the same
            // string.
            String bg_detail = getBg_detail();
            // TextUtils.isEmpty is true for null and for "", so bg_detail wins only when it has at
            // least one character. With bg_detail "detail.png" and star_avatar "a.png" the cover
            // is "detail.png". With bg_detail null or "" it is "a.png". If both are empty, the
            // cover is star_avatar's null or empty value.
            mixPlayListModel.setCover(TextUtils.isEmpty(bg_detail)?getStar_avatar():bg_detail);
            // The audition cover ignores bg_detail and always takes star_avatar. The cover and the
            // audition cover therefore differ exactly when bg_detail is non-empty.
            mixPlayListModel.setAuditionCover(getStar_avatar());
            // Both ids come from the star's own fields, unlike ArticleBean, which writes a fixed
            // func_type.
            mixPlayListModel.setFunc_id(getFunc_id());
            mixPlayListModel.setFunc_type(getFunc_type());

            // Both prices are the literal "0" whatever the bean holds. StarBean has no price field
            // to forward, so a star always maps with zero prices.
            mixPlayListModel.setPrice("0");
            mixPlayListModel.setPrice_origin("0");
        }
    }

    /**
     * Article entry with its own list of ArticleMusicBean tracks. Its setMixPlayListModelValue is
     * the only mapping in this file that hands the model a music list. It is also the only one
     * that writes no cover, play time, subtitle or price.
     */
    public static class ArticleBean implements Serializable {

        private int article_id;
        private int article_author;
        /**
         * Typed as PlaylistDetailBean, so an article nests an entire detail bean. Java
         * serialization of the article writes that nested detail and everything it references;
         * shared or cyclic references are written once and restored as the same object.
         */
        private PlaylistDetailBean article_author_info;
        private int article_choice_id;
        /**
         * Counts such as play, share, praise and collect are Strings, while the ids, topic, status
         * and friendly values are ints. Callers must parse the counts before doing arithmetic on
         * them.
         */
        private String article_music_play_count;
        private int article_topic_id;
        private int article_status;
        private int article_friendly;
        private String article_title;
        private String article_content;
        private String article_comment;
        private String article_share_count;
        private String article_praise;
        private String article_collect;
        private int created_at;
        /**
         * setMixPlayListModelValue iterates this list directly, so it must be non-null before that
         * call. An empty list produces an empty music list on the model.
         */
        private List<ArticleMusicBean> article_music;

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public int getArticle_author() {
            return article_author;
        }

        public void setArticle_author(int article_author) {
            this.article_author = article_author;
        }

        public String getArticle_music_play_count() {
            return article_music_play_count;
        }

        public void setArticle_music_play_count(String article_music_play_count) {
            this.article_music_play_count = article_music_play_count;
        }

        public int getArticle_topic_id() {
            return article_topic_id;
        }

        public void setArticle_topic_id(int article_topic_id) {
            this.article_topic_id = article_topic_id;
        }

        public int getArticle_status() {
            return article_status;
        }

        public void setArticle_status(int article_status) {
            this.article_status = article_status;
        }

        public int getArticle_friendly() {
            return article_friendly;
        }

        public void setArticle_friendly(int article_friendly) {
            this.article_friendly = article_friendly;
        }

        public String getArticle_title() {
            return article_title;
        }

        public void setArticle_title(String article_title) {
            this.article_title = article_title;
        }

        public String getArticle_content() {
            return article_content;
        }

        public void setArticle_content(String article_content) {
            this.article_content = article_content;
        }

        public String getArticle_comment() {
            return article_comment;
        }

        public void setArticle_comment(String article_comment) {
            this.article_comment = article_comment;
        }

        public String getArticle_share_count() {
            return article_share_count;
        }

        public void setArticle_share_count(String article_share_count) {
            this.article_share_count = article_share_count;
        }

        public String getArticle_praise() {
            return article_praise;
        }

        public void setArticle_praise(String article_praise) {
            this.article_praise = article_praise;
        }

        public String getArticle_collect() {
            return article_collect;
        }

        public void setArticle_collect(String article_collect) {
            this.article_collect = article_collect;
        }

        public int getArticle_choice_id() {
            return article_choice_id;
        }

        public void setArticle_choice_id(int article_choice_id) {
            this.article_choice_id = article_choice_id;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public PlaylistDetailBean getArticle_author_info() {
            return article_author_info;
        }

        public void setArticle_author_info(PlaylistDetailBean article_author_info) {
            this.article_author_info = article_author_info;
        }

        /**
         * Returns the stored list itself, which is the exact list the conversion below iterates.
         */
        public List<ArticleMusicBean> getArticle_music() {
            return article_music;
        }

        public void setArticle_music(List<ArticleMusicBean> article_music) {
            this.article_music = article_music;
        }
        /**
         * Maps the article into the model. It writes func_type 13, func_id from article_id, and
         * the whole article as a JSON string. It then builds one new MusicListBean per
         * ArticleMusicBean, in list order. Cover, subtitle, play time, price and VIP are not
         * written, so the model keeps its earlier values for those.
         */
        public void setMixPlayListModelValue(MixPlayListModel mixPlayListModel) {
            // 13 is a literal code, not read from any field. A func_type on the article's tracks
            // does not change the model-level type.
            mixPlayListModel.setFunc_type(13);
            // The model's func_id is the article id, not a track's func_id. The per-track ids go
            // onto the MusicListBean items instead.
            mixPlayListModel.setFunc_id(getArticle_id());
            // The model keeps the whole article as one string produced by
            // JsonConvert.toJsonString. This sits alongside the separate music list built below,
            // and neither one is derived from the other.
            mixPlayListModel.setArticleJson(JsonConvert.toJsonString(this));
            // A new list is built on every call, so it shares no list object with article_music or
            // with any earlier call.
            List<MusicListBean> musicListBeans=new ArrayList<>();
            // Iterates getArticle_music() directly. A null list throws NullPointerException here,
            // after func_type, func_id and the article JSON have already been written to the model
            // but before any music list is handed over.
            for (ArticleMusicBean articleMusicBean: getArticle_music()) {
                // Each item starts from MusicListBean's defaults: isPlay true, and pitch and speed
                // 0f. The fields not copied below (index_music_plus, musicurl_try,
                // musicurl_try_etag, musicurl_etag, should_delete, music_tag_smallsleep, music_hq,
                // lab_pure_music, musicurl_m4a_etag, pitch and speed) stay at null, 0, 0f or true
                // on converted items.
                MusicListBean item=new MusicListBean();
                item.setResurl(articleMusicBean.getResurl());
                item.setNeedcoin(articleMusicBean.getNeedcoin());
                item.setMusicdesc(articleMusicBean.getMusicdesc());
                item.setColor_music_plus(articleMusicBean.getColor_music_plus());
                // id, func_id and func_type come from each track, independent of the article-level
                // func_type 13 written to the model above.
                item.setId(articleMusicBean.getId());
                item.setFunc_id(articleMusicBean.getFunc_id());
                item.setFunc_type(articleMusicBean.getFunc_type());
                item.setMusicurl(articleMusicBean.getMusicurl());
                item.setCurver(articleMusicBean.getCurver());
                item.setMusic_secret(articleMusicBean.getMusic_secret());
                item.setResurl(articleMusicBean.getResurl());
                item.setMusicurl_m4a(articleMusicBean.getMusicurl_m4a());
                // music_volume is a float on both classes, so it copies without conversion or
                // rounding.
                item.setMusic_volume(articleMusicBean.getMusic_volume());
                // Prices copy per track as Strings, null included. The model's own price is not
                // set by this method.
                item.setPrice(articleMusicBean.getPrice());
                item.setPrice_origin(articleMusicBean.getPrice_origin());
                // playing is an int flag, and only 1 maps to true. playing 1 gives isPlay true,
                // while 0 or 2 gives false. This replaces MusicListBean's default of true for
                // every converted item.
                item.setPlay(articleMusicBean.getPlaying()==1);
                // add keeps the order of article_music, so item i of the new list comes from track
                // i.
                musicListBeans.add(item);
            }

            // The list is handed over only after the loop finishes. If the loop throws,
            // setMusicListBeans is never reached.
            mixPlayListModel.setMusicListBeans(musicListBeans);
        }
        /**
         * A track inside an article, with many more fields than MusicListBean. ArticleBean's
         * conversion reads only a subset of them. It is static nested, so it serializes without
         * its enclosing ArticleBean.
         */
        public static class ArticleMusicBean implements Serializable {
            private int id;
            private int mtype;
            private int as_miniapp;
            private int needcoin;
            private String musicdesc;
            private String musicdesc_miniapp;
            private int sub_type;
            private int idx;
            private int index_music_plus;
            private int descid;
            private String resdesc;
            private String resdesc_miniapp;
            private String resurl;
            private int makerid;
            private String musicurl;
            private String musicurl_try;
            private String musicurl_try_etag;
            private String musicurl_etag;
            private String musicurl_md5;
            private String musicurl_meta;
            private String musicurl_miniapp;
            private String musicurl_miniapp_meta;
            private String guideurl_etag;
            private String bgmurl_etag;
            /**
             * Present on each track but not copied by the conversion. MusicListBean has no length
             * field, so converted items carry no length.
             */
            private int musiclength;
            private int curver;
            private int updated_at;
            private int breath_difficult;
            private String remark;
            private int as_music_plus;
            private int music_custom;
            private int music_user_speak_attr;
            private int music_brain_wave_attr;
            private int music_atmosphere_attr;
            private String music_label;
            private String cover_miniapp_big;
            private String cover_miniapp_white;
            private String cover_miniapp_black;
            private String color_miniapp;
            private int index_music_miniapp;
            private String color_music_plus;

            /**
             * These play counts are ints, while ArticleBean's counts are Strings, so the two
             * cannot be compared without conversion.
             */
            private int smallsleep_play_count_week;
            private int smallsleep_play_count_week5;
            private int smallsleep_play_count_total;
            private int smallsleep_play_count_total5;
            private int sdk_id;
            private int should_delete;
            private String music_animation;
            private int music_tag_smallsleep;
            private int music_hq;
            private int lab_pure_music;
            private String breath_subtitle;
            private String breath_color;
            private String breath_cover;
            private String breath_rhythm;
            /**
             * Prices are Strings and are forwarded to MusicListBean as they are, so the formatting
             * the bean was given is kept.
             */
            private String price_origin;
            private String price;
            private String music_secret;
            private String musicurl_m4a;
            private String musicurl_m4a_etag;
            private String cover_bigcard;
            private String color_bigcard;

            private int start_time;
            private int index_all;
            private int func_type;
            private int func_id;
            /**
             * Float volume copied straight into MusicListBean.music_volume. It defaults to 0f when
             * unset.
             */
            private float music_volume;
            /**
             * Int flag that ArticleBean's conversion turns into MusicListBean.isPlay by testing ==
             * 1.
             */
            private int playing;
            private String partner_cover;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMtype() {
                return mtype;
            }

            public void setMtype(int mtype) {
                this.mtype = mtype;
            }

            public int getAs_miniapp() {
                return as_miniapp;
            }

            public void setAs_miniapp(int as_miniapp) {
                this.as_miniapp = as_miniapp;
            }

            public int getNeedcoin() {
                return needcoin;
            }

            public void setNeedcoin(int needcoin) {
                this.needcoin = needcoin;
            }

            public String getMusicdesc() {
                return musicdesc;
            }

            public void setMusicdesc(String musicdesc) {
                this.musicdesc = musicdesc;
            }

            public String getMusicdesc_miniapp() {
                return musicdesc_miniapp;
            }

            public void setMusicdesc_miniapp(String musicdesc_miniapp) {
                this.musicdesc_miniapp = musicdesc_miniapp;
            }

            public int getSub_type() {
                return sub_type;
            }

            public void setSub_type(int sub_type) {
                this.sub_type = sub_type;
            }

            public int getIdx() {
                return idx;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            public int getIndex_music_plus() {
                return index_music_plus;
            }

            public void setIndex_music_plus(int index_music_plus) {
                this.index_music_plus = index_music_plus;
            }

            public int getDescid() {
                return descid;
            }

            public void setDescid(int descid) {
                this.descid = descid;
            }

            public String getResdesc() {
                return resdesc;
            }

            public void setResdesc(String resdesc) {
                this.resdesc = resdesc;
            }

            public String getResdesc_miniapp() {
                return resdesc_miniapp;
            }

            public void setResdesc_miniapp(String resdesc_miniapp) {
                this.resdesc_miniapp = resdesc_miniapp;
            }

            public String getResurl() {
                return resurl;
            }

            public void setResurl(String resurl) {
                this.resurl = resurl;
            }

            public int getMakerid() {
                return makerid;
            }

            public void setMakerid(int makerid) {
                this.makerid = makerid;
            }

            public String getMusicurl() {
                return musicurl;
            }

            public void setMusicurl(String musicurl) {
                this.musicurl = musicurl;
            }

            public String getMusicurl_try() {
                return musicurl_try;
            }

            public void setMusicurl_try(String musicurl_try) {
                this.musicurl_try = musicurl_try;
            }

            public String getMusicurl_try_etag() {
                return musicurl_try_etag;
            }

            public void setMusicurl_try_etag(String musicurl_try_etag) {
                this.musicurl_try_etag = musicurl_try_etag;
            }

            public String getMusicurl_etag() {
                return musicurl_etag;
            }

            public void setMusicurl_etag(String musicurl_etag) {
                this.musicurl_etag = musicurl_etag;
            }

            public String getMusicurl_md5() {
                return musicurl_md5;
            }

            public void setMusicurl_md5(String musicurl_md5) {
                this.musicurl_md5 = musicurl_md5;
            }

            public String getMusicurl_meta() {
                return musicurl_meta;
            }

            public void setMusicurl_meta(String musicurl_meta) {
                this.musicurl_meta = musicurl_meta;
            }

            public String getMusicurl_miniapp() {
                return musicurl_miniapp;
            }

            public void setMusicurl_miniapp(String musicurl_miniapp) {
                this.musicurl_miniapp = musicurl_miniapp;
            }

            public String getMusicurl_miniapp_meta() {
                return musicurl_miniapp_meta;
            }

            public void setMusicurl_miniapp_meta(String musicurl_miniapp_meta) {
                this.musicurl_miniapp_meta = musicurl_miniapp_meta;
            }

            public String getGuideurl_etag() {
                return guideurl_etag;
            }

            public void setGuideurl_etag(String guideurl_etag) {
                this.guideurl_etag = guideurl_etag;
            }

            public String getBgmurl_etag() {
                return bgmurl_etag;
            }

            public void setBgmurl_etag(String bgmurl_etag) {
                this.bgmurl_etag = bgmurl_etag;
            }

            public int getMusiclength() {
                return musiclength;
            }

            public void setMusiclength(int musiclength) {
                this.musiclength = musiclength;
            }

            public int getCurver() {
                return curver;
            }

            public void setCurver(int curver) {
                this.curver = curver;
            }

            public int getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(int updated_at) {
                this.updated_at = updated_at;
            }

            public int getBreath_difficult() {
                return breath_difficult;
            }

            public void setBreath_difficult(int breath_difficult) {
                this.breath_difficult = breath_difficult;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getAs_music_plus() {
                return as_music_plus;
            }

            public void setAs_music_plus(int as_music_plus) {
                this.as_music_plus = as_music_plus;
            }

            public int getMusic_custom() {
                return music_custom;
            }

            public void setMusic_custom(int music_custom) {
                this.music_custom = music_custom;
            }

            public int getMusic_user_speak_attr() {
                return music_user_speak_attr;
            }

            public void setMusic_user_speak_attr(int music_user_speak_attr) {
                this.music_user_speak_attr = music_user_speak_attr;
            }

            public int getMusic_brain_wave_attr() {
                return music_brain_wave_attr;
            }

            public void setMusic_brain_wave_attr(int music_brain_wave_attr) {
                this.music_brain_wave_attr = music_brain_wave_attr;
            }

            public int getMusic_atmosphere_attr() {
                return music_atmosphere_attr;
            }

            public void setMusic_atmosphere_attr(int music_atmosphere_attr) {
                this.music_atmosphere_attr = music_atmosphere_attr;
            }

            public String getMusic_label() {
                return music_label;
            }

            public void setMusic_label(String music_label) {
                this.music_label = music_label;
            }

            public String getCover_miniapp_big() {
                return cover_miniapp_big;
            }

            public void setCover_miniapp_big(String cover_miniapp_big) {
                this.cover_miniapp_big = cover_miniapp_big;
            }

            public String getCover_miniapp_white() {
                return cover_miniapp_white;
            }

            public void setCover_miniapp_white(String cover_miniapp_white) {
                this.cover_miniapp_white = cover_miniapp_white;
            }

            public String getCover_miniapp_black() {
                return cover_miniapp_black;
            }

            public void setCover_miniapp_black(String cover_miniapp_black) {
                this.cover_miniapp_black = cover_miniapp_black;
            }

            public String getColor_miniapp() {
                return color_miniapp;
            }

            public void setColor_miniapp(String color_miniapp) {
                this.color_miniapp = color_miniapp;
            }

            public int getIndex_music_miniapp() {
                return index_music_miniapp;
            }

            public void setIndex_music_miniapp(int index_music_miniapp) {
                this.index_music_miniapp = index_music_miniapp;
            }

            public String getColor_music_plus() {
                return color_music_plus;
            }

            public void setColor_music_plus(String color_music_plus) {
                this.color_music_plus = color_music_plus;
            }

            public int getSmallsleep_play_count_week() {
                return smallsleep_play_count_week;
            }

            public void setSmallsleep_play_count_week(int smallsleep_play_count_week) {
                this.smallsleep_play_count_week = smallsleep_play_count_week;
            }

            public int getSmallsleep_play_count_week5() {
                return smallsleep_play_count_week5;
            }

            public void setSmallsleep_play_count_week5(int smallsleep_play_count_week5) {
                this.smallsleep_play_count_week5 = smallsleep_play_count_week5;
            }

            public int getSmallsleep_play_count_total() {
                return smallsleep_play_count_total;
            }

            public void setSmallsleep_play_count_total(int smallsleep_play_count_total) {
                this.smallsleep_play_count_total = smallsleep_play_count_total;
            }

            public int getSmallsleep_play_count_total5() {
                return smallsleep_play_count_total5;
            }

            public void setSmallsleep_play_count_total5(int smallsleep_play_count_total5) {
                this.smallsleep_play_count_total5 = smallsleep_play_count_total5;
            }

            public int getSdk_id() {
                return sdk_id;
            }

            public void setSdk_id(int sdk_id) {
                this.sdk_id = sdk_id;
            }

            public int getShould_delete() {
                return should_delete;
            }

            public void setShould_delete(int should_delete) {
                this.should_delete = should_delete;
            }

            public String getMusic_animation() {
                return music_animation;
            }

            public void setMusic_animation(String music_animation) {
                this.music_animation = music_animation;
            }

            public int getMusic_tag_smallsleep() {
                return music_tag_smallsleep;
            }

            public void setMusic_tag_smallsleep(int music_tag_smallsleep) {
                this.music_tag_smallsleep = music_tag_smallsleep;
            }

            public int getMusic_hq() {
                return music_hq;
            }

            public void setMusic_hq(int music_hq) {
                this.music_hq = music_hq;
            }

            public int getLab_pure_music() {
                return lab_pure_music;
            }

            public void setLab_pure_music(int lab_pure_music) {
                this.lab_pure_music = lab_pure_music;
            }

            public String getBreath_subtitle() {
                return breath_subtitle;
            }

            public void setBreath_subtitle(String breath_subtitle) {
                this.breath_subtitle = breath_subtitle;
            }

            public String getBreath_color() {
                return breath_color;
            }

            public void setBreath_color(String breath_color) {
                this.breath_color = breath_color;
            }

            public String getBreath_cover() {
                return breath_cover;
            }

            public void setBreath_cover(String breath_cover) {
                this.breath_cover = breath_cover;
            }

            public String getBreath_rhythm() {
                return breath_rhythm;
            }

            public void setBreath_rhythm(String breath_rhythm) {
                this.breath_rhythm = breath_rhythm;
            }

            public String getPrice_origin() {
                return price_origin;
            }

            public void setPrice_origin(String price_origin) {
                this.price_origin = price_origin;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMusic_secret() {
                return music_secret;
            }

            public void setMusic_secret(String music_secret) {
                this.music_secret = music_secret;
            }

            public String getMusicurl_m4a() {
                return musicurl_m4a;
            }

            public void setMusicurl_m4a(String musicurl_m4a) {
                this.musicurl_m4a = musicurl_m4a;
            }

            public String getMusicurl_m4a_etag() {
                return musicurl_m4a_etag;
            }

            public void setMusicurl_m4a_etag(String musicurl_m4a_etag) {
                this.musicurl_m4a_etag = musicurl_m4a_etag;
            }

            public String getCover_bigcard() {
                return cover_bigcard;
            }

            public void setCover_bigcard(String cover_bigcard) {
                this.cover_bigcard = cover_bigcard;
            }

            public String getColor_bigcard() {
                return color_bigcard;
            }

            public void setColor_bigcard(String color_bigcard) {
                this.color_bigcard = color_bigcard;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getIndex_all() {
                return index_all;
            }

            public void setIndex_all(int index_all) {
                this.index_all = index_all;
            }

            public int getFunc_type() {
                return func_type;
            }

            public void setFunc_type(int func_type) {
                this.func_type = func_type;
            }

            public int getFunc_id() {
                return func_id;
            }

            public void setFunc_id(int func_id) {
                this.func_id = func_id;
            }

            public float getMusic_volume() {
                return music_volume;
            }

            public void setMusic_volume(float music_volume) {
                this.music_volume = music_volume;
            }

            public int getPlaying() {
                return playing;
            }

            public void setPlaying(int playing) {
                this.playing = playing;
            }

            public String getPartner_cover() {
                return partner_cover;
            }

            public void setPartner_cover(String partner_cover) {
                this.partner_cover = partner_cover;
            }
        }
    }

    /**
     * Broadcast entry whose mapping follows StarBean's. It differs in the duration source
     * (broadcast_audio_duration), the fallback and audition cover (broadcast_cover) and the
     * subtitle literal. Like StarBean it has no price field and writes no VIP flag.
     */
    public static class BroadcastBean implements Serializable {

        private int broadcast_id;
        private String broadcast_title;
        private String broadcast_tags;
        private String broadcast_cover;
        private String broadcast_period;
        private String broadcast_audio_link;
        private String broadcast_audio_link_mini;
        /**
         * The only play-time source for this broadcast's MixPlayListModel. It is passed unchanged,
         * so an unset value gives 0.
         */
        private int broadcast_audio_duration;
        private String broadcast_audio_source;
        private String broadcast_audio_etag;
        private String broadcast_icons;
        private String broadcast_icons_ids;
        private String broadcast_author;
        private String broadcast_speaker;
        private String broadcast_content_text;
        private String broadcast_content_card;
        /**
         * Play, praise and comment counts are Strings. Parse them before comparing them or adding
         * to them.
         */
        private String broadcast_play_count;
        private String broadcast_praise_count;
        private String broadcast_comment_count;
        private String broadcast_share_title;
        private String broadcast_share_desc;
        private String broadcast_summary;
        /**
         * An int here, unlike StarBean's and DreamBean's String created_at.
         */
        private int created_at;
        private String music_secret;
        private String cover_bigcard;
        private String cover_minicard;
        private String color_bigcard;
        /**
         * The preferred cover. When it is null or empty, setMixPlayListModelValue falls back to
         * broadcast_cover.
         */
        private String bg_detail;
        private int curver;
        private int func_type;
        private int func_id;

        public int getBroadcast_id() {
            return broadcast_id;
        }

        public void setBroadcast_id(int broadcast_id) {
            this.broadcast_id = broadcast_id;
        }

        public String getBroadcast_title() {
            return broadcast_title;
        }

        public void setBroadcast_title(String broadcast_title) {
            this.broadcast_title = broadcast_title;
        }

        public String getBroadcast_tags() {
            return broadcast_tags;
        }

        public void setBroadcast_tags(String broadcast_tags) {
            this.broadcast_tags = broadcast_tags;
        }

        /**
         * Feeds both the fallback cover and the audition cover in setMixPlayListModelValue.
         */
        public String getBroadcast_cover() {
            return broadcast_cover;
        }

        public void setBroadcast_cover(String broadcast_cover) {
            this.broadcast_cover = broadcast_cover;
        }

        public String getBroadcast_period() {
            return broadcast_period;
        }

        public void setBroadcast_period(String broadcast_period) {
            this.broadcast_period = broadcast_period;
        }

        public String getBroadcast_audio_link() {
            return broadcast_audio_link;
        }

        public void setBroadcast_audio_link(String broadcast_audio_link) {
            this.broadcast_audio_link = broadcast_audio_link;
        }

        public String getBroadcast_audio_link_mini() {
            return broadcast_audio_link_mini;
        }

        public void setBroadcast_audio_link_mini(String broadcast_audio_link_mini) {
            this.broadcast_audio_link_mini = broadcast_audio_link_mini;
        }

        public int getBroadcast_audio_duration() {
            return broadcast_audio_duration;
        }

        public void setBroadcast_audio_duration(int broadcast_audio_duration) {
            this.broadcast_audio_duration = broadcast_audio_duration;
        }

        public String getBroadcast_audio_source() {
            return broadcast_audio_source;
        }

        public void setBroadcast_audio_source(String broadcast_audio_source) {
            this.broadcast_audio_source = broadcast_audio_source;
        }

        public String getBroadcast_audio_etag() {
            return broadcast_audio_etag;
        }

        public void setBroadcast_audio_etag(String broadcast_audio_etag) {
            this.broadcast_audio_etag = broadcast_audio_etag;
        }

        public String getBroadcast_icons() {
            return broadcast_icons;
        }

        public void setBroadcast_icons(String broadcast_icons) {
            this.broadcast_icons = broadcast_icons;
        }

        public String getBroadcast_icons_ids() {
            return broadcast_icons_ids;
        }

        public void setBroadcast_icons_ids(String broadcast_icons_ids) {
            this.broadcast_icons_ids = broadcast_icons_ids;
        }

        public String getBroadcast_author() {
            return broadcast_author;
        }

        public void setBroadcast_author(String broadcast_author) {
            this.broadcast_author = broadcast_author;
        }

        public String getBroadcast_speaker() {
            return broadcast_speaker;
        }

        public void setBroadcast_speaker(String broadcast_speaker) {
            this.broadcast_speaker = broadcast_speaker;
        }

        public String getBroadcast_content_text() {
            return broadcast_content_text;
        }

        public void setBroadcast_content_text(String broadcast_content_text) {
            this.broadcast_content_text = broadcast_content_text;
        }

        public String getBroadcast_content_card() {
            return broadcast_content_card;
        }

        public void setBroadcast_content_card(String broadcast_content_card) {
            this.broadcast_content_card = broadcast_content_card;
        }

        public String getBroadcast_play_count() {
            return broadcast_play_count;
        }

        public void setBroadcast_play_count(String broadcast_play_count) {
            this.broadcast_play_count = broadcast_play_count;
        }

        public String getBroadcast_praise_count() {
            return broadcast_praise_count;
        }

        public void setBroadcast_praise_count(String broadcast_praise_count) {
            this.broadcast_praise_count = broadcast_praise_count;
        }

        public String getBroadcast_comment_count() {
            return broadcast_comment_count;
        }

        public void setBroadcast_comment_count(String broadcast_comment_count) {
            this.broadcast_comment_count = broadcast_comment_count;
        }

        public String getBroadcast_share_title() {
            return broadcast_share_title;
        }

        public void setBroadcast_share_title(String broadcast_share_title) {
            this.broadcast_share_title = broadcast_share_title;
        }

        public String getBroadcast_share_desc() {
            return broadcast_share_desc;
        }

        public void setBroadcast_share_desc(String broadcast_share_desc) {
            this.broadcast_share_desc = broadcast_share_desc;
        }

        public String getBroadcast_summary() {
            return broadcast_summary;
        }

        public void setBroadcast_summary(String broadcast_summary) {
            this.broadcast_summary = broadcast_summary;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        /**
         * Fills the model from this broadcast. Example: broadcast_audio_duration 600, bg_detail
         * "bg.png" and broadcast_cover "c.png" give play time 600, cover "bg.png", audition cover
         * "c.png" and both prices "0". mixPlayListModel must be non-null, and the model's VIP and
         * music list are not touched.
         */
        public void setMixPlayListModelValue(MixPlayListModel mixPlayListModel) {
            mixPlayListModel.setPlayTime(getBroadcast_audio_duration());
            // The subtitle is a fixed literal, so broadcast_title and broadcast_summary never
            // reach the model's subtitle.
            mixPlayListModel.setSubTitle("晚安电台");

            String bg_detail = getBg_detail();
            // Same rule as StarBean: bg_detail is used only when non-empty. With bg_detail null
            // the cover becomes broadcast_cover, and if that is null too, the cover is null.
            mixPlayListModel.setCover(TextUtils.isEmpty(bg_detail)?getBroadcast_cover():bg_detail);
            mixPlayListModel.setAuditionCover(getBroadcast_cover());
            mixPlayListModel.setFunc_id(getFunc_id());
            mixPlayListModel.setFunc_type(getFunc_type());

            // Zero prices come from literals, because BroadcastBean holds no price to forward.
            mixPlayListModel.setPrice("0");
            mixPlayListModel.setPrice_origin("0");
        }
    }

    /**
     * Dream entry with the same field names and the same setMixPlayListModelValue body as
     * MeditationItemBean. Its category_info uses its own nested CategoryInfoBean, which adds
     * online_tag and has no match_meta. Its match_meta is typed as
     * MeditationItemBean.CategoryInfoBean.MatchMetaBeanX.
     */
    public static class DreamBean implements Serializable {

        private int id;
        private String musicdesc;
        private String musicdesc_web;
        private int index;
        private String resdesc;
        private String resurl;
        private String musicurl;
        private String musicurl_try;
        private String musicurl_etag;
        /**
         * Becomes the model's play time unchanged, so 1800 here gives a play time of 1800.
         */
        private int musiclength;
        private String music_secret;
        private int curver;
        private int category_id;
        private String music_play_count;
        private int huawei_only;
        private int needcoin;
        /**
         * buytype is a String with no fixed set of values checked here.
         */
        private String buytype;
        private int share_request_count;
        private int updated_at;
        private int should_delete;
        private String share_title;
        private String share_desc;
        private String share_imgurl;
        private String share_danmu;
        private String music_intro;
        private String page_bg_color;
        private String page_bg_img;
        private String page_title_img;
        private String page_play_img;
        private String page_stop_img;
        private String page_vote_img;
        private String page_time_color;
        private String page_wave_img;
        /**
         * Only 1 maps to VIP in setMixPlayListModelValue. 0, 2 or -1 all give false.
         */
        private int needvip;
        /**
         * Unlike StarBean and BroadcastBean, these price Strings are forwarded to the model as
         * they are, null included.
         */
        private String price_origin;
        private String price;
        private int article_id;
        private int dream_everyday;
        /**
         * The free_* values are raw ints with no range or order check, so start need not precede
         * end.
         */
        private int free_start_time;
        private int free_end_time;
        private int free_limit_time;
        private int badge_type;
        private String badge_text;
        private String created_at;
        private String resdesc2;
        private String buy_notice;
        private String lyric;
        /**
         * Its type is the MatchMetaBeanX nested in MeditationItemBean.CategoryInfoBean, not a
         * class of DreamBean, so it shares its shape with the meditation category's match_meta.
         */
        private MeditationItemBean.CategoryInfoBean.MatchMetaBeanX match_meta;
        private int match_type;
        /**
         * The simple name resolves to DreamBean.CategoryInfoBean declared below, not to
         * MeditationItemBean's class of the same name. Its category_name becomes the model's
         * subtitle when it is non-empty.
         */
        private CategoryInfoBean category_info;
        private int index_recommend;
        private String sex_label;
        private String cover_bigcard;
        private String color_bigcard;
        private String cover_minicard;
        /**
         * The preferred cover. resurl takes over when this is null or empty.
         */
        private String bg_detail;
        private int start_time;

        private String music_encrypt;
        private int func_type;
        private int func_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getMusicdesc_web() {
            return musicdesc_web;
        }

        public void setMusicdesc_web(String musicdesc_web) {
            this.musicdesc_web = musicdesc_web;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getResdesc() {
            return resdesc;
        }

        public void setResdesc(String resdesc) {
            this.resdesc = resdesc;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public int getMusiclength() {
            return musiclength;
        }

        public void setMusiclength(int musiclength) {
            this.musiclength = musiclength;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getMusic_play_count() {
            return music_play_count;
        }

        public void setMusic_play_count(String music_play_count) {
            this.music_play_count = music_play_count;
        }

        public int getHuawei_only() {
            return huawei_only;
        }

        public void setHuawei_only(int huawei_only) {
            this.huawei_only = huawei_only;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public String getBuytype() {
            return buytype;
        }

        public void setBuytype(String buytype) {
            this.buytype = buytype;
        }

        public int getShare_request_count() {
            return share_request_count;
        }

        public void setShare_request_count(int share_request_count) {
            this.share_request_count = share_request_count;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_imgurl() {
            return share_imgurl;
        }

        public void setShare_imgurl(String share_imgurl) {
            this.share_imgurl = share_imgurl;
        }

        public String getShare_danmu() {
            return share_danmu;
        }

        public void setShare_danmu(String share_danmu) {
            this.share_danmu = share_danmu;
        }

        public String getMusic_intro() {
            return music_intro;
        }

        public void setMusic_intro(String music_intro) {
            this.music_intro = music_intro;
        }

        public String getPage_bg_color() {
            return page_bg_color;
        }

        public void setPage_bg_color(String page_bg_color) {
            this.page_bg_color = page_bg_color;
        }

        public String getPage_bg_img() {
            return page_bg_img;
        }

        public void setPage_bg_img(String page_bg_img) {
            this.page_bg_img = page_bg_img;
        }

        public String getPage_title_img() {
            return page_title_img;
        }

        public void setPage_title_img(String page_title_img) {
            this.page_title_img = page_title_img;
        }

        public String getPage_play_img() {
            return page_play_img;
        }

        public void setPage_play_img(String page_play_img) {
            this.page_play_img = page_play_img;
        }

        public String getPage_stop_img() {
            return page_stop_img;
        }

        public void setPage_stop_img(String page_stop_img) {
            this.page_stop_img = page_stop_img;
        }

        public String getPage_vote_img() {
            return page_vote_img;
        }

        public void setPage_vote_img(String page_vote_img) {
            this.page_vote_img = page_vote_img;
        }

        public String getPage_time_color() {
            return page_time_color;
        }

        public void setPage_time_color(String page_time_color) {
            this.page_time_color = page_time_color;
        }

        public String getPage_wave_img() {
            return page_wave_img;
        }

        public void setPage_wave_img(String page_wave_img) {
            this.page_wave_img = page_wave_img;
        }

        public int getNeedvip() {
            return needvip;
        }

        public void setNeedvip(int needvip) {
            this.needvip = needvip;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public int getFree_start_time() {
            return free_start_time;
        }

        public void setFree_start_time(int free_start_time) {
            this.free_start_time = free_start_time;
        }

        public int getFree_end_time() {
            return free_end_time;
        }

        public void setFree_end_time(int free_end_time) {
            this.free_end_time = free_end_time;
        }

        public String getBadge_text() {
            return badge_text;
        }

        public void setBadge_text(String badge_text) {
            this.badge_text = badge_text;
        }

        public int getBadge_type() {
            return badge_type;
        }

        public void setBadge_type(int badge_type) {
            this.badge_type = badge_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getDream_everyday() {
            return dream_everyday;
        }

        public void setDream_everyday(int dream_everyday) {
            this.dream_everyday = dream_everyday;
        }

        public String getResdesc2() {
            return resdesc2;
        }

        public void setResdesc2(String resdesc2) {
            this.resdesc2 = resdesc2;
        }

        public String getBuy_notice() {
            return buy_notice;
        }

        public void setBuy_notice(String buy_notice) {
            this.buy_notice = buy_notice;
        }

        public String getLyric() {
            return lyric;
        }

        public void setLyric(String lyric) {
            this.lyric = lyric;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public int getIndex_recommend() {
            return index_recommend;
        }

        public void setIndex_recommend(int index_recommend) {
            this.index_recommend = index_recommend;
        }

        public String getSex_label() {
            return sex_label;
        }

        public void setSex_label(String sex_label) {
            this.sex_label = sex_label;
        }

        /**
         * Returns DreamBean.CategoryInfoBean. An instance of MeditationItemBean.CategoryInfoBean
         * cannot be passed to the matching setter.
         */
        public CategoryInfoBean getCategory_info() {
            return category_info;
        }

        public void setCategory_info(CategoryInfoBean category_info) {
            this.category_info = category_info;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public int getFree_limit_time() {
            return free_limit_time;
        }

        public void setFree_limit_time(int free_limit_time) {
            this.free_limit_time = free_limit_time;
        }

        /**
         * Declared after its accessors. Java allows members in any order, so this is an ordinary
         * field of DreamBean like those at the top.
         */
        private String article_url;

        public String getMusic_encrypt() {
            return music_encrypt;
        }

        public void setMusic_encrypt(String music_encrypt) {
            this.music_encrypt = music_encrypt;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        /**
         * Category metadata for a dream. It shares most field names with
         * MeditationItemBean.CategoryInfoBean but is a separate type, so converting between the
         * two means copying fields one by one.
         */
        public static class CategoryInfoBean implements Serializable {
            private int category_id;
            private String category_name;
            private String category_tag;
            private String category_subtitle;
            private String category_intro;
            private String category_use;
            private int category_index;
            private String category_icon;
            private String category_cover;
            private String category_cover2;
            /**
             * The category's prices are separate from the dream's own price.
             * setMixPlayListModelValue reads the dream's price, never these.
             */
            private String price;
            private int func_type;
            private int func_id;
            /**
             * category_count is a String, while category_item_count, category_item_duration and
             * category_item_day are ints. They are independent fields, and nothing here keeps them
             * consistent.
             */
            private String category_count;
            private int article_id;
            private String price_origin;
            private String sourceid;
            private String cover_bigcard;
            private String color_bigcard;
            private String cover_minicard;
            private String bg_detail;
            private int category_item_count;
            private int category_item_duration;
            private int category_item_day;
            private String category_theory;
            private String buy_notice;

            private int match_type;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCategory_tag() {
                return category_tag;
            }

            public void setCategory_tag(String category_tag) {
                this.category_tag = category_tag;
            }

            public String getCategory_subtitle() {
                return category_subtitle;
            }

            public void setCategory_subtitle(String category_subtitle) {
                this.category_subtitle = category_subtitle;
            }

            public String getCategory_intro() {
                return category_intro;
            }

            public void setCategory_intro(String category_intro) {
                this.category_intro = category_intro;
            }

            public String getCategory_use() {
                return category_use;
            }

            public void setCategory_use(String category_use) {
                this.category_use = category_use;
            }

            public int getCategory_index() {
                return category_index;
            }

            public void setCategory_index(int category_index) {
                this.category_index = category_index;
            }

            public String getCategory_icon() {
                return category_icon;
            }

            public void setCategory_icon(String category_icon) {
                this.category_icon = category_icon;
            }

            public String getCategory_cover() {
                return category_cover;
            }

            public void setCategory_cover(String category_cover) {
                this.category_cover = category_cover;
            }

            public String getCategory_cover2() {
                return category_cover2;
            }

            public void setCategory_cover2(String category_cover2) {
                this.category_cover2 = category_cover2;
            }

            public String getPrice_origin() {
                return price_origin;
            }

            public void setPrice_origin(String price_origin) {
                this.price_origin = price_origin;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSourceid() {
                return sourceid;
            }

            public void setSourceid(String sourceid) {
                this.sourceid = sourceid;
            }

            public String getCover_bigcard() {
                return cover_bigcard;
            }

            public void setCover_bigcard(String cover_bigcard) {
                this.cover_bigcard = cover_bigcard;
            }

            public String getColor_bigcard() {
                return color_bigcard;
            }

            public void setColor_bigcard(String color_bigcard) {
                this.color_bigcard = color_bigcard;
            }

            public String getCover_minicard() {
                return cover_minicard;
            }

            public void setCover_minicard(String cover_minicard) {
                this.cover_minicard = cover_minicard;
            }

            public String getBg_detail() {
                return bg_detail;
            }

            public void setBg_detail(String bg_detail) {
                this.bg_detail = bg_detail;
            }

            public int getCategory_item_count() {
                return category_item_count;
            }

            public void setCategory_item_count(int category_item_count) {
                this.category_item_count = category_item_count;
            }

            public int getCategory_item_duration() {
                return category_item_duration;
            }

            public void setCategory_item_duration(int category_item_duration) {
                this.category_item_duration = category_item_duration;
            }

            public int getCategory_item_day() {
                return category_item_day;
            }

            public void setCategory_item_day(int category_item_day) {
                this.category_item_day = category_item_day;
            }

            public String getCategory_theory() {
                return category_theory;
            }

            public void setCategory_theory(String category_theory) {
                this.category_theory = category_theory;
            }

            public String getBuy_notice() {
                return buy_notice;
            }

            public void setBuy_notice(String buy_notice) {
                this.buy_notice = buy_notice;
            }

            public int getMatch_type() {
                return match_type;
            }

            public void setMatch_type(int match_type) {
                this.match_type = match_type;
            }

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public int getFunc_type() {
                return func_type;
            }

            public void setFunc_type(int func_type) {
                this.func_type = func_type;
            }

            public int getFunc_id() {
                return func_id;
            }

            public void setFunc_id(int func_id) {
                this.func_id = func_id;
            }

            public String getCategory_count() {
                return category_count;
            }

            public void setCategory_count(String category_count) {
                this.category_count = category_count;
            }

            /**
             * Declared after the other members and held by reference. The getter returns the
             * stored list itself, and null until one is set.
             */
            private List<TagInfo> online_tag;

            public List<TagInfo> getOnline_tag() {
                return online_tag;
            }

            public void setOnline_tag(List<TagInfo> online_tag) {
                this.online_tag = online_tag;
            }
        }
        /**
         * Fills the model from this dream. Example: musiclength 1800, needvip 1, price "9.9",
         * bg_detail null, resurl "r.png" and category name "Sleep" give play time 1800, subtitle
         * "Sleep", cover and audition cover "r.png", VIP true and price "9.9". mixPlayListModel
         * must be non-null.
         */
        public void setMixPlayListModelValue(MixPlayListModel mixPlayListModel) {
            mixPlayListModel.setPlayTime(getMusiclength());
            // A null category_info short-circuits before getCategory_name is called. An empty or
            // null name skips the write, so the model keeps any subtitle it already had; with
            // category_name "" and an existing subtitle S, S stays.
            if (getCategory_info()!=null&&!TextUtils.isEmpty(getCategory_info().getCategory_name())){
                mixPlayListModel.setSubTitle(getCategory_info().getCategory_name());
            }
            String bg_detail = getBg_detail();
            // bg_detail wins only when it has at least one character. Otherwise resurl becomes the
            // cover, and resurl is always the audition cover.
            mixPlayListModel.setCover(TextUtils.isEmpty(bg_detail)?getResurl():bg_detail);
            mixPlayListModel.setAuditionCover(getResurl());
            // needvip 1 gives true, and any other value, including an unset 0, gives false. The
            // model's VIP flag is therefore always overwritten by this method.
            mixPlayListModel.setVip(getNeedvip()==1);
            mixPlayListModel.setFunc_id(getFunc_id());
            mixPlayListModel.setFunc_type(getFunc_type());

            // Both price Strings pass through unchanged. A null price on the bean becomes a null
            // price on the model.
            mixPlayListModel.setPrice(getPrice());
            mixPlayListModel.setPrice_origin(getPrice_origin());
        }
    }

    /**
     * Meditation entry with the same field names and mapping body as DreamBean. Its category_info
     * type, MeditationItemBean.CategoryInfoBean, is also used by GuideBean, and DreamBean's
     * match_meta type is nested inside it.
     */
    public static class MeditationItemBean implements Serializable {

        private int id;
        private String musicdesc;
        private String musicdesc_web;
        private int index;
        private String resdesc;
        private String resurl;
        private String musicurl;
        private String musicurl_try;
        private String musicurl_etag;
        private int musiclength;
        private String music_secret;
        private int curver;
        private int category_id;
        private String music_play_count;
        private int huawei_only;
        private int needcoin;
        private String buytype;
        private int share_request_count;
        private int updated_at;
        private int should_delete;
        private String share_title;
        private String share_desc;
        private String share_imgurl;
        private String share_danmu;
        private String music_intro;
        private String page_bg_color;
        private String page_bg_img;
        private String page_title_img;
        private String page_play_img;
        private String page_stop_img;
        private String page_vote_img;
        private String page_time_color;
        private String page_wave_img;
        private int needvip;
        private String price_origin;
        private String price;
        private int article_id;
        private int dream_everyday;
        private int free_start_time;
        private int free_end_time;
        private int free_limit_time;
        private int badge_type;
        private String badge_text;
        private String created_at;
        private String resdesc2;
        private String buy_notice;
        private String lyric;
        private String cover_bigcard;
        private String color_bigcard;
        private String cover_minicard;
        private String bg_detail;
        private int start_time;
        /**
         * Typed as MatchMetaBean, while CategoryInfoBean's match_meta is MatchMetaBeanX. Both wrap
         * a single int type but are distinct classes, so values cannot be assigned across them.
         */
        private MatchMetaBean match_meta;
        private int match_type;
        private int index_recommend;
        private String sex_label;
        /**
         * Resolves to MeditationItemBean.CategoryInfoBean below. Its category_name supplies the
         * subtitle in setMixPlayListModelValue.
         */
        private CategoryInfoBean category_info;

        private String music_encrypt;
        private int func_type;
        private int func_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getMusicdesc_web() {
            return musicdesc_web;
        }

        public void setMusicdesc_web(String musicdesc_web) {
            this.musicdesc_web = musicdesc_web;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getResdesc() {
            return resdesc;
        }

        public void setResdesc(String resdesc) {
            this.resdesc = resdesc;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public int getMusiclength() {
            return musiclength;
        }

        public void setMusiclength(int musiclength) {
            this.musiclength = musiclength;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getMusic_play_count() {
            return music_play_count;
        }

        public void setMusic_play_count(String music_play_count) {
            this.music_play_count = music_play_count;
        }

        public int getHuawei_only() {
            return huawei_only;
        }

        public void setHuawei_only(int huawei_only) {
            this.huawei_only = huawei_only;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public String getBuytype() {
            return buytype;
        }

        public void setBuytype(String buytype) {
            this.buytype = buytype;
        }

        public int getShare_request_count() {
            return share_request_count;
        }

        public void setShare_request_count(int share_request_count) {
            this.share_request_count = share_request_count;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_imgurl() {
            return share_imgurl;
        }

        public void setShare_imgurl(String share_imgurl) {
            this.share_imgurl = share_imgurl;
        }

        public String getShare_danmu() {
            return share_danmu;
        }

        public void setShare_danmu(String share_danmu) {
            this.share_danmu = share_danmu;
        }

        public String getMusic_intro() {
            return music_intro;
        }

        public void setMusic_intro(String music_intro) {
            this.music_intro = music_intro;
        }

        public String getPage_bg_color() {
            return page_bg_color;
        }

        public void setPage_bg_color(String page_bg_color) {
            this.page_bg_color = page_bg_color;
        }

        public String getPage_bg_img() {
            return page_bg_img;
        }

        public void setPage_bg_img(String page_bg_img) {
            this.page_bg_img = page_bg_img;
        }

        public String getPage_title_img() {
            return page_title_img;
        }

        public void setPage_title_img(String page_title_img) {
            this.page_title_img = page_title_img;
        }

        public String getPage_play_img() {
            return page_play_img;
        }

        public void setPage_play_img(String page_play_img) {
            this.page_play_img = page_play_img;
        }

        public String getPage_stop_img() {
            return page_stop_img;
        }

        public void setPage_stop_img(String page_stop_img) {
            this.page_stop_img = page_stop_img;
        }

        public String getPage_vote_img() {
            return page_vote_img;
        }

        public void setPage_vote_img(String page_vote_img) {
            this.page_vote_img = page_vote_img;
        }

        public String getPage_time_color() {
            return page_time_color;
        }

        public void setPage_time_color(String page_time_color) {
            this.page_time_color = page_time_color;
        }

        public String getPage_wave_img() {
            return page_wave_img;
        }

        public void setPage_wave_img(String page_wave_img) {
            this.page_wave_img = page_wave_img;
        }

        public int getNeedvip() {
            return needvip;
        }

        public void setNeedvip(int needvip) {
            this.needvip = needvip;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public int getFree_start_time() {
            return free_start_time;
        }

        public void setFree_start_time(int free_start_time) {
            this.free_start_time = free_start_time;
        }

        public int getFree_end_time() {
            return free_end_time;
        }

        public void setFree_end_time(int free_end_time) {
            this.free_end_time = free_end_time;
        }

        public String getBadge_text() {
            return badge_text;
        }

        public void setBadge_text(String badge_text) {
            this.badge_text = badge_text;
        }

        public int getBadge_type() {
            return badge_type;
        }

        public void setBadge_type(int badge_type) {
            this.badge_type = badge_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getDream_everyday() {
            return dream_everyday;
        }

        public void setDream_everyday(int dream_everyday) {
            this.dream_everyday = dream_everyday;
        }

        public String getResdesc2() {
            return resdesc2;
        }

        public void setResdesc2(String resdesc2) {
            this.resdesc2 = resdesc2;
        }

        public String getBuy_notice() {
            return buy_notice;
        }

        public void setBuy_notice(String buy_notice) {
            this.buy_notice = buy_notice;
        }

        public String getLyric() {
            return lyric;
        }

        public void setLyric(String lyric) {
            this.lyric = lyric;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public MatchMetaBean getMatch_meta() {
            return match_meta;
        }

        public void setMatch_meta(MatchMetaBean match_meta) {
            this.match_meta = match_meta;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public int getIndex_recommend() {
            return index_recommend;
        }

        public void setIndex_recommend(int index_recommend) {
            this.index_recommend = index_recommend;
        }

        public String getSex_label() {
            return sex_label;
        }

        public void setSex_label(String sex_label) {
            this.sex_label = sex_label;
        }

        public CategoryInfoBean getCategory_info() {
            return category_info;
        }

        public void setCategory_info(CategoryInfoBean category_info) {
            this.category_info = category_info;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public int getFree_limit_time() {
            return free_limit_time;
        }

        public void setFree_limit_time(int free_limit_time) {
            this.free_limit_time = free_limit_time;
        }

        private String article_url;

        public String getMusic_encrypt() {
            return music_encrypt;
        }

        public void setMusic_encrypt(String music_encrypt) {
            this.music_encrypt = music_encrypt;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }
        /**
         * Same mapping as DreamBean's. Example: musiclength 900, needvip 0, bg_detail "bg.png",
         * resurl "r.png", price null and category_info null give play time 900, no subtitle write,
         * cover "bg.png", audition cover "r.png", VIP false and a null price. mixPlayListModel
         * must be non-null.
         */
        public void setMixPlayListModelValue(MixPlayListModel mixPlayListModel) {
            mixPlayListModel.setPlayTime(getMusiclength());
            // The null check comes first, so a missing category never reaches getCategory_name. An
            // empty name also leaves the subtitle as it was.
            if (getCategory_info()!=null&&!TextUtils.isEmpty(getCategory_info().getCategory_name())){
                mixPlayListModel.setSubTitle(getCategory_info().getCategory_name());
            }
            String bg_detail = getBg_detail();
            mixPlayListModel.setCover(TextUtils.isEmpty(bg_detail)?getResurl():bg_detail);
            mixPlayListModel.setAuditionCover(getResurl());
            // Any needvip other than 1 clears the model's VIP flag rather than leaving it as it
            // was.
            mixPlayListModel.setVip(getNeedvip()==1);
            mixPlayListModel.setFunc_id(getFunc_id());
            mixPlayListModel.setFunc_type(getFunc_type());

            // Prices are forwarded unchanged; nothing here substitutes "0" for a missing price.
            mixPlayListModel.setPrice(getPrice());
            mixPlayListModel.setPrice_origin(getPrice_origin());
        }

        /**
         * Single int wrapper used by MeditationItemBean.match_meta. The type value is stored as
         * given, with no set of allowed values checked.
         */
        public static class MatchMetaBean implements Serializable {
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Category type shared by MeditationItemBean and GuideBean, so a change here affects where
         * both take their subtitle from. It differs from DreamBean.CategoryInfoBean by having
         * match_meta and no online_tag.
         */
        public static class CategoryInfoBean implements Serializable {
            private int category_id;
            private String category_name;
            private String category_tag;
            private String category_subtitle;
            private String category_intro;
            private String category_use;
            private int category_index;
            private String category_icon;
            private String category_cover;
            private String category_cover2;
            /**
             * Category-level prices, which no mapping method here reads. Meditation and guide
             * entries forward their own price fields instead.
             */
            private String price;
            private int func_type;
            private int func_id;
            private String category_count;
            private int article_id;
            private String price_origin;
            private String sourceid;
            private String cover_bigcard;
            private String color_bigcard;
            private String cover_minicard;
            private String bg_detail;
            private int category_item_count;
            private int category_item_duration;
            private int category_item_day;
            private String category_theory;
            private String buy_notice;
            private int match_type;
            /**
             * Typed as MatchMetaBeanX, the same class DreamBean uses for its own match_meta field.
             */
            private MatchMetaBeanX match_meta;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCategory_tag() {
                return category_tag;
            }

            public void setCategory_tag(String category_tag) {
                this.category_tag = category_tag;
            }

            public String getCategory_subtitle() {
                return category_subtitle;
            }

            public void setCategory_subtitle(String category_subtitle) {
                this.category_subtitle = category_subtitle;
            }

            public String getCategory_intro() {
                return category_intro;
            }

            public void setCategory_intro(String category_intro) {
                this.category_intro = category_intro;
            }

            public String getCategory_use() {
                return category_use;
            }

            public void setCategory_use(String category_use) {
                this.category_use = category_use;
            }

            public int getCategory_index() {
                return category_index;
            }

            public void setCategory_index(int category_index) {
                this.category_index = category_index;
            }

            public String getCategory_icon() {
                return category_icon;
            }

            public void setCategory_icon(String category_icon) {
                this.category_icon = category_icon;
            }

            public String getCategory_cover() {
                return category_cover;
            }

            public void setCategory_cover(String category_cover) {
                this.category_cover = category_cover;
            }

            public String getCategory_cover2() {
                return category_cover2;
            }

            public void setCategory_cover2(String category_cover2) {
                this.category_cover2 = category_cover2;
            }

            public String getPrice_origin() {
                return price_origin;
            }

            public void setPrice_origin(String price_origin) {
                this.price_origin = price_origin;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSourceid() {
                return sourceid;
            }

            public void setSourceid(String sourceid) {
                this.sourceid = sourceid;
            }

            public String getCover_bigcard() {
                return cover_bigcard;
            }

            public void setCover_bigcard(String cover_bigcard) {
                this.cover_bigcard = cover_bigcard;
            }

            public String getColor_bigcard() {
                return color_bigcard;
            }

            public void setColor_bigcard(String color_bigcard) {
                this.color_bigcard = color_bigcard;
            }

            public String getCover_minicard() {
                return cover_minicard;
            }

            public void setCover_minicard(String cover_minicard) {
                this.cover_minicard = cover_minicard;
            }

            public String getBg_detail() {
                return bg_detail;
            }

            public void setBg_detail(String bg_detail) {
                this.bg_detail = bg_detail;
            }

            public int getCategory_item_count() {
                return category_item_count;
            }

            public void setCategory_item_count(int category_item_count) {
                this.category_item_count = category_item_count;
            }

            public int getCategory_item_duration() {
                return category_item_duration;
            }

            public void setCategory_item_duration(int category_item_duration) {
                this.category_item_duration = category_item_duration;
            }

            public int getCategory_item_day() {
                return category_item_day;
            }

            public void setCategory_item_day(int category_item_day) {
                this.category_item_day = category_item_day;
            }

            public String getCategory_theory() {
                return category_theory;
            }

            public void setCategory_theory(String category_theory) {
                this.category_theory = category_theory;
            }

            public String getBuy_notice() {
                return buy_notice;
            }

            public void setBuy_notice(String buy_notice) {
                this.buy_notice = buy_notice;
            }

            public MatchMetaBeanX getMatch_meta() {
                return match_meta;
            }

            public void setMatch_meta(MatchMetaBeanX match_meta) {
                this.match_meta = match_meta;
            }

            public int getMatch_type() {
                return match_type;
            }

            public void setMatch_type(int match_type) {
                this.match_type = match_type;
            }

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public int getFunc_type() {
                return func_type;
            }

            public void setFunc_type(int func_type) {
                this.func_type = func_type;
            }

            public int getFunc_id() {
                return func_id;
            }

            public void setFunc_id(int func_id) {
                this.func_id = func_id;
            }

            public String getCategory_count() {
                return category_count;
            }

            public void setCategory_count(String category_count) {
                this.category_count = category_count;
            }

            /**
             * Same shape as MatchMetaBean but a different class. It is nested here so that
             * DreamBean can refer to it by its qualified name.
             */
            public static class MatchMetaBeanX implements Serializable {
                private int type;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * Holds a func_type and func_id pair like the content beans, plus an author string and a
     * TagInfo list. It has no setMixPlayListModelValue.
     */
    public static class MetaBean implements Serializable {

        private int func_type;
        private int func_id;
        private String author;
        /**
         * Held by reference. The getter returns the stored list itself, and null until one is set.
         */
        private List<TagInfo> online_tag;

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }

        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }

    }

    /**
     * Reduced entry whose mapping body matches DreamBean's and MeditationItemBean's. Of its eleven
     * fields, all except musicdesc and cover_bigcard are read by setMixPlayListModelValue.
     */
    public static class GuideBean implements Serializable {

        private String resurl;
        private String price;
        private String price_origin;
        /**
         * Becomes the model's play time unchanged, and is 0 when unset.
         */
        private int musiclength;
        private String musicdesc;
        private int needvip;
        /**
         * Reuses MeditationItemBean.CategoryInfoBean, so a guide and a meditation item take their
         * subtitle from the same kind of category object.
         */
        private MeditationItemBean.CategoryInfoBean category_info;
        private String bg_detail;
        private String cover_bigcard;
        private int func_type;
        private int func_id;

        public MeditationItemBean.CategoryInfoBean getCategory_info() {
            return category_info;
        }

        public void setCategory_info(MeditationItemBean.CategoryInfoBean category_info) {
            this.category_info = category_info;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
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

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public int getNeedvip() {
            return needvip;
        }

        public void setNeedvip(int needvip) {
            this.needvip = needvip;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getMusiclength() {
            return musiclength;
        }

        public void setMusiclength(int musiclength) {
            this.musiclength = musiclength;
        }

        /**
         * Fills the model from this guide. Example: musiclength 300, needvip 1, bg_detail "",
         * resurl "g.png", price "0" and category name "Calm" give play time 300, subtitle "Calm",
         * cover and audition cover "g.png", VIP true and price "0". mixPlayListModel must be
         * non-null.
         */
        public void setMixPlayListModelValue(MixPlayListModel mixPlayListModel) {
            mixPlayListModel.setPlayTime(getMusiclength());
            // The category must be non-null and its name non-empty before the subtitle is written.
            // Otherwise the model's subtitle is left as it was.
            if (getCategory_info()!=null&&!TextUtils.isEmpty(getCategory_info().getCategory_name())){
                mixPlayListModel.setSubTitle(getCategory_info().getCategory_name());
            }
            String bg_detail = getBg_detail();
            // An empty bg_detail counts as missing, just like null, so "" falls back to resurl.
            mixPlayListModel.setCover(TextUtils.isEmpty(bg_detail)?getResurl():bg_detail);
            mixPlayListModel.setAuditionCover(getResurl());
            // Only needvip 1 yields true. Every other value writes false to the model.
            mixPlayListModel.setVip(getNeedvip()==1);
            mixPlayListModel.setFunc_id(getFunc_id());
            mixPlayListModel.setFunc_type(getFunc_type());

            // Price Strings pass through as stored, null included.
            mixPlayListModel.setPrice(getPrice());
            mixPlayListModel.setPrice_origin(getPrice_origin());
        }
    }

    /**
     * Playable track entry. It is the element type of music_list and the output of ArticleBean's
     * conversion, which fills only some of its fields. It has pitch, speed and isPlay, which
     * ArticleMusicBean lacks.
     */
    public static class MusicListBean implements Serializable {

        private int id;
        private int needcoin;
        private String musicdesc;
        private int index_music_plus;
        private String resurl;
        private String musicurl;
        private String musicurl_try;
        private String musicurl_try_etag;
        private String musicurl_etag;
        private int curver;
        private String color_music_plus;
        private int should_delete;
        private int music_tag_smallsleep;
        private int music_hq;
        private int lab_pure_music;
        private String price_origin;
        private String price;
        private String music_secret;
        private String musicurl_m4a;
        private String musicurl_m4a_etag;
        private int func_type;
        private int func_id;
        /**
         * Float volume, 0f until set. ArticleBean's conversion copies it from each track.
         */
        private float music_volume;
        /**
         * pitch and speed default to 0f and are never assigned by ArticleBean's conversion.
         * Converted items carry 0f for both unless a caller sets them.
         */
        private float pitch;
        private float speed;
        /**
         * Starts as true on every new instance. ArticleBean's conversion overwrites it from
         * playing, so converted tracks are true only when playing is 1.
         */
        private boolean isPlay=true;//控制音乐的播放、暂停样式

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        /**
         * The getter is named isPlay and the setter setPlay, so JavaBeans introspection sees a
         * boolean property called play, not isPlay.
         */
        public boolean isPlay() {
            return isPlay;
        }

        /**
         * The parameter is named play while the field is isPlay, so the assignment needs no this
         * prefix.
         */
        public void setPlay(boolean play) {
            isPlay = play;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public int getIndex_music_plus() {
            return index_music_plus;
        }

        public void setIndex_music_plus(int index_music_plus) {
            this.index_music_plus = index_music_plus;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_try_etag() {
            return musicurl_try_etag;
        }

        public void setMusicurl_try_etag(String musicurl_try_etag) {
            this.musicurl_try_etag = musicurl_try_etag;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public int getMusic_tag_smallsleep() {
            return music_tag_smallsleep;
        }

        public void setMusic_tag_smallsleep(int music_tag_smallsleep) {
            this.music_tag_smallsleep = music_tag_smallsleep;
        }

        public int getMusic_hq() {
            return music_hq;
        }

        public void setMusic_hq(int music_hq) {
            this.music_hq = music_hq;
        }

        public int getLab_pure_music() {
            return lab_pure_music;
        }

        public void setLab_pure_music(int lab_pure_music) {
            this.lab_pure_music = lab_pure_music;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getMusicurl_m4a() {
            return musicurl_m4a;
        }

        public void setMusicurl_m4a(String musicurl_m4a) {
            this.musicurl_m4a = musicurl_m4a;
        }

        public String getMusicurl_m4a_etag() {
            return musicurl_m4a_etag;
        }

        public void setMusicurl_m4a_etag(String musicurl_m4a_etag) {
            this.musicurl_m4a_etag = musicurl_m4a_etag;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }
    }
}
