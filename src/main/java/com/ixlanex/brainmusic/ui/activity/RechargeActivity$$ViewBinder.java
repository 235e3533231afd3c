/*
 * Wires the recharge screen's views into RechargeActivity's fields and routes taps on four of them
 * to its handler methods. bind finds each view by resource id inside source, casts it to the
 * field's type and stores it on the target. unbind later clears the same fields so the target
 * stops holding the views. ButterKnife.bind in the activity's onCreate is what runs this binder.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the description given when the id is absent from the
   * inflated layout, so every id listed here must exist in activity_recharge_new. castView
   * likewise reports the named field when the view's class does not match the cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in the local variable so one lookup serves both the field assignment and
    // the click listener below.
    view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.imgTitleRightButton = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.tvWebviewShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.tvTotalBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_title, "field 'tvTotalBalance'"), R.id.tv_vip_title, "field 'tvTotalBalance'");
    target.tvCouponsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupons_count, "field 'tvCouponsCount'"), R.id.tv_coupons_count, "field 'tvCouponsCount'");
    target.tvRecommendMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_more, "field 'tvRecommendMore'"), R.id.tv_recommend_more, "field 'tvRecommendMore'");
    target.iconArrowRecommendMore = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_arrow_recommend_more, "field 'iconArrowRecommendMore'"), R.id.icon_arrow_recommend_more, "field 'iconArrowRecommendMore'");
    target.rvPrice = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_price, "field 'rvPrice'"), R.id.rv_price, "field 'rvPrice'");
    // The pay button gets both a field, for its price label, and a listener that starts the login,
    // phone-binding and payment chain in onClickGoPay.
    view = (View) finder.findRequiredView(source, R.id.tv_go_join_vip, "field 'tvGoJoinVip' and method 'onClickGoPay'");
    target.tvGoJoinVip = (TextView) finder.castView(view, R.id.tv_go_join_vip, "field 'tvGoJoinVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoPay();
      }
    });
    target.tvConditions = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_conditions, "field 'tvConditions'"), R.id.tv_conditions, "field 'tvConditions'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText' and method 'onClickRecord'");
    target.tvTitleRightText = (TextView) finder.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRecord();
      }
    });
    // The coupons row has no field on the target, only a listener, which is why unbind has nothing
    // to clear for it.
    view = (View) finder.findRequiredView(source, R.id.layout_coupons, "method 'onClickCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCoupons();
      }
    });
  }

  /**
   * Clears exactly the thirteen fields that bind assigned; any field added to bind needs a
   * matching line here. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.tvTotalBalance = null;
    target.tvCouponsCount = null;
    target.tvRecommendMore = null;
    target.iconArrowRecommendMore = null;
    target.rvPrice = null;
    target.tvGoJoinVip = null;
    target.tvConditions = null;
    target.tvTitleRightText = null;
  }
}
