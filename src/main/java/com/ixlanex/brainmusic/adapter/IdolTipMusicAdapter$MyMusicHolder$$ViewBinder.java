/*
 * Binds the ten view fields of IdolTipMusicAdapter.MyMusicHolder to views inside a row layout. The
 * holder's constructor calls ButterKnife.bind, which reaches this class. bind looks up each view
 * in the source by its resource id, casts it to the field's type and stores it on the holder.
 * unbind clears the same ten fields. The two methods must list the same fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class IdolTipMusicAdapter$MyMusicHolder$$ViewBinder<T extends IdolTipMusicAdapter.MyMusicHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder fr, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout that lacks one of these ids fails here, not later
        // with a null field. The quoted field text names the missing field in that failure.
        // castView then converts the view to the declared type of the target field.
        view = fr.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        target.tvItemPlayList = fr.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        view = fr.findRequiredView(source, R.id.layout_shadow_up, "field 'layoutShadowUp'");
        target.layoutShadowUp = fr.castView(view, R.id.layout_shadow_up, "field 'layoutShadowUp'");
        view = fr.findRequiredView(source, R.id.layout_shadow_down, "field 'layoutShadowDown'");
        target.layoutShadowDown = fr.castView(view, R.id.layout_shadow_down, "field 'layoutShadowDown'");
        view = fr.findRequiredView(source, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
        target.imgAlarmMusicCover = fr.castView(view, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
        view = fr.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'");
        target.imgPlayListSelect = fr.castView(view, R.id.img_play_list_select, "field 'imgPlayListSelect'");
        view = fr.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'progressDownload'");
        target.progressDownload = fr.castView(view, R.id.progressbar_item_alarm_music, "field 'progressDownload'");
        view = fr.findRequiredView(source, R.id.tv_tag, "field 'mTagTextView'");
        target.mTagTextView = fr.castView(view, R.id.tv_tag, "field 'mTagTextView'");
        view = fr.findRequiredView(source, R.id.img_alarm_star, "field 'imgAlarmStar'");
        target.imgAlarmStar = fr.castView(view, R.id.img_alarm_star, "field 'imgAlarmStar'");
        view = fr.findRequiredView(source, R.id.tv_human_item_listen_rate, "field 'tvPlayCount'");
        target.tvPlayCount = fr.castView(view, R.id.tv_human_item_listen_rate, "field 'tvPlayCount'");
        view = fr.findRequiredView(source, R.id.layout_rate, "field 'layoutRate'");
        target.layoutRate = fr.castView(view, R.id.layout_rate, "field 'layoutRate'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference lets the holder release its views after unbinding. Each field
        // assigned in bind needs a matching line here.
        target.tvItemPlayList = null;
        target.layoutShadowUp = null;
        target.layoutShadowDown = null;
        target.imgAlarmMusicCover = null;
        target.imgPlayListSelect = null;
        target.progressDownload = null;
        target.mTagTextView = null;
        target.imgAlarmStar = null;
        target.tvPlayCount = null;
        target.layoutRate = null;
    }
}
