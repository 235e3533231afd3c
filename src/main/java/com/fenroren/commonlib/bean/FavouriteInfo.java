/*
 * Holds a favourites listing as plain mutable data: a top-level timestamp plus a list of
 * ItemListBean entries. Each entry can carry a MetaBean and any of several content beans:
 * GuideBean, StarBean, BroadcastBean, MeditationBean, and a list of FavMusicBean. Apart from
 * constructors, each method here reads or writes a single field, so nothing computes, validates or
 * keeps values consistent across beans. All nested types are static and share no state except
 * through references a caller passes in. Unset fields keep Java defaults (0, 0.0f, or null for
 * strings, lists and sub-beans), so code walking down the tree must null-check at each level.
 */
package com.fenroren.commonlib.bean;

import java.util.List;

/**
 * Top-level container; both of its fields start unset, so a freshly built instance reports
 * updated_at 0 and a null item_list rather than an empty list.
 */
public class FavouriteInfo {

    /**
     * Declared as long, unlike the int updated_at fields in GuideBean and FavMusicBean. Moving a
     * value from here into those needs an explicit (int) cast, which keeps only the low 32 bits,
     * e.g. 4294967297L becomes 1. No unit is fixed anywhere in this code.
     */
    private long updated_at;
    /**
     * Starts as null, not as an empty list, so iterating it before setItem_list has been called
     * throws NullPointerException.
     */
    private List<ItemListBean> item_list;

    /**
     * Returns 0 both when no timestamp was set and when 0 was set on purpose; the class keeps no
     * flag to tell those cases apart.
     */
    public long getUpdated_at() {
        return updated_at;
    }

    /**
     * Accepts any long, including negative values, with no range check.
     */
    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Hands back the stored list reference itself, so adding or removing entries through the
     * result changes what this object holds.
     */
    public List<ItemListBean> getItem_list() {
        return item_list;
    }

    /**
     * Keeps the caller's List reference rather than copying it, so later changes to that list show
     * up here. Null is accepted, and any earlier list is replaced without merging. Duplicate
     * entries are kept as given because no check runs.
     */
    public void setItem_list(List<ItemListBean> item_list) {
        this.item_list = item_list;
    }

    /**
     * One favourites entry. Nothing here requires exactly one of guide, star, broadcast,
     * meditation or fav_music to be set, so any mix, including none, can occur and each must be
     * null-checked. Being static, it can be built as new FavouriteInfo.ItemListBean() without any
     * FavouriteInfo instance.
     */
    public static class ItemListBean {

        /**
         * Defaults to 0, so an entry whose id was never set cannot be told apart from one whose id
         * really is 0.
         */
        private int id;
        /**
         * A float here, while GuideBean.index is an int. Copying the int in widens it, but going
         * back needs a cast that drops the fraction, e.g. 2.75f becomes 2.
         */
        private float index;
        /**
         * Plain int with no meaning attached in this code; any value, including negatives, is
         * stored as given.
         */
        private int status;
        /**
         * Carries its own func_type and func_id, which are separate from the fields of the same
         * names in each content bean. Nothing here keeps them equal, so callers that rely on them
         * matching must set both.
         */
        private MetaBean meta;
        private GuideBean guide;
        private StarBean star;
        private BroadcastBean broadcast;
        private MeditationBean meditation;
        /**
         * Typed list of FavMusicBean, unlike the List<?> fields of CategoryInfoBean, so elements
         * read from it need no cast.
         */
        private List<FavMusicBean> fav_music;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns 0.0f when never set.
         */
        public float getIndex() {
            return index;
        }

