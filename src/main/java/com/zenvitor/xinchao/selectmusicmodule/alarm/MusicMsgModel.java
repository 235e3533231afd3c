/*
 * Holds the detail of one selectable sound item. The item's data sits in one of several nested
 * holders: Meta, Guide, Dream, Star, Broadcast, AlarmMusic, MeditationItemBean, or a list of
 * Music_list entries. The derived getters (isNeedVip, getFunc_type, getFunc_id, getPrice,
 * getPrice_origin, getSubTitle, getRealCover) check these holders in a fixed order and take values
 * from the first one that is non-null. Each getter checks the holders in its own order. Their
 * results are written back into the model's own fields, so a value read once can stay even after
 * the holders change. AlarmMusic also picks between a bundled asset image and a remote image by
 * comparing two version numbers.
 */
package com.zenvitor.xinchao.selectmusicmodule.alarm;

import android.text.TextUtils;

import com.fenroren.commonlib.bean.BaseSelectMusic;
import com.fenroren.commonlib.utils.TimeUtils;
import com.fenroren.commonlib.view.tag.TagInfo;

import java.util.List;

/**
 * 场景的详情
 */
public class MusicMsgModel extends BaseSelectMusic {

    /**
     * Returned as-is by the getId override. Unlike func_type and func_id, no holder is consulted
     * when it is zero.
     */
    private int id;
    private String title;
    private String cover;
    private String color;
    /**
     * Checked first when getFunc_type and getFunc_id resolve a zero value. None of the price,
     * subtitle, cover or VIP getters look at it.
     */
    private Meta meta;
    /**
     * Consulted by every derived getter. It is the second choice for isNeedVip and the subtitle,
     * and the fourth for func_type, func_id and the prices.
     */
    private Guide guide;
    /**
     * Zero means "not resolved yet". getFunc_type fills it from the first non-null holder. Once it
     * is non-zero, later holder changes no longer reach it.
     */
    private int func_type;
    /**
     * Same lazy scheme as func_type: zero triggers a scan of the holders in getFunc_id, and any
     * other value is kept.
     */
    private int func_id;
    /**
     * Starts empty rather than null, so the TextUtils.isEmpty fallback in getPrice turns it into
     * "0.00" when no holder is present. getPrice overwrites it on each call that finds a holder.
     */
    private String price = "";
    /**
     * Handled exactly like price, but by getPrice_origin. It starts empty and is overwritten from
     * the first matching holder on each call.
     */
    private String price_origin = "";
    private String music_name;
    /**
     * First choice in isNeedVip and third in getFunc_type and getFunc_id. It is also the second
     * source of price and price_origin, after star.
     */
    private Dream dream;
    /**
     * Only isNeedVip reads it, and only when dream, guide, alarmMusic and meditation_item are all
     * null. A single entry with needcoin equal to 1 marks the whole model as paid.
     */
    private List<Music_list> music_list;
    /**
     * Its presence forces both price and price_origin to "0.00", because star is the first branch
     * tested in those getters. It also supplies the avatar for getRealCover and the duration for
     * getSubTitle.
     */
    private Star star;
    /**
     * Like star, its presence forces the price getters to "0.00" (unless star or dream comes
     * first). It is the first choice for both the subtitle and the real cover.
     */
    private Broadcast broadcast;

    /**
     * Empty means "not built". getSubTitle builds it once from the first holder it finds. Any
     * non-empty value, including one given to setSubTitle, is returned unchanged after that.
     */
    private String subTitle = "";
    /**
     * Empty or null means "not chosen". getRealCover fills it from the first holder that is
     * present, and keeps any non-empty value from then on.
     */
    private String realCover = "";
    /**
     * Plain stored value. None of the derived getters here read or write it.
     */
    private String realPath = "";
    /**
     * Stored and returned as-is. None of the holders feed it, so callers have to set it
     * themselves.
     */
    private String musicUrl = "";
    private String musicUrl_etag = "";
    private String decryptionPath = ""; //解密后的地址
    /**
     * Caches the last answer of isNeedVip. It can also be set directly, but isNeedVip overwrites
     * it whenever dream, guide, alarmMusic or meditation_item is present.
     */
    private boolean needVip = false;
    /**
     * Fifth choice in isNeedVip, sixth for func_type, func_id and the prices, and the last holder
     * checked for the real cover. It has no branch in getSubTitle.
     */
    private AlarmMusic alarmMusic;

    /**
     * Checks dream, guide, alarmMusic, meditation_item, then music_list, and uses only the first
     * that is non-null. For example, a model with guide.needvip 0 and a music_list entry with
     * needcoin 1 returns false, because guide wins. With no holder at all, the stored value is
     * returned, which is false unless set earlier.
     */
    public boolean isNeedVip() {
        // Only the value 1 counts as paid; 0, 2 or any other value gives false. The nested private
        // field is read directly, which Java allows inside the enclosing class.
        if(dream != null) {
            this.needVip = dream.needvip == 1;
        }else if(guide != null){
            this.needVip = guide.needvip == 1;
        }else if(alarmMusic != null){
            // For alarm sounds the flag comes from needcoin rather than needvip, because
            // AlarmMusic has no needvip field.
            this.needVip = alarmMusic.getNeedcoin() == 1;
        }else if(meditation_item != null){
            this.needVip = meditation_item.getNeedvip() == 1;
        }else if(music_list != null){
            // Stops at the first entry whose needcoin is 1. The list branch can only switch the
            // flag on: if no entry qualifies, needVip keeps whatever it held before. An empty list
            // leaves it unchanged. Entries must be non-null, or reading needcoin throws a
            // NullPointerException.
            for (Music_list music:music_list) {
                if(music.getNeedcoin() == 1){
                    this.needVip = true;
                    break;
                }
            }
        }
        // Returns the cached field. A true value set earlier by the list branch or setNeedVip
        // survives calls in which no branch assigns it.
        return needVip;
    }

    /**
     * Only has a lasting effect when dream, guide, alarmMusic and meditation_item are all null.
     * Otherwise the next isNeedVip call replaces it. When only music_list is present, a true from
     * the list still overrides a false set here.
     */
    public void setNeedVip(boolean needVip) {
        this.needVip = needVip;
    }

    public MeditationItemBean getMeditation_item() {
        return meditation_item;
    }

    public void setMeditation_item(MeditationItemBean meditation_item) {
        this.meditation_item = meditation_item;
    }

    /**
     * Declared after its accessors, but it takes part in the same derived getters as the other
     * holders. It is the last choice for func_type and func_id, the fourth for isNeedVip, and the
     * fifth for prices, subtitle and cover.
     */
    private MeditationItemBean meditation_item;

    /**
     * Resolves the type lazily. If the stored value is 0, it copies func_type from the first
     * non-null holder in the order meta, star, dream, guide, broadcast, alarmMusic,
     * meditation_item. Example: with meta and star null and dream.func_type 7, the first call
     * stores and returns 7. A later setDream with func_type 9 still gives 7.
     */
    @Override
    public int getFunc_type() {
        // A holder whose own func_type is 0 leaves the field at 0, so the next call scans the
        // holders again instead of caching a result.
        if (func_type == 0) {
            if (meta != null) {
                func_type = meta.func_type;
            } else if (star != null) {
                func_type = star.func_type;
            } else if (dream != null) {
                func_type = dream.func_type;
            } else if (guide != null) {
                func_type = guide.func_type;
            } else if (broadcast != null) {
                func_type = broadcast.func_type;
            } else if (alarmMusic != null) {
                // AlarmMusic is read through its overriding getter, while the other holders'
                // private fields are read directly.
                func_type = alarmMusic.getFunc_type();
            }else if (meditation_item != null) {
                func_type = meditation_item.func_type;
            }
        }
        // Returns 0 when the field was never set and no holder is present.
        return func_type;
    }

    /**
     * A non-zero value set here blocks the holder lookup in getFunc_type. Setting 0 re-enables
     * that lookup on the next call.
     */
    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    /**
     * Follows the same order and the same zero-means-unresolved rule as getFunc_type. Example:
     * with func_id 0, meta null and star.func_id 12, the first call stores 12. The two ids are
     * resolved independently, so they may come from different holders if one holder reports 0.
     */
    @Override
    public int getFunc_id() {
        if (func_id == 0) {
            if (meta != null) {
                func_id = meta.func_id;
            } else if (star != null) {
                func_id = star.func_id;
            } else if (dream != null) {
                func_id = dream.func_id;
            } else if (guide != null) {
                func_id = guide.func_id;
            } else if (broadcast != null) {
                func_id = broadcast.func_id;
            } else if (alarmMusic != null) {
                func_id = alarmMusic.getFunc_id();
            }else if (meditation_item != null) {
                func_id = meditation_item.func_id;
            }
        }
        // Returns 0 when nothing was set and every holder is null or reports 0.
        return func_id;
    }

