/*
 * Wires the five view fields of a human voice type row holder to views looked up by id in the row,
 * and clears those fields again on unbind. Each lookup throws if its id is missing from the row
 * layout, and the quoted field name appears in the error. castView then converts the found view to
 * the field's declared type.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeHumanTypeListAdapter$MyViewHolder$$ViewBinder<T extends HomeHumanTypeListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup. Every field is found and cast under the same id, so
        // changing an id means changing both calls for that field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_human_type_title, "field 'tvHumanTypeTitle'");
        target.tvHumanTypeTitle = finder.castView(view, R.id.tv_human_type_title, "field 'tvHumanTypeTitle'");
        view = finder.findRequiredView(source, R.id.tv_noise_type_count, "field 'tvPlayCount'");
        target.tvPlayCount = finder.castView(view, R.id.tv_noise_type_count, "field 'tvPlayCount'");
        view = finder.findRequiredView(source, R.id.layout_play_count, "field 'layoutPlayCount'");
        target.layoutPlayCount = finder.castView(view, R.id.layout_play_count, "field 'layoutPlayCount'");
        view = finder.findRequiredView(source, R.id.img_human_type_icon, "field 'imgHumanTypeIcon'");
        target.imgHumanTypeIcon = finder.castView(view, R.id.img_human_type_icon, "field 'imgHumanTypeIcon'");
        view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
        target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the holder's references to the row's views.
        target.tvHumanTypeTitle = null;
        target.tvPlayCount = null;
        target.layoutPlayCount = null;
        target.imgHumanTypeIcon = null;
        target.layoutBg = null;
    }
}
