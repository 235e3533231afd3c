/*
 * Binds the single month-title TextView of a month header row, by resource id, into
 * MonthHolder.tvMonth, and nulls it again on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepReportDayListAdapter$MonthHolder$$ViewBinder<T extends SleepReportDayListAdapter.MonthHolder> implements ButterKnife.ViewBinder<T> { @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) { View view; view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'"); target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'"); }
@Override public void unbind(T target) { target.tvMonth = null; } }
