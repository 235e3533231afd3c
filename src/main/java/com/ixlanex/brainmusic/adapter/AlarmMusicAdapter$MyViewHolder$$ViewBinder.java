/*
 * Binds the views every alarm-music row shares, which are the title text and the upper and lower
 * shadow layouts, into AlarmMusicAdapter.MyViewHolder. The mix and track binders extend this class
 * and call it before binding their own fields. unbind sets the same three fields back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AlarmMusicAdapter$MyViewHolder$$ViewBinder<T extends AlarmMusicAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    public AlarmMusicAdapter$MyViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so every row layout the adapter inflates must contain these
        // three ids.
        target.tvItemPlayList = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'"), R.id.tv_item_play_list, "field 'tvItemPlayList'");
        target.layoutShadowUp = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_shadow_up, "field 'layoutShadowUp'"), R.id.layout_shadow_up, "field 'layoutShadowUp'");
        target.layoutShadowDown = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_shadow_down, "field 'layoutShadowDown'"), R.id.layout_shadow_down, "field 'layoutShadowDown'");
    }

    @Override
    public void unbind(T target) {
        // Sets each field that bind filled back to null.
        target.tvItemPlayList = null;
        target.layoutShadowUp = null;
        target.layoutShadowDown = null;
    }
}
