/*
 * A bean mirroring the member object key by key, with nested Baby and Sound beans, a
 * MemberPushConfig bean and two derived reads. isVip turns the is_vip int into a flag, and
 * getThirdPartyTypeNew turns the nine account strings into a list of icon indexes. Every other
 * method is a plain getter or setter with no checks. A key the answer lacks leaves its field at
 * the Java default: 0, false or null.
 */
package com.priteza.fenroren.library.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in member as the server sends it (cached as JSON under "member" in the saveUserinfo
 * preferences): profile, VIP, card and shell balances, points and the bound accounts.
 */
public class Member {
    /**
     * id and token are stored as sent; nothing here validates the token or ties it to the id.
     */
    private int id;
    private String token;
    private String name;
    private String avatar;
    /**
     * sex is an int code that this class never interprets.
     */
    private int sex;
    /**
     * birthday is a long and address an int, while address_format holds separate text; the class
     * never derives one from the other.
     */
    private long birthday;
    private int address;
    private String address_format;
    private String mobile;
    private String openid;
    /**
     * is_vip is an int; only isVip reads it as a flag, and only the value 1 counts.
     */
    private int is_vip;
    /**
     * vip_expires is an int, unlike the long expiry fields of this class, so it holds at most
     * Integer.MAX_VALUE, 2147483647.
     */
    private int vip_expires;
    /**
     * This auto-renew group of flag, cycle, expiry and vendor id sits at the member's top level.
     * Baby and Sound each carry their own group of the same four fields, so the three groups are
     * set and read apart.
     */
    private boolean is_auto_renew;
    private int auto_renew_cycle;
    private long auto_renew_expires;
    private int auto_renew_vendor_id;
    /**
     * The shell counts are floats, so fractions are kept; nothing here checks that the total
     * equals recharge plus donate.
     */
    private float shell_count_total;
    private float shell_count_recharge;
    private float shell_count_donate;
    /**
     * point and point_expires are ints while point_expires_time is a long; the class does not
     * relate them.
     */
    private int point;
    private int point_expires;
    private long point_expires_time;
    /**
     * medal_count and user_delete are kept as sent, and no derived method here uses them.
     */
    private int medal_count;
    private long user_delete;
    /**
     * The nine account strings from weixin to xiaomi feed getThirdPartyTypeNew in this order; the
     * two union ids are not counted.
     */
    private String weixin;
    private String weixin_unionid;
    private String qq;
    private String qq_unionid;
    private String weibo;
    private String google;
    private String facebook;
    private String huawei;
    private String vivo;
    private String oppo;
    private String xiaomi;
    /**
     * cpAccount and otherArea are booleans, false when the key is absent.
     */
    private boolean cpAccount;
    private boolean otherArea;
    /**
     * push_config, baby and sound are nested objects, null when the answer leaves them out, so
     * read them only after a null check.
     */
    private MemberPushConfig push_config;
    private Baby baby;
    private Sound sound;

    /**
     * Holds the baby plan's state as sent: is_baby and have_baby are int codes, baby_expires is a
     * long, and it has its own auto-renew group. No method here derives anything from them.
     */
    public static class Baby {
        private int is_baby;
        private int have_baby;
        private long baby_expires;
        private boolean is_auto_renew;
        private int auto_renew_cycle;
        private long auto_renew_expires;
        /**
         * auto_renew_vendor_id is an int code, 0 when absent; this class never maps it to a
         * vendor.
         */
        private int auto_renew_vendor_id;

        public int getIs_baby() {
            return is_baby;
        }

        public void setIs_baby(int is_baby) {
            this.is_baby = is_baby;
        }

        public int getHave_baby() {
            return have_baby;
        }

        public void setHave_baby(int have_baby) {
            this.have_baby = have_baby;
        }

        public long getBaby_expires() {
            return baby_expires;
        }

        public void setBaby_expires(long baby_expires) {
            this.baby_expires = baby_expires;
        }

        /**
         * This getter is named getIs_auto_renew, while Sound and Member use isIs_auto_renew;
         * standard JavaBean naming reads both as a boolean property called is_auto_renew.
         */
        public boolean getIs_auto_renew() {
            return is_auto_renew;
        }

