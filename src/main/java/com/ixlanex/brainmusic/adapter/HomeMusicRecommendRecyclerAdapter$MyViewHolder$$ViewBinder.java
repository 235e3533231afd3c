/*
 * Connects the recommendation card's view holder to its layout for ButterKnife. bind looks up
 * every view the holder needs by resource id and stores it in the matching field, cast to that
 * field's declared type. unbind clears the same fields. The holder's constructor calls
 * ButterKnife.bind, so every field is set before the adapter uses it.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeMusicRecommendRecyclerAdapter$MyViewHolder$$ViewBinder<T extends HomeMusicRecommendRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dw_item_recommend_img, "field 'dwItemRecommendImg'");
    target.dwItemRecommendImg = finder.castView(view, R.id.dw_item_recommend_img, "field 'dwItemRecommendImg'");
    view = finder.findRequiredView(source, R.id.tv_recommend_desc, "field 'tvRecommendDesc'");
    target.tvRecommendDesc = finder.castView(view, R.id.tv_recommend_desc, "field 'tvRecommendDesc'");
    view = finder.findRequiredView(source, R.id.dw_recommend_music1, "field 'dwRecommendMusic1'");
    target.dwRecommendMusic1 = finder.castView(view, R.id.dw_recommend_music1, "field 'dwRecommendMusic1'");
    view = finder.findRequiredView(source, R.id.dw_recommend_music2, "field 'dwRecommendMusic2'");
    target.dwRecommendMusic2 = finder.castView(view, R.id.dw_recommend_music2, "field 'dwRecommendMusic2'");
    view = finder.findRequiredView(source, R.id.dw_recommend_music3, "field 'dwRecommendMusic3'");
    target.dwRecommendMusic3 = finder.castView(view, R.id.dw_recommend_music3, "field 'dwRecommendMusic3'");
    view = finder.findRequiredView(source, R.id.img_recommend_item_collect, "field 'imgRecommendItemCollect'");
    target.imgRecommendItemCollect = finder.castView(view, R.id.img_recommend_item_collect, "field 'imgRecommendItemCollect'");
    view = finder.findRequiredView(source, R.id.img_recommend_item_play, "field 'imgRecommendItemPlay'");
    target.imgRecommendItemPlay = finder.castView(view, R.id.img_recommend_item_play, "field 'imgRecommendItemPlay'");
    view = finder.findRequiredView(source, R.id.progress_item_recommend_timer, "field 'progressItemRecommendTimer'");
    target.progressItemRecommendTimer = finder.castView(view, R.id.progress_item_recommend_timer, "field 'progressItemRecommendTimer'");
    view = finder.findRequiredView(source, R.id.tv_item_recommend_timer, "field 'tvItemRecommendTimer'");
    target.tvItemRecommendTimer = finder.castView(view, R.id.tv_item_recommend_timer, "field 'tvItemRecommendTimer'");
    view = finder.findRequiredView(source, R.id.img_item_recommend_cover_bg, "field 'imgItemRecommendCoverBg'");
    target.imgItemRecommendCoverBg = finder.castView(view, R.id.img_item_recommend_cover_bg, "field 'imgItemRecommendCoverBg'");
    // Two fields have names that differ from their ids: imgDyeing is filled from
    // img_gradient_dyeing, and iconVip from tv_vip_item. A rename on either side must keep each
    // pairing.
    view = finder.findRequiredView(source, R.id.img_gradient_dyeing, "field 'imgDyeing'");
    target.imgDyeing = finder.castView(view, R.id.img_gradient_dyeing, "field 'imgDyeing'");
    view = finder.findRequiredView(source, R.id.tv_vip_item, "field 'iconVip'");
    target.iconVip = finder.castView(view, R.id.tv_vip_item, "field 'iconVip'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
  }

  @Override
  public void unbind(T target) {
    target.dwItemRecommendImg = null;
    target.tvRecommendDesc = null;
    target.dwRecommendMusic1 = null;
    target.dwRecommendMusic2 = null;
    target.dwRecommendMusic3 = null;
    target.imgRecommendItemCollect = null;
    target.imgRecommendItemPlay = null;
    target.progressItemRecommendTimer = null;
    target.tvItemRecommendTimer = null;
    target.imgItemRecommendCoverBg = null;
    target.imgDyeing = null;
    target.iconVip = null;
    target.layoutRoot = null;
    target.layoutBg = null;
  }
}
