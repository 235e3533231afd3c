/*
 * Holds a server-supplied configuration payload as a tree of serializable beans. A few top-level
 * values sit on ScrollPic, most switches and texts sit as strings on OnlinePara, and
 * launch-screen, coupon and profile-text values each have their own nested bean. Several
 * OnlinePara strings carry JSON text that is turned into objects only when a typed getter is
 * called, using Gson. LaunchScreenBean.getMeta parses its link_meta the same way, but with
 * fastjson. Each typed getter parses again on every call and keeps no cache, so whatever raw
 * string was set last is the one parsed.
 */
package com.fenroren.commonlib.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Plain bean with getters and setters only. Fields use snake_case names that mirror the payload's
 * keys, so with a reflection-based JSON mapper such as the Gson and fastjson used in this file,
 * renaming a field or its accessors changes which key fills it.
 */
public class ScrollPic implements Serializable {
    /**
     * Fixed stream version id for Java serialization. Changing it makes previously serialized
     * ScrollPic instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -5178306331346105002L;
    /**
     * Despite the _list suffix, this holds a single OnlinePara object, not a collection.
     */
    private OnlinePara onlinepara_list;
    private int sleep_tpl_ver;
    private LimitTimeCouponBean limit_time_coupon;
    private NotifyOrAd activity_notify;
    private int smallsleep_audit_android;
    /**
     * Starts as an empty LaunchScreenBean, so getLaunch_screen returns a non-null bean for a
     * freshly constructed ScrollPic. Only setLaunch_screen(null), or a mapper that writes null
     * into the field, can make it null.
     */
    private LaunchScreenBean launch_screen = new LaunchScreenBean();
    private MineTextBean mine_text;
    private int newer_gift;
    private String coupon_ticket_exchange;
    private int message_new_count;//未读消息数

    public MineTextBean getMine_text() {
        return mine_text;
    }

    public void setMine_text(MineTextBean mine_text) {
        this.mine_text = mine_text;
    }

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

    public int getSmallsleep_audit_android() {
        return smallsleep_audit_android;
    }

    public void setSmallsleep_audit_android(int smallsleep_audit_android) {
        this.smallsleep_audit_android = smallsleep_audit_android;
    }

    public LaunchScreenBean getLaunch_screen() {
        return launch_screen;
    }

    /**
     * Accepts null, which drops the empty bean set at construction.
     */
    public void setLaunch_screen(LaunchScreenBean launch_screen) {
        this.launch_screen = launch_screen;
    }

    /**
     * Bag of online switches and texts, almost all kept as strings even when they hold numbers or
     * JSON, so callers convert them. youth_entrance, sleep_shops_info, sleep_talking_bg and
     * quick_music have typed getters that parse their JSON text with Gson on each call.
     */
    public static class OnlinePara implements Serializable {
        /**
         * Stream version id for Java serialization of OnlinePara; it must stay unchanged for
         * stored instances to be read back.
         */
        private static final long serialVersionUID = 1836761763348378944L;
        private String vip_first_month;
        private String baidu_splash_id_online;
        private String toutiao_splash_id_online_list;
        private String tencent_splash_id_online_list;
        private String splashShowTimeOffset;
        private String splashAdChannelSwitchAndroid;
        /**
         * Defaults to 1 when the object is built by its constructor and nothing overwrites the
         * field.
         */
        private int share_type = 1;//分享类型
        private String smallsleep_third_banner_audit_android;
        private String jd_splash_id_online_list;
        /**
         * JSON object text parsed by getSleepShopsInfo; the plain getter returns it unparsed.
         */
        private String sleep_shops_info;
        private String version_upgrade_title;
        private String version_upgrade_describe;
        private String vivo_forbid_pay;
        private String privacy_policy_version;
        private String listen_noise_text;
        private String vip_pick_subtitle;
        private String sound_first_month;
        private String bei_zi_retry_count;
        private String vivo_bei_zi_probability;
        private String toutiao_flow_ad_slot_switch_control;
        private String ad_video_show_probability;
        private String vivo_ad_enable;
        private String cbti_background_img;//睡眠自测背景
        private String huawei_audit;
        private String holiday;
        /**
         * JSON text that getSleepAlarmBg parses into light and dark values, even though the getter
         * is named differently from this field.
         */
        private String sleep_talking_bg;
        /**
         * JSON array text consumed by getQuickMusicList, where each element maps to a QuickMusic.
         */
        private String quick_music;
        private String open_goods_tab;
        /**
         * Starts at -1, so an instance whose value was never set reads -1 instead of the int
         * default 0.
         */
        private int huawei_account_complete_freq = -1;
        private String clock_entrance_tagtext;
        private String isOpenWXHalfYearSubscribe;
        /**
         * Raw JSON object text read by getYouthEntrance; null or malformed text is handled there,
         * not here.
         */
        private String youth_entrance;
        private String tolerateTimeout;

