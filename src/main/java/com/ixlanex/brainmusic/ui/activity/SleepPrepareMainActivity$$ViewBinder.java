/*
 * Wires the views of SleepPrepareMainActivity's layout into its package-visible fields and sends
 * clicks on five of them to its onClick methods. bind looks up each view by resource id in source,
 * casts it to the field's type and stores it on target. unbind later nulls the same fourteen
 * fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepPrepareMainActivity$$ViewBinder<T extends SleepPrepareMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a view only when that view needs both a field and a click listener, so it is looked up
    // once and reused for both steps.
    View view;
    // findRequiredView fails when the id is not in source, and castView fails when the type does
    // not match. The quoted text names the field and method in that error, so it should stay in
    // step with the target's member names.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap cannot run
    // onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    // This view in the title bar calls onClickTips, which opens the intro overlay rather than
    // running a share action.
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare' and method 'onClickTips'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTips();
      }
    });
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.rvSleepPrepareTotal = finder.castView(finder.findRequiredView(source, R.id.rv_sleep_prepare_total, "field 'rvSleepPrepareTotal'"), R.id.rv_sleep_prepare_total, "field 'rvSleepPrepareTotal'");
    view = finder.findRequiredView(source, R.id.tv_sleep_prepare_start, "field 'tvSleepPrepareStart' and method 'onClickStart'");
    target.tvSleepPrepareStart = finder.castView(view, R.id.tv_sleep_prepare_start, "field 'tvSleepPrepareStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
    target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
    view = finder.findRequiredView(source, R.id.tv_sleep_prepare_skip, "field 'tvSleepPrepareSkip' and method 'onClickSkip'");
    target.tvSleepPrepareSkip = finder.castView(view, R.id.tv_sleep_prepare_skip, "field 'tvSleepPrepareSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    target.tvIntroTitleIcon = finder.castView(finder.findRequiredView(source, R.id.tv_intro_title_icon, "field 'tvIntroTitleIcon'"), R.id.tv_intro_title_icon, "field 'tvIntroTitleIcon'");
    // Only the intro's confirm button closes the overlay; blurringView gets no listener here.
    view = finder.findRequiredView(source, R.id.tv_intro_ok, "field 'tvIntroOk' and method 'onClickCloseIntro'");
    target.tvIntroOk = finder.castView(view, R.id.tv_intro_ok, "field 'tvIntroOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseIntro();
      }
    });
    // root is the view the activity captures for the blurred intro backdrop, and blurringView is
    // the image that shows that capture.
    target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    target.layoutNeedOffset = finder.castView(finder.findRequiredView(source, R.id.layout_need_offset, "field 'layoutNeedOffset'"), R.id.layout_need_offset, "field 'layoutNeedOffset'");
    target.blurringView = finder.castView(finder.findRequiredView(source, R.id.blurring_view, "field 'blurringView'"), R.id.blurring_view, "field 'blurringView'");
    target.layoutIntro = finder.castView(finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'"), R.id.layout_intro, "field 'layoutIntro'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.rvSleepPrepareTotal = null;
    target.tvSleepPrepareStart = null;
    target.imgTitleRightButton = null;
    target.tvSleepPrepareSkip = null;
    target.tvIntroTitleIcon = null;
    target.tvIntroOk = null;
    target.root = null;
    target.layoutNeedOffset = null;
    target.blurringView = null;
    target.layoutIntro = null;
  }
}
