/*
 * Wires the alarm screen's views into AlarmShowActivity's fields by resource id and attaches the
 * snooze click handler. bind looks up each id with findRequiredView, which fails with the quoted
 * field description if the view is absent, then casts the view to the field's type. unbind clears
 * the same nine fields, so the activity holds no view references after unbinding.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.DragUnlockView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.CircleDiffusionView;

public class AlarmShowActivity$$ViewBinder<T extends AlarmShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find-then-cast pair must use the same id so that
    // the error text and the assigned field match.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_respect, "field 'tvRespect'");
    target.tvRespect = (TextView) finder.castView(view, R.id.tv_respect, "field 'tvRespect'");
    view = (View) finder.findRequiredView(source, R.id.tv_alarm_tag, "field 'tvAlarmTag'");
    target.tvAlarmTag = (TextView) finder.castView(view, R.id.tv_alarm_tag, "field 'tvAlarmTag'");
    view = (View) finder.findRequiredView(source, R.id.dragUnlockView, "field 'dragUnlockView'");
    target.dragUnlockView = (DragUnlockView) finder.castView(view, R.id.dragUnlockView, "field 'dragUnlockView'");
    // The layout_delay view is both stored and made clickable. The debouncing listener ignores
    // further clicks until it re-enables itself, so a quick burst of taps runs delayShow once.
    view = (View) finder.findRequiredView(source, R.id.layout_delay, "field 'layoutDelay' and method 'delayShow'");
    target.layoutDelay = (RelativeLayout) finder.castView(view, R.id.layout_delay, "field 'layoutDelay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.delayShow();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = (RelativeLayout) finder.castView(view, R.id.root, "field 'root'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_delay_time, "field 'tvDelayTime'");
    target.tvDelayTime = (TextView) finder.castView(view, R.id.tv_delay_time, "field 'tvDelayTime'");
    view = (View) finder.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    // The field is a plain View, so no cast is needed.
    target.viewGradient = view;
    view = (View) finder.findRequiredView(source, R.id.diffuseView, "field 'diffuseView'");
    target.diffuseView = (CircleDiffusionView) finder.castView(view, R.id.diffuseView, "field 'diffuseView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field bound above, so a field added to bind needs clearing here too.
    target.tvRespect = null;
    target.tvAlarmTag = null;
    target.dragUnlockView = null;
    target.layoutDelay = null;
    target.root = null;
    target.tvTime = null;
    target.tvDelayTime = null;
    target.viewGradient = null;
    target.diffuseView = null;
  }
}
