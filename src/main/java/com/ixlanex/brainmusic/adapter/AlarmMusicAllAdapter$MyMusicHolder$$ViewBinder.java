/*
 * Binds the views of AlarmMusicAllAdapter.MyMusicHolder, the online music row, through ButterKnife
 * and clears them on unbind. The base holder binder runs first in both methods, so this class
 * handles only the extra music row views: cover, menu button, download icon and bar, play count,
 * star, rate layout and VIP icon.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AlarmMusicAllAdapter$MyMusicHolder$$ViewBinder<T extends AlarmMusicAllAdapter.MyMusicHolder> extends AlarmMusicAllAdapter$MyViewHolder$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // MyMusicHolder's constructor uses iconVip right after binding, so every lookup here, and
        // the base ones from this call, must succeed before the row can be built.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
        target.imgAlarmMusicCover = finder.castView(view, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
        view = finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'");
        target.imgPlayListSelect = finder.castView(view, R.id.img_play_list_select, "field 'imgPlayListSelect'");
        view = finder.findRequiredView(source, R.id.img_item_download, "field 'imgDownload'");
        target.imgDownload = finder.castView(view, R.id.img_item_download, "field 'imgDownload'");
        view = finder.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'progressDownload'");
        target.progressDownload = finder.castView(view, R.id.progressbar_item_alarm_music, "field 'progressDownload'");
        view = finder.findRequiredView(source, R.id.tv_human_item_listen_rate, "field 'tvPlayCount'");
        target.tvPlayCount = finder.castView(view, R.id.tv_human_item_listen_rate, "field 'tvPlayCount'");
        view = finder.findRequiredView(source, R.id.img_alarm_star, "field 'imgAlarmStar'");
        target.imgAlarmStar = finder.castView(view, R.id.img_alarm_star, "field 'imgAlarmStar'");
        view = finder.findRequiredView(source, R.id.layout_rate, "field 'layoutRate'");
        target.layoutRate = finder.castView(view, R.id.layout_rate, "field 'layoutRate'");
        // item_alarm_all_music must hold an IconTextView under this id, because castView casts to
        // the field type and the holder sets its text during construction.
        view = finder.findRequiredView(source, R.id.icon_vip, "field 'iconVip'");
        target.iconVip = finder.castView(view, R.id.icon_vip, "field 'iconVip'");
    }

    @Override
    public void unbind(T target) {
        // The parent clears the title and shadow fields; the fields below belong to this row type
        // only.
        super.unbind(target);
        target.imgAlarmMusicCover = null;
        target.imgPlayListSelect = null;
        target.imgDownload = null;
        target.progressDownload = null;
        target.tvPlayCount = null;
        target.imgAlarmStar = null;
        target.layoutRate = null;
        target.iconVip = null;
    }
}
