/*
 * Groups five independent lists of nested record types into one container. Each getter returns,
 * and each setter stores, the List reference it is given, without copying or checking it, so later
 * changes a caller makes to that list are seen through the getter. The nested classes are static,
 * so each can be created and filled on its own. VoiceBean holds a nested CategoryInfoBean and
 * VipCardBean holds an imported VipPrice.CoverListBean; every other member is a plain int or
 * String. No method computes or validates anything, so every value read back is the one last set.
 */
package com.ixlanex.brainmusic.model;

import com.priteza.fenroren.library.model.VipPrice;

import java.util.List;

/**
 * All five list fields start as null, so code that iterates, for example, getVoice() must handle
 * null as well as an empty list.
 */
public class VipRecommendMusic {

    /**
     * This class keeps no link between the five lists: the element at a given position in one list
     * has no tie here to the element at the same position in another.
     */
    private List<VipRecommendBean> vip_recommend;
    private List<SimpleBean> simple;
    private List<VoiceBean> voice;
    private List<VoiceCategoryBean> voice_category;
    /**
     * Holds VipCardBean entries; like the other four lists it is null until setVip_card runs.
     */
    private List<VipCardBean> vip_card;

    public List<VipRecommendBean> getVip_recommend() {
        return vip_recommend;
    }

    /**
     * Stores the caller's list by reference, so adding to that list after this call also changes
     * what getVip_recommend returns; passing null makes the getter return null.
     */
    public void setVip_recommend(List<VipRecommendBean> vip_recommend) {
        this.vip_recommend = vip_recommend;
    }

    public List<SimpleBean> getSimple() {
        return simple;
    }

    public void setSimple(List<SimpleBean> simple) {
        this.simple = simple;
    }

    public List<VoiceBean> getVoice() {
        return voice;
    }

    public void setVoice(List<VoiceBean> voice) {
        this.voice = voice;
    }

    public List<VoiceCategoryBean> getVoice_category() {
        return voice_category;
    }

    public void setVoice_category(List<VoiceCategoryBean> voice_category) {
        this.voice_category = voice_category;
    }

    public List<VipCardBean> getVip_card() {
        return vip_card;
    }

    public void setVip_card(List<VipCardBean> vip_card) {
        this.vip_card = vip_card;
    }

    /**
     * Holds one purchasable entry. Both prices are Strings, so sorting or comparing them as text
     * gives the wrong order: "19.9" sorts before "9.9" because '1' comes before '9', and numeric
     * use needs parsing first.
     */
    public static class VipCardBean {

        /**
         * goods_id is an int while the prices and name are Strings; a goods_id never set reads
         * back as 0.
         */
        private int goods_id;
        private String goods_name;
        /**
         * goods_default is an int, not a boolean, and nothing here limits which values it can
         * hold.
         */
        private int goods_default;
        private String goods_price_origin;
        private String goods_price;
        private String goods_ticket_coupon;
        private String goods_badge_text;
        /**
         * cover_recommend starts as null, so reading its contents through getCover_recommend needs
         * a null check first.
         */
        private VipPrice.CoverListBean cover_recommend;

        public VipPrice.CoverListBean getCover_recommend() {
            return cover_recommend;
        }

