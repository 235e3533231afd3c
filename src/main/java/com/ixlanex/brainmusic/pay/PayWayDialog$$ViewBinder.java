/*
 * Binds the views of PayWayDialog's layout to that dialog's fields by resource id and wires the
 * close icon to onClickClose. PayWayDialog.onCreate calls ButterKnife.bind after setContentView,
 * because every lookup goes through findRequiredView, which fails for any id that is not in the
 * source. unbind clears the same sixteen fields that bind fills, so the dialog stops holding its
 * views.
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

public class PayWayDialog$$ViewBinder<T extends PayWayDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // which binding needed it.
    view = finder.findRequiredView(source, R.id.icon_close, "field 'iconClose' and method 'onClickClose'");
    target.iconClose = finder.castView(view, R.id.icon_close, "field 'iconClose'");
    // The debouncing listener drops clicks that arrive before the previous one has been released,
    // so a quick double tap calls onClickClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    // castView checks the found view against the field's declared type, so a layout id pointing at
    // another widget class fails here rather than at first use.
    target.tvGoodsTitle = finder.castView(finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'"), R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.layoutBuyBoardTitle = finder.castView(finder.findRequiredView(source, R.id.layout_buy_board_title, "field 'layoutBuyBoardTitle'"), R.id.layout_buy_board_title, "field 'layoutBuyBoardTitle'");
    target.tvBuyGoodsBindingCount = finder.castView(finder.findRequiredView(source, R.id.tv_buy_goods_binding_count, "field 'tvBuyGoodsBindingCount'"), R.id.tv_buy_goods_binding_count, "field 'tvBuyGoodsBindingCount'");
    target.tvBuyGoodsBinding = finder.castView(finder.findRequiredView(source, R.id.tv_buy_goods_binding, "field 'tvBuyGoodsBinding'"), R.id.tv_buy_goods_binding, "field 'tvBuyGoodsBinding'");
    target.layoutBuyGoodsBinding = finder.castView(finder.findRequiredView(source, R.id.layout_buy_goods_binding, "field 'layoutBuyGoodsBinding'"), R.id.layout_buy_goods_binding, "field 'layoutBuyGoodsBinding'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    // The payment-option views bound from here through layoutCommonPay are the ones PayWayDialog
    // shows or hides and restyles according to its selected platform.
    target.iconWechatPay = finder.castView(finder.findRequiredView(source, R.id.icon_wechat_pay, "field 'iconWechatPay'"), R.id.icon_wechat_pay, "field 'iconWechatPay'");
    target.iconWechatPayCheck = finder.castView(finder.findRequiredView(source, R.id.icon_wechat_pay_check, "field 'iconWechatPayCheck'"), R.id.icon_wechat_pay_check, "field 'iconWechatPayCheck'");
    target.layoutWechatPay = finder.castView(finder.findRequiredView(source, R.id.layout_wechat_pay, "field 'layoutWechatPay'"), R.id.layout_wechat_pay, "field 'layoutWechatPay'");
    target.iconAlipay = finder.castView(finder.findRequiredView(source, R.id.icon_alipay, "field 'iconAlipay'"), R.id.icon_alipay, "field 'iconAlipay'");
    target.iconAlipayCheck = finder.castView(finder.findRequiredView(source, R.id.icon_alipay_check, "field 'iconAlipayCheck'"), R.id.icon_alipay_check, "field 'iconAlipayCheck'");
    target.layoutAlipay = finder.castView(finder.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay'"), R.id.layout_alipay, "field 'layoutAlipay'");
    target.layoutCommonPay = finder.castView(finder.findRequiredView(source, R.id.layout_common_pay, "field 'layoutCommonPay'"), R.id.layout_common_pay, "field 'layoutCommonPay'");
    target.tvGoPay = finder.castView(finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'"), R.id.tv_go_pay, "field 'tvGoPay'");
    target.layoutBuyBoard = finder.castView(finder.findRequiredView(source, R.id.layout_buy_board, "field 'layoutBuyBoard'"), R.id.layout_buy_board, "field 'layoutBuyBoard'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listener set in bind stays on the close view.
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
