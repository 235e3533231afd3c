/*
 * Holds one recommendation group: its id, name, tag, cover images, order, play count and blurb,
 * plus the tracks it contains as RecommendMusicBean entries. Every member is a plain field with a
 * getter and setter that read or replace it directly, with no checks or copying. Two track
 * collections sit side by side: recommend_music holds the bean list and realmList holds
 * MusicPlusBrainListModel entries, and nothing here keeps them in step. isItemOpen and colorTemp
 * have their own defaults. Every other field starts at the Java default (0, false or null) until
 * it is set.
 */
package com.ixlanex.brainmusic.model;

import io.realm.RealmList;

import java.util.List;

public class MusicRecommend {
    /**
     * 推荐id
     */
    private int recommend_id;
    /**
     * 推荐名称
     */
    private String recommend_name;
    /**
     * 推荐码
     */
    private String recommend_tag;
    /**
     * 推荐封面
     */
    private String recommend_cover;
    /**
     * 推荐banner
     */
    private String recommend_cover_origin;
    /**
     * 手表封面
     */
    private String recommend_cover_watch;
    /**
     * 推荐顺序
     */
    private int recommend_order;
    /**
     * 播放量
     */
    private String recommend_play_count;
    /**
     * 推荐语
     */
    private String recommend_recommend;

    /**
     * This func_type belongs to the group. RecommendMusicBean has its own func_type for each
     * track, and the two are stored and read separately.
     */
    private int func_type;

    /**
     * This is an int flag with no logic attached here. RecommendMusicBean also has its own
     * should_delete, so the group flag and the track flags are separate values.
     */
    private int should_delete;

    /**
     * This is typed String, not boolean or int, unlike the other flag-like fields such as
     * should_delete.
     */
    private String huawei_only;

    /**
     * Starts false. The accessors isItemOpen and setItemOpen follow JavaBean boolean naming, so
     * the bean property is itemOpen rather than isItemOpen.
     */
    private boolean isItemOpen = false;

    /**
     * Defaults to -1, not 0, so an instance on which setColorTemp was never called reports -1.
     */
    private int colorTemp = -1;

    /**
     * Null until setRecommend_music is called. The getter hands back this same list, so changes
     * made through it alter this object.
     */
    private List<RecommendMusicBean> recommend_music;

    /**
     * Kept apart from recommend_music and typed as a Realm list. It stays null until setRealmList
     * assigns one.
     */
    private RealmList<MusicPlusBrainListModel> realmList;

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

    /**
     * There are three cover fields: recommend_cover, recommend_cover_origin and
     * recommend_cover_watch. Each accessor touches only its own field, so setting one never fills
     * the others.
     */
    public String getRecommend_cover() {
        return recommend_cover;
    }

    public void setRecommend_cover(String recommend_cover) {
        this.recommend_cover = recommend_cover;
    }

    /**
     * recommend_id is a primitive int, so an instance without a set id reports 0 rather than null.
     */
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

    /**
     * The order value is only stored here; no sorting by it happens in this class.
     */
    public int getRecommend_order() {
        return recommend_order;
    }

    public void setRecommend_order(int recommend_order) {
        this.recommend_order = recommend_order;
    }

    public List<RecommendMusicBean> getRecommend_music() {
        return recommend_music;
    }

    public void setRecommend_music(List<RecommendMusicBean> recommend_music) {
        this.recommend_music = recommend_music;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    /**
     * The play count is kept as a String, so no numeric formatting or arithmetic happens here.
     * Callers get back exactly the text that was set.
     */
    public String getRecommend_play_count() {
        return recommend_play_count;
    }

    public void setRecommend_play_count(String recommend_play_count) {
        this.recommend_play_count = recommend_play_count;
    }

    public RealmList<MusicPlusBrainListModel> getRealmList() {
        return realmList;
    }

    public void setRealmList(RealmList<MusicPlusBrainListModel> realmList) {
        this.realmList = realmList;
    }

    public boolean isItemOpen() {
        return isItemOpen;
    }

    /**
     * Assigns the isItemOpen field. The parameter drops the "is" prefix, so the two names do not
     * clash and no this qualifier is needed.
     */
    public void setItemOpen(boolean itemOpen) {
        isItemOpen = itemOpen;
    }

    /**
     * One track inside a recommendation. Several URL fields describe the same audio in different
     * forms (plain, trial, flac and m4a), and each is paired with its own etag field. The other
     * fields hold pricing, ids, flags, volume and an untyped animation value. Like the outer
     * class, it only stores and returns values.
     */
    public static class RecommendMusicBean {

        private int id;
        /**
         * 普通格式URL
         */
        private String musicurl;
        /**
         * 加密后的音频名
         */
        private String musicurl_etag;
        private String musicdesc;
        /**
         * 试用音频
         */
        private String musicurl_try;
        /**
         * Both prices are Strings, so no numeric parsing or comparison happens in this class; the
         * text that is set is the text returned.
         */
        private String price_origin;
        private String price;
        private String resurl;
        /**
         * 白噪音ID
         */
        private int func_id;
        private int curver;
        private int index_music_plus;
        /**
         * 匹配TYPE
         * 1-白噪音
         * 2-视频
         * 3-背景回忆
         */
        private int func_type;
        /**
         * flac格式URL
         */
        private String musicurl_flac;
        /**
         * 加密后的音频名
         */
        private String musicurl_flac_etag;
        /**
         * HIFI标识
         */
        private int music_hq;
        /**
         * 加密后的音频名
         */
        private String musicurl_try_etag;
        /**
         * 纯音乐标识
         */
        private int lab_pure_music;
        /**
         * m4a格式URL
         */
        private String musicurl_m4a;
        /**
         * 加密后的音频名
         */
        private String musicurl_etag_m4a;

        /**
         * 可选组件文件密钥
         */
        private String music_secret;

        /**
         * Kept as text; no colour parsing happens here.
         */
        private String color_music_plus;

        /**
         * 播放音量
         */
        private float music_volume;

        /**
         * 计费音频标识
         */
        private int needcoin;

        /**
         * 小睡计划音频
         */
        private int music_tag_smallsleep;

        /**
         * A track-level flag, independent of the should_delete on the enclosing MusicRecommend.
         */
        private int should_delete;

        /**
         * Declared as Object, so any value can be stored. Callers must check and cast what
         * getMusic_animation returns before they use it.
         */
        private Object music_animation;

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

        /**
         * Returns the float as stored. No range is enforced, so any value, negatives included,
         * passes through setMusic_volume unchanged.
         */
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

        /**
         * musicurl and musicurl_etag form one pair. The flac, m4a and trial URLs each have a
         * matching etag getter and setter further down, and nothing here checks that both halves
         * of a pair are set together.
         */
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
