/*
 * Wires the alarm music picker activity to its inflated layout. bind looks up each required view
 * by id, casts it to the field's declared type and stores it on the target. It also attaches
 * debounced click listeners: the back view goes to the activity's back handler, and the three tab
 * labels go to one shared tab handler. unbind clears the same sixteen fields, so the activity
 * stops holding the views. Each description string names the field and method for the error
 * ButterKnife raises when a required id is missing from the layout.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets one binder fill the activity or any subclass of it, since it only writes
 * package-visible fields declared on the activity.
 */
public class AlarmSelectMusicAllActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The looked-up view is kept in a local because it is used twice: once cast into the field and
    // once to receive the click listener.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // double tap on back runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitleClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'"), R.id.tv_title_close, "field 'tvTitleClose'");
    target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.imgTitleRightButton = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.tvWebviewShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvTitleRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'"), R.id.tv_title_right_text, "field 'tvTitleRightText'");
    target.layoutAddShortcutAlarm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'"), R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    // All three tab labels share onViewClickedTitles and pass the clicked view, and the handler
    // tells them apart by its id.
    view = finder.findRequiredView(source, R.id.tv_music_star, "field 'tvMusicStar' and method 'onViewClickedTitles'");
    target.tvMusicStar = (TextView) finder.castView(view, R.id.tv_music_star, "field 'tvMusicStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_music_other, "field 'tvMusicOther' and method 'onViewClickedTitles'");
    target.tvMusicOther = (TextView) finder.castView(view, R.id.tv_music_other, "field 'tvMusicOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_music_collect, "field 'tvMusicCollect' and method 'onViewClickedTitles'");
    target.tvMusicCollect = (TextView) finder.castView(view, R.id.tv_music_collect, "field 'tvMusicCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTitles(p0);
      }
    });
    target.vpAlarmMusic = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_alarm_music, "field 'vpAlarmMusic'"), R.id.vp_alarm_music, "field 'vpAlarmMusic'");
    target.root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    // The underline views are stored as plain View fields, so they skip castView and are assigned
    // straight from the lookup.
    target.underLineMusicStar = (View) finder.findRequiredView(source, R.id.view_underline_music_star, "field 'underLineMusicStar'");
    target.underLineMusicOther = (View) finder.findRequiredView(source, R.id.view_underline_music_other, "field 'underLineMusicOther'");
    target.underLineMusicCollect = (View) finder.findRequiredView(source, R.id.view_underline_music_collect, "field 'underLineMusicCollect'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field after unbinding means the activity no longer references views from a
    // layout that is going away.
    target.tvTitleBack = null;
    target.tvTitleClose = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.tvTitleRightText = null;
    target.layoutAddShortcutAlarm = null;
    target.layoutGeneralTitleBg = null;
    target.tvMusicStar = null;
    target.tvMusicOther = null;
    target.tvMusicCollect = null;
    target.vpAlarmMusic = null;
    target.root = null;
    target.underLineMusicStar = null;
    target.underLineMusicOther = null;
    target.underLineMusicCollect = null;
  }
}
