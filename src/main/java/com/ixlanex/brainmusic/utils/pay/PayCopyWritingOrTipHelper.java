/*
 * Pricing and text helpers for VIP purchases: getShowPrice picks the base price from a VipPrice,
 * getFinalPayPrice subtracts coupons and clamps at zero, float2str formats the result and
 * getPayButtonText builds the pay button label from those. Other methods build clickable agreement
 * texts that open a web view through ARouter, show the open-success dialog only when none is
 * attached under its tag, map subscription type codes to Chinese names and decide whether
 * half-year goods are limited to Alipay based on a cached online flag.
 */
package com.ixlanex.brainmusic.utils.pay;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.ScrollPic;
import com.fenroren.commonlib.utils.SPHelper;
import com.google.gson.Gson;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.VipPrice;
import com.ixlanex.brainmusic.R;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;
import com.ixlanex.brainmusic.view.OpenSuccessDialog;

public class PayCopyWritingOrTipHelper {

    public static final String OPEN_SUCCESS_TAG = "open_success";

    /**
     * Pay types checked by isOnlySupportAlipay.
     */
    private static final int SUBSCRIBE_HALF_YEAR_VIP = 1718;
    private static final int SUBSCRIBE_HALF_YEAR_VOICE = 1721;

    /**
     * Subscription type codes mapped to display names by getSubscribeNameByType.
     */
    private static final int MONTHLY_SUBSCRIPTION = 1;//连续包月
    private static final int QUARTERLY_SUBSCRIPTION = 2;//连续包季
    private static final int YEARLY_SUBSCRIPTION = 3;//连续包年
    private static final int DAILY_SUBSCRIPTION = 4;//连续包天
    private static final int HALF_YEARLY_SUBSCRIPTION = 5;//连续包半年

    /**
     * vipPrice must be non-null: getShowPrice would swallow the failure, but the auto-renew check
     * below would not. Example: show price 30, ticket coupon 5, couponPrice 3 on a non-auto-renew
     * item gives 22; the same on an auto-renew item gives 25.
     */
    public static float getFinalPayPrice(CouponModel couponModel, VipPrice vipPrice, boolean isLogin, float couponPrice) {
        float price = getShowPrice(vipPrice, isLogin);
        if (couponModel != null) {
            price -= couponModel.getTicket_coupon();
        }
        //非自动续费商品才减去优惠金额
        if (vipPrice.getGoods_auto_renew() != 1) {
            price -= couponPrice;
        }
        // Negative results from stacked discounts are clamped to 0.
        return price < 0 ? 0 : price;
    }

    /**
     * Drops a whole-number fraction and otherwise truncates to one decimal: 12.0 gives "12", 12.35
     * gives "12.3" (miter 123.5, cast to 123, divided by 10), and 12.05 gives "12.0".
     */
    public static String float2str(float price) {
        float miter = price * 10;
        if (miter % 10 == 0) {
            return String.valueOf((int) price);
        } else {
            // The int cast applies to miter before the division, so any second decimal is cut off,
            // not rounded.
            return String.valueOf((int) miter / 10.0F);
        }
    }


