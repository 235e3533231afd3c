/*
 * Wires the single heading text view of a section title row to tvMonth, and clears it on unbind.
 * The noise tag adapter reuses this one view for both of its section headings.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeNoiseTypeListAdapter$MyTitleHolder$$ViewBinder<T extends HomeNoiseTypeListAdapter.MyTitleHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    }

    @Override
    public void unbind(T target) {
        target.tvMonth = null;
    }
}
