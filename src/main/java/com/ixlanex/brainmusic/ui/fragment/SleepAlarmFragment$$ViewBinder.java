/*
 * Binds the sleep-alarm fragment's views for ButterKnife. bind looks up ten required views by id,
 * casts each one to its field's type and stores it on the fragment. It also wires three of those
 * views to debounced click handlers. unbind clears the same ten fields so the fragment holds no
 * view references once its view is gone.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SleepAlarmFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.SleepAlarmFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call takes a description string that ButterKnife puts in its error if
   * the id is missing from the layout, so every view listed here must exist.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup, so a click listener must be attached before
    // the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTipTextView' and method 'onClickTip'");
    target.mTipTextView = finder.castView(view, R.id.tv_tip, "field 'mTipTextView'");
    // The debounced listener drops clicks that arrive too quickly after one another. It then
    // forwards to the fragment method named in the description string.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTip();
      }
    });
    // The field name and the id differ here: mLayoutRoot is filled from R.id.nsv.
    view = finder.findRequiredView(source, R.id.nsv, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.nsv, "field 'mLayoutRoot'");
    view = finder.findRequiredView(source, R.id.iv_window, "field 'mWindowImageView' and method 'toggleLight'");
    target.mWindowImageView = finder.castView(view, R.id.iv_window, "field 'mWindowImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLight();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_window_cover, "field 'mWindowCoverImageView'");
    target.mWindowCoverImageView = finder.castView(view, R.id.iv_window_cover, "field 'mWindowCoverImageView'");
    view = finder.findRequiredView(source, R.id.rv_nap, "field 'mNapRecyclerView'");
    target.mNapRecyclerView = finder.castView(view, R.id.rv_nap, "field 'mNapRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_sleep, "field 'mSleepRecyclerView'");
    target.mSleepRecyclerView = finder.castView(view, R.id.rv_sleep, "field 'mSleepRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_greetings, "field 'mGreetingsTextView'");
    target.mGreetingsTextView = finder.castView(view, R.id.tv_greetings, "field 'mGreetingsTextView'");
    view = finder.findRequiredView(source, R.id.itv_explanation, "field 'mExplanationImageView' and method 'showSetting'");
    target.mExplanationImageView = finder.castView(view, R.id.itv_explanation, "field 'mExplanationImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_window, "field 'mWindowRelativeLayout'");
    target.mWindowRelativeLayout = finder.castView(view, R.id.rl_window, "field 'mWindowRelativeLayout'");
  }

  /**
   * Undoes bind by nulling every field bind set. The click listeners stay on views that are no
   * longer referenced.
   */
  @Override
  public void unbind(T target) {
    target.mRoot = null;
    target.mTipTextView = null;
    target.mLayoutRoot = null;
    target.mWindowImageView = null;
    target.mWindowCoverImageView = null;
    target.mNapRecyclerView = null;
    target.mSleepRecyclerView = null;
    target.mGreetingsTextView = null;
    target.mExplanationImageView = null;
    target.mWindowRelativeLayout = null;
  }
}
