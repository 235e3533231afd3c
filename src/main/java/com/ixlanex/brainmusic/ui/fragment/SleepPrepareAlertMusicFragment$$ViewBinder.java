/*
 * Looks up the fragment's music RecyclerView by id when binding, failing if the layout lacks it,
 * and assigns it to the fragment field. unbind clears that field again.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepPrepareAlertMusicFragment$$ViewBinder<T extends SleepPrepareAlertMusicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvAlarmSelectMusicAll = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_alarm_select_music_all, "field 'rvAlarmSelectMusicAll'"), R.id.rv_alarm_select_music_all, "field 'rvAlarmSelectMusicAll'");
  }

  /**
   * Only the field reference is cleared; the view itself is left untouched.
   */
  @Override public void unbind(T target) {
    target.rvAlarmSelectMusicAll = null;
  }
}
