/*
 * Copies the six views of a recorded-audio row into a RecordAudioListAdapter.MyHolder, and clears
 * them on unbind. ButterKnife finds this binder by class name when the holder's constructor calls
 * ButterKnife.bind, so the field names used here must match the holder's fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class RecordAudioListAdapter$MyHolder$$ViewBinder<T extends RecordAudioListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the row,
    // and castView fails the same way if the view has another type, so a layout mismatch shows up
    // when the holder is created.
    view = finder.findRequiredView(source, R.id.bg_play, "field 'bgPlay'");
    target.bgPlay = finder.castView(view, R.id.bg_play, "field 'bgPlay'");
    view = finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'");
    target.tvItemTime = finder.castView(view, R.id.tv_item_time, "field 'tvItemTime'");
    view = finder.findRequiredView(source, R.id.progress_audio_timer, "field 'progressAudioTimer'");
    target.progressAudioTimer = finder.castView(view, R.id.progress_audio_timer, "field 'progressAudioTimer'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.iv_del_vdo, "field 'btnDelete'");
    target.btnDelete = finder.castView(view, R.id.iv_del_vdo, "field 'btnDelete'");
  }

  /**
   * Nulls every field set in bind so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.bgPlay = null;
    target.tvItemTime = null;
    target.progressAudioTimer = null;
    target.tvData = null;
    target.layout = null;
    target.btnDelete = null;
  }
}
