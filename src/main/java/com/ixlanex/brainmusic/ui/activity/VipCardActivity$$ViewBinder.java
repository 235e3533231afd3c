/*
 * Binds VipCardActivity's view fields to views found by id in the given source and attaches click
 * handlers that forward to the activity's onClickBack, onClickRules and onClickGoPay. bind needs a
 * source whose layout already holds all these ids, and unbind later clears the same fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets one binder serve VipCardActivity and its subclasses. bind writes
 * straight to the activity's package-visible fields, so the field names here must match those
 * fields exactly.
 */
public class VipCardActivity$$ViewBinder<T extends VipCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for the three views that get both a field and a click handler, so the stored view
    // also receives the listener.
    View view;
    // findRequiredView throws an exception that names the quoted description when the id is
    // absent. A layout that lacks any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    // castView casts to the field's declared type, for example LinearLayout for tvTitleBack. If
    // the layout declares a different view type for that id, binding fails here.
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // pending, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Views without handlers are found and cast in one expression. The description string is used
    // only in the failure message.
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onClickRules'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRules();
      }
    });
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.tvVipCardPosition = finder.castView(finder.findRequiredView(source, R.id.tv_vip_card_position, "field 'tvVipCardPosition'"), R.id.tv_vip_card_position, "field 'tvVipCardPosition'");
    target.vpCards = finder.castView(finder.findRequiredView(source, R.id.vp_cards, "field 'vpCards'"), R.id.vp_cards, "field 'vpCards'");
    target.rvVipPrice = finder.castView(finder.findRequiredView(source, R.id.rv_vip_price, "field 'rvVipPrice'"), R.id.rv_vip_price, "field 'rvVipPrice'");
    target.tvGivingPhoneOrShare = finder.castView(finder.findRequiredView(source, R.id.tv_giving_phone_or_share, "field 'tvGivingPhoneOrShare'"), R.id.tv_giving_phone_or_share, "field 'tvGivingPhoneOrShare'");
    target.layoutMinus = finder.castView(finder.findRequiredView(source, R.id.layout_minus, "field 'layoutMinus'"), R.id.layout_minus, "field 'layoutMinus'");
    target.layoutCount = finder.castView(finder.findRequiredView(source, R.id.layout_count, "field 'layoutCount'"), R.id.layout_count, "field 'layoutCount'");
    target.layoutPlus = finder.castView(finder.findRequiredView(source, R.id.layout_plus, "field 'layoutPlus'"), R.id.layout_plus, "field 'layoutPlus'");
    target.etCount = finder.castView(finder.findRequiredView(source, R.id.et_count, "field 'etCount'"), R.id.et_count, "field 'etCount'");
    target.tvGoMyCard = finder.castView(finder.findRequiredView(source, R.id.tv_go_my_card, "field 'tvGoMyCard'"), R.id.tv_go_my_card, "field 'tvGoMyCard'");
    target.layoutBuyCountMode = finder.castView(finder.findRequiredView(source, R.id.layout_buy_count_mode, "field 'layoutBuyCountMode'"), R.id.layout_buy_count_mode, "field 'layoutBuyCountMode'");
    target.tvSwitchShareCount = finder.castView(finder.findRequiredView(source, R.id.tv_switch_share_count, "field 'tvSwitchShareCount'"), R.id.tv_switch_share_count, "field 'tvSwitchShareCount'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
    target.iconIsPhone = finder.castView(finder.findRequiredView(source, R.id.icon_is_phone, "field 'iconIsPhone'"), R.id.icon_is_phone, "field 'iconIsPhone'");
    target.tvNotPhone = finder.castView(finder.findRequiredView(source, R.id.tv_not_phone, "field 'tvNotPhone'"), R.id.tv_not_phone, "field 'tvNotPhone'");
    target.layoutBuyPhoneMode = finder.castView(finder.findRequiredView(source, R.id.layout_buy_phone_mode, "field 'layoutBuyPhoneMode'"), R.id.layout_buy_phone_mode, "field 'layoutBuyPhoneMode'");
    target.tvCardName = finder.castView(finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'"), R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_go_join_vip, "field 'tvGoJoinVip' and method 'onClickGoPay'");
    target.tvGoJoinVip = finder.castView(view, R.id.tv_go_join_vip, "field 'tvGoJoinVip'");
    // The pay button forwards to onClickGoPay, which may show a phone-binding dialog before any
    // payment dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference taken in bind. The click listeners set in bind stay on the views
    // themselves.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
    target.tvVipCardPosition = null;
    target.vpCards = null;
    target.rvVipPrice = null;
    target.tvGivingPhoneOrShare = null;
    target.layoutMinus = null;
    target.layoutCount = null;
    target.layoutPlus = null;
    target.etCount = null;
    target.tvGoMyCard = null;
    target.layoutBuyCountMode = null;
    target.tvSwitchShareCount = null;
    target.etPhone = null;
    target.iconIsPhone = null;
    target.tvNotPhone = null;
    target.layoutBuyPhoneMode = null;
    target.tvCardName = null;
    target.tvGoJoinVip = null;
  }
}