    public static String getPayButtonText(Resources resources, VipPrice price, CouponModel couponModel, boolean isLogin, float couponPrice) {
        // A custom button text is used verbatim only when it is non-empty and the subscribe coupon
        // flag is 1; otherwise the label is formatted with the computed final price.
        if (!TextUtils.isEmpty(price.getGoods_btn_text()) && price.getGoods_subscribe_coupon() == 1) {
            return price.getGoods_btn_text();
        }
        return resources.getString(R.string.sure_protocol_and_pay, float2str(getFinalPayPrice(couponModel, price, isLogin, couponPrice)));
    }
    /**
     * Unknown type codes return an empty string.
     */
    public static String getSubscribeNameByType(int type){
        String scrbName;
        switch (type) {
            case MONTHLY_SUBSCRIPTION:
                scrbName = "连续包月";
                break;
            case QUARTERLY_SUBSCRIPTION:
                scrbName = "连续包季";
                break;
            case YEARLY_SUBSCRIPTION:
                scrbName = "连续包年";
                break;
            case DAILY_SUBSCRIPTION:
                scrbName = "连续包天";
                break;
            case HALF_YEARLY_SUBSCRIPTION:
                scrbName = "连续包半年";
                break;
            default:
                scrbName = "";
                break;
        }
        return scrbName;
    }
    /**
     * Spans 6 to 14 and 15 to 23 cover the two bracketed agreement titles, brackets included, in
     * the 23-character text; changing the text requires moving these offsets.
     */
    public static SpannableString getSubscribeProtocol() {
        SpannableString spannableString = new SpannableString("已阅读并确认《会员服务协议》和《自动续费协议》");
        spannableString.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter
                        .getInstance()
                        .build("/web/webview")
                        .withString("webViewUrl", "https://docs.vendor.example/help/doc#/agreement")
                        .navigation();
            }
        }, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter
                        .getInstance()
                        .build("/web/webview")
                        .withString("webViewUrl", "https://docs.vendor.example/help/doc#/bf8290")
                        .navigation();
            }
        }, 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Span 6 to 14 covers the bracketed title at the end of this 14-character text.
     */
    public static SpannableString getUnSubscribeProtocol() {
        SpannableString spannableString = new SpannableString("开通前请阅读《会员服务协议》");
        spannableString.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(@NonNull View view) {
                ARouter
                        .getInstance()
                        .build("/web/webview")
                        .withString("webViewUrl", "https://docs.vendor.example/help/doc#/agreement")
                        .navigation();
            }
        }, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void showOpenSuccessDialog(FragmentManager manager, int openSuccessType, String payGoodsType, OpenSuccessDialog.OnSureListener listener) {
        // The tag lookup keeps a second dialog from being shown while one is already attached to
        // this manager.
        if (manager.findFragmentByTag(OPEN_SUCCESS_TAG) == null) {
            OpenSuccessDialog dialog = new OpenSuccessDialog();
            Bundle args = new Bundle();
            // The success type and goods type travel to the dialog as arguments under these keys.
            args.putInt("success_type", openSuccessType);
            args.putString("pay.good.type", payGoodsType);
            dialog.setArguments(args);
            dialog.setOnSureListener(listener);
            dialog.show(manager, OPEN_SUCCESS_TAG);
        }
    }

    /**
     * Auto-renew items always use the logged-in price regardless of isLogin. A first-month price
     * overrides the base when it is non-empty, not "0" and the subscribe coupon flag is 1.
     */
    public static float getShowPrice(VipPrice price, boolean isLogin) {
        float showPrice = 0;
        // Prices are parsed as integers, so a value such as "19.9", a null, or a failing
        // first-month parse makes the whole result 0, even if the base price parsed.
        try {
            if (price.getGoods_auto_renew() == 1) {
                showPrice = Integer.parseInt(price.getGoods_price());
            } else {
                showPrice = Integer.parseInt(isLogin ? price.getGoods_price() : price.getGoods_price_unlogin());
            }
            if (!TextUtils.isEmpty(price.getGoods_price_first_month())
                    && !"0".equals(price.getGoods_price_first_month())
                    && price.getGoods_subscribe_coupon() == 1) {
                showPrice = Integer.parseInt(price.getGoods_price_first_month());
            }
        } catch (Exception e) {
            showPrice = 0;
        }
        return showPrice;
    }

    /**
     * True only for the two half-year pay types while the cached online flag is not "1".
     */
    public static boolean isOnlySupportAlipay(int payType) {
        //半年订阅在未开放微信半年订阅时仅支持支付宝
        return (payType == SUBSCRIBE_HALF_YEAR_VIP || payType == SUBSCRIBE_HALF_YEAR_VOICE) && !isOpenWXHalfYearSubscribe();
    }

    private static boolean isOpenWXHalfYearSubscribe() {
        // Reads the cached online parameters stored as JSON; Gson returns null for a null string,
        // which is handled below as "not open".
        String jsonstr = new SPHelper("scrollpic_file").getString("my_scrollpic_data");
        ScrollPic scrollPic = new Gson().fromJson(jsonstr, ScrollPic.class);
        if (scrollPic == null) return false;
        if (scrollPic.getOnlinepara_list() == null) return false;
        if (TextUtils.isEmpty(scrollPic.getOnlinepara_list().getIsOpenWXHalfYearSubscribe())) return false;
        return "1".equals(scrollPic.getOnlinepara_list().getIsOpenWXHalfYearSubscribe());
    }

    /**
     * Returns the resource id of the non-renewing rule text; getScrbStrID returns the renewing
     * one.
     */
    public static int getUnScribeID() {
        return R.string.vip_rule_subcribe;
    }

    public static int getScrbStrID() {
        return R.string.vip_rule_subcribe_renew;
    }
}
