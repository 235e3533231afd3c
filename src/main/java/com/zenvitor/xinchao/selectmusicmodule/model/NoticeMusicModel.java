/*
 * Carries a notice-music listing: a count, two play-count numbers and a list of ListBean entries,
 * all marked Serializable. Fields are stored and returned exactly as set. The only logic sits in
 * ListBean. isReadRaw compares curverRaw with curver and checks that a bundled file name is
 * present. getResurlTrue uses that answer to return either an android_asset file URL or the remote
 * resurl. Because curverRaw starts at 1, an entry whose curver stays at 0 and that has a resurlRaw
 * reads the bundled image.
 */
package com.zenvitor.xinchao.selectmusicmodule.model;

import android.text.TextUtils;

import com.fenroren.commonlib.bean.BaseSelectMusic;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor ListBean declares serialVersionUID, so Java computes one from the class
 * structure and any field change alters it.
 */
public class NoticeMusicModel implements Serializable {

    private int doppler_play_count_int;
    private int silence_play_count_int;
    /**
     * Stored independently of list; nothing here checks that it matches list.size().
     */
    private int count;
    /**
     * Null until setList is called; the getter returns this same list object.
     */
    private List<ListBean> list;

    public int getDoppler_play_count_int() {
        return doppler_play_count_int;
    }

    public void setDoppler_play_count_int(int doppler_play_count_int) {
        this.doppler_play_count_int = doppler_play_count_int;
    }

    public int getSilence_play_count_int() {
        return silence_play_count_int;
    }

    public void setSilence_play_count_int(int silence_play_count_int) {
        this.silence_play_count_int = silence_play_count_int;
    }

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

    /**
     * Adds Serializable on top of BaseSelectMusic; getId, getFunc_id and getFunc_type override the
     * base getters with this class's fields.
     */
    public static class ListBean extends BaseSelectMusic implements Serializable {
        private String ringing_label; //标签名
        private String ringing_label_color; //标签颜色

        private int id;
        private int func_id;
        private int index;
        private String musicdesc;
        private int func_type;
        private int needcoin;
        private String price;
        private String price_origin;
        private int music_star;
        private int music_play_count_int; //播放数量
        private String music_play_count; //播放数量
        /**
         * 0 unless set; compared against curverRaw in isReadRaw.
         */
        private int curver;
        /**
         * Starts at 1 rather than 0, so with curver left at 0 the version test in isReadRaw passes
         * (1 >= 0).
         */
        private int curverRaw = 1;
        /**
         * resurl is what getResurlTrue falls back to when isReadRaw is false; resurlRaw is the
         * file name appended to the asset path.
         */
        private String resurl;
        private String resurlRaw;
        /**
         * musicurl and musicurlRaw are only stored; no method here chooses between them.
         */
        private String musicurl;
        private String musicurlRaw;
        private String musicurl_etag;
        private String share_link;
        private String share_title;
        private String share_desc;
        private String share_img;
        private String bg_detail;
        private String cover_bigcard;
        private String color_bigcard;
        private String intro;
        private String cover;
        private List<TagInfo> online_tag;
        private String music_secret;
        /**
         * Both image fields are set to 0, the same as the int default.
         */
        private int img_list = 0;
        private int img_detail = 0;

        public int getImg_list() {
            return img_list;
        }

        public void setImg_list(int img_list) {
            this.img_list = img_list;
        }

        public int getImg_detail() {
            return img_detail;
        }

        public void setImg_detail(int img_detail) {
            this.img_detail = img_detail;
        }

        public String getRinging_label() {
            return ringing_label;
        }

        public void setRinging_label(String ringing_label) {
            this.ringing_label = ringing_label;
        }

        public String getRinging_label_color() {
            return ringing_label_color;
        }

        public void setRinging_label_color(String ringing_label_color) {
            this.ringing_label_color = ringing_label_color;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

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

        /**
         * Overrides the base getter, so BaseSelectMusic-typed callers read this id.
         */
        @Override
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

        /**
         * Overrides the base getter with this class's func_id.
         */
        @Override
        public int getFunc_id() {
            return func_id;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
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

        /**
         * Overrides the base getter with this class's func_type.
         */
        @Override
        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        // 是否读取raw中的图片
        public boolean isReadRaw() {
            // True only when curverRaw >= curver (equal values count) and resurlRaw is neither
            // null nor empty, as TextUtils.isEmpty checks. Example: curverRaw 1 and curver 2 gives
            // false whatever resurlRaw holds; curverRaw 3, curver 2 and resurlRaw "a.png" gives
            // true.
            return getCurverRaw() >= getCurver()
                    && !TextUtils.isEmpty(getResurlRaw());
        }

        public String getResurlTrue() {
            if (isReadRaw()) {
                return "file:///android_asset/photo/" + getResurlRaw();
            }
            return getResurl();
        }

        public int getCurverRaw() {
            return curverRaw;
        }

        /**
         * Writing a value below curver makes isReadRaw false and sends getResurlTrue back to
         * resurl.
         */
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

        /**
         * Setting null or an empty string turns isReadRaw off regardless of the version values.
         */
        public void setResurlRaw(String resurlRaw) {
            this.resurlRaw = resurlRaw;
        }

    }
}
