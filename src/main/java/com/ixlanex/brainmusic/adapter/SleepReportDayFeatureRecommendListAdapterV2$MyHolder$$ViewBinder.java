/*
 * Wires the five views of a sleep report recommendation row holder to its fields through
 * ButterKnife's finder, looking each id up as required. The two spacer views are stored as plain
 * Views, while the title, VIP marker and rank views are cast to their field types. unbind nulls
 * all five fields so the holder drops its view references.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepReportDayFeatureRecommendListAdapterV2$MyHolder$$ViewBinder<T extends SleepReportDayFeatureRecommendListAdapterV2.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_space, "field 'vTopSpace'");
    target.vTopSpace = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_icon_vip, "field 'tvIconVip'");
    target.tvIconVip = finder.castView(view, R.id.tv_icon_vip, "field 'tvIconVip'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.bottom_space, "field 'vBottomSpace'");
    target.vBottomSpace = view;
  }

  @Override
  public void unbind(T target) {
    target.vTopSpace = null;
    target.tvTitle = null;
    target.tvIconVip = null;
    target.tvPosition = null;
    target.vBottomSpace = null;
  }
}
