/*
 * Binds the four views of a tag child row by id: the outer and inner ring images, the icon and its
 * surrounding layout. Each lookup is required, so a missing id fails the bind with the field name
 * in its message. Unbind nulls all four fields so the holder stops referencing the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class TagChildListAdapter$MyViewHolder$$ViewBinder<T extends TagChildListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cycle_outside, "field 'cycleOutside'");
    // castView turns each found View into the field's declared type, ImageView, MyImageView or
    // RelativeLayout.
    target.cycleOutside = finder.castView(view, R.id.img_cycle_outside, "field 'cycleOutside'");
    view = finder.findRequiredView(source, R.id.img_cycle_inside, "field 'cycleInside'");
    target.cycleInside = finder.castView(view, R.id.img_cycle_inside, "field 'cycleInside'");
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    target.dwMusicBrainIcon = finder.castView(view, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
    target.layoutDwMusicBrainIcon = finder.castView(view, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
  }

  @Override
  public void unbind(T target) {
    target.cycleOutside = null;
    target.cycleInside = null;
    target.dwMusicBrainIcon = null;
    target.layoutDwMusicBrainIcon = null;
  }
}
