/*
 * Looks up each view of a sleep preparation row by resource id and stores it in the matching field
 * of a HomeSleepPrepareListAdapter.MyViewHolder, then nulls those fields on unbind. The holder's
 * constructor calls ButterKnife.bind, so the image, the title, the five difficulty icons, the
 * background and both label views are set before the adapter binds data.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeSleepPrepareListAdapter$MyViewHolder$$ViewBinder<T extends HomeSleepPrepareListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // inflated row, and castView fails with it if the view is not of the field's type. The five
    // img_difficult ids fill the icons that the adapter dims by level.
    view = finder.findRequiredView(source, R.id.img_sleep_prepare, "field 'imgSleepPrepare'");
    target.imgSleepPrepare = finder.castView(view, R.id.img_sleep_prepare, "field 'imgSleepPrepare'");
    view = finder.findRequiredView(source, R.id.tv_sleep_prepare_title, "field 'tvSleepPrepareTitle'");
    target.tvSleepPrepareTitle = finder.castView(view, R.id.tv_sleep_prepare_title, "field 'tvSleepPrepareTitle'");
    view = finder.findRequiredView(source, R.id.img_difficult1, "field 'imgDifficult1'");
    target.imgDifficult1 = finder.castView(view, R.id.img_difficult1, "field 'imgDifficult1'");
    view = finder.findRequiredView(source, R.id.img_difficult2, "field 'imgDifficult2'");
    target.imgDifficult2 = finder.castView(view, R.id.img_difficult2, "field 'imgDifficult2'");
    view = finder.findRequiredView(source, R.id.img_difficult3, "field 'imgDifficult3'");
    target.imgDifficult3 = finder.castView(view, R.id.img_difficult3, "field 'imgDifficult3'");
    view = finder.findRequiredView(source, R.id.img_difficult4, "field 'imgDifficult4'");
    target.imgDifficult4 = finder.castView(view, R.id.img_difficult4, "field 'imgDifficult4'");
    view = finder.findRequiredView(source, R.id.img_difficult5, "field 'imgDifficult5'");
    target.imgDifficult5 = finder.castView(view, R.id.img_difficult5, "field 'imgDifficult5'");
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    view = finder.findRequiredView(source, R.id.tv_icon_vip, "field 'tvIconVip'");
    target.tvIconVip = finder.castView(view, R.id.tv_icon_vip, "field 'tvIconVip'");
    view = finder.findRequiredView(source, R.id.tv_unlock, "field 'tvUnlock'");
    target.tvUnlock = finder.castView(view, R.id.tv_unlock, "field 'tvUnlock'");
  }

  @Override
  public void unbind(T target) {
    // Clears all ten fields assigned in bind so the holder no longer references the row's views.
    target.imgSleepPrepare = null;
    target.tvSleepPrepareTitle = null;
    target.imgDifficult1 = null;
    target.imgDifficult2 = null;
    target.imgDifficult3 = null;
    target.imgDifficult4 = null;
    target.imgDifficult5 = null;
    target.layoutBg = null;
    target.tvIconVip = null;
    target.tvUnlock = null;
  }
}