        /**
         * Parses youth_entrance into a YounthEntrance on each call, building a new Gson instance
         * every time. A null youth_entrance yields null. Text that is not valid JSON makes Gson
         * throw JsonSyntaxException, which is not caught here, unlike in LaunchScreenBean.getMeta.
         */
        public YounthEntrance getYouthEntrance() {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the target type. For a non-generic class
            // this equals YounthEntrance.class, so either form would work.
            Type type = new TypeToken<YounthEntrance>() {
            }.getType();
            return gson.fromJson(youth_entrance, type);
        }

        public String getYouth_entrance() {
            return youth_entrance;
        }

        /**
         * Changes what the next getYouthEntrance call parses, since the parsed object is never
         * stored.
         */
        public void setYouth_entrance(String youth_entrance) {
            this.youth_entrance = youth_entrance;
        }

        public String getIsOpenWXHalfYearSubscribe() {
            return isOpenWXHalfYearSubscribe;
        }

        public void setIsOpenWXHalfYearSubscribe(String isOpenWXHalfYearSubscribe) {
            this.isOpenWXHalfYearSubscribe = isOpenWXHalfYearSubscribe;
        }

        public String getClock_entrance_tagtext() {
            return clock_entrance_tagtext;
        }

        public void setClock_entrance_tagtext(String clock_entrance_tagtext) {
            this.clock_entrance_tagtext = clock_entrance_tagtext;
        }

        public int getHuawei_account_complete_freq() {
            return huawei_account_complete_freq;
        }

        public void setHuawei_account_complete_freq(int huawei_account_complete_freq) {
            this.huawei_account_complete_freq = huawei_account_complete_freq;
        }

        public String getOpen_goods_tab() {
            return open_goods_tab;
        }

        public void setOpen_goods_tab(String open_goods_tab) {
            this.open_goods_tab = open_goods_tab;
        }

        public String getQuick_music() {
            return quick_music;
        }

        public void setQuick_music(String quick_music) {
            this.quick_music = quick_music;
        }

        public String getSleep_talking_bg() {
            return sleep_talking_bg;
        }

        public void setSleep_talking_bg(String sleep_talking_bg) {
            this.sleep_talking_bg = sleep_talking_bg;
        }

        public String getHoliday() {
            return holiday;
        }

        public void setHoliday(String holiday) {
            this.holiday = holiday;
        }

        public String getHuawei_audit() {
            return huawei_audit;
        }

        public void setHuawei_audit(String huawei_audit) {
            this.huawei_audit = huawei_audit;
        }

        public String getCbti_background_img() {
            return cbti_background_img;
        }

        public void setCbti_background_img(String cbti_background_img) {
            this.cbti_background_img = cbti_background_img;
        }

        public String getVivo_ad_enable() {
            return vivo_ad_enable;
        }

        public void setVivo_ad_enable(String vivo_ad_enable) {
            this.vivo_ad_enable = vivo_ad_enable;
        }

        public String getAd_video_show_probability() {
            return ad_video_show_probability;
        }