        public void setIs_auto_renew(boolean is_auto_renew) {
            this.is_auto_renew = is_auto_renew;
        }

        public int getAuto_renew_cycle() {
            return auto_renew_cycle;
        }

        public void setAuto_renew_cycle(int auto_renew_cycle) {
            this.auto_renew_cycle = auto_renew_cycle;
        }

        public long getAuto_renew_expires() {
            return auto_renew_expires;
        }

        public void setAuto_renew_expires(long auto_renew_expires) {
            this.auto_renew_expires = auto_renew_expires;
        }

        public int getAuto_renew_vendor_id() {
            return auto_renew_vendor_id;
        }

        public void setAuto_renew_vendor_id(int auto_renew_vendor_id) {
            this.auto_renew_vendor_id = auto_renew_vendor_id;
        }
    }

    /**
     * The same shape as Baby for the sound plan: is_sound and have_sound are int codes,
     * sound_expires is a long, and it has its own auto-renew group, with no derived reads.
     */
    public static class Sound {
        private int is_sound;
        private int have_sound;
        private long sound_expires;
        private boolean is_auto_renew;
        private int auto_renew_cycle;
        private long auto_renew_expires;
        private int auto_renew_vendor_id;

        public int getIs_sound() {
            return is_sound;
        }

        public void setIs_sound(int is_sound) {
            this.is_sound = is_sound;
        }

        public int getHave_sound() {
            return have_sound;
        }

        public void setHave_sound(int have_sound) {
            this.have_sound = have_sound;
        }

        public long getSound_expires() {
            return sound_expires;
        }

        public void setSound_expires(long sound_expires) {
            this.sound_expires = sound_expires;
        }

        public boolean isIs_auto_renew() {
            return is_auto_renew;
        }

        public void setIs_auto_renew(boolean is_auto_renew) {
            this.is_auto_renew = is_auto_renew;
        }

        public int getAuto_renew_cycle() {
            return auto_renew_cycle;
        }

        public void setAuto_renew_cycle(int auto_renew_cycle) {
            this.auto_renew_cycle = auto_renew_cycle;
        }

        public long getAuto_renew_expires() {
            return auto_renew_expires;
        }

        public void setAuto_renew_expires(long auto_renew_expires) {
            this.auto_renew_expires = auto_renew_expires;
        }

        public int getAuto_renew_vendor_id() {
            return auto_renew_vendor_id;
        }

