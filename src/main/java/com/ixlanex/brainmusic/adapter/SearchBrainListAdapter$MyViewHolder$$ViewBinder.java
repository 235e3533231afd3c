/*
 * Binds the six view fields of a SearchBrainListAdapter.MyViewHolder to the views of a row layout,
 * and clears them again. bind looks up each id in source, requires the view to exist, casts it to
 * the field's type and stores it on the target. unbind sets the same six fields back to null so
 * the holder no longer holds the views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class SearchBrainListAdapter$MyViewHolder$$ViewBinder<T extends SearchBrainListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // ButterKnife uses the quoted field description in its error message when the id is missing or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.img_cycle_outside, "field 'cycleOutside'");
    target.cycleOutside = finder.castView(view, R.id.img_cycle_outside, "field 'cycleOutside'");
    view = finder.findRequiredView(source, R.id.img_cycle_inside, "field 'cycleInside'");
    target.cycleInside = finder.castView(view, R.id.img_cycle_inside, "field 'cycleInside'");
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    target.dwMusicBrainIcon = finder.castView(view, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
    target.layoutDwMusicBrainIcon = finder.castView(view, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
    view = finder.findRequiredView(source, R.id.tv_music_brain_title, "field 'tvMusicBrainTitle'");
    target.tvMusicBrainTitle = finder.castView(view, R.id.tv_music_brain_title, "field 'tvMusicBrainTitle'");
    view = finder.findRequiredView(source, R.id.tv_unlock_icon, "field 'iconVip'");
    target.iconVip = finder.castView(view, R.id.tv_unlock_icon, "field 'iconVip'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fields that bind assigned, in the same order.
    target.cycleOutside = null;
    target.cycleInside = null;
    target.dwMusicBrainIcon = null;
    target.layoutDwMusicBrainIcon = null;
    target.tvMusicBrainTitle = null;
    target.iconVip = null;
  }
}