        public void setAd_video_show_probability(String ad_video_show_probability) {
            this.ad_video_show_probability = ad_video_show_probability;
        }

        public String getToutiao_flow_ad_slot_switch_control() {
            return toutiao_flow_ad_slot_switch_control;
        }

        public void setToutiao_flow_ad_slot_switch_control(String toutiao_flow_ad_slot_switch_control) {
            this.toutiao_flow_ad_slot_switch_control = toutiao_flow_ad_slot_switch_control;
        }

        public String getVivo_bei_zi_probability() {
            return vivo_bei_zi_probability;
        }

        public void setVivo_bei_zi_probability(String vivo_bei_zi_probability) {
            this.vivo_bei_zi_probability = vivo_bei_zi_probability;
        }

        public String getBei_zi_retry_count() {
            return bei_zi_retry_count;
        }

        public void setBei_zi_retry_count(String bei_zi_retry_count) {
            this.bei_zi_retry_count = bei_zi_retry_count;
        }

        public String getVersion_upgrade_title() {
            return version_upgrade_title;
        }

        public void setVersion_upgrade_title(String version_upgrade_title) {
            this.version_upgrade_title = version_upgrade_title;
        }

        public String getVersion_upgrade_describe() {
            return version_upgrade_describe;
        }

        public void setVersion_upgrade_describe(String version_upgrade_describe) {
            this.version_upgrade_describe = version_upgrade_describe;
        }

        public String getVivo_forbid_pay() {
            return vivo_forbid_pay;
        }

        public void setVivo_forbid_pay(String vivo_forbid_pay) {
            this.vivo_forbid_pay = vivo_forbid_pay;
        }

        public String getPrivacy_policy_version() {
            return privacy_policy_version;
        }

        public void setPrivacy_policy_version(String privacy_policy_version) {
            this.privacy_policy_version = privacy_policy_version;
        }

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

        public String getSound_first_month() {
            return sound_first_month;
        }

        public void setSound_first_month(String sound_first_month) {
            this.sound_first_month = sound_first_month;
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

        public String getSleep_shops_info() {
            return sleep_shops_info;
        }

        public void setSleep_shops_info(String sleep_shops_info) {
            this.sleep_shops_info = sleep_shops_info;
        }

        public int getShare_type() {
            return share_type;
        }

        public void setShare_type(int share_type) {
            this.share_type = share_type;
        }

        /**
         * Parses sleep_shops_info into a SleepShopsInfo, including its product_list array of
         * ProductItem entries. It returns null when the string is null. On malformed text it lets
         * JsonSyntaxException escape, so a caller must catch it if the payload may be bad.
         */
        public SleepShopsInfo getSleepShopsInfo() {
            Gson gson = new Gson();
            Type type = new TypeToken<SleepShopsInfo>() {
            }.getType();
            return gson.fromJson(sleep_shops_info, type);
        }

        /**
         * Reads sleep_talking_bg and maps its light and dark keys onto a SleepAlarmBg. Null and
         * error handling match getSleepShopsInfo.
         */
        public SleepAlarmBg getSleepAlarmBg() {
            Gson gson = new Gson();
            Type type = new TypeToken<SleepAlarmBg>() {
            }.getType();
            return gson.fromJson(sleep_talking_bg, type);
        }

        /**
         * Parses quick_music as a JSON array. For input
         * [{"name":"a","id":3,"func_type":1,"func_id":7}] the result is a one-element list whose
         * entry reports id 3, func_type 1 and func_id 7. A null string yields null rather than an
         * empty list, so callers must null-check before iterating.
         */
        public List<QuickMusic> getQuickMusicList() {
            Gson gson = new Gson();
            // A TypeToken is needed here because List<QuickMusic>.class does not exist. Without
            // the element type, Gson would build a list of generic maps instead of QuickMusic
            // objects.
            Type type = new TypeToken<List<QuickMusic>>() {
            }.getType();
            return gson.fromJson(quick_music, type);
        }

        public String getTolerateTimeout() {
            return tolerateTimeout;
        }

        public void setTolerateTimeout(String tolerateTimeout) {
            this.tolerateTimeout = tolerateTimeout;
        }
    }

