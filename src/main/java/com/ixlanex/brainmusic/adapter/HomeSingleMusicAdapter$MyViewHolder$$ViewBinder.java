/*
 * Connects each view field of HomeSingleMusicAdapter.MyViewHolder to its view in the item layout.
 * ButterKnife calls it from the holder's constructor. bind looks each id up in the source, casts
 * the found view to the field's declared type and stores it on the target. unbind clears the same
 * ten fields so the holder no longer references those views. The string passed with each lookup
 * names the field and is used only in the error message when that view cannot be found or cast.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

public class HomeSingleMusicAdapter$MyViewHolder$$ViewBinder<T extends HomeSingleMusicAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id here is required: findRequiredView fails when the inflated layout lacks it.
     * castView fails when the view's class does not match the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each found view is stored in its field
        // before the next search overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.img_download_icon, "field 'imgDownloadIcon'");
        target.imgDownloadIcon = finder.castView(view, R.id.img_download_icon, "field 'imgDownloadIcon'");
        view = finder.findRequiredView(source, R.id.img_play_icon, "field 'imgPlayIcon'");
        target.imgPlayIcon = finder.castView(view, R.id.img_play_icon, "field 'imgPlayIcon'");
        view = finder.findRequiredView(source, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
        target.dwMusicBrainIcon = finder.castView(view, R.id.dw_music_brain_icon, "field 'dwMusicBrainIcon'");
        view = finder.findRequiredView(source, R.id.tv_music_brain_title, "field 'tvMusicBrainTitle'");
        target.tvMusicBrainTitle = finder.castView(view, R.id.tv_music_brain_title, "field 'tvMusicBrainTitle'");
        view = finder.findRequiredView(source, R.id.layout_drag_check, "field 'layoutCheck'");
        target.layoutCheck = finder.castView(view, R.id.layout_drag_check, "field 'layoutCheck'");
        view = finder.findRequiredView(source, R.id.img_drag_check, "field 'imgCheck'");
        target.imgCheck = finder.castView(view, R.id.img_drag_check, "field 'imgCheck'");
        view = finder.findRequiredView(source, R.id.img_cycle_outside, "field 'cycleOutside'");
        target.cycleOutside = finder.castView(view, R.id.img_cycle_outside, "field 'cycleOutside'");
        view = finder.findRequiredView(source, R.id.img_cycle_inside, "field 'cycleInside'");
        target.cycleInside = finder.castView(view, R.id.img_cycle_inside, "field 'cycleInside'");
        view = finder.findRequiredView(source, R.id.img_new_item, "field 'imgNewItem'");
        target.imgNewItem = finder.castView(view, R.id.img_new_item, "field 'imgNewItem'");
        view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
        target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    }

    /**
     * Sets every field bound above back to null; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.imgDownloadIcon = null;
        target.imgPlayIcon = null;
        target.dwMusicBrainIcon = null;
        target.tvMusicBrainTitle = null;
        target.layoutCheck = null;
        target.imgCheck = null;
        target.cycleOutside = null;
        target.cycleInside = null;
        target.imgNewItem = null;
        target.layoutBg = null;
    }
}
