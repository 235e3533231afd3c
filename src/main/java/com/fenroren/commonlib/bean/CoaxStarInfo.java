/*
 * Holds a star listing: a total count plus one StarInfoBean with a star's names, texts, images,
 * scores, audio fields, share fields and tag list. Each member only reads or writes its own field,
 * so nothing here derives one value from another or checks any value. Unlike AuthorInfo or
 * FavouriteBean, neither class implements Serializable, so instances cannot go where Java
 * serialization is required.
 */
package com.fenroren.commonlib.bean;

import com.fenroren.commonlib.bean.TagInfo;

import java.util.List;

/**
 * Holds a total star count and one nested star record. star_info stays null until set, so callers
 * check it before use.
 */
public class CoaxStarInfo {

    /**
     * Stays 0 when it is never set, which reads the same as a real count of zero.
     */
    private int star_total_count;
    private StarInfoBean star_info;

    public int getStar_total_count() {
        return star_total_count;
    }

    public void setStar_total_count(int star_total_count) {
        this.star_total_count = star_total_count;
    }

    /**
     * Returns the stored reference, so edits made through it change this CoaxStarInfo's star
     * record.
     */
    public StarInfoBean getStar_info() {
        return star_info;
    }

    public void setStar_info(StarInfoBean star_info) {
        this.star_info = star_info;
    }

    /**
     * One star record. Besides plain fields, it works out where its audio file sits in local
     * storage from star_audio, star_audio_version and star_audio_secret.
     */
    public static class StarInfoBean {

        /**
         * star_score is a String, not a number, so sorting or arithmetic on it needs parsing and a
         * plan for null or non-numeric text.
         */
        private String bg_detail;
        private int func_id;
        private String star_name_detail;
        private String star_score;
        /**
         * getOnline_tag returns this same list object rather than a copy, so a caller that edits
         * the list changes the bean; the field is null until set.
         */
        private List<TagInfo> online_tag;

        /**
         * star_id and func_id are separate int fields, and nothing here keeps them equal or
         * related.
         */
        private int star_id;
        private int star_top;
        /**
         * star_name, star_subtitle and star_name_detail are three independent strings, and none
         * falls back to another when it is null.
         */
        private String star_name;
        private String star_subtitle;
        /**
         * star_intro and star_intro_link are separate Strings; setting one leaves the other as it
         * was.
         */
        private String star_intro;
        private String star_intro_link;
        private String star_lighten_img;
        /**
         * star_lighten_img_dark is a separate field from star_lighten_img, and neither falls back
         * to the other when it is null.
         */
        private String star_lighten_img_dark;
        private String star_share_bg;
        /**
         * star_avatar_list is a single String, not a List, so any splitting into separate avatars
         * happens outside this class.
         */
        private String star_avatar_list;
        /**
         * The audio fields star_audio, star_audio_mini, star_audio_secret, star_audio_etag,
         * star_audio_duration and star_audio_version are stored and returned exactly as set, and
         * no method in this class combines them or checks one against another.
         */
        private String star_audio;
        private String star_audio_mini;
        private String star_audio_secret;
        /**
         * Duration and version are ints that stay 0 until set, so a 0 cannot be told apart from a
         * missing value.
         */
        private int star_audio_duration;
        private int star_audio_version;
        private String star_audio_etag;
        private String star_avatar;
        private String star_label;
        /**
         * Both scores are Strings, not numbers, so any numeric use needs parsing.
         */
        private String month_score;
        private String week_score;
        /**
         * star_sex and func_type are plain ints, and no range is checked here.
         */
        private int star_sex;
        private String star_period;
        private int func_type;
        private int star_comment_count;
        /**
         * share_title, share_link2 and star_share_bg are independent Strings that stay null until
         * set.
         */
        private String share_title;
        private String share_link2;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_link2() {
            return share_link2;
        }

        public void setShare_link2(String share_link2) {
            this.share_link2 = share_link2;
        }

        public int getStar_top() {
            return star_top;
        }

        public void setStar_top(int star_top) {
            this.star_top = star_top;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getStar_comment_count() {
            return star_comment_count;
        }

        public void setStar_comment_count(int star_comment_count) {
            this.star_comment_count = star_comment_count;
        }

        public void setMonth_score(String month_score) {
            this.month_score = month_score;
        }

        public void setStar_label(String star_label) {
            this.star_label = star_label;
        }

        public String getMonth_score() {
            return month_score;
        }

        public String getStar_label() {
            return star_label;
        }

        public String getStar_period() {
            return star_period;
        }

        public void setStar_period(String star_period) {
            this.star_period = star_period;
        }

        public String getStar_lighten_img_dark() {
            return star_lighten_img_dark;
        }

        public void setStar_lighten_img_dark(String star_lighten_img_dark) {
            this.star_lighten_img_dark = star_lighten_img_dark;
        }


        public int getStar_id() {
            return star_id;
        }

        public void setStar_id(int star_id) {
            this.star_id = star_id;
        }

        public String getStar_name() {
            return star_name;
        }

        public void setStar_name(String star_name) {
            this.star_name = star_name;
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

        public String getStar_audio_etag() {
            return star_audio_etag;
        }

        public void setStar_audio_etag(String star_audio_etag) {
            this.star_audio_etag = star_audio_etag;
        }

        public String getStar_audio() {
            return star_audio;
        }

        public void setStar_audio(String star_audio) {
            this.star_audio = star_audio;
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

        public String getStar_avatar() {
            return star_avatar;
        }

        public void setStar_avatar(String star_avatar) {
            this.star_avatar = star_avatar;
        }

        /**
         * star_audio_mini is its own String and is not derived from star_audio.
         */
        public String getStar_audio_mini() {
            return star_audio_mini;
        }

        public void setStar_audio_mini(String star_audio_mini) {
            this.star_audio_mini = star_audio_mini;
        }

        /**
         * week_score, like month_score, is text that stays null until set.
         */
        public String getWeek_score() {
            return week_score;
        }

        public void setWeek_score(String week_score) {
            this.week_score = week_score;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public String getStar_name_detail() {
            return star_name_detail;
        }

        public void setStar_name_detail(String star_name_detail) {
            this.star_name_detail = star_name_detail;
        }

        public String getStar_score() {
            return star_score;
        }

        public void setStar_score(String star_score) {
            this.star_score = star_score;
        }

        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }

        /**
         * Stores the passed list by reference, so later changes to the caller's list also show
         * through the bean.
         */
        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }
    }
}
