/*
 * Holds a ButterKnife ViewBinder that fills the view fields of a sleep report day row from its
 * inflated layout. bind looks up each view by resource id and casts it into the matching DayHolder
 * field. unbind later clears those same fields. The row's stars, date, time span, duration,
 * selection box and voice-count views all come from this one pass.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * findRequiredView throws if an id is absent from the row layout, and the quoted field name goes
 * into that error message. So every listed id, including all five star images, must exist in
 * item_sleep_report_list_day. A new DayHolder field needs a matching find-and-cast pair here.
 */
public class SleepReportDayListAdapter$DayHolder$$ViewBinder<T extends SleepReportDayListAdapter.DayHolder> implements ButterKnife.ViewBinder<T> { @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) { View view; view = finder.findRequiredView(source, R.id.img_moon, "field 'imgMoon'"); target.imgMoon = finder.castView(view, R.id.img_moon, "field 'imgMoon'"); view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"); target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'"); view = finder.findRequiredView(source, R.id.tv_time_span, "field 'tvTimeSpan'"); target.tvTimeSpan = finder.castView(view, R.id.tv_time_span, "field 'tvTimeSpan'"); view = finder.findRequiredView(source, R.id.tv_sum_time, "field 'tvSumTime'"); target.tvSumTime = finder.castView(view, R.id.tv_sum_time, "field 'tvSumTime'"); view = finder.findRequiredView(source, R.id.img_list_select, "field 'imgListSelect'"); target.imgListSelect = finder.castView(view, R.id.img_list_select, "field 'imgListSelect'"); view = finder.findRequiredView(source, R.id.layout_list_select, "field 'layoutListSelect'"); target.layoutListSelect = finder.castView(view, R.id.layout_list_select, "field 'layoutListSelect'"); view = finder.findRequiredView(source, R.id.layout_star, "field 'layoutStar'"); target.layoutStar = finder.castView(view, R.id.layout_star, "field 'layoutStar'"); view = finder.findRequiredView(source, R.id.img_star_1, "field 'imgStar1'"); target.imgStar1 = finder.castView(view, R.id.img_star_1, "field 'imgStar1'"); view = finder.findRequiredView(source, R.id.img_star_2, "field 'imgStar2'"); target.imgStar2 = finder.castView(view, R.id.img_star_2, "field 'imgStar2'"); view = finder.findRequiredView(source, R.id.img_star_3, "field 'imgStar3'"); target.imgStar3 = finder.castView(view, R.id.img_star_3, "field 'imgStar3'"); view = finder.findRequiredView(source, R.id.img_star_4, "field 'imgStar4'"); target.imgStar4 = finder.castView(view, R.id.img_star_4, "field 'imgStar4'"); view = finder.findRequiredView(source, R.id.img_star_5, "field 'imgStar5'"); target.imgStar5 = finder.castView(view, R.id.img_star_5, "field 'imgStar5'"); view = finder.findRequiredView(source, R.id.layout_snoring_count, "field 'layoutSnoringCount'"); target.layoutSnoringCount = finder.castView(view, R.id.layout_snoring_count, "field 'layoutSnoringCount'"); view = finder.findRequiredView(source, R.id.tv_sum_snoring, "field 'tvSumSnoring'"); target.tvSumSnoring = finder.castView(view, R.id.tv_sum_snoring, "field 'tvSumSnoring'"); }
/**
 * Nulls every field that bind set, so the holder stops holding references to the row's views.
 */
@Override public void unbind(T target) { target.imgMoon = null; target.tvDate = null; target.tvTimeSpan = null; target.tvSumTime = null; target.imgListSelect = null; target.layoutListSelect = null; target.layoutStar = null; target.imgStar1 = null; target.imgStar2 = null; target.imgStar3 = null; target.imgStar4 = null; target.imgStar5 = null; target.layoutSnoringCount = null; target.tvSumSnoring = null; } }
