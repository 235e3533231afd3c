/*
 * Binds the four views of an AlarmMainAdapter.MyHolder row through ButterKnife's Finder and
 * releases them again. bind looks up each required view by id in the inflated item and casts it
 * into the matching holder field. unbind sets the same four fields back to null so the holder no
 * longer references the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AlarmMainAdapter$MyHolder$$ViewBinder<T extends AlarmMainAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the given field, when the id is absent, so item_alarm_main
    // must contain all four ids; castView fails when the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_alarm_time, "field 'tvAlarmTime'");
    target.tvAlarmTime = finder.<TextView>castView(view, R.id.tv_alarm_time, "field 'tvAlarmTime'");
    view = finder.findRequiredView(source, R.id.switch_alarm_enable, "field 'switchAlarmEnable'");
    target.switchAlarmEnable = finder.<SwitchCompat>castView(view, R.id.switch_alarm_enable, "field 'switchAlarmEnable'");
    view = finder.findRequiredView(source, R.id.tv_alarm_tag, "field 'tvAlarmTag'");
    target.tvAlarmTag = finder.<TextView>castView(view, R.id.tv_alarm_tag, "field 'tvAlarmTag'");
    view = finder.findRequiredView(source, R.id.tv_alarm_repeat, "field 'tvAlarmRepeat'");
    target.tvAlarmRepeat = finder.<TextView>castView(view, R.id.tv_alarm_repeat, "field 'tvAlarmRepeat'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, in the same order.
    target.tvAlarmTime = null;
    target.switchAlarmEnable = null;
    target.tvAlarmTag = null;
    target.tvAlarmRepeat = null;
  }
}
