/*
 * Wires the views of AlarmSelectMusicActivity's layout to its fields and click handlers in bind,
 * and clears those fields in unbind. Each view is looked up by id and cast to the field's type.
 * The three tab titles share one click handler. The back button gets a handler but no field.
 */
package com.ixlanex.brainmusic.ui.activity;

import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Generic over T so that subclasses of the activity can reuse the same binder. Fields are assigned
 * directly from another class, so they cannot be private.
 */
public class AlarmSelectMusicActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    // Each tab title passes its own view, so the activity switches on the view's id to pick the
    // page.
    view = finder.findRequiredView(source, R.id.tv_music_other, "field 'tvMusicOther' and method 'onViewClickedTitles'");
    target.tvMusicOther = finder.castView(view, R.id.tv_music_other, "field 'tvMusicOther'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_music_collect, "field 'tvMusicCollect' and method 'onViewClickedTitles'");
    target.tvMusicCollect = finder.castView(view, R.id.tv_music_collect, "field 'tvMusicCollect'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seek_alarm_volume, "field 'seekBarVolume'");
    target.seekBarVolume = finder.castView(view, R.id.seek_alarm_volume, "field 'seekBarVolume'");
    view = finder.findRequiredView(source, R.id.vp_alarm_music, "field 'vpAlarmMusic'");
    target.vpAlarmMusic = finder.castView(view, R.id.vp_alarm_music, "field 'vpAlarmMusic'");
    // The underline fields are plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.view_underline_music_star, "field 'underLineMusicStar'");
    target.underLineMusicStar = view;
    view = finder.findRequiredView(source, R.id.view_underline_music_other, "field 'underLineMusicOther'");
    target.underLineMusicOther = view;
    view = finder.findRequiredView(source, R.id.view_underline_music_collect, "field 'underLineMusicCollect'");
    target.underLineMusicCollect = view;
    // The back button only needs a click handler, so it has no field and nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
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
