/*
 * Carries one course item with a getter and setter per field, plus nested types for its category,
 * link cards, keywords and tags. Unset objects and lists stay null, and unset numbers read 0. The
 * exceptions are the local play_status and hasShowMore fields, which start at 101 and false.
 * CourseBean and its nested types implement Serializable, so serializing an instance also needs
 * every field type to be serializable, including TagInfoModel, LinkMetaBean and TagInfo.
 */
package com.fenroren.guidegoodsleep.bean;

import com.fenroren.commonlib.bean.LinkMetaBean;
import com.fenroren.commonlib.muduleservice.home.model.TagInfoModel;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One guide or lesson (music/voice/detail?voice_id, and each item of a meditation series). Field names are the
 * server's JSON names. play_status (101 stopped, 102 playing, 103 downloading) and hasShowMore are kept by the
 * course list for its rows, not sent by the server.
 */
public class CourseBean implements Serializable {

    /**
     * The id is a long, while func_id and category_id are ints, so code that passes ids between
     * them has to convert.
     */
    private long id;
    private int func_type;
    private int func_id;
    private String musicdesc;
    private String resdesc;
    private int musiclength;
    private String resurl;
    private String bg_detail;
    private String cover_bigcard;
    private String cover_minicard;
    private String color_bigcard;
    private String save_img;
    private String sex_label;
    private int needvip;
    private int needcoin;
    /**
     * Both prices stay strings exactly as they arrive, so any formatting, parsing or comparison is
     * left to whoever reads them.
     */
    private String price;
    private String price_origin;
    /**
     * category_id and category_info's own category_id are set separately; nothing here keeps them
     * equal, so callers must choose which one to trust.
     */
    private int category_id;
    private CategoryInfoBean category_info;
    /**
     * The same MatchMeta type serves two roles: the series link and the supporting-knowledge card.
     * Each can be null independently.
     */
    private MatchMeta category_jump_link;
    private MatchMeta match_meta;
    private TagInfoModel tag_info;
    private int is_meditation_item;
    private int online_listen;
    private int learned;
    private String buy_notice;
    /**
     * advice reuses RecommendBean, the same row type that MeditationDetailBean uses for its own
     * advice and vote lists.
     */
    private List<RecommendBean> advice;
    private List<KeyWord> keywords;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getMusicdesc() {
        return musicdesc;
    }

    public void setMusicdesc(String musicdesc) {
        this.musicdesc = musicdesc;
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

    public String getResurl() {
        return resurl;
    }

    public void setResurl(String resurl) {
        this.resurl = resurl;
    }

    public String getBg_detail() {
        return bg_detail;
    }

    public void setBg_detail(String bg_detail) {
        this.bg_detail = bg_detail;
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

    public String getSave_img() {
        return save_img;
    }

    public void setSave_img(String save_img) {
        this.save_img = save_img;
    }

    public String getSex_label() {
        return sex_label;
    }

    public void setSex_label(String sex_label) {
        this.sex_label = sex_label;
    }

    public int getNeedvip() {
        return needvip;
    }

    public void setNeedvip(int needvip) {
        this.needvip = needvip;
    }

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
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

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public CategoryInfoBean getCategory_info() {
        return category_info;
    }

    public void setCategory_info(CategoryInfoBean category_info) {
        this.category_info = category_info;
    }

    public MatchMeta getCategory_jump_link() {
        return category_jump_link;
    }

    public void setCategory_jump_link(MatchMeta category_jump_link) {
        this.category_jump_link = category_jump_link;
    }

    public MatchMeta getMatch_meta() {
        return match_meta;
    }

    public void setMatch_meta(MatchMeta match_meta) {
        this.match_meta = match_meta;
    }

    public TagInfoModel getTag_info() {
        return tag_info;
    }

    public void setTag_info(TagInfoModel tag_info) {
        this.tag_info = tag_info;
    }

    public int getIs_meditation_item() {
        return is_meditation_item;
    }

    public void setIs_meditation_item(int is_meditation_item) {
        this.is_meditation_item = is_meditation_item;
    }

    public int getOnline_listen() {
        return online_listen;
    }

    public void setOnline_listen(int online_listen) {
        this.online_listen = online_listen;
    }

    public int getLearned() {
        return learned;
    }

    public void setLearned(int learned) {
        this.learned = learned;
    }

    public String getBuy_notice() {
        return buy_notice;
    }

    public void setBuy_notice(String buy_notice) {
        this.buy_notice = buy_notice;
    }

    public List<RecommendBean> getAdvice() {
        return advice;
    }

    public void setAdvice(List<RecommendBean> advice) {
        this.advice = advice;
    }

    public List<KeyWord> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeyWord> keywords) {
        this.keywords = keywords;
    }

    /**
     * The getter is typed List<OnlineTagBean>, but the setter accepts any TagInfo list, so the
     * declared element type is not guaranteed.
     */
    private List<OnlineTagBean> online_tag;

    /**
     * Every new instance starts at 101. setPlay_status stores any int without checking it against
     * the three listed codes.
     */
    private int play_status = 101;

    /**
     * Starts false and is only changed through setHasShowMore.
     */
    private boolean hasShowMore;

    public List<OnlineTagBean> getOnline_tag() {
        return online_tag;
    }

    /**
     * The baby-music and breathing presenters hand over their own tag lists (plain TagInfo); the list is kept as it
     * is, and readers that only need TagInfo (the detail presenter) read it as such.
     */
    @SuppressWarnings("unchecked")
    public void setOnline_tag(List<? extends TagInfo> online_tag) {
        // The unchecked cast converts nothing and checks nothing. A plain TagInfo element only
        // fails, with a ClassCastException, when a caller reads it as OnlineTagBean; callers that
        // read it as TagInfo work.
        this.online_tag = (List<OnlineTagBean>) online_tag;
    }

    public int getPlay_status() {
        return play_status;
    }

    public void setPlay_status(int play_status) {
        this.play_status = play_status;
    }

    public boolean isHasShowMore() {
        return hasShowMore;
    }

    public void setHasShowMore(boolean hasShowMore) {
        this.hasShowMore = hasShowMore;
    }

    /** A tag the server shows on the item (text and its colour). */
    public static class OnlineTagBean extends TagInfo {
    }

    /** A keyword of the item, shown after its online tags. */
    public static class KeyWord implements Serializable {

        private String text;
        private String text_color;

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

    }

    /** The category (series) the item belongs to. */
    public static class CategoryInfoBean implements Serializable {

        /**
         * The category carries its own price, separate from the item's price and price_origin
         * fields.
         */
        private int category_id;
        private String category_name;
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }

    /**
     * A link with its title and icon: the "supporting knowledge" card (match_meta; type 2 is a shop link) and the
     * link to the item's series (category_jump_link).
     */
    public static class MatchMeta implements Serializable {

        /**
         * type is a plain int code. link holds the target as a string, and link_meta holds a
         * LinkMetaBean alongside it; either can be null.
         */
        private int type;
        private String title;
        private String icon;
        private String link;
        private LinkMetaBean link_meta;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public LinkMetaBean getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(LinkMetaBean link_meta) {
            this.link_meta = link_meta;
        }

    }
}
