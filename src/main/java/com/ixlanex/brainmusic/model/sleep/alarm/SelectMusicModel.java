/*
 * Holds one pickable sound in one of three shapes. It is either the top-level fields with a nested
 * list of Music_list entries, for a single sound or a mix, or an AlarmMusic entry, for an alarm
 * sound. Apart from getters and setters, the only logic picks which cover to show. getRealCover
 * falls back from realCover to cover, and AlarmMusic.getResurlTrue chooses between a bundled image
 * and a remote one. getResurlTrue reads the asset list held by BaseApplicationLike's instance, so
 * it depends on that instance being available.
 */
package com.ixlanex.brainmusic.model.sleep.alarm;

import android.text.TextUtils;

import com.fenroren.commonlib.bean.TagInfo;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import java.util.List;

/**
 * One sound of the select-music pages (sleep aid, alarm and reminder pickers): a single sound or a
 * mix of three (music_list), or an alarm sound (alarmMusic). The chosen one is handed back as JSON
 * in "resultSelectAlarmMusicJsonStr".
 */
public class SelectMusicModel {
    /**
     * id and func_id are separate numbers; the model keeps both and does not derive one from the
     * other.
     */
    private int id;
    private int func_id;
    private int func_type;
    private String title;
    private String subTitle;
    private String cover;
    /**
     * realCover and cover are both kept, and readers go through getRealCover to get the one to
     * show.
     */
    private String realCover;
    /**
     * Prices are kept as text, exactly as received; no arithmetic is done on them here.
     */
    private String price;
    private String price_origin;
    /**
     * needVip is a boolean here, while the nested entries carry needcoin as an int.
     */
    private boolean needVip;
    private Meta meta;
    /**
     * Null unless set. Which of music_list and alarmMusic is filled decides the shape of the
     * entry, and nothing here checks that only one of them is.
     */
    private List<Music_list> music_list;
    private AlarmMusic alarmMusic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFunc_id() {
        return func_id;
    }

    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The cover to show: realCover, or cover when no real cover is set (alarm sounds set cover).
     */
    public String getRealCover() {
        // TextUtils.isEmpty treats null and "" alike. realCover null or "" with cover "a.png"
        // gives "a.png", realCover "b.png" gives "b.png" whatever cover is, and when both are
        // empty the result is cover's own value, null or "".
        return TextUtils.isEmpty(realCover) ? cover : realCover;
    }

    public void setRealCover(String realCover) {
        this.realCover = realCover;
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

    public boolean isNeedVip() {
        return needVip;
    }

    public void setNeedVip(boolean needVip) {
        this.needVip = needVip;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Music_list> getMusic_list() {
        return music_list;
    }

    public void setMusic_list(List<Music_list> music_list) {
        this.music_list = music_list;
    }

    public AlarmMusic getAlarmMusic() {
        return alarmMusic;
    }

    public void setAlarmMusic(AlarmMusic alarmMusic) {
        this.alarmMusic = alarmMusic;
    }

    /**
     * Wraps the tags of the entry; TagInfo here is the commonlib.bean class, not the view.tag
     * TagInfo of OfficialPlayListInfo.
     */
    public static class Meta {
        private List<TagInfo> online_tag;

        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }

        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }
    }

    /**
     * One sound of a single entry or of a mix, with its download data: a plain url and an m4a url,
     * each paired with its own etag, plus the secret and the version number curver.
     */
    public static class Music_list {
        private int id;
        private int func_id;
        private int func_type;
        private String musicdesc;
        private String resurl;
        private String color_music_plus;
        /**
         * Volume of this sound within the mix, kept as given with no range check.
         */
        private float music_volume;
        /**
         * Version number of the sound; an int that defaults to 0 when the data omits it.
         */
        private int curver;
        private String musicurl;
        private String musicurl_etag;
        private String musicurl_m4a;
        private String musicurl_m4a_etag;
        private String music_secret;
        private String price;
        private String price_origin;
        /**
         * needcoin is an int here, so callers compare it as a number rather than read a boolean.
         */
        private int needcoin;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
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

        public String getMusicurl_m4a() {
            return musicurl_m4a;
        }

        public void setMusicurl_m4a(String musicurl_m4a) {
            this.musicurl_m4a = musicurl_m4a;
        }