    /**
     * Holds the light and dark strings parsed from sleep_talking_bg. Within this file it is built
     * only by getSleepAlarmBg.
     */
    public class SleepAlarmBg{
        private String light;
        private String dark;

        public String getLight() {
            return light;
        }

        public void setLight(String light) {
            this.light = light;
        }

        public String getDark() {
            return dark;
        }

        public void setDark(String dark) {
            this.dark = dark;
        }
    }

    /**
     * Parsed form of OnlinePara.sleep_shops_info, built by getSleepShopsInfo. It holds shop-level
     * title, description, image and link strings, plus a list of product entries.
     */
    public class SleepShopsInfo implements Serializable{
        /**
         * Stream version id for Java serialization of SleepShopsInfo.
         */
        private static final long serialVersionUID = 1836761763348378945L;
        private String hide;
        private String shop_link;
        /**
         * Filled from a JSON array. It stays null when the key is absent, so iterate only after a
         * null check.
         */
        private List<ProductItem> product_list;
        private String title;
        private String desc;
        private String image;
        private String link;

        public String getHide() {
            return hide;
        }

        public void setHide(String hide) {
            this.hide = hide;
        }

        public String getShop_link() {
            return shop_link;
        }

        public void setShop_link(String shop_link) {
            this.shop_link = shop_link;
        }

        public List<ProductItem> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductItem> product_list) {
            this.product_list = product_list;
        }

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

        /**
         * One entry of product_list with its own text and link. It shares field names with
         * SleepShopsInfo, but each list element is a separate object.
         */
        public class ProductItem implements Serializable{
            private String desc;
            private String link;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }
    }

    /**
     * Element type of getQuickMusicList. id, func_type and func_id read 0 when their keys are
     * absent, because unset int fields keep their default.
     */
    public class QuickMusic{
        private String name;
        private int id;
        private int func_type;
        private int func_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }

    /**
     * Bean for the top-level mine_text value. It holds three independent display strings, any of
     * which is null when the payload omits it.
     */
    public static class MineTextBean implements Serializable{
        private String vip_text;
        private String sound_text;
        private String baby_text;

        public String getVip_text() {
            return vip_text;
        }

        public void setVip_text(String vip_text) {
            this.vip_text = vip_text;
        }

        public String getSound_text() {
            return sound_text;
        }

        public void setSound_text(String sound_text) {
            this.sound_text = sound_text;
        }

        public String getBaby_text() {
            return baby_text;
        }

        public void setBaby_text(String baby_text) {
            this.baby_text = baby_text;
        }
    }

    /**
     * Launch-screen entry. Besides plain values, it keeps link_meta as raw JSON text, which
     * getMeta converts into a WebViewRedirect on demand.
     */
    public static class LaunchScreenBean implements Serializable {
        /**
         * Stream version id for Java serialization of LaunchScreenBean.
         */
        private static final long serialVersionUID = 1820508648053637684L;
        private int img_apng;
        /**
         * Raw JSON object text. getMeta treats the exact string "{}" the same as a missing value.
         */
        private String link_meta;
        private List<Integer> sourceid;
        private String img;
        private String url;
        private int id;
        private String desc;
        private int has_vendor_button;
        private String vendor_button_text;
        private String button_config;

