/*
 * Connects EditPlayListCollectTimeDialog to its layout: it looks up six views by id, assigns them
 * to the dialog's fields and wires the cancel and commit text views to the dialog's click methods.
 * Each lookup is required, so a layout without one of these ids fails at bind time instead of
 * leaving a field null. unbind clears the six fields again.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class EditPlayListCollectTimeDialog$$ViewBinder<T extends EditPlayListCollectTimeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_default_time, "field 'tvDefaultTime'");
    target.tvDefaultTime = finder.castView(view, R.id.tv_default_time, "field 'tvDefaultTime'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
    target.tvMin = finder.castView(view, R.id.tv_min, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.seek_default_time, "field 'seekDefaultTime'");
    target.seekDefaultTime = finder.castView(view, R.id.seek_default_time, "field 'seekDefaultTime'");
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'");
    target.tvMax = finder.castView(view, R.id.tv_max, "field 'tvMax'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // Debounced, so rapid repeated taps on cancel collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClickCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // Debounced as well, so a double tap cannot send the time twice before the dialog closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.tvDefaultTime = null;
    target.tvMin = null;
    target.seekDefaultTime = null;
    target.tvMax = null;
    target.tvCancel = null;
    target.tvCommit = null;
  }
}
