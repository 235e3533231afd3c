/*
 * Binds the recommendation row's background image, title, VIP marker and position label to a
 * SleepReportDayFeatureRecommendListAdapter.MyHolder by resource id, failing if any of them is
 * absent from the row, and nulls them all on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepReportDayFeatureRecommendListAdapter$MyHolder$$ViewBinder<T extends SleepReportDayFeatureRecommendListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
        target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_icon_vip, "field 'tvIconVip'");
        target.tvIconVip = finder.castView(view, R.id.tv_icon_vip, "field 'tvIconVip'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    }

    @Override public void unbind(T target) {
        target.imgBg = null;
        target.tvTitle = null;
        target.tvIconVip = null;
        target.tvPosition = null;
    }
}
