/*
 * Copies the row views of a rank-list item into a view holder's fields, and clears them again.
 * bind looks up each of the nine views by resource id with findRequiredView and casts it into the
 * matching field. A layout that lacks any of these ids therefore fails while binding, and the
 * error message names the quoted field. unbind sets the same nine fields to null so the holder no
 * longer keeps the views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class RankListAdapter$MyViewHolder$$ViewBinder<T extends RankListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call converts the view to the declared
    // type of the field it is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_rank_position, "field 'tvItemRankPosition'");
    target.tvItemRankPosition = finder.castView(view, R.id.tv_item_rank_position, "field 'tvItemRankPosition'");
    view = finder.findRequiredView(source, R.id.img_cycle_outside, "field 'cycleOutside'");
    target.cycleOutside = finder.castView(view, R.id.img_cycle_outside, "field 'cycleOutside'");
    view = finder.findRequiredView(source, R.id.img_cycle_inside, "field 'cycleInside'");
    target.cycleInside = finder.castView(view, R.id.img_cycle_inside, "field 'cycleInside'");
    view = finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    target.dwMusicBrainIcon = finder.castView(view, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
    view = finder.findRequiredView(source, R.id.img_new_item, "field 'imgNewItem'");
    target.imgNewItem = finder.castView(view, R.id.img_new_item, "field 'imgNewItem'");
    view = finder.findRequiredView(source, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
    target.layoutDwMusicBrainIcon = finder.castView(view, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_rank_desc, "field 'tvItemRankDesc'");
    target.tvItemRankDesc = finder.castView(view, R.id.tv_item_rank_desc, "field 'tvItemRankDesc'");
    view = finder.findRequiredView(source, R.id.img_head_phone, "field 'imgHeadPhone'");
    target.imgHeadPhone = finder.castView(view, R.id.img_head_phone, "field 'imgHeadPhone'");
    view = finder.findRequiredView(source, R.id.tv_item_rank_play_count, "field 'tvItemRankPlayCount'");
    target.tvItemRankPlayCount = finder.castView(view, R.id.tv_item_rank_play_count, "field 'tvItemRankPlayCount'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound. A field added to bind must also be
    // cleared here.
    target.tvItemRankPosition = null;
    target.cycleOutside = null;
    target.cycleInside = null;
    target.dwMusicBrainIcon = null;
    target.imgNewItem = null;
    target.layoutDwMusicBrainIcon = null;
    target.tvItemRankDesc = null;
    target.imgHeadPhone = null;
    target.tvItemRankPlayCount = null;
  }
}
