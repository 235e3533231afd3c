/*
 * Binds the two views of a PlayListBrainChildAdapter row to the holder's fields. bind looks up
 * each id in the source as a required view, casts it to the field's type and assigns it. unbind
 * sets both fields back to null.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PlayListBrainChildAdapter$MyHolder$$ViewBinder<T extends PlayListBrainChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = (ImageView) finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.imgIcon = null;
    target.tvTitle = null;
  }
}