        public String getMusicurl_m4a_etag() {
            return musicurl_m4a_etag;
        }

        public void setMusicurl_m4a_etag(String musicurl_m4a_etag) {
            this.musicurl_m4a_etag = musicurl_m4a_etag;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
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

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }
    }

    /**
     * An alarm sound that may play either from the server (resurl, musicurl, curver) or from a
     * copy bundled in the app (resurlRaw, musicurlRaw, curverRaw). The Raw fields name files under
     * the assets, and isReadRaw compares the two versions to decide which copy counts. Cover
     * selection goes through getResurlTrue.
     */
    public static class AlarmMusic {
        private int id;
        private int func_id;
        private int func_type;
        private int index;
        private String musicdesc;
        private String resurl;
        /**
         * resurlRaw is only an image file name; getResurlTrue puts the asset photo folder in front
         * of it.
         */
        private String resurlRaw;
        private String musicurl;
        /**
         * musicurlRaw is the name looked up in the app's asset audio list, so it must match that
         * list's entries exactly for the bundled copy to be used.
         */
        private String musicurlRaw;
        private String musicurl_etag;
        /**
         * curver and curverRaw default to 0 when absent. With both missing, the version test in
         * isReadRaw passes and the choice rests on resurlRaw and the asset list.
         */
        private int curver;
        private int curverRaw;
        private String music_secret;
        /**
         * The play count is kept as text, not as a number.
         */
        private String music_play_count;
        private int music_star;
        private int needcoin;
        private String price;
        private String price_origin;
        /**
         * huawei_only and single_auth are ints with no logic here; the code that reads them
         * settles their meaning.
         */
        private int huawei_only;
        private int single_auth;
        private String intro_img;
        private String intro_link;
        private String share_title;
        private String share_desc;
        private String share_img;
        private String share_link;
        private List<TagInfo> online_tag;
        /**
         * check is a plain flag with no logic in this class and is not tied to any other field.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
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

        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getResurlRaw() {
            return resurlRaw;
        }

        public void setResurlRaw(String resurlRaw) {
            this.resurlRaw = resurlRaw;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurlRaw() {
            return musicurlRaw;
        }

        public void setMusicurlRaw(String musicurlRaw) {
            this.musicurlRaw = musicurlRaw;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCurverRaw() {
            return curverRaw;
        }

        public void setCurverRaw(int curverRaw) {
            this.curverRaw = curverRaw;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getMusic_play_count() {
            return music_play_count;
        }

        public void setMusic_play_count(String music_play_count) {
            this.music_play_count = music_play_count;
        }

        public int getMusic_star() {
            return music_star;
        }

        public void setMusic_star(int music_star) {
            this.music_star = music_star;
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

        public int getHuawei_only() {
            return huawei_only;
        }

        public void setHuawei_only(int huawei_only) {
            this.huawei_only = huawei_only;
        }

        public int getSingle_auth() {
            return single_auth;
        }

        public void setSingle_auth(int single_auth) {
            this.single_auth = single_auth;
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

        public String getShare_link() {
            return share_link;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }

        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * The cover to show: the bundled image under assets/photo when the bundled sound is used
         * (see isReadRaw), else resurl.
         */
        public String getResurlTrue() {
            if (isReadRaw()) {
                // Bundled case: with resurlRaw "x.jpg", curverRaw 3, curver 3 and musicurlRaw in
                // the asset list, the result is the asset photo path ending in x.jpg. Only the
                // sound name is looked up in the asset list; the image path is built without
                // checking that the image exists.
                return "file:///android_asset/photo/" + resurlRaw;
            }
            // Remote case: with curverRaw 2 and curver 3, or with musicurlRaw missing from the
            // list, resurl is returned as is, even when it is null.
            return resurl;
        }

        /**
         * The bundled sound is used when it is at least as new as curver and listed in the assets.
         */
        private boolean isReadRaw() {
            // The checks run left to right and stop at the first false one, so the app instance
            // and its asset list are reached only when the version test passes and resurlRaw is
            // non-empty. Equal versions count as bundled: curverRaw 3 against curver 3 passes,
            // while curverRaw 2 against 3 fails.
            return curverRaw >= curver && !TextUtils.isEmpty(resurlRaw)
                    && BaseApplicationLike.getInstance().assetsAudioList.contains(musicurlRaw);
        }
    }
}
