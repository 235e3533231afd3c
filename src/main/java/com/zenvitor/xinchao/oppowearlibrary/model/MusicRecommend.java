/*
 * Holds one recommendation group and its tracks as plain mutable fields, with a getter and setter
 * per field and no logic of its own. A MusicRecommend carries group-level values (three covers,
 * id, name, order, play count, tag strings) plus a list of nested RecommendMusicBean entries, one
 * per track, each with several URL forms, prices and flags. Lists of these groups arrive wrapped
 * in TagListBean from RecommendMusicApi, and callers then read or adjust them through the
 * accessors. Nothing here validates, copies or derives what is stored.
 */
package com.zenvitor.xinchao.oppowearlibrary.model;

import java.util.List;

public class MusicRecommend {

    /**
     * The three cover strings are independent fields: setting one never fills the others, so a
     * reader wanting a fallback must null-check each one itself.
     */
    private String recommend_cover;
    private String recommend_cover_origin;
    private String recommend_cover_watch;
    /**
     * Ints default to 0 and strings to null when never set, so for recommend_id, recommend_order,
     * should_delete and func_type a stored 0 cannot be told apart from an absent value.
     */
    private int recommend_id;
    private String recommend_name;
    private int recommend_order;
    private int should_delete;
    /**
     * Null until set, so a group built without a track list hands null rather than an empty list
     * to callers of getRecommend_music.
     */
    private List<RecommendMusicBean> recommend_music;
    private int func_type;
    /**
     * Kept as text, not a number, so any sorting or arithmetic on play counts needs parsing and a
     * null check by the caller.
     */
    private String recommend_play_count;

    /**
     * Starts false on every new instance and changes only through setItemOpen; the getter keeps
     * the is-prefix while the setter drops it.
     */
    private boolean isItemOpen = false;

    /**
     * Two more free-form strings follow, each null until its setter is called.
     */
    private String recommend_tag;
    private String recommend_recommend;
    private String huawei_only;

    /**
     * Starts at -1 rather than the int default 0, so code can tell a value that was never set from
     * one set to 0.
     */
    private int colorTemp = -1;

    public String getRecommend_tag() {
        return recommend_tag;
    }

    public void setRecommend_tag(String recommend_tag) {
        this.recommend_tag = recommend_tag;
    }

    public String getRecommend_recommend() {
        return recommend_recommend;
    }

    public void setRecommend_recommend(String recommend_recommend) {
        this.recommend_recommend = recommend_recommend;
    }

    public String getHuawei_only() {
        return huawei_only;
    }

    public void setHuawei_only(String huawei_only) {
        this.huawei_only = huawei_only;
    }

    public int getColorTemp() {
        return colorTemp;
    }

    public void setColorTemp(int colorTemp) {
        this.colorTemp = colorTemp;
    }

    public String getRecommend_cover_origin() {
        return recommend_cover_origin;
    }

    public void setRecommend_cover_origin(String recommend_cover_origin) {
        this.recommend_cover_origin = recommend_cover_origin;
    }

    public String getRecommend_cover_watch() {
        return recommend_cover_watch;
    }

    public void setRecommend_cover_watch(String recommend_cover_watch) {
        this.recommend_cover_watch = recommend_cover_watch;
    }

    public int getShould_delete() {
        return should_delete;
    }

    public void setShould_delete(int should_delete) {
        this.should_delete = should_delete;
    }


    public String getRecommend_cover() {
        return recommend_cover;
    }

    public void setRecommend_cover(String recommend_cover) {
        this.recommend_cover = recommend_cover;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public int getRecommend_order() {
        return recommend_order;
    }

    public void setRecommend_order(int recommend_order) {
        this.recommend_order = recommend_order;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * group's tracks directly.
     */
    public List<RecommendMusicBean> getRecommend_music() {
        return recommend_music;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show up
     * here too.
     */
    public void setRecommend_music(List<RecommendMusicBean> recommend_music) {
        this.recommend_music = recommend_music;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getRecommend_play_count() {
        return recommend_play_count;
    }

    public void setRecommend_play_count(String recommend_play_count) {
        this.recommend_play_count = recommend_play_count;
    }

    public boolean isItemOpen() {
        return isItemOpen;
    }

    public void setItemOpen(boolean itemOpen) {
        isItemOpen = itemOpen;
    }

    /**
     * Static nested type, so a track can be created without an enclosing MusicRecommend, and it
     * holds no link back to the group that lists it.
     */
    public static class RecommendMusicBean {

        private int id;
        private String musicdesc;
        /**
         * Each URL string has a partner by name: musicurl with musicurl_etag, musicurl_m4a with
         * musicurl_etag_m4a, musicurl_flac with musicurl_flac_etag, and musicurl_try with
         * musicurl_try_etag. The pairs are set separately, so updating one side leaves the other
         * unchanged.
         */
        private String musicurl;
        private int curver;
        private String musicurl_etag;
        private String musicurl_m4a;
        private String musicurl_etag_m4a;
        private String resurl;
        /**
         * Both prices are strings; parsing them and handling null is left to the caller.
         */
        private String price;
        private String price_origin;
        /**
         * Separate from the group's own func_type and should_delete: a track and its group can
         * hold different values, and setting one never changes the other.
         */
        private int func_type;
        private int func_id;
        private String musicurl_flac;
        private int needcoin;
        private String musicurl_try;
        private String musicurl_try_etag;
        private String musicurl_flac_etag;
        private int lab_pure_music;
        private int should_delete;
        /**
         * Declared as Object, so whatever is assigned keeps its runtime type and readers must
         * check and cast it.
         */
        private Object music_animation;
        private int music_hq;
        private int music_tag_smallsleep;
        /**
         * Defaults to 0.0f when never set, and the setter stores any float unchecked, including
         * negatives.
         */
        private float music_volume;
        private String color_music_plus;
        private int index_music_plus;
        private String music_secret;

        public String getMusicurl_m4a() {
            return musicurl_m4a;
        }

        public void setMusicurl_m4a(String musicurl_m4a) {
            this.musicurl_m4a = musicurl_m4a;
        }

        public String getMusicurl_etag_m4a() {
            return musicurl_etag_m4a;
        }

        public void setMusicurl_etag_m4a(String musicurl_etag_m4a) {
            this.musicurl_etag_m4a = musicurl_etag_m4a;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public float getMusic_volume() {
            return music_volume;
        }

        public void setMusic_volume(float music_volume) {
            this.music_volume = music_volume;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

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

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_flac() {
            return musicurl_flac;
        }

        public void setMusicurl_flac(String musicurl_flac) {
            this.musicurl_flac = musicurl_flac;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public String getMusicurl_try_etag() {
            return musicurl_try_etag;
        }

        public void setMusicurl_try_etag(String musicurl_try_etag) {
            this.musicurl_try_etag = musicurl_try_etag;
        }

        public String getMusicurl_flac_etag() {
            return musicurl_flac_etag;
        }

        public void setMusicurl_flac_etag(String musicurl_flac_etag) {
            this.musicurl_flac_etag = musicurl_flac_etag;
        }

        public int getLab_pure_music() {
            return lab_pure_music;
        }

        public void setLab_pure_music(int lab_pure_music) {
            this.lab_pure_music = lab_pure_music;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public Object getMusic_animation() {
            return music_animation;
        }

        public void setMusic_animation(Object music_animation) {
            this.music_animation = music_animation;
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
    }
}