        /**
         * Returns null for a null, empty or exactly "{}" link_meta, and for text fastjson cannot
         * parse; otherwise it returns a new WebViewRedirect on each call. Only the exact string
         * "{}" is skipped, so "{ }" with a space inside goes on to fastjson and is parsed.
         */
        public WebViewRedirect getMeta() {
            // equals is called on the "{}" literal, so a null link_meta does not throw here.
            // TextUtils.isEmpty then rejects both null and the empty string.
            if(!"{}".equals(link_meta) && !TextUtils.isEmpty(link_meta)){
                try{
                    WebViewRedirect webViewRedirect = JSON.parseObject(link_meta, WebViewRedirect.class);
                    return webViewRedirect;
                }catch(Exception e){
                    return null;
                }
            }else{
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

        public int getHas_vendor_button() {
            return has_vendor_button;
        }

        public void setHas_vendor_button(int has_vendor_button) {
            this.has_vendor_button = has_vendor_button;
        }

        public String getVendor_button_text() {
            return vendor_button_text;
        }

        public void setVendor_button_text(String vendor_button_text) {
            this.vendor_button_text = vendor_button_text;
        }

        public String getButton_config() {
            return button_config;
        }

        public void setButton_config(String button_config) {
            this.button_config = button_config;
        }
    }

    /**
     * Coupon texts and flags for limit_time_coupon. Separate strings exist for member and
     * non-member wording, and the two int fields ending in Hide are stored as raw numbers that
     * this class does not interpret.
     */
    public static class LimitTimeCouponBean implements Serializable{
        /**
         * Stream version id for Java serialization of LimitTimeCouponBean.
         */
        private static final long serialVersionUID = -2995682303322488258L;
        private String limit_time_coupon_text;
        private String _token;
        private String limitTimeCouponLabel;//限时优惠券标签
        private int limitTimeCouponTextVipHide;
        private String limitTimeCouponText2;//限时优惠券文案（非会员）
        private String limitTimeCouponText2Vip;//限时优惠券文案（会员）
        private String voiceCouponVip;
        private int limitTimeCouponText2VipHide;
        private String voiceCouponUnvip;

        public String getLimit_time_coupon_text() {
            return limit_time_coupon_text;
        }

        public void setLimit_time_coupon_text(String limit_time_coupon_text) {
            this.limit_time_coupon_text = limit_time_coupon_text;
        }

        public String get_token() {
            return _token;
        }

        public void set_token(String _token) {
            this._token = _token;
        }

        public String getLimitTimeCouponLabel() {
            return limitTimeCouponLabel;
        }

        public void setLimitTimeCouponLabel(String limitTimeCouponLabel) {
            this.limitTimeCouponLabel = limitTimeCouponLabel;
        }

        public int getLimitTimeCouponTextVipHide() {
            return limitTimeCouponTextVipHide;
        }

        public void setLimitTimeCouponTextVipHide(int limitTimeCouponTextVipHide) {
            this.limitTimeCouponTextVipHide = limitTimeCouponTextVipHide;
        }

        public String getLimitTimeCouponText2() {
            return limitTimeCouponText2;
        }

        public void setLimitTimeCouponText2(String limitTimeCouponText2) {
            this.limitTimeCouponText2 = limitTimeCouponText2;
        }

        public String getLimitTimeCouponText2Vip() {
            return limitTimeCouponText2Vip;
        }

        public void setLimitTimeCouponText2Vip(String limitTimeCouponText2Vip) {
            this.limitTimeCouponText2Vip = limitTimeCouponText2Vip;
        }

        public String getVoiceCouponVip() {
            return voiceCouponVip;
        }

        public void setVoiceCouponVip(String voiceCouponVip) {
            this.voiceCouponVip = voiceCouponVip;
        }

        public int getLimitTimeCouponText2VipHide() {
            return limitTimeCouponText2VipHide;
        }

        public void setLimitTimeCouponText2VipHide(int limitTimeCouponText2VipHide) {
            this.limitTimeCouponText2VipHide = limitTimeCouponText2VipHide;
        }

        public String getVoiceCouponUnvip() {
            return voiceCouponUnvip;
        }

        public void setVoiceCouponUnvip(String voiceCouponUnvip) {
            this.voiceCouponUnvip = voiceCouponUnvip;
        }
    }

    /**
     * Parsed form of OnlinePara.youth_entrance, built by getYouthEntrance. Both fields stay null
     * when the JSON omits them.
     */
    public static class YounthEntrance implements Serializable{
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