    /**
     * Any non-zero value given here wins over the holders for all later getFunc_id calls.
     */
    public void setFunc_id(int func_id) {
        this.func_id = func_id;
    }

    /**
     * Picks the price from the first present holder in the order star, dream, broadcast, guide,
     * meditation_item, alarmMusic. Star and broadcast always give "0.00". The result is stored in
     * price on every call. Example: with star null and dream.price "12.00", this returns "12.00"
     * even if setPrice("5.00") was called before. A null dream.price is returned as null.
     */
    public String getPrice() {
        if (star != null) {
            price = "0.00";
        } else if (dream != null) {
            price = dream.price;
        } else if (broadcast != null) {
            price = "0.00";
        } else if (guide != null) {
            price = guide.price;
        } else if (meditation_item != null) {
            price = meditation_item.price;
        } else if (alarmMusic != null) {
            price = alarmMusic.getPrice();
        } else if (TextUtils.isEmpty(price)) {
            price = "0.00";
        }
        // The returned string is not checked or formatted here. A holder's value passes through
        // exactly as stored.
        return price;
    }

    /**
     * Only visible through getPrice when star, dream, broadcast, guide, meditation_item and
     * alarmMusic are all null. Any of them being set overrides this value on the next read.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Mirrors getPrice branch for branch, but reads each holder's price_origin. It is stored back
     * on every call, with "0.00" for star, broadcast and the no-holder empty case. Example: with
     * only guide set and guide.price_origin "30.00", this returns "30.00".
     */
    public String getPrice_origin() {
        if (star != null) {
            price_origin = "0.00";
        } else if (dream != null) {
            price_origin = dream.price_origin;
        } else if (broadcast != null) {
            price_origin = "0.00";
        } else if (guide != null) {
            price_origin = guide.price_origin;
        } else if (meditation_item != null) {
            price_origin = meditation_item.price_origin;
        }  else if (alarmMusic != null) {
            price_origin = alarmMusic.getPrice_origin();
        }else if (TextUtils.isEmpty(price_origin)) {
            // A no-holder model whose price_origin is null or empty reports "0.00" from now on,
            // because the default is written into the field.
            price_origin = "0.00";
        }
        return price_origin;
    }

    /**
     * Like setPrice, this survives only while none of the six holders used by getPrice_origin is
     * present.
     */
    public void setPrice_origin(String price_origin) {
        this.price_origin = price_origin;
    }

    /**
     * Getter for the path noted on the field. No derived getter here fills it.
     */
    public String getDecryptionPath() {
        return decryptionPath;
    }

    /**
     * Stored as given. No check is made that the path exists or is non-empty.
     */
    public void setDecryptionPath(String decryptionPath) {
        this.decryptionPath = decryptionPath;
    }

    /**
     * Returns the holder itself. Changes made through it show up in later derived reads, except
     * for func_type and func_id once those are cached.
     */
    public AlarmMusic getAlarmMusic() {
        return alarmMusic;
    }

    public void setAlarmMusic(AlarmMusic alarmMusic) {
        this.alarmMusic = alarmMusic;
    }

    /**
     * Plain stored value, kept separate from the etags inside the holders.
     */
    public String getMusicUrl_etag() {
        return musicUrl_etag;
    }

    public void setMusicUrl_etag(String musicUrl_etag) {
        this.musicUrl_etag = musicUrl_etag;
    }

    /**
     * Plain stored value. No holder's music URL is copied into it by this class.
     */
    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    /**
     * Builds a label from the first present holder in the order broadcast, guide, star, dream,
     * meditation_item. Each label is a fixed category text and two spaces, followed by the
     * holder's duration as formatted by TimeUtils.warpDurationH. Meta, alarmMusic and music_list
     * have no branch. Once built, the non-empty text is never rebuilt, even if the holders change.
     */
    public String getSubTitle() {
        if (TextUtils.isEmpty(subTitle)) {
            if (broadcast != null) {
                // Broadcast takes its duration from broadcast_audio_duration. The other branches
                // use musiclength or star_audio_duration through the holder's getter.
                subTitle = "晚安电台  " + TimeUtils.warpDurationH(broadcast.broadcast_audio_duration);
            } else if (guide != null) {
                subTitle = "舒眠引导  " + TimeUtils.warpDurationH(guide.getMusiclength());
            } else if (star != null) {
                subTitle = "爱豆哄睡  " + TimeUtils.warpDurationH(star.getStar_audio_duration());
            } else if (dream != null) {
                subTitle = "每日梦境  " + TimeUtils.warpDurationH(dream.getMusiclength());
            }else if (meditation_item != null) {
                subTitle = "专题冥想  " + TimeUtils.warpDurationH(meditation_item.getMusiclength());
            }
        }
        // Returns "" when no listed holder is present, so the lookup runs again on the next call.
        return subTitle;
    }

    /**
     * A non-empty value set here is returned from then on, because getSubTitle only builds a label
     * while the field is empty. Setting null or "" makes it rebuild.
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Plain stored value. getRealCover does not consult it.
     */
    public String getRealPath() {
        return realPath;
    }

    /**
     * Stored unchanged. No derived getter reads it back.
     */
    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    /**
     * Picks the image from the first present holder in the order broadcast, guide, star, dream,
     * meditation_item, alarmMusic. The top-level cover field is the last resort. If the chosen
     * holder's URL is null or empty, the field stays empty and the next call searches again.
     * Example: broadcast present with a null cover returns null now, and would pick guide.resurl
     * after setBroadcast(null).
     */
    public String getRealCover() {
        if(TextUtils.isEmpty(realCover)) {
            if (broadcast != null) {
                realCover = broadcast.broadcast_cover;
            } else if (guide != null) {
                realCover = guide.resurl;
            } else if (star != null) {
                realCover = star.star_avatar;
            } else if (dream != null) {
                realCover = dream.resurl;
            }else if (meditation_item != null) {
                realCover = meditation_item.resurl;
            }else if (alarmMusic != null) {
                // This reads getResurlTrue, so the bundled asset path chosen by isReadRaw is
                // applied here.
                realCover = alarmMusic.getResurlTrue();
            }  else if (!TextUtils.isEmpty(cover)) {
                // The model's own cover is used only when all six holders are null. If it is also
                // empty, realCover keeps its previous empty or null value.
                realCover = cover;
            }
        }
        // May be null when the chosen holder returned null, since TextUtils.isEmpty treats null as
        // empty only for the check.
        return realCover;
    }

    /**
     * A non-empty value set here pins the cover, because the lookup runs only while realCover is
     * empty.
     */
    public void setRealCover(String realCover) {
        this.realCover = realCover;
    }


    public void setId(int id) {
        this.id = id;
    }

    /**
     * Overrides the base type's getId with the value stored by setId. Holders' ids are never
     * consulted.
     */
    @Override
    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    /**
     * Setting meta after func_type or func_id became non-zero has no effect on those cached
     * values.
     */
    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public Meta getMeta() {
        return meta;
    }

    public Guide getGuide() {
        return guide;
    }

    /**
     * Replacing the guide changes later price, VIP and cover reads. A subtitle or cover already
     * built from an earlier holder is not rebuilt.
     */
    public void setGuide(Guide guide) {
        this.guide = guide;
    }

    public Dream getDream() {
        return dream;
    }

    public void setDream(Dream dream) {
        this.dream = dream;
    }

    public Star getStar() {
        return star;
    }

    public void setStar(Star star) {
        this.star = star;
    }

    public Broadcast getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(Broadcast broadcast) {
        this.broadcast = broadcast;
    }


    /**
     * The list is kept by reference. isNeedVip reads it on each call.
     */
    public void setMusic_list(List<Music_list> music_list) {
        this.music_list = music_list;
    }