        /**
         * A float holds whole numbers exactly only up to 16777216. Larger values round: 16777217
         * passed in reads back as 16777216.0f.
         */
        public void setIndex(float index) {
            this.index = index;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored MetaBean reference, so calling its setters changes this entry's meta
         * as well.
         */
        public MetaBean getMeta() {
            return meta;
        }

        /**
         * Replaces the reference outright. Passing null clears the meta, and nothing else in the
         * entry is touched.
         */
        public void setMeta(MetaBean meta) {
            this.meta = meta;
        }

        /**
         * Null unless setGuide was called; the entry does not create a GuideBean on demand.
         */
        public GuideBean getGuide() {
            return guide;
        }

        public void setGuide(GuideBean guide) {
            this.guide = guide;
        }

        /**
         * Null unless setStar was called; other sub-beans are unaffected by whether this is set.
         */
        public StarBean getStar() {
            return star;
        }

        public void setStar(StarBean star) {
            this.star = star;
        }

        /**
         * Null unless setBroadcast was called.
         */
        public BroadcastBean getBroadcast() {
            return broadcast;
        }

        public void setBroadcast(BroadcastBean broadcast) {
            this.broadcast = broadcast;
        }

        /**
         * Null unless setMeditation was called.
         */
        public MeditationBean getMeditation() {
            return meditation;
        }

        public void setMeditation(MeditationBean meditation) {
            this.meditation = meditation;
        }

        /**
         * Returns the stored list reference, or null if none was set; callers must not assume an
         * empty list.
         */
        public List<FavMusicBean> getFav_music() {
            return fav_music;
        }

        /**
         * Stores the given list by reference; the same list handed to two entries is shared
         * between them.
         */
        public void setFav_music(List<FavMusicBean> fav_music) {
            this.fav_music = fav_music;
        }

        /**
         * Small record pairing func_type and func_id with a name and an int play time. Three
         * constructors let callers fill just the pair, the pair plus name and time, or nothing.
         * is_old has no constructor parameter, so it stays 0 unless setIs_old is called.
         */
        public static class MetaBean {

            /**
             * Independent of the func_type fields in the content beans; changing one never updates
             * the others.
             */
            private int func_type;
            private int func_id;
            /**
             * Stored as an int, not a boolean, so any int is accepted; code testing it should not
             * assume only 0 and 1 appear.
             */
            private int is_old;
            /**
             * Null after the two-argument or no-argument constructor.
             */
            private String fav_name;
            /**
             * No unit is fixed by this code; defaults to 0 when not passed in.
             */
            private int fav_play_time;

            /**
             * Leaves fav_name null and fav_play_time 0. For example, new MetaBean(3, 42) yields
             * func_type 3, func_id 42, is_old 0, fav_name null and fav_play_time 0.
             */
            public MetaBean(int func_type, int func_id) {
                this.func_type = func_type;
                this.func_id = func_id;
            }

            /**
             * Arguments run type, id, name, time. Because the two leading ints share a type,
             * swapping them still compiles and silently stores them in the wrong fields.
             */
            public MetaBean(int func_type, int func_id, String fav_name, int fav_play_time) {
                this.func_type = func_type;
                this.func_id = func_id;
                this.fav_name = fav_name;
                this.fav_play_time = fav_play_time;
            }

            /**
             * Written out because declaring the two constructors above removes Java's implicit
             * no-argument one. Without it, new MetaBean() would not compile. All five fields keep
             * their defaults here.
             */
            public MetaBean() {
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

            public int getIs_old() {
                return is_old;
            }

            /**
             * Any int is accepted; no constructor sets this, so this setter is the only place in
             * the class where it changes.
             */
            public void setIs_old(int is_old) {
                this.is_old = is_old;
            }

            public String getFav_name() {
                return fav_name;
            }

            /**
             * Accepts null, which restores the same state the two-argument constructor leaves.
             */
            public void setFav_name(String fav_name) {
                this.fav_name = fav_name;
            }

            public int getFav_play_time() {
                return fav_play_time;
            }

            /**
             * No check against negative values.
             */
            public void setFav_play_time(int fav_play_time) {
                this.fav_play_time = fav_play_time;
            }
        }

        /**
         * Large flat record for one content item. It reuses field names found in other beans
         * (cover_bigcard, color_bigcard, cover_minicard, bg_detail, price, price_origin,
         * func_type, func_id). These are separate fields with no link, so setting a price here
         * leaves every other bean's price unchanged. Its own nested types are MatchMetaBean,
         * CategoryInfoBean, ShareContentBean and AdviceBean.
         */
        public static class GuideBean {

            /**
             * Separate from ItemListBean.id; nothing here ties the two together.
             */
            private int id;
            private String musicdesc;
            private String musicdesc_web;
            /**
             * An int, while ItemListBean.index is a float, so the two cannot be assigned to each
             * other without a conversion.
             */
            private int index;
            private String resdesc;
            /**
             * resurl and musicurl are independent strings; setting one never fills or checks the
             * other.
             */
            private String resurl;
            private String musicurl;
            private String musicurl_try;
            /**
             * Kept separately from musicurl, so updating the URL alone leaves this etag unchanged
             * and possibly unmatched.
             */
            private String musicurl_etag;
            /**
             * Int with no unit fixed here; defaults to 0 when absent.
             */
            private int musiclength;
            private String music_secret;
            private int curver;
            /**
             * Independent of category_info.category_id; nothing keeps the two in step.
             */
            private int category_id;
            /**
             * Held as a String, while share_request_count is an int. Arithmetic needs parsing
             * first, and Integer.parseInt throws NumberFormatException for null or non-digit text
             * such as "12a".
             */
            private String music_play_count;
            private String buytype;
            private int share_request_count;
            /**
             * An int here but a long in FavouriteInfo, so the two differ in range: an int tops out
             * at 2147483647.
             */
            private int updated_at;
            /**
             * Only stored; no code in this class filters or removes anything based on it.
             */
            private int should_delete;
            private String share_danmu;
            /**
             * Both price fields are strings and are never parsed or compared here, so any text,
             * including an empty string, is kept as given.
             */
            private String price_origin;
            private String price;
            private int article_id;
            /**
             * free_start_time and free_end_time are set independently, and nothing checks that the
             * start is not after the end.
             */
            private int free_start_time;
            private int free_end_time;
            private String badge_text;
            private int badge_type;
            /**
             * A String here, while BroadcastBean.created_at is an int, so shared handling of the
             * two needs a conversion on one side.
             */
            private String created_at;
            private int dream_everyday;
            private String resdesc2;
            private String lyric;
            private String color_bigcard;
            private String cover_minicard;
            private String bg_detail;
            private int start_time;
            /**
             * Typed as MatchMetaBean, which is a distinct class from MatchMetaBeanX and
             * MatchMetaBeanXX even though all three hold one int. An instance of one cannot be
             * passed where another is expected; moving a value across means reading getType and
             * calling setType.
             */
            private MatchMetaBean match_meta;
            private int match_type;
            private int index_recommend;
            /**
             * Holds a full CategoryInfoBean whose fields overlap this bean's (price,
             * cover_bigcard, article_id and others) but are stored separately; reading a value
             * from the wrong level gives that level's copy.
             */
            private CategoryInfoBean category_info;
            private String article_url;
            private int free_limit_time;
            private int single_auth;
            private int func_type;
            private int func_id;
            private String share_request_link;
            private int share_need_count;
            /**
             * Null unless setShare_content was called; its four strings are separate from
             * share_request_link and share_danmu here.
             */
            private ShareContentBean share_content;
            /**
             * Typed List<AdviceBean>, whereas CategoryInfoBean.advice is an untyped List<?>;
             * elements of the two lists need different handling.
             */
            private List<AdviceBean> advice;
            private String buy_notice;
            /**
             * Stored as an int, not a boolean; any value is accepted.
             */
            private int huawei_only;
            private String music_intro;
            private String page_bg_color;
            private String page_bg_img;
            private String page_title_img;
            private String page_play_img;
            private String page_stop_img;
            private String page_vote_img;
            private String page_time_color;
            private String page_wave_img;
            private String cover_bigcard;
            /**
             * Stored as an int; the class attaches no meaning to particular values and performs no
             * check.
             */
            private int needvip;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Null unless set; this bean has no constructor that fills it.
             */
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

            /**
             * Returns the int index; compare the float ItemListBean.getIndex.
             */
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

            /**
             * Returns the string as stored; no URL parsing or validation happens here.
             */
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

            /**
             * Returns 0 when absent, which readers cannot tell apart from a real length of 0.
             */
            public int getMusiclength() {
                return musiclength;
            }

            public void setMusiclength(int musiclength) {
                this.musiclength = musiclength;
            }

            public String getMusic_secret() {
                return music_secret;
            }

            /**
             * Keeps the string exactly as passed; nothing in the class transforms or checks it.
             */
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

            /**
             * Does not touch category_info, so after this call the two category ids may differ.
             */
            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getMusic_play_count() {
                return music_play_count;
            }

            /**
             * Accepts any string, numeric or not; parsing is left to readers.
             */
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

            /**
             * Returns the int field; assigning it to a long widens without loss.
             */
            public int getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(int updated_at) {
                this.updated_at = updated_at;
            }

            public int getShould_delete() {
                return should_delete;
            }

            /**
             * Any int is accepted and nothing reacts to the change.
             */
            public void setShould_delete(int should_delete) {
                this.should_delete = should_delete;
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

            /**
             * Neither price setter checks format or the relation between origin and current price.
             */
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

            /**
             * No check against free_end_time; the two may be set in either order.
             */
            public void setFree_start_time(int free_start_time) {
                this.free_start_time = free_start_time;
            }

            public int getFree_end_time() {
                return free_end_time;
            }

            /**
             * Accepts a value earlier than free_start_time without complaint.
             */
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

            /**
             * Stores the text as given; no date parsing happens here.
             */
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
             * Returns the stored reference, so calling setType on the result changes what this
             * GuideBean reports.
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

            public CategoryInfoBean getCategory_info() {
                return category_info;
            }

            /**
             * Replaces the whole nested category; the old object is not modified and other holders
             * of it keep their reference.
             */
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

            public int getSingle_auth() {
                return single_auth;
            }

            public void setSingle_auth(int single_auth) {
                this.single_auth = single_auth;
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

            public String getShare_request_link() {
                return share_request_link;
            }

            public void setShare_request_link(String share_request_link) {
                this.share_request_link = share_request_link;
            }

            public int getShare_need_count() {
                return share_need_count;
            }

            public void setShare_need_count(int share_need_count) {
                this.share_need_count = share_need_count;
            }

            public ShareContentBean getShare_content() {
                return share_content;
            }

            /**
             * Null is accepted and clears the share content.
             */
            public void setShare_content(ShareContentBean share_content) {
                this.share_content = share_content;
            }

            /**
             * Returns the live list, or null when unset; changes to the result affect this bean.
             */
            public List<AdviceBean> getAdvice() {
                return advice;
            }

            /**
             * Stores the caller's list by reference without copying.
             */
            public void setAdvice(List<AdviceBean> advice) {
                this.advice = advice;
            }

            /**
             * Single-int holder whose type defaults to 0 when unset. Its own class is distinct
             * from the identically shaped holders nested elsewhere.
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

            /**
             * Category details nested in a guide. Most field names match MeditationBean one for
             * one, yet the two types are unrelated, so code handling both must copy field by
             * field. Its four lists are declared List<?>, so element types are not checked here.
             */
            public static class CategoryInfoBean {

                /**
                 * Separate from GuideBean.category_id; the class keeps no link between them.
                 */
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
                private String price_origin;
                private String price;
                private String sourceid;
                private String cover_bigcard;
                private String color_bigcard;
                private String cover_minicard;
                private String bg_detail;
                /**
                 * category_item_count is an int while category_count is a String; both are stored
                 * independently.
                 */
                private int category_item_count;
                private int category_item_duration;
                private int category_item_day;
                private String category_theory;
                private String buy_notice;
                /**
                 * Uses MatchMetaBeanX, nested in this class, not the sibling MatchMetaBean used by
                 * GuideBean.
                 */
                private MatchMetaBeanX match_meta;
                private int match_type;
                private int article_id;
                private int func_type;
                private int func_id;
                /**
                 * A String, unlike the int category_item_count above; readers needing a number
                 * must parse it.
                 */
                private String category_count;
                /**
                 * With a List<?> element type, items can only be read as Object, and nothing but
                 * null can be added through this reference. Casting items to a concrete type is up
                 * to the reader and throws ClassCastException on a mismatch.
                 */
                private List<?> tech;
                /**
                 * Untyped, unlike GuideBean.advice, which is a List<AdviceBean>.
                 */
                private List<?> advice;
                private List<?> vote;
                /**
                 * Has no counterpart in MeditationBean, which otherwise mirrors this class.
                 */
                private List<?> online_tag;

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

                /**
                 * Takes only MatchMetaBeanX; a MatchMetaBean or MatchMetaBeanXX instance will not
                 * compile here.
                 */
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
                 * Returns List<?>, so each element comes back as Object and must be cast by the
                 * caller.
                 */
                public List<?> getTech() {
                    return tech;
                }

                /**
                 * The wildcard accepts a list of any element type, e.g. a List<String> or a
                 * List<Integer>, with no check on its contents.
                 */
                public void setTech(List<?> tech) {
                    this.tech = tech;
                }

                public List<?> getAdvice() {
                    return advice;
                }

                /**
                 * Accepts any list; the stored reference is the caller's own.
                 */
                public void setAdvice(List<?> advice) {
                    this.advice = advice;
                }

                public List<?> getVote() {
                    return vote;
                }

                /**
                 * Accepts any list type; nothing here reads or converts the elements.
                 */
                public void setVote(List<?> vote) {
                    this.vote = vote;
                }

                public List<?> getOnline_tag() {
                    return online_tag;
                }

                /**
                 * Null is accepted and replaces any stored list.
                 */
                public void setOnline_tag(List<?> online_tag) {
                    this.online_tag = online_tag;
                }

                /**
                 * Nested inside CategoryInfoBean and shaped like MatchMetaBean, but a different
                 * type with its own type field defaulting to 0.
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
            }

            /**
             * Four independent strings. imgUrl is camelCase unlike the snake_case fields around
             * it, so its accessors are getImgUrl and setImgUrl.
             */
            public static class ShareContentBean {

                private String title;
                private String desc;
                /**
                 * Stored without validation; any string or null is kept.
                 */
                private String link;
                private String imgUrl;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }

            /**
             * Three-string item matching AdviceBeanX and VoteBean in shape, but a separate class,
             * so lists of one cannot hold the others.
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

        /**
         * Flat record for a star entry. It repeats the card fields and func_type/func_id seen in
         * other beans, each stored separately.
         */
        public static class StarBean {
            /**
             * Separate from ItemListBean.id; the class links neither value to the other.
             */
            private int star_id;
            private String star_period;
            private String star_name;
            private String star_name_detail;
            private String share_title;
            /**
             * A single String, not a list; any splitting into tags is left to the caller, since
             * this class does none.
             */
            private String star_tags;
            private String star_subtitle;
            private String star_intro;
            private String star_intro_link;
            /**
             * Despite its name, a single String, not a List; this class does not split it. It is
             * also independent of star_avatar.
             */
            private String star_avatar_list;
            /**
             * Int with no meaning attached here; any value is stored.
             */
            private int star_sex;
            private String star_audio;
            private String star_audio_etag;
            /**
             * Kept verbatim like every other string here; no processing happens in this class.
             */
            private String star_audio_secret;
            /**
             * star_audio_duration and star_audio_version are unrelated ints; neither is derived
             * from star_audio.
             */
            private int star_audio_duration;
            private int star_audio_version;
            private String star_audio_mini;
            private String star_share_bg;
            private String star_lighten_img;
            private String star_lighten_img_dark;
            /**
             * An int count here, whereas BroadcastBean keeps its comment count as a String.
             */
            private int star_comment_count;
            private int star_top;
            /**
             * week_score and month_score are strings, so comparing them as text orders "9" after
             * "10"; numeric comparison needs parsing first.
             */
            private String week_score;
            private String month_score;
            /**
             * star_index_male and star_index_female are set independently; nothing keeps them
             * consistent.
             */
            private int star_index_male;
            private int star_index_female;
            private String cover_bigcard;
            private String color_bigcard;
            private String cover_minicard;
            private String bg_detail;
            /**
             * A String, matching GuideBean but not BroadcastBean, whose created_at is an int.
             */
            private String created_at;
            /**
             * Int with no unit fixed in this code; defaults to 0.
             */
            private int start_time;
            private int curver;
            /**
             * Separate from star_avatar_list; setting one leaves the other as it was.
             */
            private String star_avatar;
            /**
             * Independent of star_intro_link and share_title; nothing derives one from another.
             */
            private String share_link2;
            private int func_type;
            private int func_id;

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

            /**
             * Returns the raw string; the caller must split it if it holds several values.
             */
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

            /**
             * Returns the stored string as is.
             */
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

            /**
             * Returns text; null when unset, so parsing without a null check throws.
             */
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
        }

        /**
         * Meditation category record whose fields mirror CategoryInfoBean, but with typed lists of
         * TechBean, AdviceBeanX and VoteBean and without online_tag. Its match_meta field is
         * declared further down, after its accessors; Java resolves fields regardless of position,
         * so that placement changes nothing.
         */
        public static class MeditationBean {
            /**
             * Standalone id; nothing here links it to GuideBean.category_id or
             * CategoryInfoBean.category_id.
             */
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
             * Kept as text and never parsed here.
             */
            private String price_origin;
            private String price;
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
            private int article_id;
            private int func_type;
            private int func_id;
            /**
             * A String count beside int category_item_count; both are stored independently.
             */
            private String category_count;
            /**
             * Typed as TechBean, so elements come back ready to use, unlike the Object elements of
             * CategoryInfoBean.tech.
             */
            private List<TechBean> tech;
            /**
             * Uses AdviceBeanX, which has the same three strings as GuideBean's AdviceBean but is
             * a separate class.
             */
            private List<AdviceBeanX> advice;
            /**
             * VoteBean also has the name, desc and icon strings, yet remains its own type.
             */
            private List<VoteBean> vote;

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

            /**
             * Reads the match_meta field declared a few lines below; Java lets methods use fields
             * declared after them.
             */
            public MatchMetaBeanXX getMatch_meta() {
                return match_meta;
            }

            /**
             * Takes only MatchMetaBeanXX, the holder nested in this class.
             */
            public void setMatch_meta(MatchMetaBeanXX match_meta) {
                this.match_meta = match_meta;
            }

            /**
             * Defaults to null like the other object fields, whatever its position in the class
             * body.
             */
            private MatchMetaBeanXX match_meta;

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
             * Returns the live list, or null when unset.
             */
            public List<TechBean> getTech() {
                return tech;
            }

            /**
             * Stores the caller's list by reference without copying.
             */
            public void setTech(List<TechBean> tech) {
                this.tech = tech;
            }

            public List<AdviceBeanX> getAdvice() {
                return advice;
            }

            public void setAdvice(List<AdviceBeanX> advice) {
                this.advice = advice;
            }

            public List<VoteBean> getVote() {
                return vote;
            }

            /**
             * Replaces any earlier list; null is accepted.
             */
            public void setVote(List<VoteBean> vote) {
                this.vote = vote;
            }


            /**
             * Third single-int holder, scoped to MeditationBean; its type defaults to 0.
             */
            public static class MatchMetaBeanXX {

                private int type;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * name and name_en are separate strings; nothing here falls back from one to the other
             * when one is null.
             */
            public static class TechBean {

                private String name;
                private String name_en;
                private String icon;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getName_en() {
                    return name_en;
                }

                public void setName_en(String name_en) {
                    this.name_en = name_en;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * Same three fields as GuideBean's AdviceBean, but a distinct nested type.
             */
            public static class AdviceBeanX {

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

            /**
             * Shaped like AdviceBeanX, but kept as its own type in the vote list.
             */
            public static class VoteBean {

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

        /**
         * Flat record for a broadcast. Its play, praise and comment counts are strings, while its
         * duration and creation time are ints. Card and func fields repeat names from other beans
         * but are stored only here.
         */
        public static class BroadcastBean {

            /**
             * Standalone id, unrelated to ItemListBean.id in this code.
             */
            private int broadcast_id;
            private String broadcast_title;
            private String broadcast_tags;
            private String broadcast_cover;
            private String broadcast_period;
            /**
             * broadcast_audio_link and broadcast_audio_link_mini are set independently; neither is
             * derived from the other.
             */
            private String broadcast_audio_link;
            private String broadcast_audio_link_mini;
            /**
             * Int with no unit fixed here; defaults to 0.
             */
            private int broadcast_audio_duration;
            private String broadcast_audio_source;
            /**
             * Kept apart from the audio links, so changing a link does not update this value.
             */
            private String broadcast_audio_etag;
            /**
             * broadcast_icons and broadcast_icons_ids are both single strings; nothing here pairs
             * or splits their contents.
             */
            private String broadcast_icons;
            private String broadcast_icons_ids;
            private String broadcast_author;
            private String broadcast_speaker;
            private String broadcast_content_text;
            private String broadcast_content_card;
            /**
             * The three counts are strings, so they need parsing before arithmetic;
             * Integer.parseInt rejects null and non-digit text with NumberFormatException.
             */
            private String broadcast_play_count;
            private String broadcast_praise_count;
            private String broadcast_comment_count;
            private String broadcast_share_title;
            private String broadcast_share_desc;
            private String broadcast_summary;
            /**
             * An int, unlike the String created_at of GuideBean and StarBean.
             */
            private int created_at;
            /**
             * Stored verbatim; this class does nothing with its value.
             */
            private String music_secret;
            private String cover_bigcard;
            private String cover_minicard;
            private String color_bigcard;
            private String bg_detail;
            /**
             * Int, independent of the curver fields in GuideBean and StarBean.
             */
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

            /**
             * Returns 0 when never set.
             */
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

            /**
             * Returns the int timestamp field; readers of the GuideBean or StarBean field get a
             * String instead.
             */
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
        }

        /**
         * Largest bean, mixing catalogue fields with music_volume, playing, pitch and rate. A
         * twelve-argument constructor fills a chosen subset of these, and a no-argument one leaves
         * everything at defaults. Like the other beans, it keeps no links between its own fields.
         */
        public static class FavMusicBean {

            private int id;//ID
            private int mtype;//音频的类型 长短音频
            /**
             * Int with no meaning attached in this code.
             */
            private int as_miniapp;
            private String musicdesc;//音频名字
            /**
             * Independent of musicdesc; a null here does not fall back to the main name.
             */
            private String musicdesc_miniapp;
            private int sub_type;
            /**
             * idx, index_music_plus and index_music_miniapp are three separate ints; setting one
             * leaves the others untouched.
             */
            private int idx;
            private int index_music_plus;
            /**
             * Int id kept separately from id; nothing relates the two.
             */
            private int descid;
            private String resdesc;//介绍
            /**
             * Separate from resdesc; each is set on its own.
             */
            private String resdesc_miniapp;
            private String resurl;//图片 url
            private int makerid;
            private String musicurl;
            private String musicurl_try;
            /**
             * Each etag field is stored apart from its URL, so replacing musicurl_try alone leaves
             * this value as it was.
             */
            private String musicurl_try_etag;
            private String musicurl_etag;
            /**
             * Stored text only; no hash is computed or checked in this class.
             */
            private String musicurl_md5;
            private String musicurl_meta;
            private String musicurl_miniapp;
            private String musicurl_miniapp_meta;
            /**
             * guideurl_etag and bgmurl_etag have no matching URL fields in this bean; they are
             * kept as plain strings.
             */
            private String guideurl_etag;
            private String bgmurl_etag;
            private int musiclength;//时长
            private int curver;
            /**
             * An int, unlike the long updated_at on FavouriteInfo.
             */
            private int updated_at;
            /**
             * Int with no range check.
             */
            private int breath_difficult;
            private String remark;
            private int as_music_plus;
            /**
             * The music_* attr ints and music_custom are independent values with no meaning fixed
             * here.
             */
            private int music_custom;
            private int music_user_speak_attr;
            private int music_brain_wave_attr;
            private int music_atmosphere_attr;
            /**
             * Single String; any list-like content is not split by this class.
             */
            private String music_label;
            private String cover_miniapp_big;
            private String cover_miniapp_white;
            private String cover_miniapp_black;
            private String color_miniapp;
            private int index_music_miniapp;
            /**
             * Set by the twelve-argument constructor, unlike the other colour fields here.
             */
            private String color_music_plus;
            /**
             * The four play counts are ints, so a total built in an int over many beans wraps to a
             * negative number past 2147483647; a long accumulator avoids that.
             */
            private int smallsleep_play_count_week;//播放次数
            /**
             * week5 and total5 are separate counts, not derived from week and total.
             */
            private int smallsleep_play_count_week5;
            private int smallsleep_play_count_total;
            private int smallsleep_play_count_total5;
            /**
             * Int id with no relation to id in this code.
             */
            private int sdk_id;
            /**
             * Only stored; nothing in this class acts on it.
             */
            private int should_delete;
            private String music_animation;
            private int music_tag_smallsleep;
            /**
             * music_hq and lab_pure_music are ints, not booleans, so any value is accepted.
             */
            private int music_hq;
            private int lab_pure_music;
            private String breath_subtitle;
            private String breath_color;
            private String breath_cover;
            /**
             * All breath_* fields are free strings; none are parsed here.
             */
            private String breath_rhythm;
            private String price_origin;
            /**
             * The constructor fills price but not price_origin, which stays null.
             */
            private String price;
            private String music_secret;
            /**
             * Separate URL and etag from musicurl; setting either pair leaves the other untouched.
             */
            private String musicurl_m4a;
            private String musicurl_m4a_etag;
            private String cover_bigcard;
            private String color_bigcard;
            /**
             * Int with no unit fixed here.
             */
            private int start_time;
            private int func_type;
            private int func_id;
            /**
             * No clamping is applied, so values outside any expected range are stored unchanged.
             */
            private float music_volume;
            /**
             * An int, not a boolean; it is one of the constructor's inputs.
             */
            private int playing;
            /**
             * pitch and rate are floats; both start at 0.0f when the no-argument constructor is
             * used.
             */
            private float pitch;
            private float rate;
            /**
             * Not covered by either constructor; remains null until setPartner_cover is called.
             */
            private String partner_cover;
            /**
             * Declared last but taken as the third constructor argument.
             */
            private int needcoin;

            /**
             * Parameter order differs from field order, so match arguments by position. For
             * example, new FavMusicBean(7, "n", 0, "u", "c", "0", 1, 2, 0.5f, 1, 1.0f, 1.0f) sets
             * id 7, musicdesc "n", needcoin 0, resurl "u", color_music_plus "c", price "0",
             * func_type 1, func_id 2, music_volume 0.5f, playing 1, pitch 1.0f and rate 1.0f.
             * Every other field keeps its default.
             */
            public FavMusicBean(int id, String musicdesc, int needcoin, String resurl, String color_music_plus, String price, int func_type, int func_id, float music_volume, int playing, float pitch, float rate) {
                this.id = id;
                this.musicdesc = musicdesc;
                this.needcoin = needcoin;
                this.resurl = resurl;
                this.color_music_plus = color_music_plus;
                this.price = price;
                this.func_type = func_type;
                this.func_id = func_id;
                this.music_volume = music_volume;
                this.playing = playing;
                this.pitch = pitch;
                this.rate = rate;
            }

            /**
             * Written out because the constructor above removes Java's implicit no-argument one.
             * Here every field stays at 0, 0.0f or null.
             */
            public FavMusicBean() {
            }

            /**
             * Returns 0 when never set, whether the no-argument constructor was used or 0 was
             * passed in.
             */
            public int getNeedcoin() {
                return needcoin;
            }

            public void setNeedcoin(int needcoin) {
                this.needcoin = needcoin;
            }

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

            /**
             * Null for beans built with the no-argument constructor until setMusicdesc is called.
             */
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

            /**
             * One of the few strings the twelve-argument constructor fills; all other URL fields
             * start null.
             */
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

            /**
             * Does not touch musicurl_etag or musicurl_md5, so they may no longer describe the new
             * URL.
             */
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

            /**
             * Returns 0 when absent; the constructors never set it.
             */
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

            /**
             * Returns the raw int; no totals are derived here.
             */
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

            /**
             * Returns the string set by the constructor or by setPrice; no numeric conversion is
             * done.
             */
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

            /**
             * Returns this bean's own value; MetaBean's func_type for the same entry is stored
             * separately.
             */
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
             * Returns the float as stored, 0.0f by default.
             */
            public float getMusic_volume() {
                return music_volume;
            }

            /**
             * Any float is accepted, including negative values and NaN.
             */
            public void setMusic_volume(float music_volume) {
                this.music_volume = music_volume;
            }

            public int getPlaying() {
                return playing;
            }

            /**
             * Any int is accepted; the class does not restrict it to particular values.
             */
            public void setPlaying(int playing) {
                this.playing = playing;
            }

            public float getPitch() {
                return pitch;
            }

            /**
             * No range check; 0.0f and negative values are stored as given.
             */
            public void setPitch(float pitch) {
                this.pitch = pitch;
            }

            public float getRate() {
                return rate;
            }

            /**
             * Stores the float unchanged, without any limits.
             */
            public void setRate(float rate) {
                this.rate = rate;
            }

            public String getPartner_cover() {
                return partner_cover;
            }

            /**
             * Null is accepted and clears the stored value.
             */
            public void setPartner_cover(String partner_cover) {
                this.partner_cover = partner_cover;
            }
        }
    }
}