        /**
         * Stores the given CoverListBean reference itself, so later changes to that object show
         * through getCover_recommend.
         */
        public void setCover_recommend(VipPrice.CoverListBean cover_recommend) {
            this.cover_recommend = cover_recommend;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getGoods_default() {
            return goods_default;
        }

        public void setGoods_default(int goods_default) {
            this.goods_default = goods_default;
        }

        public String getGoods_price_origin() {
            return goods_price_origin;
        }

        public void setGoods_price_origin(String goods_price_origin) {
            this.goods_price_origin = goods_price_origin;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_ticket_coupon() {
            return goods_ticket_coupon;
        }

        public void setGoods_ticket_coupon(String goods_ticket_coupon) {
            this.goods_ticket_coupon = goods_ticket_coupon;
        }

        public String getGoods_badge_text() {
            return goods_badge_text;
        }

        public void setGoods_badge_text(String goods_badge_text) {
            this.goods_badge_text = goods_badge_text;
        }
    }

    /**
     * Has the same fifteen fields, with the same types, as VoiceBean.CategoryInfoBean, but the two
     * are separate classes. A value of one cannot be assigned to a variable of the other, so
     * moving data between them means setting each field in turn.
     */
    public static class VoiceCategoryBean {

        private int category_id;
        private String category_name;
        private String category_subtitle;
        private String category_intro;
        private String category_use;
        /**
         * category_index is only stored; nothing in this class sorts the voice_category list by
         * it, so the list keeps whatever order it was set with.
         */
        private int category_index;
        private String category_icon;
        private String category_cover;
        private String category_cover2;
        private String price_origin;
        private String price;
        /**
         * sourceid is a String, unlike the int ids in this class, so it cannot be compared with
         * category_id or func_id without conversion.
         */
        private String sourceid;
        private int func_type;
        private int func_id;
        /**
         * category_count is a String despite the count name, so arithmetic needs parsing first; it
         * is null when unset.
         */
        private String category_count;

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
    }

    /**
     * Mixes String and int for related data. created_at is a String while updated_at is an int.
     * needcoin and curver are Strings here but ints in SimpleBean, so code moving values between
     * the two beans must convert them.
     */
    public static class VoiceBean {

        private int id;
        /**
         * index is a String in this class, so it orders as text: "10" sorts before "9".
         */
        private String index;
        private String musicdesc;
        private String musicdesc_web;
        private String resdesc;
        private String resurl;
        private String musicurl;
        /**
         * musicurl_etag is a separate field from musicurl, so setMusicurl leaves it unchanged;
         * each must be set on its own.
         */
        private String musicurl_etag;
        private String musicurl_try;
        /**
         * musiclength is a String, so using it as a number needs parsing first; it is null when
         * never set.
         */
        private String musiclength;
        /**
         * music_secret is stored and returned as the same String reference, with no change made by
         * this class.
         */
        private String music_secret;
        private String curver;
        private int category_id;
        private String music_play_count;
        private String created_at;
        /**
         * An int that stays 0 until setHuawei_only runs; the class reads nothing from it.
         */
        private int huawei_only;
        private String needcoin;
        private String buytype;
        private String share_request_count;
        /**
         * updated_at is an int while created_at above is a String, so comparing the two needs a
         * conversion of one side.
         */
        private int updated_at;
        /**
         * should_delete is only a stored int; no code here removes or filters the bean based on
         * it.
         */
        private int should_delete;
        private String share_title;
        private String share_desc;
        private String share_imgurl;
        private String share_danmu;
        private String music_intro;
        private String dream_everyday;
        private String page_bg_color;
        private String page_bg_img;
        private String page_title_img;
        private String page_play_img;
        private String page_stop_img;
        private String page_vote_img;
        private String page_time_color;
        private String page_wave_img;
        /**
         * needvip is an int, so a check on it must compare against a number rather than test a
         * boolean.
         */
        private int needvip;
        private String price_origin;
        private String price;
        private int article_id;
        /**
         * free_start_time and free_end_time are Strings and free_limit_time further down is an
         * int; this class relates none of the three to the others.
         */
        private String free_start_time;
        private String free_end_time;
        private String badge_text;
        private String badge_type;
        private int single_auth;
        private int func_type;
        private int func_id;
        /**
         * category_info starts as null, so a chained call such as
         * getCategory_info().getCategory_name() throws NullPointerException for a VoiceBean whose
         * category was never set.
         */
        private CategoryInfoBean category_info;
        private String article_url;
        private int free_limit_time;

        /**
         * The accessors below are not in field order, so find one by name rather than by its
         * field's position.
         */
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

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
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

        /**
         * Returns the etag for musicurl only; musicurl_try in this class has no etag field of its
         * own, unlike in SimpleBean.
         */
        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public String getMusiclength() {
            return musiclength;
        }

        public void setMusiclength(String musiclength) {
            this.musiclength = musiclength;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getCurver() {
            return curver;
        }

        /**
         * Takes a String, while SimpleBean.setCurver takes an int, so the same value needs
         * conversion when copied between them.
         */
        public void setCurver(String curver) {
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

        public String getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(String needcoin) {
            this.needcoin = needcoin;
        }

        public String getBuytype() {
            return buytype;
        }

        public void setBuytype(String buytype) {
            this.buytype = buytype;
        }

        public String getShare_request_count() {
            return share_request_count;
        }

        public void setShare_request_count(String share_request_count) {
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

        public String getFree_start_time() {
            return free_start_time;
        }

        public void setFree_start_time(String free_start_time) {
            this.free_start_time = free_start_time;
        }

        public String getFree_end_time() {
            return free_end_time;
        }

        public void setFree_end_time(String free_end_time) {
            this.free_end_time = free_end_time;
        }

        public String getBadge_text() {
            return badge_text;
        }

        public void setBadge_text(String badge_text) {
            this.badge_text = badge_text;
        }

        public String getBadge_type() {
            return badge_type;
        }

        public void setBadge_type(String badge_type) {
            this.badge_type = badge_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDream_everyday() {
            return dream_everyday;
        }

        public void setDream_everyday(String dream_everyday) {
            this.dream_everyday = dream_everyday;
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

        public CategoryInfoBean getCategory_info() {
            return category_info;
        }

        /**
         * Stores the given CategoryInfoBean reference itself, so later changes to that object show
         * through getCategory_info.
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

        /**
         * Nested static inside VoiceBean, so it is referred to as
         * VipRecommendMusic.VoiceBean.CategoryInfoBean and can be created without any VoiceBean.
         */
        public static class CategoryInfoBean {

            /**
             * This category_id and VoiceBean's own category_id are separate fields; setting one
             * does not change the other, so the two can disagree.
             */
            private int category_id;
            private String category_name;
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
            private int func_type;
            private int func_id;
            /**
             * A String like in VoiceCategoryBean, so the same parsing is needed before using it as
             * a number.
             */
            private String category_count;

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
        }
    }

    /**
     * Has no nested objects: each field is an int or a String, so a new instance is fully filled
     * once every setter has run.
     */
    public static class SimpleBean {

        /**
         * index_music_plus is an int while color_music_plus is a String; neither is derived from
         * the other here.
         */
        private int index_music_plus;
        private int curver;
        private String musicurl;
        /**
         * The three URL fields (musicurl, musicurl_m4a, musicurl_try) each pair with their own
         * etag field, and every field in these pairs is set independently.
         */
        private String musicurl_m4a;
        private String musicurl_m4a_etag;
        private String musicurl_try;
        private String musicurl_try_etag;
        /**
         * needcoin is an int here but a String in VoiceBean, so copying a VoiceBean value across
         * needs Integer.parseInt, which turns "5" into 5 and throws NumberFormatException on
         * non-numeric text.
         */
        private int needcoin;
        private String musicurl_etag;
        /**
         * id sits between other fields, but getId and setId are the first accessors below; the
         * field order has no effect on behavior.
         */
        private int id;
        private String resurl;
        private String musicdesc;
        private int lab_pure_music;
        private String color_music_plus;
        /**
         * should_delete is only stored; the bean stays in its list whatever this value is.
         */
        private int should_delete;
        /**
         * music_hq and music_tag_smallsleep are ints that stay 0 until their setters run.
         */
        private int music_hq;
        private int music_tag_smallsleep;
        private String price_origin;
        private String price;
        private String music_secret;
        /**
         * single_auth, func_type and func_id here match the int fields of the same names in
         * VoiceBean, so these three copy across without conversion.
         */
        private int single_auth;
        private int func_type;
        private int func_id;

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

        /**
         * Takes an int, unlike VoiceBean.setNeedcoin, which takes a String.
         */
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
    }

    /**
     * Holds one entry of the vip_recommend list: two ints and two Strings, with no nested objects.
     */
    public static class VipRecommendBean {

        private int recommend_id;
        /**
         * recommend_index is only stored; nothing here sorts vip_recommend by it, so the list
         * keeps the order it was set with.
         */
        private int recommend_index;
        private String recommend_img;
        private String recommend_link;

        /**
         * Returns 0 when never set, which looks the same as an explicit id of 0.
         */
        public int getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(int recommend_id) {
            this.recommend_id = recommend_id;
        }

        public int getRecommend_index() {
            return recommend_index;
        }

        public void setRecommend_index(int recommend_index) {
            this.recommend_index = recommend_index;
        }

        public String getRecommend_img() {
            return recommend_img;
        }

        public void setRecommend_img(String recommend_img) {
            this.recommend_img = recommend_img;
        }

        public String getRecommend_link() {
            return recommend_link;
        }

        /**
         * Stores the link String exactly as given, with no check of its format; null is accepted
         * and read back as null.
         */
        public void setRecommend_link(String recommend_link) {
            this.recommend_link = recommend_link;
        }
    }
}
