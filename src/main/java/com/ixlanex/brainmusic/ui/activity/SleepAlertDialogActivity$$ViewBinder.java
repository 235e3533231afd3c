/*
 * Binds SleepAlertDialogActivity's views and click handlers from its layout. bind looks up each
 * view by id through the finder, casts three of them into the activity's fields, and attaches
 * debounced listeners that call onClickEmpty, onClickStart and onClickClose on the target. unbind
 * clears only those three fields; the click listeners stay on their views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class SleepAlertDialogActivity$$ViewBinder<T extends SleepAlertDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.tv_sleep_tips, "field 'tvSleepTips'");
    target.tvSleepTips = finder.castView(view, R.id.tv_sleep_tips, "field 'tvSleepTips'");
    view = finder.findRequiredView(source, R.id.tv_sleep_start, "field 'tvSleepStart'");
    target.tvSleepStart = finder.castView(view, R.id.tv_sleep_start, "field 'tvSleepStart'");
    view = finder.findRequiredView(source, R.id.root, "method 'onClickEmpty'");
    // A debouncing listener drops a click that arrives before a previous click has been handled,
    // so a double tap fires onClickEmpty once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEmpty();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_sleep_click_start, "method 'onClickStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickStart();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners keep their reference to target.
    target.imgBg = null;
    target.tvSleepTips = null;
    target.tvSleepStart = null;
  }
}
