/*
 * Holds one detail record as plain mutable state. Each private field has a getter and setter that
 * read or replace it directly, with no checks, defaults or derived values. No method depends on
 * another or on call order, so callers may fill fields in any order. Because the class is
 * Serializable, an instance is written out together with every object its fields reference.
 */
package com.fenroren.guidegoodsleep.bean;

import com.fenroren.commonlib.view.tag.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class's
 * structure. Adding, removing or retyping a field changes that value, and bytes written before the
 * change then fail to deserialize with an InvalidClassException.
 */
public class BreatheDetailBean implements Serializable {         //  课程详情

    /**
     * Numeric fields like this one start at 0 and stay 0 until their setter runs, so a stored 0
     * cannot be told apart from a value that was never supplied.
     */
    private int prepare_id;
    /**
     * String fields start as null, and their getters return null until set, so callers must check
     * before using them.
     */
    private String prepare_icon;
    private String prepare_icon_big;
    private String prepare_bg;
    private String prepare_title;
    private String prepare_desc;
    private int prepare_index;
    private String prepare_breath;
    private String prepare_cadence;
    private String prepare_help;
    private int prepare_type;
    private int prepare_difficult;
    /**
     * needcoin is an int while price and price_origin are Strings, so comparing them needs parsing
     * first; nothing in this class relates them.
     */
    private int needcoin;
    private String price;
    private String price_origin;
    private String resdesc;
    private String buy_notice;
    /**
     * Serializing the bean also serializes this referenced object, which works only if
     * CourseBean.MatchMeta is itself serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    private CourseBean.MatchMeta match_meta;       //  匹配元

    private String cover_bigcard;
    private String color_bigcard;
    private String bg_detail;
    private int func_type;
    private int func_id;
    /**
     * The list is stored by reference: the getter returns the very object the setter received, so
     * changes made through either side show on the other, and a null stays null. Its elements,
     * like those of advice and online_tag, must be serializable for the bean to serialize.
     */
    private List<CourseBean.KeyWord> keywords;
    private List<RecommendBean> advice;

    private List<TagInfo> online_tag;   //该课程的标签

    public int getPrepare_id() {
        return prepare_id;
    }

    public void setPrepare_id(int prepare_id) {
        this.prepare_id = prepare_id;
    }

    public String getPrepare_icon() {
        return prepare_icon;
    }

    public void setPrepare_icon(String prepare_icon) {
        this.prepare_icon = prepare_icon;
    }

    public String getPrepare_icon_big() {
        return prepare_icon_big;
    }

    public void setPrepare_icon_big(String prepare_icon_big) {
        this.prepare_icon_big = prepare_icon_big;
    }

    public String getPrepare_bg() {
        return prepare_bg;
    }

    public void setPrepare_bg(String prepare_bg) {
        this.prepare_bg = prepare_bg;
    }

    public String getPrepare_title() {
        return prepare_title;
    }

    public void setPrepare_title(String prepare_title) {
        this.prepare_title = prepare_title;
    }

    public String getPrepare_desc() {
        return prepare_desc;
    }

    public void setPrepare_desc(String prepare_desc) {
        this.prepare_desc = prepare_desc;
    }

    public int getPrepare_index() {
        return prepare_index;
    }

    public void setPrepare_index(int prepare_index) {
        this.prepare_index = prepare_index;
    }

    public String getPrepare_breath() {
        return prepare_breath;
    }

    public void setPrepare_breath(String prepare_breath) {
        this.prepare_breath = prepare_breath;
    }

    public String getPrepare_cadence() {
        return prepare_cadence;
    }

    public void setPrepare_cadence(String prepare_cadence) {
        this.prepare_cadence = prepare_cadence;
    }

    public String getPrepare_help() {
        return prepare_help;
    }

    public void setPrepare_help(String prepare_help) {
        this.prepare_help = prepare_help;
    }

    public int getPrepare_type() {
        return prepare_type;
    }

    public void setPrepare_type(int prepare_type) {
        this.prepare_type = prepare_type;
    }

    public int getPrepare_difficult() {
        return prepare_difficult;
    }

    public void setPrepare_difficult(int prepare_difficult) {
        this.prepare_difficult = prepare_difficult;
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

    public String getResdesc() {
        return resdesc;
    }

    public void setResdesc(String resdesc) {
        this.resdesc = resdesc;
    }

    public String getBuy_notice() {
        return buy_notice;
    }

    public void setBuy_notice(String buy_notice) {
        this.buy_notice = buy_notice;
    }

    public CourseBean.MatchMeta getMatch_meta() {
        return match_meta;
    }

    public void setMatch_meta(CourseBean.MatchMeta match_meta) {
        this.match_meta = match_meta;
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

    public String getBg_detail() {
        return bg_detail;
    }

    public void setBg_detail(String bg_detail) {
        this.bg_detail = bg_detail;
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

    public List<CourseBean.KeyWord> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<CourseBean.KeyWord> keywords) {
        this.keywords = keywords;
    }

    /**
     * No empty-list fallback exists, so iterating the result without a null check fails when
     * advice was never set.
     */
    public List<RecommendBean> getAdvice() {
        return advice;
    }

    public void setAdvice(List<RecommendBean> advice) {
        this.advice = advice;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }
}
