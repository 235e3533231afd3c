/*
 * Fills the ten view fields of a home menu section holder from its inflated row: the normal
 * header, the VIP header, the dream background, the horizontal child list and the root layout.
 * unbind nulls them all again. Each lookup is required and then cast to the field's declared type,
 * so the layout must hold every id.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MusicMenuAdapter$MyViewHolder$$ViewBinder<T extends MusicMenuAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // imgDreamBg is hidden for every section except the dream one, yet it is still looked up as
    // required for every row of this type.
    view = finder.findRequiredView(source, R.id.img_dream_bg, "field 'imgDreamBg'");
    target.imgDreamBg = finder.castView(view, R.id.img_dream_bg, "field 'imgDreamBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.layout_normal, "field 'layoutNormal'");
    target.layoutNormal = finder.castView(view, R.id.layout_normal, "field 'layoutNormal'");
    view = finder.findRequiredView(source, R.id.tv_title_vip, "field 'tvTitleVip'");
    target.tvTitleVip = finder.castView(view, R.id.tv_title_vip, "field 'tvTitleVip'");
    view = finder.findRequiredView(source, R.id.tv_desc_vip, "field 'tvDescVip'");
    target.tvDescVip = finder.castView(view, R.id.tv_desc_vip, "field 'tvDescVip'");
    view = finder.findRequiredView(source, R.id.tv_vip_go, "field 'tvVipGo'");
    target.tvVipGo = finder.castView(view, R.id.tv_vip_go, "field 'tvVipGo'");
    view = finder.findRequiredView(source, R.id.layout_vip, "field 'layoutVip'");
    target.layoutVip = finder.castView(view, R.id.layout_vip, "field 'layoutVip'");
    // rvChild later receives the section's cached child adapter when the adapter binds the row.
    view = finder.findRequiredView(source, R.id.rv_child, "field 'rvChild'");
    target.rvChild = finder.castView(view, R.id.rv_child, "field 'rvChild'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views be released with the row.
    target.imgDreamBg = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.layoutNormal = null;
    target.tvTitleVip = null;
    target.tvDescVip = null;
    target.tvVipGo = null;
    target.layoutVip = null;
    target.rvChild = null;
    target.layoutRoot = null;
  }
}
