/*
 * Wires the views of a SleepReportFragment layout into the fragment's package-private fields and
 * attaches its click handlers, then clears those fields again. ButterKnife.bind calls bind with a
 * Finder that looks each id up in source. The fragment calls unbind from onDestroyView. The
 * fragment's other code reads these fields, so bind must have run before any of it touches a view.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.BreatheViewPager;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * The type bound lets one binder serve SleepReportFragment or any subclass, because every field
 * and handler is reached through target.
 */
public class SleepReportFragment$$ViewBinder<T extends SleepReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder: each id is first found as a plain View and then cast to the
    // field's declared type. Clickable views also receive their listener through this same
    // reference.
    View view;
    // findRequiredView fails with an error naming the quoted field instead of returning null, so
    // every id looked up below must exist in the inflated layout.
    view = (View) finder.findRequiredView(source, R.id.tv_toggle_day, "field 'tvToggleDay'");
    target.tvToggleDay = (TextView) finder.castView(view, R.id.tv_toggle_day, "field 'tvToggleDay'");
    // The underline views are stored as plain View, so they skip the castView step.
    target.viewUnderlineDay = (View) finder.findRequiredView(source, R.id.view_underline_day, "field 'viewUnderlineDay'");
    view = (View) finder.findRequiredView(source, R.id.tv_go_day, "field 'tvGoDay' and method 'onClickTag'");
    target.tvGoDay = (RelativeLayout) finder.castView(view, R.id.tv_go_day, "field 'tvGoDay'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. The day, week and month containers all call onClickTag, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTag(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_toggle_week, "field 'tvToggleWeek'");
    target.tvToggleWeek = (TextView) finder.castView(view, R.id.tv_toggle_week, "field 'tvToggleWeek'");
    target.viewUnderlineWeek = (View) finder.findRequiredView(source, R.id.view_underline_week, "field 'viewUnderlineWeek'");
    view = (View) finder.findRequiredView(source, R.id.tv_go_week, "field 'tvGoWeek' and method 'onClickTag'");
    target.tvGoWeek = (RelativeLayout) finder.castView(view, R.id.tv_go_week, "field 'tvGoWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTag(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_toggle_month, "field 'tvToggleMonth'");
    target.tvToggleMonth = (TextView) finder.castView(view, R.id.tv_toggle_month, "field 'tvToggleMonth'");
    target.viewUnderlineMonth = (View) finder.findRequiredView(source, R.id.view_underline_month, "field 'viewUnderlineMonth'");
    view = (View) finder.findRequiredView(source, R.id.tv_go_month, "field 'tvGoMonth' and method 'onClickTag'");
    target.tvGoMonth = (RelativeLayout) finder.castView(view, R.id.tv_go_month, "field 'tvGoMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTag(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.vp_sleep_report_list, "field 'vpSleepReportList'");
    target.vpSleepReportList = (BreatheViewPager) finder.castView(view, R.id.vp_sleep_report_list, "field 'vpSleepReportList'");
    view = (View) finder.findRequiredView(source, R.id.img_brain_share, "field 'imgBrainShare'");
    target.imgBrainShare = (MyImageView) finder.castView(view, R.id.img_brain_share, "field 'imgBrainShare'");
    // The share container's click runs showTips, which takes no view argument, unlike onClickTag.
    view = (View) finder.findRequiredView(source, R.id.layout_menu_share, "field 'layoutMenuShare' and method 'showTips'");
    target.layoutMenuShare = (LinearLayout) finder.castView(view, R.id.layout_menu_share, "field 'layoutMenuShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTips();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_menu_left, "field 'imgMenuLeft' and method 'onClickMenuLeft'");
    target.imgMenuLeft = (MyImageView) finder.castView(view, R.id.img_menu_left, "field 'imgMenuLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuLeft();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_img_menu, "field 'layoutImgMenu'");
    target.layoutImgMenu = (LinearLayout) finder.castView(view, R.id.layout_img_menu, "field 'layoutImgMenu'");
    view = (View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = (RelativeLayout) finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    // The id tv_sleep_title fills the field tvAlarmTitle. The quoted description has to keep the
    // field's name so that a failed lookup points at the right member.
    view = (View) finder.findRequiredView(source, R.id.tv_sleep_title, "field 'tvAlarmTitle'");
    target.tvAlarmTitle = (TextView) finder.castView(view, R.id.tv_sleep_title, "field 'tvAlarmTitle'");
    // The empty-state label is the only view wired to onClickReload.
    view = (View) finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = (TextView) finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = (LinearLayout) finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
  }

  /**
   * Nulls every field that bind assigned so the fragment no longer refers to the destroyed view
   * tree. The click listeners are not removed here; they remain attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvToggleDay = null;
    target.viewUnderlineDay = null;
    target.tvGoDay = null;
    target.tvToggleWeek = null;
    target.viewUnderlineWeek = null;
    target.tvGoWeek = null;
    target.tvToggleMonth = null;
    target.viewUnderlineMonth = null;
    target.tvGoMonth = null;
    target.vpSleepReportList = null;
    target.imgBrainShare = null;
    target.layoutMenuShare = null;
    target.imgMenuLeft = null;
    target.layoutImgMenu = null;
    target.layoutRoot = null;
    target.tvAlarmTitle = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
  }
}
