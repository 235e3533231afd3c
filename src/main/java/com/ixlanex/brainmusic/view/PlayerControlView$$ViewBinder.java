/*
 * Binds PlayerControlView's fields to views looked up by resource id in a source hierarchy, and
 * wires clicks on five container layouts to the target's single onViewClicked handler. bind must
 * run before the target touches any bound field. unbind nulls those fields again.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenroren.commonlib.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets the same binder serve subclasses of PlayerControlView.
 */
public class PlayerControlView$$ViewBinder<T extends PlayerControlView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the hierarchy passed to ButterKnife.bind. findRequiredView fails with the quoted
   * field description if an id is absent, and castView fails the same way if the view has the
   * wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.iconPlayMode = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_play_mode, "field 'iconPlayMode'"), R.id.icon_play_mode, "field 'iconPlayMode'");
    // The description names both the field and the method, because this view is also a click
    // source.
    View layout1View = (View) finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onViewClicked'");
    target.layout1 = (LinearLayout) finder.castView(layout1View, R.id.layout1, "field 'layout1'");
    // DebouncingOnClickListener drops further clicks until its re-enable post runs on the main
    // thread. PlayerControlView then adds its own 500 ms check on top.
    layout1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // Every click source goes to the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.iconTimer = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_timer, "field 'iconTimer'"), R.id.icon_timer, "field 'iconTimer'");
    target.tvTimer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'"), R.id.tv_timer, "field 'tvTimer'");
    View layout2View = (View) finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
    target.layout2 = (RelativeLayout) finder.castView(layout2View, R.id.layout2, "field 'layout2'");
    layout2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconSetup = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_setup, "field 'iconSetup'"), R.id.icon_setup, "field 'iconSetup'");
    View layout3View = (View) finder.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onViewClicked'");
    target.layout3 = (LinearLayout) finder.castView(layout3View, R.id.layout3, "field 'layout3'");
    layout3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconList = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_list, "field 'iconList'"), R.id.icon_list, "field 'iconList'");
    View layout5View = (View) finder.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onViewClicked'");
    target.layout5 = (LinearLayout) finder.castView(layout5View, R.id.layout5, "field 'layout5'");
    layout5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id name differs from the field name; the quoted string is only used in error messages.
    View playOrPauseView = (View) finder.findRequiredView(source, R.id.layout_play_or_pause, "field 'playOrPauseRoundCornerRelativeLayout' and method 'onViewClicked'");
    target.playOrPauseRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(playOrPauseView, R.id.layout_play_or_pause, "field 'playOrPauseRoundCornerRelativeLayout'");
    playOrPauseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The play/pause icon is bound without a listener. Play/pause clicks come from
    // layout_play_or_pause.
    target.iconPlayOrPause = (PlayButton) finder.castView((View) finder.findRequiredView(source, R.id.icon_play_or_pause, "field 'iconPlayOrPause'"), R.id.icon_play_or_pause, "field 'iconPlayOrPause'");
  }

  /**
   * unbind clears only the fields; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.iconPlayMode = null;
    target.layout1 = null;
    target.iconTimer = null;
    target.tvTimer = null;
    target.layout2 = null;
    target.iconSetup = null;
    target.layout3 = null;
    target.iconList = null;
    target.layout5 = null;
    target.playOrPauseRoundCornerRelativeLayout = null;
    target.iconPlayOrPause = null;
  }
}
