/*
 * Binds the alarm screen's view fields and click handlers to views in its layout, and releases
 * those fields again. bind looks up each id through the finder and casts the result to the field's
 * type. For clickable ids it installs a DebouncingOnClickListener that forwards to a handler
 * method on the activity. The four timer rows and the music row get a listener but no field.
 * unbind nulls every field that bind assigned, so the activity must not read those fields after
 * unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets the same binder fill fields on AlarmMainActivity or on any subclass of
 * it.
 */
public class AlarmMainActivity$$ViewBinder<T extends AlarmMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id here is required: findRequiredView throws when the id is missing from the inflated
   * layout. The description string names the field or method, so that failure says which binding
   * broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is bound to both a field and a click handler, so one lookup serves both and
    // the same view reference gets the listener.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.<LinearLayout>castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The debouncing listener filters rapid repeat taps before doClick runs, so onClickBack is not
    // fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.<TextView>castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_alarm_time_edit, "field 'tvAlarmTimeEdit'");
    target.tvAlarmTimeEdit = finder.<TextView>castView(view, R.id.tv_alarm_time_edit, "field 'tvAlarmTimeEdit'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.<RelativeLayout>castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_rate_1, "field 'tvRate1'");
    target.tvRate1 = finder.<TextView>castView(view, R.id.tv_rate_1, "field 'tvRate1'");
    view = finder.findRequiredView(source, R.id.tv_rate_2, "field 'tvRate2'");
    target.tvRate2 = finder.<TextView>castView(view, R.id.tv_rate_2, "field 'tvRate2'");
    view = finder.findRequiredView(source, R.id.tv_rate_3, "field 'tvRate3'");
    target.tvRate3 = finder.<TextView>castView(view, R.id.tv_rate_3, "field 'tvRate3'");
    view = finder.findRequiredView(source, R.id.tv_rate_4, "field 'tvRate4'");
    target.tvRate4 = finder.<TextView>castView(view, R.id.tv_rate_4, "field 'tvRate4'");
    // The "more" area and the music row both route to onViewClickedTitleButton, which tells them
    // apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.layout_alarm_more, "field 'layoutAlarmMore' and method 'onViewClickedTitleButton'");
    target.layoutAlarmMore = finder.<RelativeLayout>castView(view, R.id.layout_alarm_more, "field 'layoutAlarmMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the handler switches on its id.
        target.onViewClickedTitleButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
    target.indicator1 = finder.<CircularColorRelativeLayout>castView(view, R.id.indicator1, "field 'indicator1'");
    view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
    target.indicator2 = finder.<CircularColorRelativeLayout>castView(view, R.id.indicator2, "field 'indicator2'");
    view = finder.findRequiredView(source, R.id.indicator3, "field 'indicator3'");
    target.indicator3 = finder.<CircularColorRelativeLayout>castView(view, R.id.indicator3, "field 'indicator3'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.<TextView>castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.rv_alarm_main, "field 'rvAlarmMain'");
    target.rvAlarmMain = finder.<MyRecyclerView>castView(view, R.id.rv_alarm_main, "field 'rvAlarmMain'");
    // The four timer rows share onClickedTimer; the passed view's id selects timer type 1 to 4.
    view = finder.findRequiredView(source, R.id.laryout_timer1, "method 'onClickedTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.laryout_timer2, "method 'onClickedTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.laryout_timer3, "method 'onClickedTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.laryout_timer4, "method 'onClickedTimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedTimer(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_alarm_music, "method 'onViewClickedTitleButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTitleButton(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on views owned by the layout.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvAlarmTimeEdit = null;
    target.layoutGeneralTitleBg = null;
    target.tvRate1 = null;
    target.tvRate2 = null;
    target.tvRate3 = null;
    target.tvRate4 = null;
    target.layoutAlarmMore = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.indicator3 = null;
    target.tvTips = null;
    target.rvAlarmMain = null;
  }
}
