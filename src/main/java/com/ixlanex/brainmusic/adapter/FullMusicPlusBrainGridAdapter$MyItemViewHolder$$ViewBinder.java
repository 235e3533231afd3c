/*
 * Binds the views of one grid cell to the fields of an item holder and releases them again. `bind`
 * looks up each view by its resource id in `source`, casts it to the field's type and stores it on
 * `target`. `unbind` sets the same ten fields back to null, so the holder stops referring to the
 * cell's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * ButterKnife 生成的绑定类
 */
public class FullMusicPlusBrainGridAdapter$MyItemViewHolder$$ViewBinder<T extends FullMusicPlusBrainGridAdapter.MyItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // `findRequiredView` fails with an error that quotes the description text when the layout
        // has no view with this id, so every id bound here must exist in the row layout.
        view = (View) finder.findRequiredView(source, R.id.img_download_icon, "field 'imgDownloadIcon'");
        target.imgDownloadIcon = finder.castView(view, R.id.img_download_icon, "field 'imgDownloadIcon'");
        view = (View) finder.findRequiredView(source, R.id.img_play_icon, "field 'imgPlayIcon'");
        target.imgPlayIcon = finder.castView(view, R.id.img_play_icon, "field 'imgPlayIcon'");
        view = (View) finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
        target.dwMusicBrainIcon = finder.castView(view, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_music_brain_title, "field 'tvMusicBrainTitle'");
        target.tvMusicBrainTitle = finder.castView(view, R.id.tv_music_brain_title, "field 'tvMusicBrainTitle'");
        view = (View) finder.findRequiredView(source, R.id.layout_drag_check, "field 'layoutCheck'");
        target.layoutCheck = finder.castView(view, R.id.layout_drag_check, "field 'layoutCheck'");
        view = (View) finder.findRequiredView(source, R.id.img_drag_check, "field 'imgCheck'");
        target.imgCheck = finder.castView(view, R.id.img_drag_check, "field 'imgCheck'");
        view = (View) finder.findRequiredView(source, R.id.img_cycle_outside, "field 'cycleOutside'");
        target.cycleOutside = finder.castView(view, R.id.img_cycle_outside, "field 'cycleOutside'");
        view = (View) finder.findRequiredView(source, R.id.img_cycle_inside, "field 'cycleInside'");
        target.cycleInside = finder.castView(view, R.id.img_cycle_inside, "field 'cycleInside'");
        view = (View) finder.findRequiredView(source, R.id.img_new_item, "field 'imgNewItem'");
        target.imgNewItem = finder.castView(view, R.id.img_new_item, "field 'imgNewItem'");
        // Does the same lookup and cast in one expression: the `tv_unlock` view is stored in
        // `iconVip`.
        target.iconVip = finder.castView((View) finder.findRequiredView(source, R.id.tv_unlock, "field 'iconVip'"), R.id.tv_unlock, "field 'iconVip'");

    }

    @Override
    public void unbind(T target) {

        // Clears the fields in the same order they were bound; any field added to `bind` needs a
        // matching null here.
        target.imgDownloadIcon = null;
        target.imgPlayIcon = null;
        target.dwMusicBrainIcon = null;
        target.tvMusicBrainTitle = null;
        target.layoutCheck = null;
        target.imgCheck = null;
        target.cycleOutside = null;
        target.cycleInside = null;
        target.imgNewItem = null;
        target.iconVip = null;
    }
}
