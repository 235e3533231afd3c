/*
 * Carries an alarm-music listing: a list of AlarmMusicListTemp entries plus play-count figures for
 * the whole listing. Every member is a plain field with a getter and setter that store or return
 * the value as given. Nothing is validated, converted or defaulted beyond Java's zero values and
 * the explicit zeros on the two image fields. Each entry extends BaseSelectMusic and supplies its
 * own id, func_id and func_type through overriding getters, so code written against the base type
 * reads this entry's values. Entries keep paired remote and raw resource fields, but no method
 * here chooses between them.
 */
package com.zenvitor.xinchao.selectmusicmodule.model;

import com.fenroren.commonlib.bean.BaseSelectMusic;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.util.List;

/**
 * A new instance has a null music_list and a null doppler_play_count until the setters run.
 */
public class AlarmMusicModel {

    /**
     * The same count is kept as text here and as a number in doppler_play_count_int; each setter
     * writes only its own field, so the two can disagree.
     */
    private String doppler_play_count;
    private int doppler_play_count_int;
    /**
     * Exists only in numeric form and starts at 0.
     */
    private int silence_play_count_int;
    /**
     * Null until setMusic_list is called; getMusic_list hands back this same list object, so
     * changes made through it change the model.
     */
    private List<AlarmMusicListTemp> music_list;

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

    /**
     * One selectable entry; being static, it can be created without an enclosing AlarmMusicModel
     * instance.
     */
    public static class AlarmMusicListTemp extends BaseSelectMusic {

        /**
         * Returned by the overriding getId below, in place of the base class method.
         */
        private int id;
        private int func_id;
        /**
         * Plain int, 0 unless set; nothing here keeps it in step with the entry's position in
         * music_list.
         */
        private int index;
        private String musicdesc;
        private int func_type;
        /**
         * needcoin is numeric, while price and price_origin are kept as text exactly as set.
         */
        private int needcoin;
        private String price;
        private String price_origin;
        private int music_star;
        private int music_play_count_int; //播放数量
        private String music_play_count; //播放数量
        private String ringing_label; //标签名
        private String ringing_label_color; //标签颜色
        /**
         * Both image fields are set to 0 explicitly, which is also the int default.
         */
        private int img_list = 0;
        private int img_detail = 0;
        /**
         * curver and curverRaw are only stored here; curverRaw starts at 0, whereas
         * NoticeMusicModel.ListBean starts it at 1 and compares the two in isReadRaw.
         */
        private int curver;
        private int curverRaw;
        /**
         * resurl and resurlRaw, like musicurl and musicurlRaw below, are stored side by side; no
         * method in this class picks one of a pair.
         */
        private String resurl;
        private String resurlRaw;
        private String musicurl;
        private String musicurlRaw;
        private String musicurl_etag;
        private int single_auth;

        private String share_link;
        private String share_title;
        private String share_desc;
        private String share_img;
        private String bg_detail;
        private String cover_bigcard;
        private String color_bigcard;
        private String intro;
        private String cover;
        private String intro_img;
        private String intro_link;
        /**
         * Null until set; the getter returns the same list reference it was given.
         */
        private List<TagInfo> online_tag;
        private String music_secret;

        /**
         * Selection flag, false by default; read through isCheck() and written through
         * setCheck(boolean).
         */
        private boolean isCheck;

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

        public int getMusic_play_count_int() {
            return music_play_count_int;
        }

        public void setMusic_play_count_int(int music_play_count_int) {
            this.music_play_count_int = music_play_count_int;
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

        public int getSingle_auth() {
            return single_auth;
        }

        public void setSingle_auth(int single_auth) {
            this.single_auth = single_auth;
        }

        /**
         * Overrides the BaseSelectMusic getter, so callers holding a BaseSelectMusic reference get
         * this class's func_id.
         */
        @Override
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

        /**
         * Declared after its accessors; Java lets methods use a field declared later in the class.
         */
        private int huawei_only;

        /**
         * Overrides the base getter, so base-typed callers see this class's id.
         */
        @Override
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

        /**
         * Overrides the base getter, so base-typed callers see this class's func_type.
         */
        @Override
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