    public List<Music_list> getMusic_list() {
        return music_list;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getMusic_name() {
        return music_name;
    }

    /**
     * Holder with a type, an id and a tag list. The outer class reads only func_type and func_id
     * from it.
     */
    static public class Meta {

        /**
         * Read directly by the outer getFunc_type. Meta is checked before every other holder.
         */
        private int func_type;
        private int func_id;
        /**
         * Not read by the outer model's derived getters.
         */
        private List<TagInfo> online_tag;

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_id() {
            return func_id;
        }


        public void setOnline_tag(List<TagInfo> online_tag) {
            this.online_tag = online_tag;
        }

        public List<TagInfo> getOnline_tag() {
            return online_tag;
        }
    }

    /**
     * Guide content entry. The outer class reads its resurl, musiclength, needvip, price,
     * price_origin, func_type and func_id fields. The remaining fields are only carried for
     * callers.
     */
    static public class Guide {

        private int id;
        private String musicdesc;
        private String musicdesc_web;
        private int index;
        private String resdesc;
        /**
         * Used by getRealCover when no broadcast is present ahead of guide in that order.
         */
        private String resurl;
        private String musicurl;
        private String musicurl_try;
        private String musicurl_etag;
        /**
         * Read through getMusiclength to build the subtitle's duration part.
         */
        private int musiclength;
        private String music_secret;
        private int curver;
        private int category_id;
        private String music_play_count;
        private int huawei_only;
        /**
         * Not consulted by isNeedVip: for a guide, paid status comes from needvip, not this flag.
         */
        private int needcoin;
        private String buytype;
        private int share_request_count;
        private long updated_at;
        private int should_delete;
        private String share_title;
        private String share_desc;
        private String share_imgurl;
        private String share_danmu;
        private String music_intro;
        private String page_bg_color;
        private String page_bg_img;
        private String page_title_img;
        private String page_play_img;
        private String page_stop_img;
        private String page_vote_img;
        private String page_time_color;
        private String page_wave_img;
        private int payfuncid;
        /**
         * isNeedVip treats only 1 as requiring VIP.
         */
        private int needvip;
        /**
         * Copied by getPrice_origin when no star or dream precedes it in that order.
         */
        private String price_origin;
        /**
         * Copied by getPrice as-is, so null stays null in the outer model.
         */
        private String price;
        private int article_id;
        private int free_start_time;
        private int free_end_time;
        private String badge_text;
        private int badge_type;
        private int dream_everyday;
        private String resdesc2;
        private String buy_notice;
        private String lyric;
        private String cover_bigcard;
        private String color_bigcard;
        private String cover_minicard;
        private String bg_detail;
        private long start_time;
        private int match_type;
        private int index_recommend;
        private String sex_label;
        /**
         * Nested Category_info data; none of the outer derived getters reach into it.
         */
        private Category_info category_info;
        private String article_url;
        private int free_limit_time;
        /**
         * Read when meta, star and dream are absent and the outer func_type is still 0.
         */
        private int func_type;
        private int func_id;
        /**
         * Carried as an opaque string. Nothing here interprets it.
         */
        private String music_encrypt;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc_web(String musicdesc_web) {
            this.musicdesc_web = musicdesc_web;
        }

        public String getMusicdesc_web() {
            return musicdesc_web;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setResdesc(String resdesc) {
            this.resdesc = resdesc;
        }

        public String getResdesc() {
            return resdesc;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getResurl() {
            return resurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusiclength(int musiclength) {
            this.musiclength = musiclength;
        }

        public int getMusiclength() {
            return musiclength;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCurver() {
            return curver;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setMusic_play_count(String music_play_count) {
            this.music_play_count = music_play_count;
        }

        public String getMusic_play_count() {
            return music_play_count;
        }

        public void setHuawei_only(int huawei_only) {
            this.huawei_only = huawei_only;
        }

        public int getHuawei_only() {
            return huawei_only;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setBuytype(String buytype) {
            this.buytype = buytype;
        }

        public String getBuytype() {
            return buytype;
        }

        public void setShare_request_count(int share_request_count) {
            this.share_request_count = share_request_count;
        }

        public int getShare_request_count() {
            return share_request_count;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_imgurl(String share_imgurl) {
            this.share_imgurl = share_imgurl;
        }

        public String getShare_imgurl() {
            return share_imgurl;
        }

        public void setShare_danmu(String share_danmu) {
            this.share_danmu = share_danmu;
        }

        public String getShare_danmu() {
            return share_danmu;
        }

        public void setMusic_intro(String music_intro) {
            this.music_intro = music_intro;
        }

        public String getMusic_intro() {
            return music_intro;
        }

        public void setPage_bg_color(String page_bg_color) {
            this.page_bg_color = page_bg_color;
        }

        public String getPage_bg_color() {
            return page_bg_color;
        }

        public void setPage_bg_img(String page_bg_img) {
            this.page_bg_img = page_bg_img;
        }

        public String getPage_bg_img() {
            return page_bg_img;
        }

        public void setPage_title_img(String page_title_img) {
            this.page_title_img = page_title_img;
        }

        public String getPage_title_img() {
            return page_title_img;
        }

        public void setPage_play_img(String page_play_img) {
            this.page_play_img = page_play_img;
        }

        public String getPage_play_img() {
            return page_play_img;
        }

        public void setPage_stop_img(String page_stop_img) {
            this.page_stop_img = page_stop_img;
        }

        public String getPage_stop_img() {
            return page_stop_img;
        }

        public void setPage_vote_img(String page_vote_img) {
            this.page_vote_img = page_vote_img;
        }

        public String getPage_vote_img() {
            return page_vote_img;
        }

        public void setPage_time_color(String page_time_color) {
            this.page_time_color = page_time_color;
        }

        public String getPage_time_color() {
            return page_time_color;
        }

        public void setPage_wave_img(String page_wave_img) {
            this.page_wave_img = page_wave_img;
        }

        public String getPage_wave_img() {
            return page_wave_img;
        }

        public void setPayfuncid(int payfuncid) {
            this.payfuncid = payfuncid;
        }

        public int getPayfuncid() {
            return payfuncid;
        }

        public void setNeedvip(int needvip) {
            this.needvip = needvip;
        }

        public int getNeedvip() {
            return needvip;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setFree_start_time(int free_start_time) {
            this.free_start_time = free_start_time;
        }

        public int getFree_start_time() {
            return free_start_time;
        }

        public void setFree_end_time(int free_end_time) {
            this.free_end_time = free_end_time;
        }

        public int getFree_end_time() {
            return free_end_time;
        }

        public void setBadge_text(String badge_text) {
            this.badge_text = badge_text;
        }

        public String getBadge_text() {
            return badge_text;
        }

        public void setBadge_type(int badge_type) {
            this.badge_type = badge_type;
        }

        public int getBadge_type() {
            return badge_type;
        }

        public void setDream_everyday(int dream_everyday) {
            this.dream_everyday = dream_everyday;
        }

        public int getDream_everyday() {
            return dream_everyday;
        }

        public void setResdesc2(String resdesc2) {
            this.resdesc2 = resdesc2;
        }

        public String getResdesc2() {
            return resdesc2;
        }

        public void setBuy_notice(String buy_notice) {
            this.buy_notice = buy_notice;
        }

        public String getBuy_notice() {
            return buy_notice;
        }

        public void setLyric(String lyric) {
            this.lyric = lyric;
        }

        public String getLyric() {
            return lyric;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setIndex_recommend(int index_recommend) {
            this.index_recommend = index_recommend;
        }

        public int getIndex_recommend() {
            return index_recommend;
        }

        public void setSex_label(String sex_label) {
            this.sex_label = sex_label;
        }

        public String getSex_label() {
            return sex_label;
        }

        public void setCategory_info(Category_info category_info) {
            this.category_info = category_info;
        }

        public Category_info getCategory_info() {
            return category_info;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setFree_limit_time(int free_limit_time) {
            this.free_limit_time = free_limit_time;
        }

        public int getFree_limit_time() {
            return free_limit_time;
        }
        public void setMusic_encrypt(String music_encrypt) {
            this.music_encrypt = music_encrypt;
        }

        public String getMusic_encrypt() {
            return music_encrypt;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_id() {
            return func_id;
        }

    }


    /**
     * Dream entry with almost the same fields as Guide. Unlike Guide, it has no color_bigcard or
     * music_encrypt field. It is the first choice for isNeedVip and the second for the prices.
     */
    static public class Dream {

        private int id;
        private String musicdesc;
        private String musicdesc_web;
        private int index;
        private String resdesc;
        /**
         * Used by getRealCover only when broadcast, guide and star are all null.
         */
        private String resurl;
        private String musicurl;
        private String musicurl_try;
        private String musicurl_etag;
        /**
         * Fed to TimeUtils.warpDurationH for the subtitle when broadcast, guide and star are null.
         */
        private int musiclength;
        private String music_secret;
        private int curver;
        private int category_id;
        private String music_play_count;
        private int huawei_only;
        private int needcoin;
        private String buytype;
        private int share_request_count;
        private long updated_at;
        private int should_delete;
        private String share_title;
        private String share_desc;
        private String share_imgurl;
        private String share_danmu;
        private String music_intro;
        private String page_bg_color;
        private String page_bg_img;
        private String page_title_img;
        private String page_play_img;
        private String page_stop_img;
        private String page_vote_img;
        private String page_time_color;
        private String page_wave_img;
        private int payfuncid;
        /**
         * Drives isNeedVip before any other holder: only 1 means VIP.
         */
        private int needvip;
        private String price_origin;
        /**
         * getPrice uses this unless star is present, in which case "0.00" wins.
         */
        private String price;
        private int article_id;
        private int free_start_time;
        private int free_end_time;
        private String badge_text;
        private int badge_type;
        private long start_time;
        /**
         * Third source for the outer func_type, after meta and star.
         */
        private int func_type;
        private int func_id;
        private int dream_everyday;
        private String resdesc2;
        private String buy_notice;
        private String lyric;
        private String cover_bigcard;
        private String cover_minicard;
        private String bg_detail;
        private int match_type;
        private int index_recommend;
        private String sex_label;
        private Category_info category_info;
        private String article_url;
        private int free_limit_time;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setMusicdesc_web(String musicdesc_web) {
            this.musicdesc_web = musicdesc_web;
        }

        public String getMusicdesc_web() {
            return musicdesc_web;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setResdesc(String resdesc) {
            this.resdesc = resdesc;
        }

        public String getResdesc() {
            return resdesc;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getResurl() {
            return resurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusiclength(int musiclength) {
            this.musiclength = musiclength;
        }

        public int getMusiclength() {
            return musiclength;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCurver() {
            return curver;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setMusic_play_count(String music_play_count) {
            this.music_play_count = music_play_count;
        }

        public String getMusic_play_count() {
            return music_play_count;
        }

        public void setHuawei_only(int huawei_only) {
            this.huawei_only = huawei_only;
        }

        public int getHuawei_only() {
            return huawei_only;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setBuytype(String buytype) {
            this.buytype = buytype;
        }

        public String getBuytype() {
            return buytype;
        }

        public void setShare_request_count(int share_request_count) {
            this.share_request_count = share_request_count;
        }

        public int getShare_request_count() {
            return share_request_count;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_imgurl(String share_imgurl) {
            this.share_imgurl = share_imgurl;
        }

        public String getShare_imgurl() {
            return share_imgurl;
        }

        public void setShare_danmu(String share_danmu) {
            this.share_danmu = share_danmu;
        }

        public String getShare_danmu() {
            return share_danmu;
        }

        public void setMusic_intro(String music_intro) {
            this.music_intro = music_intro;
        }

        public String getMusic_intro() {
            return music_intro;
        }

        public void setPage_bg_color(String page_bg_color) {
            this.page_bg_color = page_bg_color;
        }

        public String getPage_bg_color() {
            return page_bg_color;
        }

        public void setPage_bg_img(String page_bg_img) {
            this.page_bg_img = page_bg_img;
        }

        public String getPage_bg_img() {
            return page_bg_img;
        }

        public void setPage_title_img(String page_title_img) {
            this.page_title_img = page_title_img;
        }

        public String getPage_title_img() {
            return page_title_img;
        }

        public void setPage_play_img(String page_play_img) {
            this.page_play_img = page_play_img;
        }

        public String getPage_play_img() {
            return page_play_img;
        }

        public void setPage_stop_img(String page_stop_img) {
            this.page_stop_img = page_stop_img;
        }

        public String getPage_stop_img() {
            return page_stop_img;
        }

        public void setPage_vote_img(String page_vote_img) {
            this.page_vote_img = page_vote_img;
        }

        public String getPage_vote_img() {
            return page_vote_img;
        }

        public void setPage_time_color(String page_time_color) {
            this.page_time_color = page_time_color;
        }

        public String getPage_time_color() {
            return page_time_color;
        }

        public void setPage_wave_img(String page_wave_img) {
            this.page_wave_img = page_wave_img;
        }

        public String getPage_wave_img() {
            return page_wave_img;
        }

        public void setPayfuncid(int payfuncid) {
            this.payfuncid = payfuncid;
        }

        public int getPayfuncid() {
            return payfuncid;
        }

        public void setNeedvip(int needvip) {
            this.needvip = needvip;
        }

        public int getNeedvip() {
            return needvip;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setFree_start_time(int free_start_time) {
            this.free_start_time = free_start_time;
        }

        public int getFree_start_time() {
            return free_start_time;
        }

        public void setFree_end_time(int free_end_time) {
            this.free_end_time = free_end_time;
        }

        public int getFree_end_time() {
            return free_end_time;
        }

        public void setBadge_text(String badge_text) {
            this.badge_text = badge_text;
        }

        public String getBadge_text() {
            return badge_text;
        }

        public void setBadge_type(int badge_type) {
            this.badge_type = badge_type;
        }

        public int getBadge_type() {
            return badge_type;
        }

        public void setDream_everyday(int dream_everyday) {
            this.dream_everyday = dream_everyday;
        }

        public int getDream_everyday() {
            return dream_everyday;
        }

        public void setResdesc2(String resdesc2) {
            this.resdesc2 = resdesc2;
        }

        public String getResdesc2() {
            return resdesc2;
        }

        public void setBuy_notice(String buy_notice) {
            this.buy_notice = buy_notice;
        }

        public String getBuy_notice() {
            return buy_notice;
        }

        public void setLyric(String lyric) {
            this.lyric = lyric;
        }

        public String getLyric() {
            return lyric;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setIndex_recommend(int index_recommend) {
            this.index_recommend = index_recommend;
        }

        public int getIndex_recommend() {
            return index_recommend;
        }

        public void setSex_label(String sex_label) {
            this.sex_label = sex_label;
        }

        public String getSex_label() {
            return sex_label;
        }

        public void setCategory_info(Category_info category_info) {
            this.category_info = category_info;
        }

        public Category_info getCategory_info() {
            return category_info;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setFree_limit_time(int free_limit_time) {
            this.free_limit_time = free_limit_time;
        }

        public int getFree_limit_time() {
            return free_limit_time;
        }

    }


    /**
     * Star entry. The outer model takes only its avatar, audio duration, func_type and func_id
     * from it. Its presence forces both price getters to "0.00" and puts it first for func_type
     * after meta.
     */
    static public class Star {

        private int star_id;
        private String star_period;
        private String star_name;
        private String star_name_detail;
        private String share_title;
        private String star_tags;
        private String star_subtitle;
        private String star_intro;
        private String star_intro_link;
        private String star_avatar_list;
        private int star_index_male;
        private int star_index_female;
        private int star_sex;
        private String star_audio;
        private String star_audio_etag;
        private String star_audio_secret;
        /**
         * Formatted into the subtitle when no broadcast or guide is present.
         */
        private int star_audio_duration;
        private int star_audio_version;
        private String star_audio_mini;
        private String star_share_bg;
        private String star_lighten_img;
        private String star_lighten_img_dark;
        private int star_comment_count;
        private int star_top;
        private String week_score;
        private String month_score;
        private String cover_bigcard;
        private String cover_minicard;
        private String bg_detail;
        /**
         * Held as a String here, while Broadcast keeps created_at as a long.
         */
        private String created_at;
        /**
         * Held as int here, while Guide and Dream hold start_time as long.
         */
        private int start_time;
        private int curver;
        /**
         * Used as the real cover when broadcast and guide are both null.
         */
        private String star_avatar;
        private String share_link2;
        private int func_type;
        private int func_id;

        public void setStar_id(int star_id) {
            this.star_id = star_id;
        }

        public int getStar_id() {
            return star_id;
        }

        public void setStar_period(String star_period) {
            this.star_period = star_period;
        }

        public String getStar_period() {
            return star_period;
        }

        public void setStar_name(String star_name) {
            this.star_name = star_name;
        }

        public String getStar_name() {
            return star_name;
        }

        public void setStar_name_detail(String star_name_detail) {
            this.star_name_detail = star_name_detail;
        }

        public String getStar_name_detail() {
            return star_name_detail;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setStar_tags(String star_tags) {
            this.star_tags = star_tags;
        }

        public String getStar_tags() {
            return star_tags;
        }

        public void setStar_subtitle(String star_subtitle) {
            this.star_subtitle = star_subtitle;
        }

        public String getStar_subtitle() {
            return star_subtitle;
        }

        public void setStar_intro(String star_intro) {
            this.star_intro = star_intro;
        }

        public String getStar_intro() {
            return star_intro;
        }

        public void setStar_intro_link(String star_intro_link) {
            this.star_intro_link = star_intro_link;
        }

        public String getStar_intro_link() {
            return star_intro_link;
        }

        public void setStar_avatar_list(String star_avatar_list) {
            this.star_avatar_list = star_avatar_list;
        }

        public String getStar_avatar_list() {
            return star_avatar_list;
        }

        public void setStar_index_male(int star_index_male) {
            this.star_index_male = star_index_male;
        }

        public int getStar_index_male() {
            return star_index_male;
        }

        public void setStar_index_female(int star_index_female) {
            this.star_index_female = star_index_female;
        }

        public int getStar_index_female() {
            return star_index_female;
        }

        public void setStar_sex(int star_sex) {
            this.star_sex = star_sex;
        }

        public int getStar_sex() {
            return star_sex;
        }

        public void setStar_audio(String star_audio) {
            this.star_audio = star_audio;
        }

        public String getStar_audio() {
            return star_audio;
        }

        public void setStar_audio_etag(String star_audio_etag) {
            this.star_audio_etag = star_audio_etag;
        }

        public String getStar_audio_etag() {
            return star_audio_etag;
        }

        public void setStar_audio_secret(String star_audio_secret) {
            this.star_audio_secret = star_audio_secret;
        }

        public String getStar_audio_secret() {
            return star_audio_secret;
        }

        public void setStar_audio_duration(int star_audio_duration) {
            this.star_audio_duration = star_audio_duration;
        }

        public int getStar_audio_duration() {
            return star_audio_duration;
        }

        public void setStar_audio_version(int star_audio_version) {
            this.star_audio_version = star_audio_version;
        }

        public int getStar_audio_version() {
            return star_audio_version;
        }

        public void setStar_audio_mini(String star_audio_mini) {
            this.star_audio_mini = star_audio_mini;
        }

        public String getStar_audio_mini() {
            return star_audio_mini;
        }

        public void setStar_share_bg(String star_share_bg) {
            this.star_share_bg = star_share_bg;
        }

        public String getStar_share_bg() {
            return star_share_bg;
        }

        public void setStar_lighten_img(String star_lighten_img) {
            this.star_lighten_img = star_lighten_img;
        }

        public String getStar_lighten_img() {
            return star_lighten_img;
        }

        public void setStar_lighten_img_dark(String star_lighten_img_dark) {
            this.star_lighten_img_dark = star_lighten_img_dark;
        }

        public String getStar_lighten_img_dark() {
            return star_lighten_img_dark;
        }

        public void setStar_comment_count(int star_comment_count) {
            this.star_comment_count = star_comment_count;
        }

        public int getStar_comment_count() {
            return star_comment_count;
        }

        public void setStar_top(int star_top) {
            this.star_top = star_top;
        }

        public int getStar_top() {
            return star_top;
        }

        public void setWeek_score(String week_score) {
            this.week_score = week_score;
        }

        public String getWeek_score() {
            return week_score;
        }

        public void setMonth_score(String month_score) {
            this.month_score = month_score;
        }

        public String getMonth_score() {
            return month_score;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCurver() {
            return curver;
        }

        public void setStar_avatar(String star_avatar) {
            this.star_avatar = star_avatar;
        }

        public String getStar_avatar() {
            return star_avatar;
        }

        public void setShare_link2(String share_link2) {
            this.share_link2 = share_link2;
        }

        public String getShare_link2() {
            return share_link2;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_id() {
            return func_id;
        }

    }


    /**
     * Broadcast entry. The outer model uses its cover, audio duration, func_type and func_id, and
     * prices it at "0.00" when star and dream are absent.
     */
    static public class Broadcast {

        private int broadcast_id;
        private String broadcast_title;
        /**
         * First choice for getRealCover. A null or empty value leaves the cover unresolved for a
         * later retry.
         */
        private String broadcast_cover;
        private String broadcast_period;
        private String broadcast_audio_link;
        private String broadcast_audio_link_mini;
        /**
         * First choice for the subtitle's duration part.
         */
        private int broadcast_audio_duration;
        private String broadcast_audio_source;
        private String broadcast_audio_etag;
        private String broadcast_icons;
        private String broadcast_icons_ids;
        private String broadcast_author;
        private String broadcast_speaker;
        private String broadcast_content_text;
        private String broadcast_content_card;
        private String broadcast_play_count;
        private String broadcast_praise_count;
        private String broadcast_comment_count;
        private String broadcast_share_title;
        private String broadcast_share_desc;
        private String broadcast_summary;
        /**
         * Stored as long, unlike the String created_at in Star and MeditationItemBean.
         */
        private long created_at;
        private String music_secret;
        private String cover_bigcard;
        private String cover_minicard;
        private String color_bigcard;
        private String bg_detail;
        private int curver;
        /**
         * Fifth source for the outer func_type, after meta, star, dream and guide.
         */
        private int func_type;
        private int func_id;

        public void setBroadcast_id(int broadcast_id) {
            this.broadcast_id = broadcast_id;
        }

        public int getBroadcast_id() {
            return broadcast_id;
        }

        public void setBroadcast_title(String broadcast_title) {
            this.broadcast_title = broadcast_title;
        }

        public String getBroadcast_title() {
            return broadcast_title;
        }

        public void setBroadcast_cover(String broadcast_cover) {
            this.broadcast_cover = broadcast_cover;
        }

        public String getBroadcast_cover() {
            return broadcast_cover;
        }

        public void setBroadcast_period(String broadcast_period) {
            this.broadcast_period = broadcast_period;
        }

        public String getBroadcast_period() {
            return broadcast_period;
        }

        public void setBroadcast_audio_link(String broadcast_audio_link) {
            this.broadcast_audio_link = broadcast_audio_link;
        }

        public String getBroadcast_audio_link() {
            return broadcast_audio_link;
        }

        public void setBroadcast_audio_link_mini(String broadcast_audio_link_mini) {
            this.broadcast_audio_link_mini = broadcast_audio_link_mini;
        }

        public String getBroadcast_audio_link_mini() {
            return broadcast_audio_link_mini;
        }

        public void setBroadcast_audio_duration(int broadcast_audio_duration) {
            this.broadcast_audio_duration = broadcast_audio_duration;
        }

        public int getBroadcast_audio_duration() {
            return broadcast_audio_duration;
        }

        public void setBroadcast_audio_source(String broadcast_audio_source) {
            this.broadcast_audio_source = broadcast_audio_source;
        }

        public String getBroadcast_audio_source() {
            return broadcast_audio_source;
        }

        public void setBroadcast_audio_etag(String broadcast_audio_etag) {
            this.broadcast_audio_etag = broadcast_audio_etag;
        }

        public String getBroadcast_audio_etag() {
            return broadcast_audio_etag;
        }

        public void setBroadcast_icons(String broadcast_icons) {
            this.broadcast_icons = broadcast_icons;
        }

        public String getBroadcast_icons() {
            return broadcast_icons;
        }

        public void setBroadcast_icons_ids(String broadcast_icons_ids) {
            this.broadcast_icons_ids = broadcast_icons_ids;
        }

        public String getBroadcast_icons_ids() {
            return broadcast_icons_ids;
        }

        public void setBroadcast_author(String broadcast_author) {
            this.broadcast_author = broadcast_author;
        }

        public String getBroadcast_author() {
            return broadcast_author;
        }

        public void setBroadcast_speaker(String broadcast_speaker) {
            this.broadcast_speaker = broadcast_speaker;
        }

        public String getBroadcast_speaker() {
            return broadcast_speaker;
        }

        public void setBroadcast_content_text(String broadcast_content_text) {
            this.broadcast_content_text = broadcast_content_text;
        }

        public String getBroadcast_content_text() {
            return broadcast_content_text;
        }

        public void setBroadcast_content_card(String broadcast_content_card) {
            this.broadcast_content_card = broadcast_content_card;
        }

        public String getBroadcast_content_card() {
            return broadcast_content_card;
        }

        public void setBroadcast_play_count(String broadcast_play_count) {
            this.broadcast_play_count = broadcast_play_count;
        }

        public String getBroadcast_play_count() {
            return broadcast_play_count;
        }

        public void setBroadcast_praise_count(String broadcast_praise_count) {
            this.broadcast_praise_count = broadcast_praise_count;
        }

        public String getBroadcast_praise_count() {
            return broadcast_praise_count;
        }

        public void setBroadcast_comment_count(String broadcast_comment_count) {
            this.broadcast_comment_count = broadcast_comment_count;
        }

        public String getBroadcast_comment_count() {
            return broadcast_comment_count;
        }

        public void setBroadcast_share_title(String broadcast_share_title) {
            this.broadcast_share_title = broadcast_share_title;
        }

        public String getBroadcast_share_title() {
            return broadcast_share_title;
        }

        public void setBroadcast_share_desc(String broadcast_share_desc) {
            this.broadcast_share_desc = broadcast_share_desc;
        }

        public String getBroadcast_share_desc() {
            return broadcast_share_desc;
        }

        public void setBroadcast_summary(String broadcast_summary) {
            this.broadcast_summary = broadcast_summary;
        }

        public String getBroadcast_summary() {
            return broadcast_summary;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCurver() {
            return curver;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_id() {
            return func_id;
        }

    }

    /**
     * Category record shared by Guide and Dream through their category_info fields.
     * MeditationItemBean uses its own CategoryInfoBean instead. The outer derived getters do not
     * read it.
     */
    public static class Category_info {

        private int category_id;
        private String category_name;
        private String category_subtitle;
        private String category_intro;
        private String category_use;
        private int category_index;
        private String category_icon;
        private String category_cover;
        private String category_cover2;
        /**
         * Separate from the holder's own price. Neither outer price getter looks here.
         */
        private String price_origin;
        private String price;
        private String sourceid;
        private String cover_bigcard;
        private String color_bigcard;
        private String cover_minicard;
        private String bg_detail;
        private int category_item_count;
        private int category_item_duration;
        private int category_item_day;
        private String category_theory;
        private String buy_notice;
        private int match_type;
        private int article_id;
        private int func_type;
        private int func_id;
        private String category_count;
        /**
         * advice, vote and tech are kept by reference as given. No copy or null check is made.
         */
        private List<String> advice;
        private List<String> vote;
        private List<String> tech;

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_subtitle(String category_subtitle) {
            this.category_subtitle = category_subtitle;
        }

        public String getCategory_subtitle() {
            return category_subtitle;
        }

        public void setCategory_intro(String category_intro) {
            this.category_intro = category_intro;
        }

        public String getCategory_intro() {
            return category_intro;
        }

        public void setCategory_use(String category_use) {
            this.category_use = category_use;
        }

        public String getCategory_use() {
            return category_use;
        }

        public void setCategory_index(int category_index) {
            this.category_index = category_index;
        }

        public int getCategory_index() {
            return category_index;
        }

        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        public String getCategory_icon() {
            return category_icon;
        }

        public void setCategory_cover(String category_cover) {
            this.category_cover = category_cover;
        }

        public String getCategory_cover() {
            return category_cover;
        }

        public void setCategory_cover2(String category_cover2) {
            this.category_cover2 = category_cover2;
        }

        public String getCategory_cover2() {
            return category_cover2;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourceid() {
            return sourceid;
        }

        public void setCover_bigcard(String cover_bigcard) {
            this.cover_bigcard = cover_bigcard;
        }

        public String getCover_bigcard() {
            return cover_bigcard;
        }

        public void setColor_bigcard(String color_bigcard) {
            this.color_bigcard = color_bigcard;
        }

        public String getColor_bigcard() {
            return color_bigcard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setBg_detail(String bg_detail) {
            this.bg_detail = bg_detail;
        }

        public String getBg_detail() {
            return bg_detail;
        }

        public void setCategory_item_count(int category_item_count) {
            this.category_item_count = category_item_count;
        }

        public int getCategory_item_count() {
            return category_item_count;
        }

        public void setCategory_item_duration(int category_item_duration) {
            this.category_item_duration = category_item_duration;
        }

        public int getCategory_item_duration() {
            return category_item_duration;
        }

        public void setCategory_item_day(int category_item_day) {
            this.category_item_day = category_item_day;
        }

        public int getCategory_item_day() {
            return category_item_day;
        }

        public void setCategory_theory(String category_theory) {
            this.category_theory = category_theory;
        }

        public String getCategory_theory() {
            return category_theory;
        }

        public void setBuy_notice(String buy_notice) {
            this.buy_notice = buy_notice;
        }

        public String getBuy_notice() {
            return buy_notice;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setCategory_count(String category_count) {
            this.category_count = category_count;
        }

        public String getCategory_count() {
            return category_count;
        }

        public void setAdvice(List<String> advice) {
            this.advice = advice;
        }

        public List<String> getAdvice() {
            return advice;
        }

        public void setVote(List<String> vote) {
            this.vote = vote;
        }

        public List<String> getVote() {
            return vote;
        }

        public void setTech(List<String> tech) {
            this.tech = tech;
        }

        public List<String> getTech() {
            return tech;
        }

    }

    /**
     * One entry of music_list. The outer model reads only needcoin, in isNeedVip's last branch.
     */
    static public class Music_list {

        private int id;
        private int index_music_plus;
        private String resurl;
        private String musicurl;
        private String musicurl_try;
        private String musicurl_try_etag;
        private String musicurl_etag;
        private int curver;
        private String color_music_plus;
        private int should_delete;
        private String music_animation;
        private int music_tag_smallsleep;
        private int music_hq;
        private int lab_pure_music;
        private String price_origin;
        private String price;
        private String music_secret;
        private String musicurl_m4a;
        private String musicurl_m4a_etag;
        private int func_type;
        private String musicdesc;
        private int func_id;
        /**
         * Stored as double. Nothing here limits its range.
         */
        private double music_volume;
        /**
         * isNeedVip treats 1 as paid. The first such entry makes the whole model need VIP.
         */
        private int needcoin;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setMusicdesc(String musicdesc) {
            this.musicdesc = musicdesc;
        }

        public String getMusicdesc() {
            return musicdesc;
        }

        public void setIndex_music_plus(int index_music_plus) {
            this.index_music_plus = index_music_plus;
        }

        public int getIndex_music_plus() {
            return index_music_plus;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        public String getResurl() {
            return resurl;
        }

        public void setMusicurl(String musicurl) {
            this.musicurl = musicurl;
        }

        public String getMusicurl() {
            return musicurl;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_try_etag(String musicurl_try_etag) {
            this.musicurl_try_etag = musicurl_try_etag;
        }

        public String getMusicurl_try_etag() {
            return musicurl_try_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCurver() {
            return curver;
        }

        public void setColor_music_plus(String color_music_plus) {
            this.color_music_plus = color_music_plus;
        }

        public String getColor_music_plus() {
            return color_music_plus;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setMusic_animation(String music_animation) {
            this.music_animation = music_animation;
        }

        public String getMusic_animation() {
            return music_animation;
        }

        public void setMusic_tag_smallsleep(int music_tag_smallsleep) {
            this.music_tag_smallsleep = music_tag_smallsleep;
        }

        public int getMusic_tag_smallsleep() {
            return music_tag_smallsleep;
        }

        public void setMusic_hq(int music_hq) {
            this.music_hq = music_hq;
        }

        public int getMusic_hq() {
            return music_hq;
        }

        public void setLab_pure_music(int lab_pure_music) {
            this.lab_pure_music = lab_pure_music;
        }

        public int getLab_pure_music() {
            return lab_pure_music;
        }

        public void setPrice_origin(String price_origin) {
            this.price_origin = price_origin;
        }

        public String getPrice_origin() {
            return price_origin;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusicurl_m4a(String musicurl_m4a) {
            this.musicurl_m4a = musicurl_m4a;
        }

        public String getMusicurl_m4a() {
            return musicurl_m4a;
        }

        public void setMusicurl_m4a_etag(String musicurl_m4a_etag) {
            this.musicurl_m4a_etag = musicurl_m4a_etag;
        }

        public String getMusicurl_m4a_etag() {
            return musicurl_m4a_etag;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
        }

        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_id(int func_id) {
            this.func_id = func_id;
        }

        public int getFunc_id() {
            return func_id;
        }

        public void setMusic_volume(double music_volume) {
            this.music_volume = music_volume;
        }

        public double getMusic_volume() {
            return music_volume;
        }

    }

    /**
     * This alarm sound entry extends BaseSelectMusic itself and overrides getId, getFunc_type and
     * getFunc_id. The outer model reads needcoin from it in isNeedVip, with only 1 meaning paid.
     * It also reads price, price_origin, func_type, func_id and the image chosen by getResurlTrue.
     */
    public static class AlarmMusic extends BaseSelectMusic{
        private int id;
        private String intro;
        private String cover;
        private String bg_detail;
        private String cover_bigcard;
        private String color_bigcard;
        private List<TagInfo> online_tag;
        private String resurl;
        private String musicurl;
        /**
         * Bundled image name. isReadRaw uses it only when it is non-empty and curverRaw is at
         * least curver.
         */
        private String resurlRaw;
        private String musicurlRaw;
        private int curver;
        /**
         * Compared against curver in isReadRaw. Equal versions favour the bundled copy.
         */
        private int curverRaw;
        private String share_link ;//分享的地址
        private String share_title ;//标题
        private String share_desc ;//描述
        private String share_img ;//分享图片
        private int needcoin ;//是否需要收费
        private String price ;
        private String price_origin ;//原价
        private int func_type ;
        private int func_id ;
        private String musicdesc ;//名称
        /**
         * img_list, img_detail and music_star default to 0 and are plain stored flags.
         */
        private int img_list = 0 ;
        private int img_detail = 0 ;
        private int music_star = 0 ;
        private String intro_img ;//简介中的图片
        private String intro_link ;//介绍中的链接
        private String music_play_count ;
        private String music_secret;
        private String ringing_label;
        private String ringing_label_color;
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
         * Overrides the base getter. The outer getFunc_id calls it as its sixth choice.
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

        /**
         * Overrides the base getter. It is read by the outer getFunc_type only when meta, star,
         * dream, guide and broadcast are all null.
         */
        @Override
        public int getFunc_type() {
            return func_type;
        }

        public void setFunc_type(int func_type) {
            this.func_type = func_type;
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
         * Overrides the base getId. This id belongs to the alarm entry, not to the outer model.
         */
        @Override
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
        /**
         * Remote image version, compared with curverRaw in isReadRaw.
         */
        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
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

        /**
         * This returns only the remote value and ignores the bundled copy. getResurlTrue makes the
         * choice between the two. getRealCover in the outer class uses getResurlTrue.
         */
        @Deprecated
        public String getResurl() {
            return resurl;
        }

        public void setResurl(String resurl) {
            this.resurl = resurl;
        }

        /**
         * 图片
         */
        public boolean isReadRaw() {
            // Bundled wins when its version is at least the remote one and its name is non-empty.
            // Example: curverRaw 3, curver 2, resurlRaw "a.png" gives true. curverRaw 1 with
            // curver 2 gives false. When both versions are 0, any non-empty resurlRaw gives true.
            if(getCurverRaw() >= getCurver() &&
                    !TextUtils.isEmpty(getResurlRaw())){
                return true;
            }
            return false;
        }

        /**
         * 获取最终读取到 的图片的URL
         */
        public String getResurlTrue() {
            if(isReadRaw()){
                return "file:///android_asset/photo/" + getResurlRaw();
            }
            // Otherwise the remote value is returned, which may be null if it was never set.
            return getResurl();
        }

        /**
         * 请使用获取的方法获取
         * 这是内部的变量
         */
        public int getCurverRaw() {
            // Plain accessor. The bundled-versus-remote choice is made in isReadRaw, not here.
            return curverRaw;
        }

        /**
         * 请使用获取的方法获取
         * 这是内部的变量
         */
        public void setCurverRaw(int curverRaw) {
            this.curverRaw = curverRaw;
        }

        /**
         * 请使用获取的方法获取
         * 这是内部的变量
         */
        public String getMusicurlRaw() {
            // isReadRaw looks only at curverRaw and resurlRaw, so this value does not affect that
            // choice.
            return musicurlRaw;
        }

        /**
         * 请使用获取的方法获取
         * 这是内部的变量
         */
        public void setMusicurlRaw(String musicurlRaw) {
            this.musicurlRaw = musicurlRaw;
        }
        /**
         * 请使用获取的方法获取
         * 这是内部的变量
         */
        public String getResurlRaw() {
            return resurlRaw;
        }
        /**
         * 请使用获取的方法获取
         * 这是内部的变量
         */
        public void setResurlRaw(String resurlRaw) {
            this.resurlRaw = resurlRaw;
        }

        public String getMusic_play_count() {
            return music_play_count;
        }

        public void setMusic_play_count(String music_play_count) {
            this.music_play_count = music_play_count;
        }
    }
    /**
     * Meditation entry. The outer model reads its resurl, musiclength, needvip, price,
     * price_origin, func_type and func_id. It is fourth in isNeedVip and last for func_type and
     * func_id.
     */
    static public class MeditationItemBean {

        private int id;
        private String musicdesc;
        private String musicdesc_web;
        private int index;
        private String resdesc;
        /**
         * Fifth choice for getRealCover, after broadcast, guide, star and dream.
         */
        private String resurl;
        private String cover_minicard;
        private String musicurl;
        private String musicurl_try;
        private String musicurl_etag;
        /**
         * Formatted into the subtitle when broadcast, guide, star and dream are all null.
         */
        private int musiclength;
        private String music_secret;
        private int curver;
        private int category_id;
        private String music_play_count;
        private int huawei_only;
        /**
         * Kept alongside needvip, but isNeedVip reads needvip for this holder.
         */
        private int needcoin;
        /**
         * isNeedVip treats only 1 as VIP, and reads it when dream, guide and alarmMusic are all
         * null.
         */
        private int needvip;
        private String buytype;
        private int share_request_count;
        /**
         * Held as int here, while Guide and Dream hold updated_at as long.
         */
        private int updated_at;
        private int should_delete;
        private String share_title;
        private String share_desc;
        private String share_imgurl;
        private String share_danmu;
        private String music_intro;
        private String page_bg_color;
        private String page_bg_img;
        private String page_title_img;
        private String page_play_img;
        private String page_stop_img;
        private String page_vote_img;
        private String page_time_color;
        private String page_wave_img;
        private String buy_notice;
        private String lyric;
        private String cover_bigcard;
        private String color_bigcard;
        private String bg_detail;
        private int start_time;
        private int match_type;
        private String sex_label;
        /**
         * Uses the nested CategoryInfoBean type, not the outer Category_info.
         */
        private CategoryInfoBean category_info;
        private String created_at;
        private int dream_everyday;
        private String resdesc2;
        private int article_id;
        private String article_url;
        private int free_start_time;
        private int free_end_time;
        private int free_limit_time;
        /**
         * Read by the outer getPrice when star, dream, broadcast and guide are all absent.
         */
        private String price;
        private String price_origin;
        private String badge_text;
        private int badge_type;
        /**
         * Last source for the outer func_type when every other holder is null.
         */
        private int func_type;
        private int func_id;
        private String music_encrypt;
        /**
         * Plain holder of a single int type. Nothing in the outer model reads it.
         */
        private MatchMetaBean match_meta;
        private int index_recommend ;

        public int getIndex_recommend() {
            return index_recommend;
        }

        public void setIndex_recommend(int index_recommend) {
            this.index_recommend = index_recommend;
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

        public String getMusicdesc_web() {
            return musicdesc_web;
        }

        public void setMusicdesc_web(String musicdesc_web) {
            this.musicdesc_web = musicdesc_web;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getResdesc() {
            return resdesc;
        }

        public void setResdesc(String resdesc) {
            this.resdesc = resdesc;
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

        public String getMusicurl_try() {
            return musicurl_try;
        }

        public void setMusicurl_try(String musicurl_try) {
            this.musicurl_try = musicurl_try;
        }

        public String getMusicurl_etag() {
            return musicurl_etag;
        }

        public void setMusicurl_etag(String musicurl_etag) {
            this.musicurl_etag = musicurl_etag;
        }

        public int getMusiclength() {
            return musiclength;
        }

        public void setMusiclength(int musiclength) {
            this.musiclength = musiclength;
        }

        public String getMusic_secret() {
            return music_secret;
        }

        public void setMusic_secret(String music_secret) {
            this.music_secret = music_secret;
        }

        public int getCurver() {
            return curver;
        }

        public void setCurver(int curver) {
            this.curver = curver;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getMusic_play_count() {
            return music_play_count;
        }

        public void setMusic_play_count(String music_play_count) {
            this.music_play_count = music_play_count;
        }

        public int getHuawei_only() {
            return huawei_only;
        }

        public void setHuawei_only(int huawei_only) {
            this.huawei_only = huawei_only;
        }

        public int getNeedcoin() {
            return needcoin;
        }

        public void setNeedcoin(int needcoin) {
            this.needcoin = needcoin;
        }

        public String getBuytype() {
            return buytype;
        }

        public void setBuytype(String buytype) {
            this.buytype = buytype;
        }

        public int getShare_request_count() {
            return share_request_count;
        }

        public void setShare_request_count(int share_request_count) {
            this.share_request_count = share_request_count;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public int getShould_delete() {
            return should_delete;
        }

        public void setShould_delete(int should_delete) {
            this.should_delete = should_delete;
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

        public String getShare_imgurl() {
            return share_imgurl;
        }

        public void setShare_imgurl(String share_imgurl) {
            this.share_imgurl = share_imgurl;
        }

        public String getShare_danmu() {
            return share_danmu;
        }

        public void setShare_danmu(String share_danmu) {
            this.share_danmu = share_danmu;
        }

        public String getMusic_intro() {
            return music_intro;
        }

        public void setMusic_intro(String music_intro) {
            this.music_intro = music_intro;
        }

        public String getPage_bg_color() {
            return page_bg_color;
        }

        public void setPage_bg_color(String page_bg_color) {
            this.page_bg_color = page_bg_color;
        }

        public String getPage_bg_img() {
            return page_bg_img;
        }

        public void setPage_bg_img(String page_bg_img) {
            this.page_bg_img = page_bg_img;
        }

        public String getPage_title_img() {
            return page_title_img;
        }

        public void setPage_title_img(String page_title_img) {
            this.page_title_img = page_title_img;
        }

        public String getPage_play_img() {
            return page_play_img;
        }

        public void setPage_play_img(String page_play_img) {
            this.page_play_img = page_play_img;
        }

        public String getPage_stop_img() {
            return page_stop_img;
        }

        public void setPage_stop_img(String page_stop_img) {
            this.page_stop_img = page_stop_img;
        }

        public String getPage_vote_img() {
            return page_vote_img;
        }

        public void setPage_vote_img(String page_vote_img) {
            this.page_vote_img = page_vote_img;
        }

        public String getPage_time_color() {
            return page_time_color;
        }

        public void setPage_time_color(String page_time_color) {
            this.page_time_color = page_time_color;
        }

        public String getPage_wave_img() {
            return page_wave_img;
        }

        public void setPage_wave_img(String page_wave_img) {
            this.page_wave_img = page_wave_img;
        }

        public int getNeedvip() {
            return needvip;
        }

        public void setNeedvip(int needvip) {
            this.needvip = needvip;
        }

        public String getBuy_notice() {
            return buy_notice;
        }

        public void setBuy_notice(String buy_notice) {
            this.buy_notice = buy_notice;
        }

        public String getLyric() {
            return lyric;
        }

        public void setLyric(String lyric) {
            this.lyric = lyric;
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

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public String getSex_label() {
            return sex_label;
        }

        public void setSex_label(String sex_label) {
            this.sex_label = sex_label;
        }

        public CategoryInfoBean getCategory_info() {
            return category_info;
        }

        public void setCategory_info(CategoryInfoBean category_info) {
            this.category_info = category_info;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getDream_everyday() {
            return dream_everyday;
        }

        public void setDream_everyday(int dream_everyday) {
            this.dream_everyday = dream_everyday;
        }

        public String getResdesc2() {
            return resdesc2;
        }

        public void setResdesc2(String resdesc2) {
            this.resdesc2 = resdesc2;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public int getFree_start_time() {
            return free_start_time;
        }

        public void setFree_start_time(int free_start_time) {
            this.free_start_time = free_start_time;
        }

        public int getFree_end_time() {
            return free_end_time;
        }

        public void setFree_end_time(int free_end_time) {
            this.free_end_time = free_end_time;
        }

        public int getFree_limit_time() {
            return free_limit_time;
        }

        public void setFree_limit_time(int free_limit_time) {
            this.free_limit_time = free_limit_time;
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

        public String getBadge_text() {
            return badge_text;
        }

        public void setBadge_text(String badge_text) {
            this.badge_text = badge_text;
        }

        public int getBadge_type() {
            return badge_type;
        }

        public void setBadge_type(int badge_type) {
            this.badge_type = badge_type;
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

        public String getMusic_encrypt() {
            return music_encrypt;
        }

        public void setMusic_encrypt(String music_encrypt) {
            this.music_encrypt = music_encrypt;
        }

        public String getCover_minicard() {
            return cover_minicard;
        }

        public void setCover_minicard(String cover_minicard) {
            this.cover_minicard = cover_minicard;
        }

        public MatchMetaBean getMatch_meta() {
            return match_meta;
        }

        public void setMatch_meta(MatchMetaBean match_meta) {
            this.match_meta = match_meta;
        }

        /**
         * Category data for a meditation entry. It mirrors Category_info without the advice, vote
         * and tech lists, and adds category_tag and match_meta.
         */
        public static class CategoryInfoBean {

            private int category_id;
            private String category_name;
            private String category_subtitle;
            private String category_intro;
            private String category_use;
            private int category_index;
            private String category_icon;
            private String category_cover;
            private String category_cover2;
            private String price_origin;
            private String price;
            private String sourceid;
            private String cover_bigcard;
            private String color_bigcard;
            private String cover_minicard;
            private String bg_detail;
            private int category_item_count;
            private int category_item_duration;
            private int category_item_day;
            private String category_theory;
            private String buy_notice;
            private int match_type;
            private int article_id;
            private int func_type;
            private int func_id;
            private String category_count;
            /**
             * Nested MatchMetaBeanX, a distinct type from MeditationItemBean's MatchMetaBean,
             * though both hold one int.
             */
            private MatchMetaBeanX match_meta;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            /**
             * Returns the category_tag field, which is declared further down in this class.
             */
            public String getCategory_tag() {
                return category_tag;
            }

            public void setCategory_tag(String category_tag) {
                this.category_tag = category_tag;
            }

            /**
             * Declared after its accessors. Field order does not affect Java field access.
             */
            private String category_tag;

            public String getCategory_subtitle() {
                return category_subtitle;
            }

            public void setCategory_subtitle(String category_subtitle) {
                this.category_subtitle = category_subtitle;
            }

            public String getCategory_intro() {
                return category_intro;
            }

            public void setCategory_intro(String category_intro) {
                this.category_intro = category_intro;
            }

            public String getCategory_use() {
                return category_use;
            }

            public void setCategory_use(String category_use) {
                this.category_use = category_use;
            }

            public int getCategory_index() {
                return category_index;
            }

            public void setCategory_index(int category_index) {
                this.category_index = category_index;
            }

            public String getCategory_icon() {
                return category_icon;
            }

            public void setCategory_icon(String category_icon) {
                this.category_icon = category_icon;
            }

            public String getCategory_cover() {
                return category_cover;
            }

            public void setCategory_cover(String category_cover) {
                this.category_cover = category_cover;
            }

            public String getCategory_cover2() {
                return category_cover2;
            }

            public void setCategory_cover2(String category_cover2) {
                this.category_cover2 = category_cover2;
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

            public String getSourceid() {
                return sourceid;
            }

            public void setSourceid(String sourceid) {
                this.sourceid = sourceid;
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

            public String getCover_minicard() {
                return cover_minicard;
            }

            public void setCover_minicard(String cover_minicard) {
                this.cover_minicard = cover_minicard;
            }

            public String getBg_detail() {
                return bg_detail;
            }

            public void setBg_detail(String bg_detail) {
                this.bg_detail = bg_detail;
            }

            public int getCategory_item_count() {
                return category_item_count;
            }

            public void setCategory_item_count(int category_item_count) {
                this.category_item_count = category_item_count;
            }

            public int getCategory_item_duration() {
                return category_item_duration;
            }

            public void setCategory_item_duration(int category_item_duration) {
                this.category_item_duration = category_item_duration;
            }

            public int getCategory_item_day() {
                return category_item_day;
            }

            public void setCategory_item_day(int category_item_day) {
                this.category_item_day = category_item_day;
            }

            public String getCategory_theory() {
                return category_theory;
            }

            public void setCategory_theory(String category_theory) {
                this.category_theory = category_theory;
            }

            public String getBuy_notice() {
                return buy_notice;
            }

            public void setBuy_notice(String buy_notice) {
                this.buy_notice = buy_notice;
            }

            public MatchMetaBeanX getMatch_meta() {
                return match_meta;
            }

            public void setMatch_meta(MatchMetaBeanX match_meta) {
                this.match_meta = match_meta;
            }


            public int getMatch_type() {
                return match_type;
            }

            public void setMatch_type(int match_type) {
                this.match_type = match_type;
            }

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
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

            public String getCategory_count() {
                return category_count;
            }

            public void setCategory_count(String category_count) {
                this.category_count = category_count;
            }

            /**
             * Single-int holder used only as CategoryInfoBean's match_meta.
             */
            public static class MatchMetaBeanX {

                /**
                 * Stored as-is. No range is enforced here.
                 */
                private int type;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

            }
        }

        /**
         * Single-int holder used as MeditationItemBean's match_meta.
         */
        public static class MatchMetaBean {

            /**
             * Plain value with no default other than the int default of 0.
             */
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
