/*
 * Binds the points dialog's background image and two text views to the activity's fields and wires
 * three debounced click targets. The image calls onClickStart, the root view calls onClickEmpty
 * and the close area calls onClickClose. unbind clears only the three fields, since the root and
 * the close area are looked up only for their listeners.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class PointCanReceiveDialogActivity$$ViewBinder<T extends PointCanReceiveDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg' and method 'onClickStart'");
    target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
    target.tvSleepTips = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_tips, "field 'tvSleepTips'"), R.id.tv_sleep_tips, "field 'tvSleepTips'");
    target.tvSleepStart = finder.castView(finder.findRequiredView(source, R.id.tv_sleep_start, "field 'tvSleepStart'"), R.id.tv_sleep_start, "field 'tvSleepStart'");
    // Root and layout_close have no fields, so their lookups serve only the listeners, and the
    // description names just the method.
    view = finder.findRequiredView(source, R.id.root, "method 'onClickEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmpty();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgBg = null;
    target.tvSleepTips = null;
    target.tvSleepStart = null;
  }
}
