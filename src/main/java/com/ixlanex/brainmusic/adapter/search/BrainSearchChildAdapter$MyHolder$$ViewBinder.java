/*
 * Connects the icon, icon container and title fields of BrainSearchChildAdapter.MyHolder to views
 * of an inflated row, and clears them again on unbind.
 */
package com.ixlanex.brainmusic.adapter.search;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BrainSearchChildAdapter$MyHolder$$ViewBinder<T extends BrainSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView makes binding fail if the layout lacks any of the three ids. castView casts
     * each found view to its field's type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.dwMusicBrainIcon = finder.castView(finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'"), R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
        target.layoutDwMusicBrainIcon = finder.castView(finder.findRequiredView(source, R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'"), R.id.layout_dw_music_brain_icon, "field 'layoutDwMusicBrainIcon'");
        target.tvMusicBrainTitle = finder.castView(finder.findRequiredView(source, R.id.tv_music_brain_title, "field 'tvMusicBrainTitle'"), R.id.tv_music_brain_title, "field 'tvMusicBrainTitle'");
    }

    /**
     * Nulling the fields releases the old row's views.
     */
    @Override public void unbind(T target) {
        target.dwMusicBrainIcon = null;
        target.layoutDwMusicBrainIcon = null;
        target.tvMusicBrainTitle = null;
    }
}
