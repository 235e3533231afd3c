/*
 * Looks up each view of a radio list row by resource id and assigns it to the matching field of a
 * HomeRadioAdapter.MyHolder, then clears those fields on unbind. The holder calls ButterKnife.bind
 * in its constructor, which reaches bind here, so every field is set before onBindViewHolder uses
 * it.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeRadioAdapter$MyHolder$$ViewBinder<T extends HomeRadioAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field goes through the same two steps. findRequiredView fails with the quoted field
    // description when the id is absent from the row layout. castView then converts the found view
    // to the field's declared type and fails with the same description if the types differ.
    view = finder.findRequiredView(source, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
    target.imgRadioItemCover = finder.castView(view, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
    target.tvVipRecommend = finder.castView(view, R.id.tv_vip_recommend, "field 'tvVipRecommend'");
    view = finder.findRequiredView(source, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
    target.layoutItemRadioCover = finder.castView(view, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
    view = finder.findRequiredView(source, R.id.tv_radio_title, "field 'tvRadioTitle'");
    target.tvRadioTitle = finder.castView(view, R.id.tv_radio_title, "field 'tvRadioTitle'");
    view = finder.findRequiredView(source, R.id.tv_radio_title_desc, "field 'tvRadioTitleDesc'");
    target.tvRadioTitleDesc = finder.castView(view, R.id.tv_radio_title_desc, "field 'tvRadioTitleDesc'");
    view = finder.findRequiredView(source, R.id.layout_item_coax_cover, "field 'layoutItemCoaxCover'");
    target.layoutItemCoaxCover = finder.castView(view, R.id.layout_item_coax_cover, "field 'layoutItemCoaxCover'");
    view = finder.findRequiredView(source, R.id.layout_radio, "field 'layoutRadio'");
    target.layoutRadio = finder.castView(view, R.id.layout_radio, "field 'layoutRadio'");
    view = finder.findRequiredView(source, R.id.layout_radio_bg, "field 'layoutRadioBg'");
    target.layoutRadioBg = finder.castView(view, R.id.layout_radio_bg, "field 'layoutRadioBg'");
  }

  @Override
  public void unbind(T target) {
    // Sets the nine fields that bind assigned back to null, which releases the holder's references
    // to the row's views.
    target.imgRadioItemCover = null;
    target.tvRecommend = null;
    target.tvVipRecommend = null;
    target.layoutItemRadioCover = null;
    target.tvRadioTitle = null;
    target.tvRadioTitleDesc = null;
    target.layoutItemCoaxCover = null;
    target.layoutRadio = null;
    target.layoutRadioBg = null;
  }
}
