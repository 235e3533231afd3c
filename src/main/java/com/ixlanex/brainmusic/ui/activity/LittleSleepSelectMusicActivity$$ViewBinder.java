/*
 * Connects the select-music screen's layout to its fields and click handlers. bind looks up each
 * view by id in source through the finder, casts it to the field's type and assigns it on target.
 * The three tab labels and the back button also get click listeners that call back into target.
 * unbind clears the same twelve fields so the screen stops holding the views, while the listeners
 * set in bind stay on the views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class LittleSleepSelectMusicActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.LittleSleepSelectMusicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, so every view listed here must exist in the layout; castView then checks the view
   * against the field's declared type.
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
    view = finder.findRequiredView(source, R.id.tv_music_star, "field 'tvMusicStar' and method 'onViewClickedTitles'");
    target.tvMusicStar = finder.castView(view, R.id.tv_music_star, "field 'tvMusicStar'");
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled; all three tab labels share onViewClickedTitles, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_music_other, "field 'tvMusicOther' and method 'onViewClickedTitles'");
    target.tvMusicOther = finder.castView(view, R.id.tv_music_other, "field 'tvMusicOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_music_collect, "field 'tvMusicCollect' and method 'onViewClickedTitles'");
    target.tvMusicCollect = finder.castView(view, R.id.tv_music_collect, "field 'tvMusicCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seek_alarm_volume, "field 'seekBarVolume'");
    target.seekBarVolume = finder.castView(view, R.id.seek_alarm_volume, "field 'seekBarVolume'");
    view = finder.findRequiredView(source, R.id.vp_alarm_music, "field 'vpAlarmMusic'");
    target.vpAlarmMusic = finder.castView(view, R.id.vp_alarm_music, "field 'vpAlarmMusic'");
    // The underline views are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_underline_music_star, "field 'underLineMusicStar'");
    target.underLineMusicStar = view;
    view = finder.findRequiredView(source, R.id.view_underline_music_other, "field 'underLineMusicOther'");
    target.underLineMusicOther = view;
    view = finder.findRequiredView(source, R.id.view_underline_music_collect, "field 'underLineMusicCollect'");
    target.underLineMusicCollect = view;
    // The back arrow only gets a click handler and is not kept in a field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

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
