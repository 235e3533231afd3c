/*
 * Holds a list of alarm music entries plus an overall play count, as plain fields with getters and
 * setters. Each AlarmMusicListTemp entry gathers playback addresses, version numbers, display
 * text, share details, pricing and tag data in one object, and no method computes or checks
 * anything. The Raw-suffixed fields sit beside curver, musicurl and resurl, but nothing here
 * copies values between the two sets, so callers must keep them in step.
 */
package com.priteza.fenroren.library.model;

import com.fenroren.commonlib.bean.TagInfo;

import java.util.List;

public class AlarmMusicModel {

    /**
     * Kept as text rather than a number, so callers must parse it before comparing or adding, and
     * it may be null.
     */
    private String doppler_play_count;
    /**
     * Null until set; the getter returns the stored list itself, so changes to it, such as
     * toggling an entry's check flag, are seen by every holder of this model.
     */
    private List<AlarmMusicListTemp> music_list;

    public String getDoppler_play_count() {
        return doppler_play_count;
    }

    public void setDoppler_play_count(String doppler_play_count) {
        this.doppler_play_count = doppler_play_count;
    }

    public List<AlarmMusicListTemp> getMusic_list() {
        return music_list;
    }

    public void setMusic_list(List<AlarmMusicListTemp> music_list) {
        this.music_list = music_list;
    }

    public static class AlarmMusicListTemp {

        private int id;

        /**
         * Stored as given; nothing here makes index unique across the list or keeps it in order.
         */
        private int index;

        private String musicdesc;

        private String musicurl;

        /**
         * Not updated when musicurl is set, so the two stay consistent only if both are written
         * together.
         */
        private String musicurl_etag;

        private String resurl;

        private int curver;

        /**
         * Its accessors are isCheck and setCheck, so tools that derive names from accessors see a
         * property called check, while tools that read fields see isCheck.
         */
        private boolean isCheck;

        private int huawei_only;
        private List<TagInfo> online_tag;//角标

        /**
         * Returns the stored list itself, which is null until set.
         */
        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }

        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }

        /**
         * Separate from curver; setting one leaves the other untouched.
         */
        private int curverRaw;

        private String musicurlRaw;

        private String resurlRaw;

        /**
         * An int with no range check; any value is kept.
         */
        private int music_star;

        private String intro_img;
        private String intro_link;
        /**
         * An int code; no values are defined or interpreted in this class.
         */
        private int func_type;

        /**
         * This count is also a string, like doppler_play_count above.
         */
        private String music_play_count;
        private String share_link;
        private String share_title;
        private String share_desc;
        private String share_img;
        /**
         * needcoin is an int while price and price_origin are strings, so any price arithmetic
         * needs parsing first.
         */
        private int needcoin;
        private String price;
        private String price_origin;
        private int func_id;
        /**
         * Stored as a plain int; this class does not interpret its value.
         */
        private int single_auth;
        /**
         * Stored and returned unchanged, with no encoding or decoding in this class.
         */
        private String music_secret;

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

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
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

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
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

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }


        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getHuawei_only() {
            return huawei_only;
        }

        public void setHuawei_only(int huawei_only) {
            this.huawei_only = huawei_only;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Only the field changes; nothing else in the entry or the enclosing list is updated.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getCurverRaw() {
            return curverRaw;
        }

        public void setCurverRaw(int curverRaw) {
            this.curverRaw = curverRaw;
        }

        public String getMusicurlRaw() {
            return musicurlRaw;
        }

        public void setMusicurlRaw(String musicurlRaw) {
            this.musicurlRaw = musicurlRaw;
        }

        public String getResurlRaw() {
            return resurlRaw;
        }

        public void setResurlRaw(String resurlRaw) {
            this.resurlRaw = resurlRaw;
        }

        public int getMusic_star() {
            return music_star;
        }

        public void setMusic_star(int music_star) {
            this.music_star = music_star;
        }

        public String getIntro_img() {
            return intro_img;
        }

        public void setIntro_img(String intro_img) {
            this.intro_img = intro_img;
        }

        public String getIntro_link() {
            return intro_link;
        }

        public void setIntro_link(String intro_link) {
            this.intro_link = intro_link;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public String getMusic_play_count() {
            return music_play_count;
        }

        public void setMusic_play_count(String music_play_count) {
            this.music_play_count = music_play_count;
        }
    }
}
