/*
 * Mutable data holder for one music item: identity and article link, descriptive text, resource
 * and audio URLs, pricing and unlock conditions, sharing text, page styling values, and a nested
 * bean for share content. Every field is private, with a plain getter and setter pair and no
 * validation. Unset ints read as 0 and unset references read as null. Field names keep their
 * snake_case spelling and the accessors mirror them, so any reflection-based mapper that binds by
 * field name sees exactly these names.
 */
package com.ixlanex.brainmusic.model;

import com.priteza.fenroren.library.model.HumanVoiceType;

public class HumanRaw {
    /**
     * An article id of 0 cannot be told apart from a value that was never set, because int fields
     * default to 0.
     */
    private int article_id;
    private String article_url;
    /**
     * This item id is stored independently; nothing here ties it to article_id or category_id.
     */
    private int id;
    private String musicdesc;
    private String musicdesc_web;
    private String index;
    private String resdesc;
    private String resurl;
    /**
     * The plain, trial and etag URL strings are three separate fields, and nothing in this class
     * derives one from another, so each must be set on its own.
     */
    private String musicurl;
    private String musicurl_try;
    private String musicurl_etag;
    /**
     * The length is kept as text, so any arithmetic needs parsing by the caller, who must handle
     * null and non-numeric strings; the class does not check the format.
     */
    private String musiclength;
    private String curver;
    /**
     * This id and the category_info object are independent fields, so setting one does not update
     * the other, and the two can disagree.
     */
    private int category_id;
    /**
     * Play count, coin requirement, buy type, share-request count and both prices are Strings even
     * where the values look numeric, so parsing and number-format handling are left to callers.
     */
    private String music_play_count;
    private int huawei_only;
    private String needcoin;
    private String buytype;
    /**
     * ShareInfoBean in HumanUnlock has a field of the same name stored as an int, while here it is
     * a String, so values move between the two only through parsing.
     */
    private String share_request_count;
    /**
     * This field, should_delete, needvip, func_type and func_id are ints that read 0 when never
     * set.
     */
    private int updated_at;
    private int should_delete;
    private String share_danmu;
    private String music_intro;
    /**
     * The page appearance values (colors and image references) are raw Strings; a color string is
     * neither parsed nor validated here.
     */
    private String page_bg_color;
    private String page_bg_img;
    private String page_title_img;
    private String page_play_img;
    private String page_stop_img;
    private String page_vote_img;
    private String page_time_color;
    private String page_wave_img;
    /**
     * Declared as Object, so its runtime type depends on whatever fills it. Check it with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object payfuncid;
    private int needvip;
    private String price_origin;
    private String price;
    private int func_type;
    private int func_id;
    private String share_request_link;
    /**
     * Unlike share_request_count, this count is an int and defaults to 0 when unset.
     */
    private int share_need_count;
    /**
     * This stays null until setShare_content is called, so callers must null-check it before
     * reading the title, link or image URL.
     */
    private ShareContentBean share_content;
    /**
     * The category details use a type from another library; this class only stores the reference
     * and never reads it.
     */
    private HumanVoiceType category_info;
    private String music_secret;

    public String getMusic_secret() {
        return music_secret;
    }

    public void setMusic_secret(String music_secret) {
        this.music_secret = music_secret;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getArticle_url() {
        return article_url;
    }

    public void setArticle_url(String article_url) {
        this.article_url = article_url;
    }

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

    public String getCurver() {
        return curver;
    }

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

    public Object getPayfuncid() {
        return payfuncid;
    }

    public void setPayfuncid(Object payfuncid) {
        this.payfuncid = payfuncid;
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

    public void setShare_content(ShareContentBean share_content) {
        this.share_content = share_content;
    }

    public HumanVoiceType getCategory_info() {
        return category_info;
    }

    public void setCategory_info(HumanVoiceType category_info) {
        this.category_info = category_info;
    }

    /**
     * A static nested class, so it can be created without a HumanRaw instance. Its four String
     * fields start as null and are stored without validation.
     */
    public static class ShareContentBean {
        private String title;
        private String desc;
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

}
