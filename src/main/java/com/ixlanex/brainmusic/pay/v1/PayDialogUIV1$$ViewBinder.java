/*
 * Binds the views of the pay dialog's layout to the fields of a PayDialogUIV1 and routes taps on
 * five views to its click methods. bind finds each view by resource id under source, casts it to
 * the field's type and stores it on the target. Views that have a handler get a
 * DebouncingOnClickListener that calls the matching target method. unbind undoes only the field
 * half: it nulls the same fields bind filled and leaves the listeners on the views.
 */
package com.ixlanex.brainmusic.pay.v1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * T is bounded by PayDialogUIV1, so bind can assign that class's package-private view fields and
 * call its click methods directly; this only compiles while the binder stays in the dialog's
 * package.
 */
public class PayDialogUIV1$$ViewBinder<T extends PayDialogUIV1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every field below follows this pattern: findRequiredView looks the id up under source,
        // and castView casts the result to the field's type; the quoted text only labels the error
        // ButterKnife raises when the view is missing or has the wrong type.
        target.tvVipDiscountsTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_discounts_tips, "field 'tvVipDiscountsTips'"), R.id.tv_vip_discounts_tips, "field 'tvVipDiscountsTips'");
        target.tvGoodsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'"), R.id.tv_goods_title, "field 'tvGoodsTitle'");
        target.iconGoodsTitleArrow = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_goods_title_arrow, "field 'iconGoodsTitleArrow'"), R.id.icon_goods_title_arrow, "field 'iconGoodsTitleArrow'");
        target.tvBuyGoodsBindingCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_goods_binding_count, "field 'tvBuyGoodsBindingCount'"), R.id.tv_buy_goods_binding_count, "field 'tvBuyGoodsBindingCount'");
        target.tvBuyGoodsBinding = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_goods_binding, "field 'tvBuyGoodsBinding'"), R.id.tv_buy_goods_binding, "field 'tvBuyGoodsBinding'");
        target.layoutBuyGoodsBinding = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_buy_goods_binding, "field 'layoutBuyGoodsBinding'"), R.id.layout_buy_goods_binding, "field 'layoutBuyGoodsBinding'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvOriginPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'"), R.id.tv_origin_price, "field 'tvOriginPrice'");
        target.tvAlreadyUseCoupons = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_already_use_coupons, "field 'tvAlreadyUseCoupons'"), R.id.tv_already_use_coupons, "field 'tvAlreadyUseCoupons'");
        target.tvBalanceTitleNotEnough = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance_title_not_enough, "field 'tvBalanceTitleNotEnough'"), R.id.tv_balance_title_not_enough, "field 'tvBalanceTitleNotEnough'");
        target.tvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
        target.layoutCommonPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_common_pay, "field 'layoutCommonPay'"), R.id.layout_common_pay, "field 'layoutCommonPay'");
        target.tvGoPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'"), R.id.tv_go_pay, "field 'tvGoPay'");
        target.tvAlreadyNoneCoupons = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_already_none_coupons, "field 'tvAlreadyNoneCoupons'"), R.id.tv_already_none_coupons, "field 'tvAlreadyNoneCoupons'");
        target.layoutCoupons = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_coupons, "field 'layoutCoupons'"), R.id.layout_coupons, "field 'layoutCoupons'");
        target.iconBack = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_back, "field 'iconBack'"), R.id.icon_back, "field 'iconBack'");
        target.rvCoupons = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_coupons, "field 'rvCoupons'"), R.id.rv_coupons, "field 'rvCoupons'");
        target.tvCommitCoupons = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_commit_coupons, "field 'tvCommitCoupons'"), R.id.tv_commit_coupons, "field 'tvCommitCoupons'");
        target.layoutCouponsBoard = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_coupons_board, "field 'layoutCouponsBoard'"), R.id.layout_coupons_board, "field 'layoutCouponsBoard'");
        target.iconWechatPayCheck = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_wechat_pay_check, "field 'iconWechatPayCheck'"), R.id.icon_wechat_pay_check, "field 'iconWechatPayCheck'");
        target.iconAlipayCheck = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_alipay_check, "field 'iconAlipayCheck'"), R.id.icon_alipay_check, "field 'iconAlipayCheck'");
        // The view is looked up once and used for both the field and the listener, so a failed
        // lookup reports the field and the method together.
        View view = (View) finder.findRequiredView(source, R.id.layout_join_vip, "field 'layoutJoinVip' and method 'clickNone'");
        target.layoutJoinVip = (RelativeLayout) finder.castView(view, R.id.layout_join_vip, "field 'layoutJoinVip'");
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous tap has
        // been handled, and only then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // clickNone has an empty body; attaching a listener still makes layout_join_vip
                // clickable, so the view takes taps itself and does nothing with them.
                target.clickNone();
            }
        });
        target.layoutBalance = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance'"), R.id.layout_balance, "field 'layoutBalance'");
        target.tvGoLogin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin'"), R.id.tv_go_login, "field 'tvGoLogin'");
        target.tvVipDisCountTipsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_discount_tips_title, "field 'tvVipDisCountTipsTitle'"), R.id.tv_vip_discount_tips_title, "field 'tvVipDisCountTipsTitle'");
        ((View) finder.findRequiredView(source, R.id.layout_buy_board, "method 'clickNone'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // layout_buy_board gets the same empty handler, so taps on that board are
                        // consumed by it and do nothing.
                        target.clickNone();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_root, "method 'dismissLayout'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // A tap on rl_root closes the dialog through dismissLayout.
                        target.dismissLayout();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.icon_close, "method 'onClickClose'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The close icon also ends in dismiss, through onClickClose.
                        target.onClickClose();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_go_buy_vip, "method 'onClickGoBuyVip'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // onClickGoBuyVip either hands off to the dialog's action callback or
                        // opens the VIP screen and dismisses.
                        target.onClickGoBuyVip();
                    }
                });
    }

    /**
     * Clears the 25 fields that bind filled, so the target stops holding the views; the click
     * listeners set in bind stay attached to those views.
     */
    @Override
    public void unbind(T target) {
        target.tvVipDiscountsTips = null;
        target.tvGoodsTitle = null;
        target.iconGoodsTitleArrow = null;
        target.tvBuyGoodsBindingCount = null;
        target.tvBuyGoodsBinding = null;
        target.layoutBuyGoodsBinding = null;
        target.tvPrice = null;
        target.tvOriginPrice = null;
        target.tvAlreadyUseCoupons = null;
        target.tvBalanceTitleNotEnough = null;
        target.tvBalance = null;
        target.layoutCommonPay = null;
        target.tvGoPay = null;
        target.tvAlreadyNoneCoupons = null;
        target.layoutCoupons = null;
        target.iconBack = null;
        target.rvCoupons = null;
        target.tvCommitCoupons = null;
        target.layoutCouponsBoard = null;
        target.iconWechatPayCheck = null;
        target.iconAlipayCheck = null;
        target.layoutJoinVip = null;
        target.layoutBalance = null;
        target.tvGoLogin = null;
        target.tvVipDisCountTipsTitle = null;
    }
}
