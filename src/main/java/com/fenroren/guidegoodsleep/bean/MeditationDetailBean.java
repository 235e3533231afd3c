/*
 * Carries a meditation series with a getter and setter per field, plus nested types for
 * techniques, keywords and tags. The lessons are CourseBean items, and the link card reuses
 * CourseBean.MatchMeta. getRecommendBeanListByTechs turns the tech list into RecommendBean rows,
 * so techniques, advice and votes can all feed the same row type. Unset lists stay null and unset
 * numbers read 0.
 */
package com.fenroren.guidegoodsleep.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A meditation course series (newborn/meditations/detail?category_id): its lessons (item_list), what it teaches,
 * its key techniques, who it suits (advice) and users' votes. Field names are the server's JSON names; the screen
 * also passes it on as JSON to the lesson player.
 */
public class MeditationDetailBean implements Serializable {

    private int category_id;
    private String category_name;
    private String category_icon;
    private String category_intro;
    private String category_theory;
    private String category_use;
    /**
     * The count, day and duration totals are stored as sent; nothing checks category_item_count
     * against the size of item_list.
     */
    private int category_item_count;
    private int category_item_day;
    private int category_item_duration;
    private int category_auth;
    private int func_type;
    private int func_id;
    private String price;
    private String price_origin;
    private String bg_detail;
    private String buy_notice;
    private int learned;
    /**
     * Reuses CourseBean's link type, so a series card and a lesson card carry the same fields.
     */
    private CourseBean.MatchMeta match_meta;
    private List<CourseBean> item_list;
    private List<RecommendBean> advice;
    /**
     * vote reuses RecommendBean, so a vote row has only a name, a text and an icon.
     */
    private List<RecommendBean> vote;
    private List<Tech> tech;
    private List<KeyWord> keywords;
    /**
     * Typed with this class's own OnlineTagBean subclass, and its setter takes only that type,
     * unlike CourseBean's wider setter.
     */
    private List<OnlineTagBean> online_tag;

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

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }

    public String getCategory_intro() {
        return category_intro;
    }

    public void setCategory_intro(String category_intro) {
        this.category_intro = category_intro;
    }

    public String getCategory_theory() {
        return category_theory;
    }

    public void setCategory_theory(String category_theory) {
        this.category_theory = category_theory;
    }

    public String getCategory_use() {
        return category_use;
    }

    public void setCategory_use(String category_use) {
        this.category_use = category_use;
    }

    public int getCategory_item_count() {
        return category_item_count;
    }

    public void setCategory_item_count(int category_item_count) {
        this.category_item_count = category_item_count;
    }

    public int getCategory_item_day() {
        return category_item_day;
    }

    public void setCategory_item_day(int category_item_day) {
        this.category_item_day = category_item_day;
    }

    public int getCategory_item_duration() {
        return category_item_duration;
    }

    public void setCategory_item_duration(int category_item_duration) {
        this.category_item_duration = category_item_duration;
    }

    public int getCategory_auth() {
        return category_auth;
    }

    public void setCategory_auth(int category_auth) {
        this.category_auth = category_auth;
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

    public String getBg_detail() {
        return bg_detail;
    }

    public void setBg_detail(String bg_detail) {
        this.bg_detail = bg_detail;
    }

    public String getBuy_notice() {
        return buy_notice;
    }

    public void setBuy_notice(String buy_notice) {
        this.buy_notice = buy_notice;
    }

    public int getLearned() {
        return learned;
    }

    public void setLearned(int learned) {
        this.learned = learned;
    }

    public CourseBean.MatchMeta getMatch_meta() {
        return match_meta;
    }

    public void setMatch_meta(CourseBean.MatchMeta match_meta) {
        this.match_meta = match_meta;
    }

    public List<CourseBean> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<CourseBean> item_list) {
        this.item_list = item_list;
    }

    public List<RecommendBean> getAdvice() {
        return advice;
    }

    public void setAdvice(List<RecommendBean> advice) {
        this.advice = advice;
    }

    public List<RecommendBean> getVote() {
        return vote;
    }

    public void setVote(List<RecommendBean> vote) {
        this.vote = vote;
    }

    public List<Tech> getTech() {
        return tech;
    }

    public void setTech(List<Tech> tech) {
        this.tech = tech;
    }

    public List<KeyWord> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<KeyWord> keywords) {
        this.keywords = keywords;
    }

    public List<OnlineTagBean> getOnline_tag() {
        return online_tag;
    }

    public void setOnline_tag(List<OnlineTagBean> online_tag) {
        this.online_tag = online_tag;
    }

    /** The key techniques as rows of the key-technology list (title, description, icon). */
    public List<RecommendBean> getRecommendBeanListByTechs() {
        // Builds a new list on every call, so changes to the result never reach tech. A null or
        // empty tech list gives an empty list, not null.
        List<RecommendBean> list = new ArrayList<>();
        if (tech != null) {
            for (Tech t : tech) {
                RecommendBean bean = new RecommendBean();
                // Copies title into name and keeps desc and icon. For example, techniques A and B
                // give two rows, named A and B, in the same order.
                bean.setName(t.getTitle());
                bean.setDesc(t.getDesc());
                bean.setIcon(t.getIcon());
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Adds no members. A list typed with this subclass cannot be set from a plain
     * CourseBean.KeyWord list without converting it.
     */
    public static class KeyWord extends CourseBean.KeyWord {
    }

    /**
     * Extends CourseBean.OnlineTagBean, so each element here is also a TagInfo and passes the
     * reads CourseBean's tags get.
     */
    public static class OnlineTagBean extends CourseBean.OnlineTagBean {
    }

    /** A key technique of the series. */
    public static class Tech implements Serializable {

        /**
         * These three fields are what getRecommendBeanListByTechs copies into each row.
         */
        private String title;
        private String desc;
        private String icon;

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

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    }
}
