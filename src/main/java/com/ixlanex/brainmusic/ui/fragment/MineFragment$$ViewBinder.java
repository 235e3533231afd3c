/*
 * Connects each view field of MineFragment to its view in the inflated layout and wires nine click
 * handlers to the fragment's methods. The bind method runs one lookup per field: it finds the view
 * by resource id, casts it to the field's declared type and assigns it straight into the fragment,
 * so those fields must stay non-private and in this package. Where a field also carries a handler,
 * the listener goes on that same view. The unbind method clears every field this binder set,
 * ending the window in which the fragment may touch its views.
 */
package com.ixlanex.brainmusic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.observableScrollView.ObservableScrollView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

/**
 * ButterKnife finds this class by its name when MineFragment.onCreateView calls ButterKnife.bind,
 * and ButterKnife.unbind in onDestroyView calls unbind here; the type bound lets subclasses of
 * MineFragment reuse it.
 */
public class MineFragment$$ViewBinder<T extends MineFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each view is found in source, the inflated root view passed by the fragment, and every lookup
   * is required, so a layout without one of these ids stops binding with an error that quotes the
   * description string. The description strings are only error text and do not affect the lookup.
   * The local view variable is reused on purpose, because each listener must be attached to the
   * view found just before it.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description names the field, and also the method when a click handler is attached, so a
    // failing lookup points to the annotation that needs the id.
    View view = finder.findRequiredView(source, R.id.img_top_bg, "field 'imgTopBg'");
    // The cast goes through finder.castView so that a layout element of the wrong class fails with
    // a message naming the field, not with a bare ClassCastException. MyImageView comes from the
    // shared library, so the layout must use that class for this id.
    target.imgTopBg = ((MyImageView)finder.castView(view, R.id.img_top_bg, "field 'imgTopBg'"));
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'");
    target.imgUserAvatar = ((ImageView)finder.castView(view, R.id.img_user_avatar, "field 'imgUserAvatar'"));
    view = finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon' and method 'onClickUserAvatar'");
    target.imgUserIcon = ((ImageView)finder.castView(view, R.id.img_user_icon, "field 'imgUserIcon'"));
    // DebouncingOnClickListener passes a click on to doClick only when no earlier click is still
    // pending, so a fast double tap starts the target activity once. The anonymous class holds the
    // final target, which keeps the fragment reachable from the view for as long as the view
    // lives.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickUserAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.img_user_sex, "field 'imgUserSex'");
    target.imgUserSex = ((ImageView)finder.castView(view, R.id.img_user_sex, "field 'imgUserSex'"));
    view = finder.findRequiredView(source, R.id.layout_drawer_user_icon, "field 'layoutDrawerUserIcon'");
    target.layoutDrawerUserIcon = ((RelativeLayout)finder.castView(view, R.id.layout_drawer_user_icon, "field 'layoutDrawerUserIcon'"));
    // The user name text and the avatar icon bound above both call onClickUserAvatar, so tapping
    // either one opens the profile page or starts login.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClickUserAvatar'");
    target.tvUserName = ((TextView)finder.castView(view, R.id.tv_user_name, "field 'tvUserName'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickUserAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_drawer_user_name, "field 'layoutDrawerUserName'");
    target.layoutDrawerUserName = ((LinearLayout)finder.castView(view, R.id.layout_drawer_user_name, "field 'layoutDrawerUserName'"));
    // The VIP logo and the member card join layout further down share onClickJoinVip, so both open
    // the same VIP screen.
    view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'tvVipLogo' and method 'onClickJoinVip'");
    target.tvVipLogo = ((MyImageView)finder.castView(view, R.id.tv_vip_logo, "field 'tvVipLogo'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickJoinVip();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vip_expires, "field 'tvVipExpires'");
    target.tvVipExpires = ((TextView)finder.castView(view, R.id.tv_vip_expires, "field 'tvVipExpires'"));
    view = finder.findRequiredView(source, R.id.layout_user_vip_date, "field 'layoutUserVipDate'");
    target.layoutUserVipDate = ((RelativeLayout)finder.castView(view, R.id.layout_user_vip_date, "field 'layoutUserVipDate'"));
    view = finder.findRequiredView(source, R.id.layout_user_name_and_vip, "field 'layoutUserNameAndVip'");
    target.layoutUserNameAndVip = ((LinearLayout)finder.castView(view, R.id.layout_user_name_and_vip, "field 'layoutUserNameAndVip'"));
    // The balance row is the only view here whose handler goes to onClickBalance.
    view = finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'onClickBalance'");
    target.layoutBalance = ((LinearLayout)finder.castView(view, R.id.layout_balance, "field 'layoutBalance'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickBalance();
      }
    });
    view = finder.findRequiredView(source, R.id.img_message_icon, "field 'imgMessageIcon'");
    target.imgMessageIcon = ((ImageView)finder.castView(view, R.id.img_message_icon, "field 'imgMessageIcon'"));
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle'");
    target.tvMessageTitle = ((TextView)finder.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'"));
    view = finder.findRequiredView(source, R.id.tv_message_go_detail, "field 'tvMessageGoDetail'");
    target.tvMessageGoDetail = ((TextView)finder.castView(view, R.id.tv_message_go_detail, "field 'tvMessageGoDetail'"));
    view = finder.findRequiredView(source, R.id.img_sleep_record_icon, "field 'imgSleepRecordIcon'");
    target.imgSleepRecordIcon = ((ImageView)finder.castView(view, R.id.img_sleep_record_icon, "field 'imgSleepRecordIcon'"));
    view = finder.findRequiredView(source, R.id.tv_sleep_record_title, "field 'tvSleepRecordTitle'");
    target.tvSleepRecordTitle = ((TextView)finder.castView(view, R.id.tv_sleep_record_title, "field 'tvSleepRecordTitle'"));
    view = finder.findRequiredView(source, R.id.tv_sleep_record_go_detail, "field 'tvSleepRecordGoDetail'");
    target.tvSleepRecordGoDetail = ((TextView)finder.castView(view, R.id.tv_sleep_record_go_detail, "field 'tvSleepRecordGoDetail'"));
    view = finder.findRequiredView(source, R.id.rv_mine_menu1, "field 'rvMineMenu1'");
    target.rvMineMenu1 = ((RecyclerView)finder.castView(view, R.id.rv_mine_menu1, "field 'rvMineMenu1'"));
    view = finder.findRequiredView(source, R.id.rv_mine_menu2, "field 'rvMineMenu2'");
    target.rvMineMenu2 = ((RecyclerView)finder.castView(view, R.id.rv_mine_menu2, "field 'rvMineMenu2'"));
    view = finder.findRequiredView(source, R.id.sv_observable, "field 'svObservable'");
    target.svObservable = ((ObservableScrollView)finder.castView(view, R.id.sv_observable, "field 'svObservable'"));
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = ((StressRefreshLayout)finder.castView(view, R.id.refresh_view, "field 'refreshView'"));
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = ((RelativeLayout)finder.castView(view, R.id.root, "field 'root'"));
    view = finder.findRequiredView(source, R.id.tv_user_balance, "field 'tvUserBalance'");
    target.tvUserBalance = ((TextView)finder.castView(view, R.id.tv_user_balance, "field 'tvUserBalance'"));
    view = finder.findRequiredView(source, R.id.tv_member_card_recharge, "field 'tvMemberCardRecharge'");
    target.tvMemberCardRecharge = ((TextView)finder.castView(view, R.id.tv_member_card_recharge, "field 'tvMemberCardRecharge'"));
    view = finder.findRequiredView(source, R.id.img_card_member, "field 'imgCardMember'");
    target.imgCardMember = ((MyImageView)finder.castView(view, R.id.img_card_member, "field 'imgCardMember'"));
    view = finder.findRequiredView(source, R.id.layout_star, "field 'layoutStar'");
    target.layoutStar = ((LinearLayout)finder.castView(view, R.id.layout_star, "field 'layoutStar'"));
    view = finder.findRequiredView(source, R.id.tv_sleep_more, "field 'tvSleepMore'");
    target.tvSleepMore = ((TextView)finder.castView(view, R.id.tv_sleep_more, "field 'tvSleepMore'"));
    view = finder.findRequiredView(source, R.id.img_star_1, "field 'imgStar1'");
    target.imgStar1 = ((ImageView)finder.castView(view, R.id.img_star_1, "field 'imgStar1'"));
    view = finder.findRequiredView(source, R.id.img_star_2, "field 'imgStar2'");
    target.imgStar2 = ((ImageView)finder.castView(view, R.id.img_star_2, "field 'imgStar2'"));
    view = finder.findRequiredView(source, R.id.img_star_3, "field 'imgStar3'");
    target.imgStar3 = ((ImageView)finder.castView(view, R.id.img_star_3, "field 'imgStar3'"));
    view = finder.findRequiredView(source, R.id.img_star_4, "field 'imgStar4'");
    target.imgStar4 = ((ImageView)finder.castView(view, R.id.img_star_4, "field 'imgStar4'"));
    view = finder.findRequiredView(source, R.id.img_star_5, "field 'imgStar5'");
    target.imgStar5 = ((ImageView)finder.castView(view, R.id.img_star_5, "field 'imgStar5'"));
    view = finder.findRequiredView(source, R.id.layout_member_card_join_vip, "field 'layoutMemberCardJoinVip' and method 'onClickJoinVip'");
    target.layoutMemberCardJoinVip = ((LinearLayout)finder.castView(view, R.id.layout_member_card_join_vip, "field 'layoutMemberCardJoinVip'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickJoinVip();
      }
    });
    view = finder.findRequiredView(source, R.id.img_mine_ad, "field 'imgMineAd'");
    target.imgMineAd = ((MyImageView)finder.castView(view, R.id.img_mine_ad, "field 'imgMineAd'"));
    view = finder.findRequiredView(source, R.id.login_get_coupon, "field 'loginGetCoupon'");
    target.loginGetCoupon = ((TextView)finder.castView(view, R.id.login_get_coupon, "field 'loginGetCoupon'"));
    // The message row calls onClickMineMessageDetail, which hands the fragment's current message,
    // possibly null, to the message helper.
    view = finder.findRequiredView(source, R.id.layout_mine_message_detail, "field 'layoutMineMessageDetail' and method 'onClickMineMessageDetail'");
    target.layoutMineMessageDetail = ((LinearLayout)finder.castView(view, R.id.layout_mine_message_detail, "field 'layoutMineMessageDetail'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickMineMessageDetail();
      }
    });
    // The clear-ad icon gets a listener even while hidden; the fragment controls whether it is
    // visible, so the dialog can only be reached once the icon is shown.
    view = finder.findRequiredView(source, R.id.img_clear_ad, "field 'imgClearAd' and method 'onClickClearAd'");
    target.imgClearAd = ((ImageView)finder.castView(view, R.id.img_clear_ad, "field 'imgClearAd'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickClearAd();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_more, "field 'tvMessageMore' and method 'onClickMessageMore'");
    target.tvMessageMore = ((TextView)finder.castView(view, R.id.tv_message_more, "field 'tvMessageMore'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickMessageMore();
      }
    });
    // The field name differs from the id here: R.id.bg_message fills layoutBgMessage, and
    // R.id.bg_record below fills layoutBgRecord. The fragment's theme switch recolors both of
    // these backgrounds.
    view = finder.findRequiredView(source, R.id.bg_message, "field 'layoutBgMessage'");
    target.layoutBgMessage = ((RelativeLayout)finder.castView(view, R.id.bg_message, "field 'layoutBgMessage'"));
    // The record background is the click target for the sleep report list, not the smaller record
    // detail layout bound after it.
    view = finder.findRequiredView(source, R.id.bg_record, "field 'layoutBgRecord' and method 'onClickSleepReportMore'");
    target.layoutBgRecord = ((RelativeLayout)finder.castView(view, R.id.bg_record, "field 'layoutBgRecord'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onClickSleepReportMore();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sleep_record_detail, "field 'layoutSleepRecordDetail'");
    target.layoutSleepRecordDetail = ((LinearLayout)finder.castView(view, R.id.layout_sleep_record_detail, "field 'layoutSleepRecordDetail'"));
    view = finder.findRequiredView(source, R.id.tv_empty_record, "field 'tvEmptyRecord'");
    target.tvEmptyRecord = ((TextView)finder.castView(view, R.id.tv_empty_record, "field 'tvEmptyRecord'"));
  }
  
  /**
   * The fields are cleared in the same order they were bound, and all forty-three of them end up
   * null, including the ones that carry listeners. The listeners are not removed from the views;
   * only the fragment's references are dropped. After this runs, any fragment code that touches a
   * bound field has to check getView first.
   */
  public void unbind(T target)
  {
    target.imgTopBg = null;
    target.imgUserAvatar = null;
    target.imgUserIcon = null;
    target.imgUserSex = null;
    target.layoutDrawerUserIcon = null;
    target.tvUserName = null;
    target.layoutDrawerUserName = null;
    target.tvVipLogo = null;
    target.tvVipExpires = null;
    target.layoutUserVipDate = null;
    target.layoutUserNameAndVip = null;
    target.layoutBalance = null;
    target.imgMessageIcon = null;
    target.tvMessageTitle = null;
    target.tvMessageGoDetail = null;
    target.imgSleepRecordIcon = null;
    target.tvSleepRecordTitle = null;
    target.tvSleepRecordGoDetail = null;
    target.rvMineMenu1 = null;
    target.rvMineMenu2 = null;
    target.svObservable = null;
    target.refreshView = null;
    target.root = null;
    target.tvUserBalance = null;
    target.tvMemberCardRecharge = null;
    target.imgCardMember = null;
    target.layoutStar = null;
    target.tvSleepMore = null;
    target.imgStar1 = null;
    target.imgStar2 = null;
    target.imgStar3 = null;
    target.imgStar4 = null;
    target.imgStar5 = null;
    target.layoutMemberCardJoinVip = null;
    target.imgMineAd = null;
    target.loginGetCoupon = null;
    target.layoutMineMessageDetail = null;
    target.imgClearAd = null;
    target.tvMessageMore = null;
    target.layoutBgMessage = null;
    target.layoutBgRecord = null;
    target.layoutSleepRecordDetail = null;
    target.tvEmptyRecord = null;
  }
}
