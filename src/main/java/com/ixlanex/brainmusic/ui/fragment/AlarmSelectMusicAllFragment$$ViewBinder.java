/*
 * Fills the fragment's rvAlarmSelectMusicAll field from the view with id
 * rv_alarm_select_music_all, failing through findRequiredView if that view is missing, and sets
 * the field back to null on unbind.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AlarmSelectMusicAllFragment$$ViewBinder<T extends AlarmSelectMusicAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_alarm_select_music_all, "field 'rvAlarmSelectMusicAll'");
    target.rvAlarmSelectMusicAll = finder.castView(view, R.id.rv_alarm_select_music_all, "field 'rvAlarmSelectMusicAll'");
  }

  @Override
  public void unbind(T target) {
    target.rvAlarmSelectMusicAll = null;
  }
}
