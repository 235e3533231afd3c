/*
 * Binds SleepReportListActivity's view fields to views in the source layout, wires their click
 * handlers, and clears those fields again in unbind. bind looks up each id with findRequiredView,
 * which fails with an error naming the field if the layout lacks it, then casts the view to the
 * field's declared type. Clickable views get ButterKnife's debouncing listener, which filters
 * rapid repeat taps before calling back into the activity. The three tab containers share
 * onClickTag and the two edit-bar buttons share onClickSleepReportEditButton, so those handlers
 * branch on the clicked view's id. unbind must null exactly the fields bind assigns, so both lists
 * change together.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepReportListActivity$$ViewBinder<T extends SleepReportListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before view is reassigned, or it would land on the next view.
    View view;
    // The description string only feeds error messages, naming the field and any bound method so a
    // missing id is reported against the activity member.
    view = finder.findRequiredView(source, R.id.tv_toggle_day, "field 'tvToggleDay'");
    target.tvToggleDay = finder.castView(view, R.id.tv_toggle_day, "field 'tvToggleDay'");
    view = finder.findRequiredView(source, R.id.view_underline_day, "field 'viewUnderlineDay'");
    // The underline field is typed as a plain View, so it is stored without a cast.
    target.viewUnderlineDay = view;
    view = finder.findRequiredView(source, R.id.tv_go_day, "field 'tvGoDay' and method 'onClickTag'");
    target.tvGoDay = finder.castView(view, R.id.tv_go_day, "field 'tvGoDay'");
    // The clicked view is passed through, and onClickTag maps the id tv_go_day to pager page 0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTag(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toggle_week, "field 'tvToggleWeek'");
    target.tvToggleWeek = finder.castView(view, R.id.tv_toggle_week, "field 'tvToggleWeek'");
    view = finder.findRequiredView(source, R.id.view_underline_week, "field 'viewUnderlineWeek'");
    target.viewUnderlineWeek = view;
    view = finder.findRequiredView(source, R.id.tv_go_week, "field 'tvGoWeek' and method 'onClickTag'");
    target.tvGoWeek = finder.castView(view, R.id.tv_go_week, "field 'tvGoWeek'");
    // Same handler as the day tab; here the id tv_go_week selects page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTag(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toggle_month, "field 'tvToggleMonth'");
    target.tvToggleMonth = finder.castView(view, R.id.tv_toggle_month, "field 'tvToggleMonth'");
    view = finder.findRequiredView(source, R.id.view_underline_month, "field 'viewUnderlineMonth'");
    target.viewUnderlineMonth = view;
    view = finder.findRequiredView(source, R.id.tv_go_month, "field 'tvGoMonth' and method 'onClickTag'");
    target.tvGoMonth = finder.castView(view, R.id.tv_go_month, "field 'tvGoMonth'");
    // Same handler again; tv_go_month selects page 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTag(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_sleep_report_list, "field 'vpSleepReportList'");
    target.vpSleepReportList = finder.castView(view, R.id.vp_sleep_report_list, "field 'vpSleepReportList'");
    view = finder.findRequiredView(source, R.id.img_brain_share, "field 'imgBrainShare'");
    target.imgBrainShare = finder.castView(view, R.id.img_brain_share, "field 'imgBrainShare'");
    view = finder.findRequiredView(source, R.id.layout_menu_share, "field 'layoutMenuShare' and method 'showTips'");
    target.layoutMenuShare = finder.castView(view, R.id.layout_menu_share, "field 'layoutMenuShare'");
    // showTips takes no argument, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showTips();
      }
    });
    view = finder.findRequiredView(source, R.id.img_menu_left, "field 'imgMenuLeft'");
    target.imgMenuLeft = finder.castView(view, R.id.img_menu_left, "field 'imgMenuLeft'");
    view = finder.findRequiredView(source, R.id.layout_img_menu, "field 'layoutImgMenu' and method 'onClickBack'");
    target.layoutImgMenu = finder.castView(view, R.id.layout_img_menu, "field 'layoutImgMenu'");
    // Tapping the back container finishes the activity through onClickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    // The id tv_sleep_title is bound to the field tvAlarmTitle; renaming either side must keep
    // this pairing intact.
    view = finder.findRequiredView(source, R.id.tv_sleep_title, "field 'tvAlarmTitle'");
    target.tvAlarmTitle = finder.castView(view, R.id.tv_sleep_title, "field 'tvAlarmTitle'");
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickDetectSleep'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    // The empty-state prompt goes to onClickDetectSleep, which either opens the sleep run screen
    // or starts login first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDetectSleep();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    view = finder.findRequiredView(source, R.id.layout_bottom_edit, "field 'layoutEditSleepReport'");
    target.layoutEditSleepReport = finder.castView(view, R.id.layout_bottom_edit, "field 'layoutEditSleepReport'");
    view = finder.findRequiredView(source, R.id.layout_full_list_delete, "field 'layoutSleepReportDelete' and method 'onClickSleepReportEditButton'");
    target.layoutSleepReportDelete = finder.castView(view, R.id.layout_full_list_delete, "field 'layoutSleepReportDelete'");
    // Delete and exit-edit share one handler that switches on the view id and posts a different
    // bus string for each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSleepReportEditButton(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_full_list_exit_edit, "field 'layoutSleepReportExitEdit' and method 'onClickSleepReportEditButton'");
    target.layoutSleepReportExitEdit = finder.castView(view, R.id.layout_full_list_exit_edit, "field 'layoutSleepReportExitEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSleepReportEditButton(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's view references after unbinding; the order
    // mirrors bind.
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
    target.layoutEditSleepReport = null;
    target.layoutSleepReportDelete = null;
    target.layoutSleepReportExitEdit = null;
  }
}
