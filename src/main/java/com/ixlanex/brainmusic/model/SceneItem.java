/*
 * Holds one item's data decoded from JSON by Gson, which fills the private fields by reflection
 * and does not call the getters or setters. Under Gson's default naming, each field takes the JSON
 * key that matches its name exactly, snake_case included, and four annotated fields in the
 * category object are renamed to their keys. The nested static classes model the embedded JSON: a
 * list of tag entries, a one-field match object, a category object with its own nested match type,
 * and a list of advice entries, each decoded the same way. Nothing here computes or validates, so
 * a missing key leaves a field at its Java default: 0 for numbers, null for strings, lists and
 * nested objects. Instances are mutable and unsynchronized, and lists and nested objects are
 * shared by reference through the accessors.
 */
package com.ixlanex.brainmusic.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No explicit constructor is declared, so the implicit public no-argument constructor lets Gson
 * create instances the ordinary way. Adding only a constructor with arguments would push Gson onto
 * its fallback allocation, which skips constructors and field initializers.
 */
public class SceneItem {

    /**
     * Every int field here follows the same parse rules. A quoted whole number such as "42" is
     * accepted. A fractional value such as 1.5, a value beyond the int range, or a non-numeric
     * string makes Gson throw a syntax exception instead of truncating. A missing or JSON-null
     * value leaves the field at 0.
     */
    private int id;
    private int index_music_plus;
    private int curver;
    /**
     * musicurl, musicurl_m4a and musicurl_try are independent strings, each paired with its own
     * *_etag field below. Setting a URL through its setter leaves the matching etag untouched, so
     * callers that replace one value must update its partner themselves.
     */
    private String musicurl;
    private String musicurl_m4a;
    private String musicurl_try;
    private int needcoin;
    private String musicurl_etag;
    private String musicurl_m4a_etag;
    private String musicurl_try_etag;
    private String resurl;
    private String musicdesc;
    private int lab_pure_music;
    private String color_music_plus;
    /**
     * should_delete, lab_pure_music, music_hq and the other flag-like fields are ints, not
     * booleans. A JSON true or false here fails to parse, while 0 and 1 are accepted, and no range
     * is enforced.
     */
    private int should_delete;
    private int music_hq;
    private int music_tag_smallsleep;
    /**
     * price and price_origin are Strings, so Gson also accepts JSON numbers here and keeps their
     * literal text: 9.90 in the JSON becomes "9.90", not a rounded double. Any arithmetic needs
     * parsing by the caller, who must also handle null when the key is absent.
     */
    private String price;
    private String price_origin;
    private String music_secret;
    /**
     * These are the top-level func_type and func_id keys. CategoryInfoBean reads keys of the same
     * names into renamed fields, and each pair is filled only from its own JSON object.
     */
    private int func_type;
    private int func_id;
    /**
     * music_volume is the only float field. A JSON value such as 0.8 is stored as the nearest
     * float, so comparing it by == with the double literal 0.8 is false; compare with 0.8f or use
     * a tolerance.
     */
    private float music_volume;
    /**
     * online_tag is null, not empty, when the key is missing or JSON null, so iteration needs a
     * null check. When present, Gson fills an ArrayList in array order with one OnlineTagBean per
     * element.
     */
    private List<OnlineTagBean> online_tag;
    private String musicdesc_web;
    private int index;
    private String resdesc;
    private int musiclength;
    private int category_id;
    /**
     * music_play_count is a String, so a JSON number lands as text: 12000 becomes "12000". Sorting
     * or summing counts therefore needs parsing first.
     */
    private String music_play_count;
    private int huawei_only;
    private String buytype;
    private int share_request_count;
    /**
     * updated_at is an int while created_at further down is a String, so the two cannot be
     * compared directly. A quoted value in updated_at parses only if it is a plain whole number
     * such as "100".
     */
    private int updated_at;
    private String share_title;
    private String share_desc;
    private String share_imgurl;
    /**
     * share_danmu is declared as Object, so with Gson's default settings its runtime type follows
     * the JSON shape. An object becomes a Map, an array a List, a string a String, a boolean a
     * Boolean, and any number a Double, so 3 reads back as 3.0. Callers must check the runtime
     * type before casting.
     */
    private Object share_danmu;
    private String music_intro;
    private String page_bg_color;
    private String page_bg_img;
    private String page_title_img;
    private String page_play_img;
    private String page_stop_img;
    private String page_vote_img;
    private String page_time_color;
    private String page_wave_img;
    private int payfuncid;
    private int needvip;
    private int article_id;
    /**
     * free_start_time and free_end_time are separate ints. Nothing here checks that the start is
     * not after the end, and both read 0 when absent.
     */
    private int free_start_time;
    private int free_end_time;
    private String badge_text;
    private int badge_type;
    private String created_at;
    private int dream_everyday;
    private String resdesc2;
    private String buy_notice;
    private String lyric;
    private String cover_bigcard;
    private String color_bigcard;
    private String cover_minicard;
    private String bg_detail;
    private int start_time;
    /**
     * match_meta is null when the JSON has no match_meta object. A call chain like
     * getMatch_meta().getType() therefore needs a null guard.
     */
    private MatchMetaBean match_meta;
    private int match_type;
    private int index_recommend;
    private String sex_label;
    private int online_listen;
    /**
     * category_info is a nested object with its own copies of keys such as cover_bigcard,
     * bg_detail, article_id, match_type and buy_notice. Those copies are filled from the nested
     * JSON only and are never linked to the same-named fields here, so changing one leaves the
     * other as it was.
     */
    private CategoryInfoBean category_info;
    private String article_url;
    private int free_limit_time;
    /**
     * advice is typed List<AdviceBean>, so each element becomes an AdviceBean.
     * CategoryInfoBean.advice uses a wildcard type instead and leaves its elements as generic
     * maps.
     */
    private List<AdviceBean> advice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex_music_plus() {
        return index_music_plus;
    }

