/*
 * Connects the icon and the title of a category row to the holder fields, and clears them on
 * unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

/**
 * findRequiredView fails, naming the field, when the id is absent; castView fits the view to the
 * field's type.
 */
public class MusicLikeMoreAdapter$MyHolder$$ViewBinder<T extends MusicLikeMoreAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.icon_more_music, "field 'iconMoreMusic'");
    target.iconMoreMusic = finder.castView(view, R.id.icon_more_music, "field 'iconMoreMusic'");
    view = finder.findRequiredView(source, R.id.tv_more_music_title, "field 'tvMoreMusicTitle'");
    target.tvMoreMusicTitle = finder.castView(view, R.id.tv_more_music_title, "field 'tvMoreMusicTitle'");
  }

  @Override
  public void unbind(T target) {
    target.iconMoreMusic = null;
    target.tvMoreMusicTitle = null;
  }
}
