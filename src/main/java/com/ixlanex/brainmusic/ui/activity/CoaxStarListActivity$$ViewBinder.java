/*
 * Binds the star-list screen's layout to its activity using the ButterKnife view-binder contract:
 * bind looks up each required view by id in source, stores most of them in the target's fields and
 * attaches click handlers that forward to the activity's methods, while unbind clears the stored
 * fields again. Every lookup uses findRequiredView, so the inflated layout must contain each of
 * these ids or binding fails with the quoted description in the error message. The share-target
 * and rules layouts are only wired for clicks and are never stored, which is why unbind does not
 * touch them.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * The bound type T may be CoaxStarListActivity or a subclass. The activity fields it writes are
 * assigned directly, so they must stay non-private.
 */
public class CoaxStarListActivity$$ViewBinder<T extends CoaxStarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only serves to name the field or method in the error that a missing id or
    // a wrong view type produces.
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.line_tag1, "field 'lineTag1'");
    // Underline views are kept as plain View, so no castView type check is needed.
    target.lineTag1 = view;
    // Both tab containers are stored and also send clicks to onViewClicked with the clicked view,
    // which lets the activity tell the tabs apart by id.
    view = finder.findRequiredView(source, R.id.layout_tag1, "field 'layoutTag1' and method 'onViewClicked'");
    target.layoutTag1 = finder.castView(view, R.id.layout_tag1, "field 'layoutTag1'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not call the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.line_tag2, "field 'lineTag2'");
    target.lineTag2 = view;
    view = finder.findRequiredView(source, R.id.layout_tag2, "field 'layoutTag2' and method 'onViewClicked'");
    target.layoutTag2 = finder.castView(view, R.id.layout_tag2, "field 'layoutTag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_coax_sleep_list, "field 'vpCoaxSleepList'");
    target.vpCoaxSleepList = finder.castView(view, R.id.vp_coax_sleep_list, "field 'vpCoaxSleepList'");
    // The back button's handler takes no view argument, so the clicked view is dropped here.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClickedBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.rootView, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.img_star_avatar_share, "field 'imgStarAvatarShare'");
    target.imgStarAvatarShare = finder.castView(view, R.id.img_star_avatar_share, "field 'imgStarAvatarShare'");
    view = finder.findRequiredView(source, R.id.img_user_avatar_share, "field 'imgUserAvatarShare'");
    target.imgUserAvatarShare = finder.castView(view, R.id.img_user_avatar_share, "field 'imgUserAvatarShare'");
    view = finder.findRequiredView(source, R.id.img_share_qrcode, "field 'imgShareQrcode'");
    target.imgShareQrcode = finder.castView(view, R.id.img_share_qrcode, "field 'imgShareQrcode'");
    view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    view = finder.findRequiredView(source, R.id.tv_share_text, "field 'tvShareText'");
    target.tvShareText = finder.castView(view, R.id.tv_share_text, "field 'tvShareText'");
    view = finder.findRequiredView(source, R.id.tv_user_name_share, "field 'tvUserNameShare'");
    target.tvUserNameShare = finder.castView(view, R.id.tv_user_name_share, "field 'tvUserNameShare'");
    // The share card container is stored untyped; the activity only renders it into a bitmap and
    // never needs a subclass.
    view = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
    target.shareView = view;
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    // The rules layout is looked up only to attach its click handler and is not kept in any field.
    view = finder.findRequiredView(source, R.id.layout_rules, "method 'onClickRules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRules();
      }
    });
    // The five share-target layouts below all call onClickShareWay with the clicked view, so that
    // method maps each id to one share platform.
    view = finder.findRequiredView(source, R.id.layout_shareWechat, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWechatMoment, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQQ, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareQzone, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shareWeibo, "method 'onClickShareWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWay(p0);
      }
    });
  }

  /**
   * Nulls the twenty fields that bind assigned, so the activity holds no view references once it
   * is unbound. Listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTag1 = null;
    target.lineTag1 = null;
    target.layoutTag1 = null;
    target.tvTag2 = null;
    target.lineTag2 = null;
    target.layoutTag2 = null;
    target.vpCoaxSleepList = null;
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.rootView = null;
    target.layoutGeneralTitleBg = null;
    target.imgStarAvatarShare = null;
    target.imgUserAvatarShare = null;
    target.imgShareQrcode = null;
    target.layoutCloseShare = null;
    target.tvShareText = null;
    target.tvUserNameShare = null;
    target.shareView = null;
    target.layoutShare = null;
    target.mBlurringView = null;
  }
}
