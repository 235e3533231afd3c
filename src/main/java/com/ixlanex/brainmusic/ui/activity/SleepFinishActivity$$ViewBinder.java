/*
 * Wires SleepFinishActivity's layout views into its fields and routes taps to its handler methods.
 * bind looks up each id in source with findRequiredView, casts the view to the field's type with
 * castView and assigns it, and for clickable ids attaches a DebouncingOnClickListener that calls
 * the matching target method. unbind clears the same 28 fields afterwards so the activity stops
 * holding those views. bind must run after the activity's content view is set, because every
 * lookup is a required one.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * The bound type is T rather than SleepFinishActivity itself so the same binder accepts
 * subclasses; it writes the target's fields directly, which works because they are package-private
 * and this class sits in the same package.
 */
public class SleepFinishActivity$$ViewBinder<T extends SleepFinishActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required lookup fails during bind when its id is absent from the inflated layout, and the
   * description string names the field or method that needed it, so any layout used with this
   * activity must contain every id below.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes the id and description again only to build its error message when the found
    // view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_greetings, "field 'tvGreetings'");
    target.tvGreetings = finder.castView(view, R.id.tv_greetings, "field 'tvGreetings'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_sleep_time, "field 'tvSleepTime'");
    target.tvSleepTime = finder.castView(view, R.id.tv_sleep_time, "field 'tvSleepTime'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.tv_sleep_duration, "field 'tvSleepDuration'");
    target.tvSleepDuration = finder.castView(view, R.id.tv_sleep_duration, "field 'tvSleepDuration'");
    view = finder.findRequiredView(source, R.id.tv_wake_time, "field 'tvWakeTime'");
    target.tvWakeTime = finder.castView(view, R.id.tv_wake_time, "field 'tvWakeTime'");
    view = finder.findRequiredView(source, R.id.layout_head, "field 'layoutHead'");
    target.layoutHead = finder.castView(view, R.id.layout_head, "field 'layoutHead'");
    // This id feeds both a field and a click handler, so its description names both; the listener
    // goes on the same view that was just cast into tvSleepFinishSeeRecord.
    view = finder.findRequiredView(source, R.id.tv_sleep_finish_see_record, "field 'tvSleepFinishSeeRecord' and method 'onViewClicked'");
    target.tvSleepFinishSeeRecord = finder.castView(view, R.id.tv_sleep_finish_see_record, "field 'tvSleepFinishSeeRecord'");
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap runs onViewClicked
    // once instead of opening the report screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The share button opens the share panel through onClickShare; its visibility is decided later
    // by the activity, not here.
    view = finder.findRequiredView(source, R.id.tv_sleep_finish_share, "field 'tvSleepFinishShare' and method 'onClickShare'");
    target.tvSleepFinishShare = finder.castView(view, R.id.tv_sleep_finish_share, "field 'tvSleepFinishShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_compare_divider, "field 'tvCompareDivider'");
    target.tvCompareDivider = finder.castView(view, R.id.tv_compare_divider, "field 'tvCompareDivider'");
    // Back control in the title bar; a tap ends the activity through onClickBack.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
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
    view = finder.findRequiredView(source, R.id.layout_share, "field 'layoutShare'");
    target.layoutShare = finder.castView(view, R.id.layout_share, "field 'layoutShare'");
    view = finder.findRequiredView(source, R.id.layout_close_share, "field 'layoutCloseShare'");
    target.layoutCloseShare = finder.castView(view, R.id.layout_close_share, "field 'layoutCloseShare'");
    // shareView is declared as a plain View, so the found view is assigned without castView and
    // any view type at this id is accepted.
    view = finder.findRequiredView(source, R.id.layout_share_view, "field 'shareView'");
    target.shareView = view;
    view = finder.findRequiredView(source, R.id.tv_share_sleep_time, "field 'tvShareSleepTime'");
    target.tvShareSleepTime = finder.castView(view, R.id.tv_share_sleep_time, "field 'tvShareSleepTime'");
    view = finder.findRequiredView(source, R.id.tv_share_wake_time, "field 'tvShareWakeTime'");
    target.tvShareWakeTime = finder.castView(view, R.id.tv_share_wake_time, "field 'tvShareWakeTime'");
    view = finder.findRequiredView(source, R.id.tv_share_sleep_duration, "field 'tvShareSleepDuration'");
    target.tvShareSleepDuration = finder.castView(view, R.id.tv_share_sleep_duration, "field 'tvShareSleepDuration'");
    view = finder.findRequiredView(source, R.id.tv_share_efficiency, "field 'tvShareEfficiency'");
    target.tvShareEfficiency = finder.castView(view, R.id.tv_share_efficiency, "field 'tvShareEfficiency'");
    view = finder.findRequiredView(source, R.id.img_share_icon, "field 'imgShareIcon'");
    target.imgShareIcon = finder.castView(view, R.id.img_share_icon, "field 'imgShareIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_user_name, "field 'tvShareUserName'");
    target.tvShareUserName = finder.castView(view, R.id.tv_share_user_name, "field 'tvShareUserName'");
    view = finder.findRequiredView(source, R.id.tv_share_date, "field 'tvShareDate'");
    target.tvShareDate = finder.castView(view, R.id.tv_share_date, "field 'tvShareDate'");
    view = finder.findRequiredView(source, R.id.tv_share_count, "field 'tvShareCount'");
    target.tvShareCount = finder.castView(view, R.id.tv_share_count, "field 'tvShareCount'");
    // rootView is what the activity later captures and blurs, and mBlurringView is the ImageView
    // that shows the blurred copy.
    view = finder.findRequiredView(source, R.id.root, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.blurring_view, "field 'mBlurringView'");
    target.mBlurringView = finder.castView(view, R.id.blurring_view, "field 'mBlurringView'");
    // The five share-target ids are bound only for clicks, with no field, so unbind has nothing to
    // clear for them; each listener passes the tapped view p0 so onClickShareWay can tell the
    // targets apart by id.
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
   * Nulls exactly the 28 fields bind set, releasing the activity's references to its views; the
   * click listeners attached in bind stay on the views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvGreetings = null;
    target.tvDate = null;
    target.tvSleepTime = null;
    target.layoutTime = null;
    target.tvSleepDuration = null;
    target.tvWakeTime = null;
    target.layoutHead = null;
    target.tvSleepFinishSeeRecord = null;
    target.tvSleepFinishShare = null;
    target.tvCompareDivider = null;
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.layoutShare = null;
    target.layoutCloseShare = null;
    target.shareView = null;
    target.tvShareSleepTime = null;
    target.tvShareWakeTime = null;
    target.tvShareSleepDuration = null;
    target.tvShareEfficiency = null;
    target.imgShareIcon = null;
    target.tvShareUserName = null;
    target.tvShareDate = null;
    target.tvShareCount = null;
    target.rootView = null;
    target.mBlurringView = null;
  }
}
