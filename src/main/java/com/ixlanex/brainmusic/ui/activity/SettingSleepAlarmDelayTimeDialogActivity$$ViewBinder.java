/*
 * Connects the delay-picker dialog's layout to its activity. bind finds each required view by id,
 * casts it into the matching field, and attaches debounced click listeners that forward to
 * onClickSave, nothingToDo and dismissLayout. unbind clears the three fields again.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.EasyPickerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SettingSleepAlarmDelayTimeDialogActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.SettingSleepAlarmDelayTimeDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports if this id cannot be found in the source,
    // so a missing view fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = finder.findRequiredView(source, R.id.epv_m, "field 'mainWv'");
    target.mainWv = finder.castView(view, R.id.epv_m, "field 'mainWv'");
    // A click listener makes the panel clickable, so taps inside the panel are consumed by it and
    // never reach the dismiss listener on rl_root behind it.
    view = finder.findRequiredView(source, R.id.rcrl, "field 'mRoundCornerRelativeLayout' and method 'nothingToDo'");
    target.mRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl, "field 'mRoundCornerRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nothingToDo();
      }
    });
    // The root gets a listener but no field, because the activity only needs to react to taps
    // outside the panel.
    view = finder.findRequiredView(source, R.id.rl_root, "method 'dismissLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissLayout();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvSave = null;
    target.mainWv = null;
    target.mRoundCornerRelativeLayout = null;
  }
}
