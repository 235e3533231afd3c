/*
 * Connects the alarm music screen's layout to its fields and click handlers. bind looks up each
 * view by id in the given source through the finder, casts it to the field's type and stores it on
 * the target. The three tab labels send their clicks to onViewClickedTitles and the back button
 * sends its clicks to onClickBack, each through a DebouncingOnClickListener. unbind clears the
 * stored fields afterwards.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class NewAlarmSelectMusicActivity$$ViewBinder<T extends NewAlarmSelectMusicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here with an error
   * naming the field or method, using the description string passed in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleClose = finder.castView(view, R.id.tv_title_close, "field 'tvTitleClose'");
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    // The tab label is stored as a field and also given a listener; the clicked view itself is
    // passed on, so onViewClickedTitles can pick the page by switching on its id.
    view = finder.findRequiredView(source, R.id.tv_music_star, "field 'tvMusicStar' and method 'onViewClickedTitles'");
    target.tvMusicStar = finder.castView(view, R.id.tv_music_star, "field 'tvMusicStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClickedTitles(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_music_other, "field 'tvMusicOther' and method 'onViewClickedTitles'");
    target.tvMusicOther = finder.castView(view, R.id.tv_music_other, "field 'tvMusicOther'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClickedTitles(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_music_collect, "field 'tvMusicCollect' and method 'onViewClickedTitles'");
    target.tvMusicCollect = finder.castView(view, R.id.tv_music_collect, "field 'tvMusicCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClickedTitles(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seek_alarm_volume, "field 'seekBarVolume'");
    target.seekBarVolume = finder.castView(view, R.id.seek_alarm_volume, "field 'seekBarVolume'");
    view = finder.findRequiredView(source, R.id.vp_alarm_music, "field 'vpAlarmMusic'");
    target.vpAlarmMusic = finder.castView(view, R.id.vp_alarm_music, "field 'vpAlarmMusic'");
    // The underline views are kept as plain View references with no cast, since only their
    // visibility is changed.
    view = finder.findRequiredView(source, R.id.view_underline_music_star, "field 'underLineMusicStar'");
    target.underLineMusicStar = view;
    view = finder.findRequiredView(source, R.id.view_underline_music_other, "field 'underLineMusicOther'");
    target.underLineMusicOther = view;
    view = finder.findRequiredView(source, R.id.view_underline_music_collect, "field 'underLineMusicCollect'");
    target.underLineMusicCollect = view;
    // The back button is not stored in any field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickBack();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay on their views, and the back button has
   * no field to clear.
   */
  @Override public void unbind(T target) {
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.tvMusicStar = null;
    target.tvMusicOther = null;
    target.tvMusicCollect = null;
    target.seekBarVolume = null;
    target.vpAlarmMusic = null;
    target.underLineMusicStar = null;
    target.underLineMusicOther = null;
    target.underLineMusicCollect = null;
  }
}
