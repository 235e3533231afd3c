/*
 * Connects NoiseDetectUnlockNewActivity's view fields and click handlers to its inflated layout
 * through ButterKnife. bind looks up each id in the source, casts the result to the field's
 * declared type and stores it in the target. It also attaches debouncing click listeners to the
 * back button, the unlock button and the see-VIP-intro text. unbind later sets the same 21 fields
 * back to null.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.Bezier3;
import com.priteza.fenroren.library.view.CircleView;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class NoiseDetectUnlockNewActivity$$ViewBinder<T extends NoiseDetectUnlockNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws with the quoted field description when the id
   * is missing from the source. castView throws a similar message when the view is not of the
   * field's type. So a layout change that drops or retypes any of these ids fails here at bind
   * time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_vip_mode, "field 'switchVipMode'");
    target.switchVipMode = finder.castView(view, R.id.switch_vip_mode, "field 'switchVipMode'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.view_circle_middle_intro, "field 'viewCircleMiddleIntro'");
    target.viewCircleMiddleIntro = finder.castView(view, R.id.view_circle_middle_intro, "field 'viewCircleMiddleIntro'");
    view = finder.findRequiredView(source, R.id.view_circle_little_intro, "field 'viewCircleLittleIntro'");
    target.viewCircleLittleIntro = finder.castView(view, R.id.view_circle_little_intro, "field 'viewCircleLittleIntro'");
    view = finder.findRequiredView(source, R.id.bezier_intro, "field 'bezierIntro'");
    target.bezierIntro = finder.castView(view, R.id.bezier_intro, "field 'bezierIntro'");
    view = finder.findRequiredView(source, R.id.bezier_alpha_intro, "field 'bezierAlphaIntro'");
    target.bezierAlphaIntro = finder.castView(view, R.id.bezier_alpha_intro, "field 'bezierAlphaIntro'");
    view = finder.findRequiredView(source, R.id.layout_bezier_intro, "field 'layoutBezierIntro'");
    target.layoutBezierIntro = finder.castView(view, R.id.layout_bezier_intro, "field 'layoutBezierIntro'");
    view = finder.findRequiredView(source, R.id.img_cospace_intro, "field 'imgCospaceIntro'");
    target.imgCospaceIntro = finder.castView(view, R.id.img_cospace_intro, "field 'imgCospaceIntro'");
    view = finder.findRequiredView(source, R.id.tv_cospace_intro_title, "field 'tvCospaceIntroTitle'");
    target.tvCospaceIntroTitle = finder.castView(view, R.id.tv_cospace_intro_title, "field 'tvCospaceIntroTitle'");
    view = finder.findRequiredView(source, R.id.layout_cospace_anim, "field 'layoutCospaceAnim'");
    target.layoutCospaceAnim = finder.castView(view, R.id.layout_cospace_anim, "field 'layoutCospaceAnim'");
    // The description names both the field and onViewClicked because this view serves both.
    // onViewClicked tells this button apart from tvTitleBack by its id.
    view = finder.findRequiredView(source, R.id.tv_unlock_by_coin, "field 'tvUnlockByCoin' and method 'onViewClicked'");
    target.tvUnlockByCoin = finder.castView(view, R.id.tv_unlock_by_coin, "field 'tvUnlockByCoin'");
    // The listener is attached to the view just looked up, before view is reassigned.
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls onViewClicked once. target is captured here, which is why bind
    // declares it final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_contrast, "field 'layoutContrast'");
    target.layoutContrast = finder.castView(view, R.id.layout_contrast, "field 'layoutContrast'");
    view = finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'");
    target.layoutIntro = finder.castView(view, R.id.layout_intro, "field 'layoutIntro'");
    // This view shares onViewClicked with tvUnlockByCoin. For this id, onViewClicked finishes the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.imgTitleRightButton = finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.bg_detect_intro, "field 'bgDetectIntro'");
    target.bgDetectIntro = finder.castView(view, R.id.bg_detect_intro, "field 'bgDetectIntro'");
    view = finder.findRequiredView(source, R.id.tv_see_vip_intro, "field 'tvSeeVipIntro' and method 'onClickSeeVipIntro'");
    target.tvSeeVipIntro = finder.castView(view, R.id.tv_see_vip_intro, "field 'tvSeeVipIntro'");
    // This handler takes no view argument, so the click is forwarded as a plain call to
    // onClickSeeVipIntro.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSeeVipIntro();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_vip_unlock, "field 'iconVipUnlock'");
    target.iconVipUnlock = finder.castView(view, R.id.icon_vip_unlock, "field 'iconVipUnlock'");
  }

  /**
   * Nulls exactly the 21 fields that bind assigned, releasing the view references. The click
   * listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.switchVipMode = null;
    target.tvIntro = null;
    target.viewCircleMiddleIntro = null;
    target.viewCircleLittleIntro = null;
    target.bezierIntro = null;
    target.bezierAlphaIntro = null;
    target.layoutBezierIntro = null;
    target.imgCospaceIntro = null;
    target.tvCospaceIntroTitle = null;
    target.layoutCospaceAnim = null;
    target.tvUnlockByCoin = null;
    target.layoutContrast = null;
    target.layoutIntro = null;
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.bgDetectIntro = null;
    target.tvSeeVipIntro = null;
    target.iconVipUnlock = null;
  }
}
