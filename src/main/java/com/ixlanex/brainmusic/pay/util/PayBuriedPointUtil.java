/*
 * Sends analytics events through UMFactory's event builder and works out membership-status labels
 * for the current user. The send methods append one or two key/value pairs and commit. The status
 * getters return the visitor label when the user is not logged in, and otherwise read the Member
 * held by the application instance.
 */
package com.ixlanex.brainmusic.pay.util;

import android.content.Context;

import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.priteza.fenroren.library.model.Member;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

public class PayBuriedPointUtil {

    /**
     * The event is silently dropped when context is null. The builder is given the application
     * context of whatever context is passed in.
     */
    public static void buriedPoint(Context context, String event, String key1, String value1, String key2, String value2) {
        if (context == null) {
            return;
        }
        UMFactory.staticsEventBuilder(context.getApplicationContext(), event)
                .append(key1, value1)
                .append(key2, value2)
                .commit();
    }

    public static void buriedPoint(Context context, String event, String key, String value) {
        if (context == null) {
            return;
        }
        UMFactory.staticsEventBuilder(context.getApplicationContext(), event)
                .append(key, value)
                .commit();
    }

    /**
     * Records a fixed click event, with the clicks key set to the given value.
     */
    public static void buriedPointBuyPopupClicks(Context context, String value) {
        if (context == null) {
            return;
        }
        //点击次数
        UMFactory.staticsEventBuilder(context.getApplicationContext(), "buy_popup_clicks")
                .append("clicks", value)
                .commit();
    }

    /**
     * 获取访客会员状态：游客，有效会员，已过期会员，从未开通用户
     */
    public static String getVisitorVipStatus() {
        // Login is checked first, so the member object is read only for logged-in users.
        if (!FenroRenUtils.isLogin()) {
            return "游客";
        }
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member.isVip()) {
            return "有效会员";
        } else {
            // A non-vip member with vip_expires of 0 is labelled as never having opened
            // membership, and any other value means an expired member. For example, isVip false
            // with vip_expires 0 gives the never-opened label.
            if (member.getVip_expires() == 0) {
                return "从未开通用户";
            } else {
                return "已过期会员";
            }
        }
    }

    /**
     * 获取声音卡状态：游客，有效声音卡用户，已过期声音卡用户，从未开通用户
     */
    public static String getVisitorSoundStatus() {
        if (!FenroRenUtils.isLogin()) {
            return "游客";
        }
        Member member = BaseApplicationLike.getInstance().getMember();
        // A missing sound object and a have_sound of 0 both give the never-opened label. Only
        // is_sound equal to 1 counts as active.
        if (member.getSound() == null) {
            return "从未开通用户";
        } else {
            if (member.getSound().getIs_sound() == 1) {
                return "有效声音卡用户";
            } else {
                if (member.getSound().getHave_sound() == 0) {
                    return "从未开通用户";
                } else {
                    return "已过期声音卡用户";
                }
            }
        }
    }

    /**
     * 获取宝宝卡状态：游客，有效宝宝卡用户，已过期宝宝卡用户，从未开通用户
     */
    public static String getVisitorBabyStatus() {
        if (!FenroRenUtils.isLogin()) {
            return "游客";
        }
        Member member = BaseApplicationLike.getInstance().getMember();
        // Makes the same three-way choice as the sound status, using the baby object and its
        // is_baby and have_baby fields.
        if (member.getBaby() == null) {
            return "从未开通用户";
        } else {
            if (member.getBaby().getIs_baby() == 1) {
                return "有效宝宝卡用户";
            } else {
                if (member.getBaby().getHave_baby() == 0) {
                    return "从未开通用户";
                } else {
                    return "已过期宝宝卡用户";
                }
            }
        }
    }
}
