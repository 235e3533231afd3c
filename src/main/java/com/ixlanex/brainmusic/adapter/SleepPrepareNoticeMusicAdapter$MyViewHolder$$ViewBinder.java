/*
 * Binds the three views every row type shares, the title text and the two shadow layouts, and
 * unbind nulls the same three fields. The music-row and collection-row binders extend this one and
 * call it through super before handling their own fields.
 */
package com.ixlanex.brainmusic.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepPrepareNoticeMusicAdapter$MyViewHolder$$ViewBinder<T extends SleepPrepareNoticeMusicAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup throws if the id is absent, so every row layout, header included, must define
    // these three ids.
    target.tvItemPlayList = finder.castView(finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'"), R.id.tv_item_play_list, "field 'tvItemPlayList'");
    target.layoutShadowUp = finder.castView(finder.findRequiredView(source, R.id.layout_shadow_up, "field 'layoutShadowUp'"), R.id.layout_shadow_up, "field 'layoutShadowUp'");
    target.layoutShadowDown = finder.castView(finder.findRequiredView(source, R.id.layout_shadow_down, "field 'layoutShadowDown'"), R.id.layout_shadow_down, "field 'layoutShadowDown'");
  }

  @Override
  public void unbind(T target) {
    target.tvItemPlayList = null;
    target.layoutShadowUp = null;
    target.layoutShadowDown = null;
  }
}
