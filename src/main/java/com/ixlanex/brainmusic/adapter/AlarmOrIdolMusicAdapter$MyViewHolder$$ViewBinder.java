/*
 * Binds the name text view and the two shadow layouts of MyViewHolder from a row view by id, and
 * nulls them on unbind. The holder subclass binder extends this class and calls both methods
 * through super. findRequiredView throws if a layout lacks any of these ids.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AlarmOrIdolMusicAdapter$MyViewHolder$$ViewBinder<T extends AlarmOrIdolMusicAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    target.tvItemPlayList = finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    view = finder.findRequiredView(source, R.id.layout_shadow_up, "field 'layoutShadowUp'");
    target.layoutShadowUp = finder.castView(view, R.id.layout_shadow_up, "field 'layoutShadowUp'");
    view = finder.findRequiredView(source, R.id.layout_shadow_down, "field 'layoutShadowDown'");
    target.layoutShadowDown = finder.castView(view, R.id.layout_shadow_down, "field 'layoutShadowDown'");
  }

  @Override
  public void unbind(T target) {
    target.tvItemPlayList = null;
    target.layoutShadowUp = null;
    target.layoutShadowDown = null;
  }
}
