/*
 * Root ButterKnife binder for every AlarmMusicAllAdapter row holder, binding the title text and
 * the two shadow layouts that mark the checked row; the collection and music binders extend it and
 * call it first.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AlarmMusicAllAdapter$MyViewHolder$$ViewBinder<T extends AlarmMusicAllAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every row layout must contain these three ids, because findRequiredView fails when one
        // is missing.
        view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        target.tvItemPlayList = finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        view = finder.findRequiredView(source, R.id.layout_shadow_up, "field 'layoutShadowUp'");
        target.layoutShadowUp = finder.castView(view, R.id.layout_shadow_up, "field 'layoutShadowUp'");
        view = finder.findRequiredView(source, R.id.layout_shadow_down, "field 'layoutShadowDown'");
        target.layoutShadowDown = finder.castView(view, R.id.layout_shadow_down, "field 'layoutShadowDown'");
    }

    @Override
    public void unbind(T target) {
        target.tvItemPlayList = null;
        target.layoutShadowUp = null;
        target.layoutShadowDown = null;
    }
}
