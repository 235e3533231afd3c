/*
 * Holds one page of notice music from the server: a count and a list of tracks, each with
 * download, price, play-count and tag data. Each track also decides where its audio lives. It uses
 * a bundled asset when its raw fields are set, the asset is in the application's asset audio list,
 * and the asset is not older than the server version. Otherwise it uses a versioned file under the
 * audio root, derived from the music URL. isReadRaw drives getRealPath, getResurlTrue and isExist,
 * so the raw fields must be set before those are called, or the download path is used.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.fenroren.commonlib.bean.TagInfo;
import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.config.StressConfig;

import java.io.Serializable;
import java.util.List;

public class NoticeMusicModel implements Serializable {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private int index;
        private String resurl;
        private String musicurl;
        private String musicurl_etag;
        private int curver;
        private int id;
        private String musicdesc;
        private int music_star;
        /**
         * The play count is kept both as text and as an int. The two setters are independent, so
         * nothing here keeps them in step.
         */
        private String music_play_count;
        private String price_origin;
        private String price;
        private int music_play_count_int;
        private int needcoin;
        private int func_type;
        private int func_id;
        /**
         * Only its emptiness is read here. A non-empty secret changes the stored path but not
         * getFileName.
         */
        private String music_secret;
        private List<TagInfo> online_tag;
        //raw 相关
        //小于等于这里版本的用内置资源
        private int curverRaw = 1;
        /**
         * musicurlRaw is the asset name looked up in assetsAudioList and returned as the path.
         * resurlRaw is the image name under the asset photo folder, and it must be non-empty for
         * the bundled copy to count.
         */
        private String musicurlRaw;
        private String resurlRaw;

        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }

        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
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

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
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

        public int getMusic_play_count_int() {
            return music_play_count_int;
        }

        public void setMusic_play_count_int(int music_play_count_int) {
            this.music_play_count_int = music_play_count_int;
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

        /**
         * The bundled asset name wins when isReadRaw holds. Without a musicurl the path is empty.
         * Example: curver 3 and "rain.mp3" from url2FileName give AUDIO_ROOT_PATH + "v3_rain.mp3",
         * with ".zenvitor" added when music_secret is set.
         */
        public String getRealPath() {
            if (isReadRaw()) {
                return getMusicurlRaw();
            }
            if (StringUtils.isEmpty(getMusicurl())) {
                return "";
            }
            // The version prefix keeps files of different curver values apart. A new server
            // version therefore points to a new path, and the old file no longer counts in
            // isExist.
            String s = "v" + getCurver();
            return StressConfig.AUDIO_ROOT_PATH() + s + "_" + Utils.url2FileName(getMusicurl()) + (TextUtils.isEmpty(getMusic_secret()) ? "" : ".zenvitor");
        }

        /**
         * This is the same name as in getRealPath, but without the root folder and without
         * ".zenvitor". For tracks with a secret it therefore differs from the stored file name.
         */
        public String getFileName() {
            if (StringUtils.isEmpty(getMusicurl())) {
                return "";
            }
            String s = "v" + getCurver();
            return s + "_" + Utils.url2FileName(getMusicurl());
        }


        /**
         * Three conditions must all hold: the bundled version curverRaw (default 1) is at least
         * the server curver, the asset is listed, and resurlRaw is non-empty. Example: with
         * curverRaw 1, a server curver of 1 uses the asset, while a curver of 2 falls through to
         * the downloaded file.
         */
        public boolean isReadRaw() {
            return getCurverRaw() >= getCurver()
                    && isExistRaw()
                    && !TextUtils.isEmpty(getResurlRaw());
        }

        /**
         * Emptiness is checked on resurlRaw but membership on musicurlRaw, so a track needs both
         * raw names to pass. The list comes from the application singleton.
         */
        public boolean isExistRaw() {
            if (TextUtils.isEmpty(getResurlRaw())) {
                return false;
            }
            return BaseApplicationLike.getInstance()
                    .assetsAudioList.contains(getMusicurlRaw());
        }

        public String getResurlTrue() {
            if (isReadRaw() && isExistRaw()) {
                return "file:///android_asset/photo/" + getResurlRaw();
            } else {
                return getResurl();
            }
        }


        public boolean isExist() {
            // A bundled track counts as present without touching storage. Otherwise the file at
            // getRealPath must exist, so a file saved under an older curver reads as absent.
            return isReadRaw() || SDUtils.pathIsExist(getRealPath());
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

    }
}