        public void setAuto_renew_vendor_id(int auto_renew_vendor_id) {
            this.auto_renew_vendor_id = auto_renew_vendor_id;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getAddress_format() {
        return address_format;
    }

    public void setAddress_format(String address_format) {
        this.address_format = address_format;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_expires() {
        return vip_expires;
    }

    public void setVip_expires(int vip_expires) {
        this.vip_expires = vip_expires;
    }

    public boolean isIs_auto_renew() {
        return is_auto_renew;
    }

    public void setIs_auto_renew(boolean is_auto_renew) {
        this.is_auto_renew = is_auto_renew;
    }

    public int getAuto_renew_cycle() {
        return auto_renew_cycle;
    }

    public void setAuto_renew_cycle(int auto_renew_cycle) {
        this.auto_renew_cycle = auto_renew_cycle;
    }

    public long getAuto_renew_expires() {
        return auto_renew_expires;
    }

    public void setAuto_renew_expires(long auto_renew_expires) {
        this.auto_renew_expires = auto_renew_expires;
    }

    public int getAuto_renew_vendor_id() {
        return auto_renew_vendor_id;
    }

    public void setAuto_renew_vendor_id(int auto_renew_vendor_id) {
        this.auto_renew_vendor_id = auto_renew_vendor_id;
    }

    public float getShell_count_total() {
        return shell_count_total;
    }

    public void setShell_count_total(float shell_count_total) {
        this.shell_count_total = shell_count_total;
    }

    public float getShell_count_recharge() {
        return shell_count_recharge;
    }

    public void setShell_count_recharge(float shell_count_recharge) {
        this.shell_count_recharge = shell_count_recharge;
    }

    public float getShell_count_donate() {
        return shell_count_donate;
    }

    public void setShell_count_donate(float shell_count_donate) {
        this.shell_count_donate = shell_count_donate;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getPoint_expires() {
        return point_expires;
    }

    public void setPoint_expires(int point_expires) {
        this.point_expires = point_expires;
    }

    public long getPoint_expires_time() {
        return point_expires_time;
    }

    public void setPoint_expires_time(long point_expires_time) {
        this.point_expires_time = point_expires_time;
    }

    public int getMedal_count() {
        return medal_count;
    }

    public void setMedal_count(int medal_count) {
        this.medal_count = medal_count;
    }

    public long getUser_delete() {
        return user_delete;
    }

    public void setUser_delete(long user_delete) {
        this.user_delete = user_delete;
    }

    /**
     * Each account getter returns the raw string, which may be null or empty; getThirdPartyTypeNew
     * is the place that treats both as unbound.
     */
    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWeixin_unionid() {
        return weixin_unionid;
    }

    public void setWeixin_unionid(String weixin_unionid) {
        this.weixin_unionid = weixin_unionid;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq_unionid() {
        return qq_unionid;
    }

    public void setQq_unionid(String qq_unionid) {
        this.qq_unionid = qq_unionid;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getGoogle() {
        return google;
    }

    public void setGoogle(String google) {
        this.google = google;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getHuawei() {
        return huawei;
    }

    public void setHuawei(String huawei) {
        this.huawei = huawei;
    }

    public String getVivo() {
        return vivo;
    }

    public void setVivo(String vivo) {
        this.vivo = vivo;
    }

    public String getOppo() {
        return oppo;
    }

    public void setOppo(String oppo) {
        this.oppo = oppo;
    }

    public String getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(String xiaomi) {
        this.xiaomi = xiaomi;
    }

    public boolean isCpAccount() {
        return cpAccount;
    }

    public void setCpAccount(boolean cpAccount) {
        this.cpAccount = cpAccount;
    }

    public boolean isOtherArea() {
        return otherArea;
    }

    public void setOtherArea(boolean otherArea) {
        this.otherArea = otherArea;
    }

    /**
     * Returns the nested bean itself, so changes made through it show in this member.
     */
    public MemberPushConfig getPush_config() {
        return push_config;
    }

    public void setPush_config(MemberPushConfig push_config) {
        this.push_config = push_config;
    }

    public Baby getBaby() {
        return baby;
    }

    public void setBaby(Baby baby) {
        this.baby = baby;
    }

    public Sound getSound() {
        return sound;
    }

    public void setSound(Sound sound) {
        this.sound = sound;
    }

    /**
     * Only is_vip equal to 1 gives true; 0, 2 or a missing key (default 0) give false. vip_expires
     * is not consulted, so the flag alone decides.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    /**
     * The bound third-party accounts as icon types: 0 WeChat, 1 QQ, 2 Weibo, 3 Google, 4 Facebook,
     * 5 Huawei, 6 vivo, 7 OPPO, 8 Xiaomi; a list holding only -1 when none is bound.
     */
    public List<Integer> getThirdPartyTypeNew() {
        // Each string's index in this array is its icon type, so inserting or reordering entries
        // shifts every type after it.
        String[] accounts = {weixin, qq, weibo, google, facebook, huawei, vivo, oppo, xiaomi};
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < accounts.length; i++) {
            // TextUtils.isEmpty is true for null and for zero-length text, so both count as
            // unbound. Example: weixin "a", google "b" and the rest null give [0, 3].
            if (!TextUtils.isEmpty(accounts[i])) {
                types.add(i);
            }
        }
        // The -1 entry keeps the list non-empty, so a caller always gets at least one element and
        // must handle -1 apart from the real types 0 to 8.
        if (types.isEmpty()) {
            types.add(-1);
        }
        // A new list is built on each call, so changing it does not touch the member's fields.
        return types;
    }

}
