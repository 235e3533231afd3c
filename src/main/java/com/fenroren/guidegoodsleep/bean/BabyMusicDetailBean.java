/*
 * Holds the detail data for one music item as a Serializable bean: description, cover and
 * background images, length, price in coins, listen flag, tags, keywords, recommendations and
 * category. Each field has only a plain getter and setter, with no checks or derived values, so an
 * instance carries whatever was last set.
 */
package com.fenroren.guidegoodsleep.bean;

import com.fenroren.commonlib.muduleservice.home.model.CategoryInfo;
import com.fenroren.commonlib.muduleservice.home.model.TagInfoModel;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields changes it for stored or passed instances.
 */
public class BabyMusicDetailBean implements Serializable {

    private String desc;
    /**
     * For Java serialization to succeed, every object reachable through these fields, including
     * list elements and the CourseBean, TagInfoModel, TagInfo and CategoryInfo values, must itself
     * be serializable.
     */
    private List<CourseBean.KeyWord> keywords;
    private List<RecommendBean> advice;
    private String bg_detail;
    private String cover;
    private String color_bigcard;
    /**
     * The int and long fields default to 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int music_length;
    private long id;
    private int needcoin;
    private String name;
    private String label;
    private int online_listen;
    private TagInfoModel first_tag;
    private CourseBean.MatchMeta match_meta;
    private List<TagInfo> online_tag;
    private CategoryInfo category_info;
    private String buy_notice;

    public CategoryInfo getCategory_info() {
        return category_info;
    }

    public void setCategory_info(CategoryInfo category_info) {
        this.category_info = category_info;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The stored list is returned itself, so changes by a caller also change this bean's list.
     */
    public List<CourseBean.KeyWord> getKeywords() {
        return keywords;
    }

    /**
     * The given list is kept without a copy, and null is stored as is.
     */
    public void setKeywords(List<CourseBean.KeyWord> keywords) {
        this.keywords = keywords;
    }

    public List<RecommendBean> getAdvice() {
        return advice;
    }

    public void setAdvice(List<RecommendBean> advice) {
        this.advice = advice;
    }

    public String getBg_detail() {
        return bg_detail;
    }

    public void setBg_detail(String bg_detail) {
        this.bg_detail = bg_detail;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getColor_bigcard() {
        return color_bigcard;
    }

    public void setColor_bigcard(String color_bigcard) {
        this.color_bigcard = color_bigcard;
    }

    public int getMusic_length() {
        return music_length;
    }

    public void setMusic_length(int music_length) {
        this.music_length = music_length;
    }

    public CourseBean.MatchMeta getMatch_meta() {
        return match_meta;
    }

    public void setMatch_meta(CourseBean.MatchMeta match_meta) {
        this.match_meta = match_meta;
    }

    /**
     * Returns the stored coin count unchanged; no range is enforced, so a negative value set
     * earlier comes back as is.
     */
    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    public int getOnline_listen() {
        return online_listen;
    }

    public void setOnline_listen(int online_listen) {
        this.online_listen = online_listen;
    }

    public List<TagInfo> getOnline_tag() {
        return online_tag;
    }

    public void setOnline_tag(List<TagInfo> online_tag) {
        this.online_tag = online_tag;
    }

    public TagInfoModel getFirst_tag() {
        return first_tag;
    }

    public void setFirst_tag(TagInfoModel first_tag) {
        this.first_tag = first_tag;
    }

    /**
     * Returns null until setBuy_notice has been called with a value.
     */
    public String getBuy_notice() {
        return buy_notice;
    }

    public void setBuy_notice(String buy_notice) {
        this.buy_notice = buy_notice;
    }
}
