/*
 * Serializable model of a coupon popup: placement, timing and counters, plus a nested ticket and a
 * nested style config. getCouponActivityInfo flattens it into a new CouponActivityInfo record. In
 * doing so it turns millisecond times into seconds, adds the current user id, resets the reject
 * flag and stores the ticket as a JSON string. Java serialization of an instance needs the nested
 * TicketModel, PopupStyleConfig and LinkMetaBean objects to be serializable too.
 */
package com.ixlanex.brainmusic.model;

import com.fenroren.commonlib.bean.LinkMetaBean;
import com.fenroren.commonlib.bean.db.CouponActivityInfo;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class CouponInfo implements Serializable {
    private int id;//优惠券信息ID
    private int show_position;//优惠券展示位置 0:首页,1:播放进度条上方
    /**
     * Duration in milliseconds. getCouponActivityInfo adds it to last_show_time_millis to get the
     * end of the display window.
     */
    private long show_time_millis;//展示时长
    private long last_show_time_millis;//上次展示时间戳，毫秒
    /**
     * Held in seconds, unlike the two millisecond fields above, and copied without conversion.
     */
    private int end_time;//优惠券过期时间戳，秒
    private int popup_style;//弹窗样式 0:大弹窗(默认业务方直接打开不能关闭);1:安心券悬浮弹窗,即超过三天之后的;2:节日邀约弹窗
    private int big_popup_first;
    private int coupon_total_count;//用户优惠券获取总次数
    private int coupon_remain_time;//用户优惠券剩余可获取次数
    private int has_show_coupon_total_count;//移动端本地存储的已展示过的优惠券张数，仅在大弹窗样式使用
    private int coupon_popup_freq;//聚合页安心券弹窗频次，仅移动端使用
    private TicketModel ticket;//优惠券信息
    /**
     * Text, images and button settings for the popup; null unless set.
     */
    private PopupStyleConfig popup_style_config;

    public PopupStyleConfig getPopup_style_config() {
        return popup_style_config;
    }

    public void setPopup_style_config(PopupStyleConfig popup_style_config) {
        this.popup_style_config = popup_style_config;
    }

    public int getShow_position() {
        return show_position;
    }

    public void setShow_position(int show_position) {
        this.show_position = show_position;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public long getShow_time_millis() {
        return show_time_millis;
    }

    public void setShow_time_millis(long show_time_millis) {
        this.show_time_millis = show_time_millis;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPopup_style() {
        return popup_style;
    }

    public void setPopup_style(int popup_style) {
        this.popup_style = popup_style;
    }

    public int getBig_popup_first() {
        return big_popup_first;
    }

    public void setBig_popup_first(int big_popup_first) {
        this.big_popup_first = big_popup_first;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public int getCoupon_popup_freq() {
        return coupon_popup_freq;
    }

    public void setCoupon_popup_freq(int coupon_popup_freq) {
        this.coupon_popup_freq = coupon_popup_freq;
    }

    public int getCoupon_remain_time() {
        return coupon_remain_time;
    }

    public void setCoupon_remain_time(int coupon_remain_time) {
        this.coupon_remain_time = coupon_remain_time;
    }

    public int getHas_show_coupon_total_count() {
        return has_show_coupon_total_count;
    }

    public void setHas_show_coupon_total_count(int has_show_coupon_total_count) {
        this.has_show_coupon_total_count = has_show_coupon_total_count;
    }

    public long getLast_show_time_millis() {
        return last_show_time_millis;
    }

    public void setLast_show_time_millis(long last_show_time_millis) {
        this.last_show_time_millis = last_show_time_millis;
    }

    public TicketModel getTicket() {
        return ticket;
    }

    public void setTicket(TicketModel ticket) {
        this.ticket = ticket;
    }

    /**
     * Builds a fresh CouponActivityInfo on each call and leaves this object unchanged. user_reject
     * is always set to 0, and the user id is read from the repository at call time rather than
     * stored here.
     */
    public CouponActivityInfo getCouponActivityInfo() {
        CouponActivityInfo couponActivityInfo = new CouponActivityInfo();
        couponActivityInfo.setId(id);
        couponActivityInfo.setShow_position(show_position);
        couponActivityInfo.setPopup_style(popup_style);
        couponActivityInfo.setBig_popup_first(big_popup_first);
        couponActivityInfo.setCoupon_popup_freq(coupon_popup_freq);
        couponActivityInfo.setCoupon_total_count(coupon_total_count);
        couponActivityInfo.setCoupon_remain_time(coupon_remain_time);
        couponActivityInfo.setHas_show_coupon_total_count(has_show_coupon_total_count);
        // Integer division drops the sub-second part before the int cast, so 5,000,999 ms becomes
        // 5,000 s.
        couponActivityInfo.setLast_show_time_millis((int) (last_show_time_millis / 1000));
        // The sum is taken in milliseconds before dividing. For example, 5,000,500 + 999 =
        // 5,001,499 ms gives 5,001 s, while converting each part first would give 5,000 + 0 =
        // 5,000.
        couponActivityInfo.setTicket_show_end_time_millis((int) ((last_show_time_millis + show_time_millis) / 1000));
        // The id is narrowed with an int cast.
        couponActivityInfo.setUser_id((int) UserInfoRepository.instance().getUserId());
        couponActivityInfo.setEnd_time(end_time);
        couponActivityInfo.setUser_reject(0);
        // The whole ticket is stored as one JSON string; the record copies no separate ticket
        // fields.
        couponActivityInfo.setTicket_info(JsonUtils.toJsonStr(ticket));
        return couponActivityInfo;
    }

    /**
     * Ticket shown in the popup. The amounts are integers in fen, so 500 means 5.00 yuan.
     */
    public static class TicketModel implements Serializable {
        private String ticket_title;//优惠券标题
        private String ticket_label;//优惠券筹别
        /**
         * Only codes 1 and 2 are listed here; CouponTicket.Ticket adds 3.
         */
        private int ticket_type;//张数限制类型：1无门槛，2有门槛
        private int ticket_coupon;//抵扣金额（单位：分）
        private int ticket_threshold;//使用门槛（单位：分）
        private String ticket_rules;//使用规则
        private String ticket_link;//点击后跳转的url
        /**
         * A list here, while CouponTicket.Ticket keeps the scope as a single String.
         */
        private List<String> ticket_scope;//产品范围
        private LinkMetaBean link_meta;//针对Android，利用META模式进行跳转，通知其他进程

        public String getTicket_title() {
            return ticket_title;
        }

        public void setTicket_title(String ticket_title) {
            this.ticket_title = ticket_title;
        }

        public String getTicket_label() {
            return ticket_label;
        }

        public void setTicket_label(String ticket_label) {
            this.ticket_label = ticket_label;
        }

        public int getTicket_type() {
            return ticket_type;
        }

        public void setTicket_type(int ticket_type) {
            this.ticket_type = ticket_type;
        }

        public int getTicket_coupon() {
            return ticket_coupon;
        }

        public void setTicket_coupon(int ticket_coupon) {
            this.ticket_coupon = ticket_coupon;
        }

        public int getTicket_threshold() {
            return ticket_threshold;
        }

        public void setTicket_threshold(int ticket_threshold) {
            this.ticket_threshold = ticket_threshold;
        }

        public String getTicket_rules() {
            return ticket_rules;
        }

        public void setTicket_rules(String ticket_rules) {
            this.ticket_rules = ticket_rules;
        }

        public String getTicket_link() {
            return ticket_link;
        }

        public void setTicket_link(String ticket_link) {
            this.ticket_link = ticket_link;
        }

        public List<String> getTicket_scope() {
            return ticket_scope;
        }

        public void setTicket_scope(List<String> ticket_scope) {
            this.ticket_scope = ticket_scope;
        }

        public LinkMetaBean getLink_meta() {
            return link_meta;
        }

        public void setLink_meta(LinkMetaBean link_meta) {
            this.link_meta = link_meta;
        }
    }

    /**
     * Popup body settings. The background colour is kept as text and is not parsed here.
     */
    public static class PopupStyleConfig implements Serializable{
        private String banner_text;//头部文字
        private List<String> img_list;//body图片集
        private String footer_btn_text;//footer的按钮文字
        private String footer_btn_bgcolor;//footer按钮背景色

        public String getFooter_btn_text() {
            return footer_btn_text;
        }

        public void setFooter_btn_text(String footer_btn_text) {
            this.footer_btn_text = footer_btn_text;
        }

        public String getFooter_btn_bgcolor() {
            return footer_btn_bgcolor;
        }

        public void setFooter_btn_bgcolor(String footer_btn_bgcolor) {
            this.footer_btn_bgcolor = footer_btn_bgcolor;
        }

        public String getBanner_text() {
            return banner_text;
        }

        public void setBanner_text(String banner_text) {
            this.banner_text = banner_text;
        }

        public List<String> getImg_list() {
            return img_list;
        }

        public void setImg_list(List<String> img_list) {
            this.img_list = img_list;
        }
    }
}