    public void setIndex_music_plus(int index_music_plus) {
        this.index_music_plus = index_music_plus;
    }

    public int getCurver() {
        return curver;
    }

    public void setCurver(int curver) {
        this.curver = curver;
    }

    public String getMusicurl() {
        return musicurl;
    }

    public void setMusicurl(String musicurl) {
        this.musicurl = musicurl;
    }

    public String getMusicurl_m4a() {
        return musicurl_m4a;
    }

    public void setMusicurl_m4a(String musicurl_m4a) {
        this.musicurl_m4a = musicurl_m4a;
    }

    public String getMusicurl_try() {
        return musicurl_try;
    }

    public void setMusicurl_try(String musicurl_try) {
        this.musicurl_try = musicurl_try;
    }

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    public String getMusicurl_etag() {
        return musicurl_etag;
    }

    public void setMusicurl_etag(String musicurl_etag) {
        this.musicurl_etag = musicurl_etag;
    }

    public String getMusicurl_m4a_etag() {
        return musicurl_m4a_etag;
    }

    public void setMusicurl_m4a_etag(String musicurl_m4a_etag) {
        this.musicurl_m4a_etag = musicurl_m4a_etag;
    }

    public String getMusicurl_try_etag() {
        return musicurl_try_etag;
    }

    public void setMusicurl_try_etag(String musicurl_try_etag) {
        this.musicurl_try_etag = musicurl_try_etag;
    }

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
    }

    public int getLab_pure_music() {
        return lab_pure_music;
    }

    public void setLab_pure_music(int lab_pure_music) {
        this.lab_pure_music = lab_pure_music;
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

    public int getMusic_hq() {
        return music_hq;
    }

    public void setMusic_hq(int music_hq) {
        this.music_hq = music_hq;
    }

    public int getMusic_tag_smallsleep() {
        return music_tag_smallsleep;
    }

    public void setMusic_tag_smallsleep(int music_tag_smallsleep) {
        this.music_tag_smallsleep = music_tag_smallsleep;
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

    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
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

    /**
     * Returns the live list rather than a copy, so adding or removing entries through the result
     * changes this item.
     */
    public List<OnlineTagBean> getOnline_tag() {
        return online_tag;
    }

    /**
     * Stores the caller's list reference as given, null included. Later changes to that list show
     * through getOnline_tag.
     */
    public void setOnline_tag(List<OnlineTagBean> online_tag) {
        this.online_tag = online_tag;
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

    public int getMusiclength() {
        return musiclength;
    }

    public void setMusiclength(int musiclength) {
        this.musiclength = musiclength;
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

    /**
     * Returns the raw decoded value; the field comment lists the runtime types it can hold.
     */
    public Object getShare_danmu() {
        return share_danmu;
    }

    public void setShare_danmu(Object share_danmu) {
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

    public int getPayfuncid() {
        return payfuncid;
    }

    public void setPayfuncid(int payfuncid) {
        this.payfuncid = payfuncid;
    }

    public int getNeedvip() {
        return needvip;
    }

    public void setNeedvip(int needvip) {
        this.needvip = needvip;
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

    /**
     * The returned MatchMetaBean is a distinct type from CategoryInfoBean's MatchMetaBeanX even
     * though both hold one int. Moving a value between them means copying type by hand.
     */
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

    public int getOnline_listen() {
        return online_listen;
    }

    public void setOnline_listen(int online_listen) {
        this.online_listen = online_listen;
    }

    /**
     * Returns null when the JSON had no category_info object, so any chained access needs a guard.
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
     * Returns the stored list itself, so edits through the result are visible to every holder of
     * this item.
     */
    public List<AdviceBean> getAdvice() {
        return advice;
    }

    public void setAdvice(List<AdviceBean> advice) {
        this.advice = advice;
    }

    /**
     * One entry of the online_tag array. priority is stored as given, and nothing in this class
     * orders entries by it, so the list keeps JSON array order unless a caller sorts it.
     */
    public static class OnlineTagBean {

        private int type;
        private int priority;
        private String text;
        private String text_color;
        private String bg_color;
        /**
         * bg_color_opacity is kept separate from bg_color as a plain int. Nothing here combines
         * the two or checks a range.
         */
        private int bg_color_opacity;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public int getBg_color_opacity() {
            return bg_color_opacity;
        }

        public void setBg_color_opacity(int bg_color_opacity) {
            this.bg_color_opacity = bg_color_opacity;
        }
    }

    /**
     * Holds only the type int of a match_meta object. A JSON object without type leaves it at 0,
     * which cannot be told apart from an explicit 0.
     */
    public static class MatchMetaBean {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class CategoryInfoBean {

        private String cover_minicard;
        private String cover_bigcard;
        private String category_icon;
        private int category_id;
        private String category_name;
        private String category_theory;
        private String category_tag;
        private String category_subtitle;
        /**
         * Gson throws IllegalArgumentException when one class has two fields mapped to the same
         * JSON name. No other field in CategoryInfoBean may be named or annotated price, and the
         * same holds for the other three annotated keys.
         */
        @SerializedName("price")
        private String priceX;
        private String category_intro;
        private String category_use;
        private int category_index;
        private String category_cover2;
        @SerializedName("price_origin")
        private String price_originX;
        private String sourceid;
        /**
         * category_count is a String while category_item_count is an int. A JSON number in
         * category_count keeps its literal text, but the int field rejects a fractional or
         * non-numeric value.
         */
        private String category_count;
        private int category_item_count;
        private int category_item_duration;
        private int category_item_day;
        private String color_bigcard;
        private String category_cover;
        private String bg_detail;

        private int match_type;
        private int article_id;
        /**
         * This match_meta uses MatchMetaBeanX, declared as a nested class further down, rather
         * than SceneItem.MatchMetaBean.
         */
        private MatchMetaBeanX match_meta;

        @SerializedName("func_type")
        private int func_typeX;
        @SerializedName("func_id")
        private int func_idX;
        /**
         * advice, vote and tech are List<?>, which Gson treats as a list of Object. With default
         * settings, a JSON object element becomes a Map of its keys, numbers become Double and
         * strings stay String. None of them becomes an AdviceBean, even though SceneItem.advice
         * does.
         */
        private List<?> advice;
        private List<?> vote;
        private List<?> tech;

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

        public String getPrice_originX() {
            return price_originX;
        }

        public void setPrice_originX(String price_originX) {
            this.price_originX = price_originX;
        }

        /**
         * Returns the value read from the nested price key, which is independent of
         * SceneItem.price.
         */
        public String getPriceX() {
            return priceX;
        }

        public void setPriceX(String priceX) {
            this.priceX = priceX;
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

        /**
         * Same shape as SceneItem.MatchMetaBean but a separate class, so a MatchMetaBeanX cannot
         * be passed where a MatchMetaBean is expected.
         */
        public static class MatchMetaBeanX {

            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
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

        /**
         * buy_notice is declared here among the methods. Its position in the class body has no
         * effect on access from the accessors above or on Gson mapping it to the buy_notice key.
         */
        private String buy_notice;

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        /**
         * Returns the value of the nested func_type key. SceneItem.func_type holds the top-level
         * key, and the two are filled independently.
         */
        public int getFunc_typeX() {
            return func_typeX;
        }

        public void setFunc_typeX(int func_typeX) {
            this.func_typeX = func_typeX;
        }

        public int getFunc_idX() {
            return func_idX;
        }

        public void setFunc_idX(int func_idX) {
            this.func_idX = func_idX;
        }

        public String getCategory_count() {
            return category_count;
        }

        public void setCategory_count(String category_count) {
            this.category_count = category_count;
        }

        /**
         * Returns the untyped list as stored. Its elements need runtime type checks before
         * casting, as described at the field.
         */
        public List<?> getTech() {
            return tech;
        }

        public void setTech(List<?> tech) {
            this.tech = tech;
        }

        /**
         * Returns the same list object that was stored, so the caller and this bean share it.
         * Elements are generic maps, not AdviceBean instances.
         */
        public List<?> getAdvice() {
            return advice;
        }

        public void setAdvice(List<?> advice) {
            this.advice = advice;
        }

        public List<?> getVote() {
            return vote;
        }

        public void setVote(List<?> vote) {
            this.vote = vote;
        }
    }

    /**
     * One element of SceneItem.advice, made of three strings that are each null when their key is
     * missing. Only the top-level advice list decodes into this type.
     */
    public static class AdviceBean {

        private String name;
        private String desc;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
