/*
 * Wires the title, count, icon and count-suffix views of a noise tag item row to the item holder's
 * fields by id, and nulls them on unbind. Any id absent from the row layout makes binding throw,
 * and the quoted field name is reported.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeNoiseTypeListAdapter$MyItemHolder$$ViewBinder<T extends HomeNoiseTypeListAdapter.MyItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_noise_type_title, "field 'tvNoiseTypeTitle'");
        target.tvNoiseTypeTitle = finder.castView(view, R.id.tv_noise_type_title, "field 'tvNoiseTypeTitle'");
        view = finder.findRequiredView(source, R.id.tv_noise_type_count, "field 'tvNoiseTypeCount'");
        target.tvNoiseTypeCount = finder.castView(view, R.id.tv_noise_type_count, "field 'tvNoiseTypeCount'");
        view = finder.findRequiredView(source, R.id.img_noise, "field 'imgNoise'");
        target.imgNoise = finder.castView(view, R.id.img_noise, "field 'imgNoise'");
        view = finder.findRequiredView(source, R.id.tv_noise_type_count_tail, "field 'tvNoiseTypeCountTail'");
        target.tvNoiseTypeCountTail = finder.castView(view, R.id.tv_noise_type_count_tail, "field 'tvNoiseTypeCountTail'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field leaves the holder with no view references until it is bound
        // again.
        target.tvNoiseTypeTitle = null;
        target.tvNoiseTypeCount = null;
        target.imgNoise = null;
        target.tvNoiseTypeCountTail = null;
    }
}
