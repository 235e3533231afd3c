/*
 * Connects PayWayDialogOrigin's view fields to the views in its content by id, and wires the close
 * icon to onClickClose. bind looks up each of the sixteen views through the Finder, casts it to
 * the field's type and assigns it. unbind clears the same sixteen fields, so the dialog no longer
 * holds its views. bind must run after the dialog's content is set, because every lookup is
 * required.
 */
package com.ixlanex.brainmusic.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class PayWayDialogOrigin$$ViewBinder<T extends com.ixlanex.brainmusic.pay.PayWayDialogOrigin>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, and castView does the same when the view's class does not match the field type.
        // The layout and the field types must therefore change together.
        view = (View) finder.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onClickClose'");
        target.iconClose = (IconTextView) finder.castView(view, R.id.icon_close, "field 'iconClose'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap does not run onClickClose twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        // The remaining views get no listener here; the dialog sets the check-icon and pay-button
        // listeners itself in onCreate.
        view = (View) finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
        target.tvGoodsTitle = (TextView) finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
        view = (View) finder.findRequiredView(source, R.id.layout_buy_board_title, "field 'layoutBuyBoardTitle'");
        target.layoutBuyBoardTitle = (RelativeLayout) finder.castView(view, R.id.layout_buy_board_title, "field 'layoutBuyBoardTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_buy_goods_binding_count, "field 'tvBuyGoodsBindingCount'");
        target.tvBuyGoodsBindingCount = (TextView) finder.castView(view, R.id.tv_buy_goods_binding_count, "field 'tvBuyGoodsBindingCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_buy_goods_binding, "field 'tvBuyGoodsBinding'");
        target.tvBuyGoodsBinding = (TextView) finder.castView(view, R.id.tv_buy_goods_binding, "field 'tvBuyGoodsBinding'");
        view = (View) finder.findRequiredView(source, R.id.layout_buy_goods_binding, "field 'layoutBuyGoodsBinding'");
        target.layoutBuyGoodsBinding = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_buy_goods_binding, "field 'layoutBuyGoodsBinding'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        // Only the two check icons later receive click listeners. iconWechatPay and the
        // surrounding layouts are bound but get no listener in this binder.
        view = (View) finder.findRequiredView(source, R.id.icon_wechat_pay, "field 'iconWechatPay'");
        target.iconWechatPay = (IconTextView) finder.castView(view, R.id.icon_wechat_pay, "field 'iconWechatPay'");
        view = (View) finder.findRequiredView(source, R.id.icon_wechat_pay_check, "field 'iconWechatPayCheck'");
        target.iconWechatPayCheck = (IconTextView) finder.castView(view, R.id.icon_wechat_pay_check, "field 'iconWechatPayCheck'");
        view = (View) finder.findRequiredView(source, R.id.layout_wechat_pay, "field 'layoutWechatPay'");
        target.layoutWechatPay = (RelativeLayout) finder.castView(view, R.id.layout_wechat_pay, "field 'layoutWechatPay'");
        view = (View) finder.findRequiredView(source, R.id.icon_alipay, "field 'iconAlipay'");
        target.iconAlipay = (IconTextView) finder.castView(view, R.id.icon_alipay, "field 'iconAlipay'");
        view = (View) finder.findRequiredView(source, R.id.icon_alipay_check, "field 'iconAlipayCheck'");
        target.iconAlipayCheck = (IconTextView) finder.castView(view, R.id.icon_alipay_check, "field 'iconAlipayCheck'");
        view = (View) finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay'");
        target.layoutAlipay = (RelativeLayout) finder.castView(view, R.id.layout_alipay, "field 'layoutAlipay'");
        // This is the container the dialog shows or hides according to the login type.
        view = (View) finder.findRequiredView(source, R.id.layout_common_pay, "field 'layoutCommonPay'");
        target.layoutCommonPay = (LinearLayout) finder.castView(view, R.id.layout_common_pay, "field 'layoutCommonPay'");
        view = (View) finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'");
        target.tvGoPay = (TextView) finder.castView(view, R.id.tv_go_pay, "field 'tvGoPay'");
        view = (View) finder.findRequiredView(source, R.id.layout_buy_board, "field 'layoutBuyBoard'");
        target.layoutBuyBoard = (RoundCornerRelativeLayout) finder.castView(view, R.id.layout_buy_board, "field 'layoutBuyBoard'");
    }

    /**
     * Clears fields only; the click listener set on the close icon in bind stays attached to that
     * view.
     */
    @Override
    public void unbind(T target) {
        target.iconClose = null;
        target.tvGoodsTitle = null;
        target.layoutBuyBoardTitle = null;
        target.tvBuyGoodsBindingCount = null;
        target.tvBuyGoodsBinding = null;
        target.layoutBuyGoodsBinding = null;
        target.tvPrice = null;
        target.iconWechatPay = null;
        target.iconWechatPayCheck = null;
        target.layoutWechatPay = null;
        target.iconAlipay = null;
        target.iconAlipayCheck = null;
        target.layoutAlipay = null;
        target.layoutCommonPay = null;
        target.tvGoPay = null;
        target.layoutBuyBoard = null;
    }
}
