/*
 * Fills the four view fields of an alarm search row holder from an inflated row. Each view is
 * found by its resource id through the supplied finder and cast to the field's type, and unbind
 * later clears those fields. The holder's constructor reaches this through ButterKnife.bind, so
 * the lookups run once per created holder.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class AlarmSearchChildAdapter$MyHolder$$ViewBinder<T extends AlarmSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the row layout lacks this id, and the quoted field name
        // labels that error; castView then narrows the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
        target.imgAlarmMusicCover = finder.castView(view, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
        view = finder.findRequiredView(source, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
        target.layoutItemHumanCover = finder.castView(view, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
        view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        target.tvItemPlayList = finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to its row views, so reading a field
        // after unbind gives null.
        target.imgAlarmMusicCover = null;
        target.layoutItemHumanCover = null;
        target.tvItemPlayList = null;
        target.layoutTitle = null;
    }
}
