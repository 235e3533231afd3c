/*
 * Connects the holder's imgMusicIcon field to the view with id img_music_icon through
 * findRequiredView, so a layout without that id fails at bind time, and sets the field back to
 * null on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class RadioInfoMusicIconAdapter$MyViewHolder$$ViewBinder<T extends com.ixlanex.brainmusic.adapter.RadioInfoMusicIconAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_music_icon, "field 'imgMusicIcon'");
    target.imgMusicIcon = finder.castView(view, R.id.img_music_icon, "field 'imgMusicIcon'");
  }

  @Override public void unbind(T target) {
    target.imgMusicIcon = null;
  }
}
