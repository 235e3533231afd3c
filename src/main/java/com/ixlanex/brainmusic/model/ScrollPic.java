/*
 * Holds a server configuration payload: the launch screen entry, the limited-time coupon texts,
 * two notice/ad entries, a block of online parameters and several counters and flags. Most members
 * are plain getters and setters. Two nested beans also parse raw JSON they carry.
 * OnlinePara.getSleepShopsInfo parses its sleep_shops_info string with Gson into a SleepShopsInfo.
 * LaunchScreenBean.getMeta parses link_meta with fastjson into a WebViewRedirect, and returns null
 * for "{}", empty text or a parse failure. Nothing is cached, so each call parses again.
 */
package com.ixlanex.brainmusic.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.WebViewRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class ScrollPic implements Serializable{
    /**
     * A fixed serialVersionUID lets Java serialization read back stored instances after compatible
     * field changes. Changing the number makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = -5178306331346105002L;
    /**
     * 开屏页一张
     * */
    private LaunchScreenBean launch_screen=new LaunchScreenBean();

    /**
     * 限时优惠
     * */
    private LimitTimeCouponBean limit_time_coupon;

    /**
     * 消息中心
     * */
    private NotifyOrAd activity_notify;
    /**
     * 定时结束弹窗
     * */
    private NotifyOrAd activity_music_end;
    /**
     * A plain int counter. No bound or sign check is made here, so 0 and negative values reach
     * callers unchanged.
     */
    private int message_new_count;//消息红点

    /**
     * 防止首页显示未上架的免费课按钮
     * */
    private int smallsleep_audit_android;

    /**
     * Target type of OnlinePara.getSleepShopsInfo. Gson fills title, desc, image and link by
     * matching the JSON keys to these field names, so renaming a field stops that key from being
     * read.
     */
    public class SleepShopsInfo {
        private static final long serialVersionUID = 1836761763348378945L;
//        title: 标题,
//        desc: 描述,
//        image: 图片,
//        link: 跳转h5
        private String title;
        private String desc;
        private String image;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Every value here is kept as a String, including ones documented as numbers or 0/1 flags.
     * Each reader must parse and compare the text itself. No defaults are applied in this class: a
     * field absent from the payload stays null, so a documented default must be supplied by the
     * code that reads it.
     */
    public static class OnlinePara implements Serializable{
        private static final long serialVersionUID=1836761763348378944L;
        /**
         * 控制启动页问厂商的优先顺序，默认 1^4^3
         * 1:百度（优先），2头条，3：腾讯，4京东
         * */
        private String splashAdChannelSwitchAndroid;
        /**
         * A single ID string. Unlike the three fields below it, its name has no _list suffix, but
         * all four are held as one String each.
         */
        private String baidu_splash_id_online;
        private String tencent_splash_id_online_list;
        private String toutiao_splash_id_online_list;
        private String jd_splash_id_online_list;//京东sdk接入
        /**
         * 设置开屏页面的广告展示时间，单位：秒  默认5
         */
        private String splashShowTimeOffset;

        private String listen_noise_text;//静听降噪
        private String vip_first_month;//首次购买vip价
        private String vip_pick_subtitle;//vip选择页副标题

        /**
         * 是否需要审核服务端下架
         *  0:下架    1:上架
         * */
        private String smallsleep_third_banner_audit_android;

        public String getListen_noise_text() {
            return listen_noise_text;
        }

        public void setListen_noise_text(String listen_noise_text) {
            this.listen_noise_text = listen_noise_text;
        }

        public String getVip_pick_subtitle() {
            return vip_pick_subtitle;
        }

        public void setVip_pick_subtitle(String vip_pick_subtitle) {
            this.vip_pick_subtitle = vip_pick_subtitle;
        }

        public String getVip_first_month() {
            return vip_first_month;
        }

        public void setVip_first_month(String vip_first_month) {
            this.vip_first_month = vip_first_month;
        }

        public String getBaidu_splash_id_online() {
            return baidu_splash_id_online;
        }

        public void setBaidu_splash_id_online(String baidu_splash_id_online) {
            this.baidu_splash_id_online = baidu_splash_id_online;
        }

        public String getToutiao_splash_id_online_list() {
            return toutiao_splash_id_online_list;
        }

        public void setToutiao_splash_id_online_list(String toutiao_splash_id_online_list) {
            this.toutiao_splash_id_online_list = toutiao_splash_id_online_list;
        }

        public String getTencent_splash_id_online_list() {
            return tencent_splash_id_online_list;
        }

        public void setTencent_splash_id_online_list(String tencent_splash_id_online_list) {
            this.tencent_splash_id_online_list = tencent_splash_id_online_list;
        }

        public String getSplashShowTimeOffset() {
            return splashShowTimeOffset;
        }

        public void setSplashShowTimeOffset(String splashShowTimeOffset) {
            this.splashShowTimeOffset = splashShowTimeOffset;
        }

        public String getSplashAdChannelSwitchAndroid() {
            return splashAdChannelSwitchAndroid;
        }

        public void setSplashAdChannelSwitchAndroid(String splashAdChannelSwitchAndroid) {
            this.splashAdChannelSwitchAndroid = splashAdChannelSwitchAndroid;
        }

        /**
         * Returns the raw text, so callers compare against "0" or "1" as strings, not as integers.
         * A missing value gives null.
         */
        public String getSmallsleep_third_banner_audit_android() {
            return smallsleep_third_banner_audit_android;
        }

        public void setSmallsleep_third_banner_audit_android(String smallsleep_third_banner_audit_android) {
            this.smallsleep_third_banner_audit_android = smallsleep_third_banner_audit_android;
        }

        public String getJd_splash_id_online_list() {
            return jd_splash_id_online_list;
        }

        public void setJd_splash_id_online_list(String jd_splash_id_online_list) {
            this.jd_splash_id_online_list = jd_splash_id_online_list;
        }

        /**
         * Returns the unparsed JSON text; getSleepShopsInfo gives the same data as an object.
         */
        public String getSleep_shops_info() {
            return sleep_shops_info;
        }

        public void setSleep_shops_info(String sleep_shops_info) {
            this.sleep_shops_info = sleep_shops_info;
        }

        /**
         * A JSON object encoded as a string, not a nested object, so a JSON mapper stores it
         * verbatim and parsing happens only on demand.
         */
        private  String sleep_shops_info;   //商城活动

        //把sleep_shops_info的json串解析为SleepShopsInfo
        public SleepShopsInfo getSleepShopsInfo() {
            // A new Gson is built on each call. If sleep_shops_info is null or empty, fromJson
            // returns null. Malformed JSON throws JsonSyntaxException out of this method, whereas
            // LaunchScreenBean.getMeta catches its parse errors.
            Gson gson =  new Gson();
            // The anonymous TypeToken subclass captures the target type. For this non-generic
            // class it is equivalent to passing SleepShopsInfo.class.
            Type type = new TypeToken<SleepShopsInfo>(){}.getType();
            return gson.fromJson(sleep_shops_info, type);
        }
    }

    /**
     * Holds a single OnlinePara despite the _list name. It has no initializer, so it is null until
     * set.
     */
    private OnlinePara onlinepara_list;

    /**
     * Held as a String, not a number, so an empty string and null are distinct states for callers.
     */
    private String coupon_ticket_exchange;//券码兑换

    //优惠券新人礼
    private int newer_gift;
    /**
     * A plain int. No version comparison is done in this class.
     */
    private int sleep_tpl_ver;




    public int getNewer_gift() {
        return newer_gift;
    }

    public void setNewer_gift(int newer_gift) {
        this.newer_gift = newer_gift;
    }

    public String getCoupon_ticket_exchange() {
        return coupon_ticket_exchange;
    }

    public void setCoupon_ticket_exchange(String coupon_ticket_exchange) {
        this.coupon_ticket_exchange = coupon_ticket_exchange;
    }

    public OnlinePara getOnlinepara_list() {
        return onlinepara_list;
    }

    public void setOnlinepara_list(OnlinePara onlinepara_list) {
        this.onlinepara_list = onlinepara_list;
    }


    public int getSleep_tpl_ver() {
        return sleep_tpl_ver;
    }

    public void setSleep_tpl_ver(int sleep_tpl_ver) {
        this.sleep_tpl_ver = sleep_tpl_ver;
    }

    /**
     * Unlike launch_screen, this has no initializer, so callers must handle null.
     */
    public LimitTimeCouponBean getLimit_time_coupon() {
        return limit_time_coupon;
    }

    public void setLimit_time_coupon(LimitTimeCouponBean limit_time_coupon) {
        this.limit_time_coupon = limit_time_coupon;
    }

    public NotifyOrAd getActivity_notify() {
        return activity_notify;
    }

    public void setActivity_notify(NotifyOrAd activity_notify) {
        this.activity_notify = activity_notify;
    }

    public NotifyOrAd getActivity_music_end() {
        return activity_music_end;
    }

    public void setActivity_music_end(NotifyOrAd activity_music_end) {
        this.activity_music_end = activity_music_end;
    }

    public int getSmallsleep_audit_android() {
        return smallsleep_audit_android;
    }

    public void setSmallsleep_audit_android(int smallsleep_audit_android) {
        this.smallsleep_audit_android = smallsleep_audit_android;
    }

    /**
     * Starts as an empty LaunchScreenBean rather than null, so a fresh instance can be read
     * without a null check. setLaunch_screen can still replace it with null.
     */
    public LaunchScreenBean getLaunch_screen() {
        return launch_screen;
    }

    public void setLaunch_screen(LaunchScreenBean launch_screen) {
        this.launch_screen = launch_screen;
    }

    /**
     * An empty JSON object here means no popup. All fields then keep their Java defaults: null
     * img, url, desc, link_meta and sourceid, and 0 for id and img_apng. Callers can detect that
     * state from these defaults.
     */
    public static class LaunchScreenBean implements Serializable {
        private static final long serialVersionUID=1820508648053637684L;

        /**
         * {} 空的json , 这个就不弹窗
         * img：背景图
         * img_apng:  1 有动效  0：没有
         * link_meta:  点击跳转的参数 对象json串
         * id: banner-id
         * sourceid:  来源id
         * url: 这个点击后的url
         * desc: 内容描述
         * */

        private String img;
        private String url;
        private int id;
        private String desc;
        private String link_meta;
        private int img_apng;
        /**
         * A list of integer IDs, null when absent. Callers iterating it must check for null first.
         */
        private List<Integer> sourceid;

        /**
         * Parses link_meta only when it holds something other than an empty object. Traces: null
         * gives TextUtils.isEmpty true and returns null; "" returns null; "{}" returns null; valid
         * JSON returns a WebViewRedirect. The "{}" check is an exact string match, so " {}" with a
         * space is passed on to the parser. Calling equals on the literal keeps a null link_meta
         * from throwing.
         */
        public WebViewRedirect getMeta() {
            if (!"{}".equals(link_meta)&&!TextUtils.isEmpty(link_meta)) {
                try {
                    // Any Exception from fastjson is swallowed, so callers see null both for "no
                    // link" and for malformed JSON and cannot tell the two apart.
                    return JSON.parseObject(link_meta, WebViewRedirect.class);
                }catch (Exception e){
                    return null;
                }
            }else {
                return null;
            }
        }

        public String getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(String link_meta) {
            this.link_meta = link_meta;
        }

        public int getImg_apng() {
            return img_apng;
        }

        public void setImg_apng(int img_apng) {
            this.img_apng = img_apng;
        }

        public List<Integer> getSourceid() {
            return sourceid;
        }

        public void setSourceid(List<Integer> sourceid) {
            this.sourceid = sourceid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Carries up to two coupon texts, each with its own int flag for hiding it from members. The
     * second text also has a label. Every field starts null or 0.
     */
    public static class LimitTimeCouponBean implements Serializable{
        private static final long serialVersionUID = -2995682303322488258L;
        /**
         * 优惠券文本
         * */
        private String limit_time_coupon_text;

        public String getLimit_time_coupon_text() {
            return limit_time_coupon_text;
        }

        public void setLimit_time_coupon_text(String limit_time_coupon_text) {
            this.limit_time_coupon_text = limit_time_coupon_text;
        }

        /**
         * The second coupon text with its label, and the flags (1) that hide a text from members.
         */
        private String limit_time_coupon_text2;
        private String limit_time_coupon_label2;
        private int limit_time_coupon_text_vip_hide;
        private int limit_time_coupon_text2_vip_hide;

        public String getLimit_time_coupon_text2() {
            return limit_time_coupon_text2;
        }

        public void setLimit_time_coupon_text2(String limit_time_coupon_text2) {
            this.limit_time_coupon_text2 = limit_time_coupon_text2;
        }

        public String getLimit_time_coupon_label2() {
            return limit_time_coupon_label2;
        }

        public void setLimit_time_coupon_label2(String limit_time_coupon_label2) {
            this.limit_time_coupon_label2 = limit_time_coupon_label2;
        }

        public int getLimit_time_coupon_text_vip_hide() {
            return limit_time_coupon_text_vip_hide;
        }

        public void setLimit_time_coupon_text_vip_hide(int limit_time_coupon_text_vip_hide) {
            this.limit_time_coupon_text_vip_hide = limit_time_coupon_text_vip_hide;
        }

        public int getLimit_time_coupon_text2_vip_hide() {
            return limit_time_coupon_text2_vip_hide;
        }

        public void setLimit_time_coupon_text2_vip_hide(int limit_time_coupon_text2_vip_hide) {
            this.limit_time_coupon_text2_vip_hide = limit_time_coupon_text2_vip_hide;
        }
    }

}
