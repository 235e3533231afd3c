/*
 * Connects the views of a single-track row to the fields of AlarmMusicAdapter.MyMusicHolder
 * through ButterKnife. bind lets the base binder fill the title and shadow fields first, then
 * finds each track view by id, such as the cover, download icon, progress bar, star, play count,
 * rate layout and paid icon, and casts it to its field type. Because MyViewHolder calls
 * ButterKnife.bind in its constructor, these fields are already set when MyMusicHolder's
 * constructor body runs. unbind clears the base fields and then every field set here.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * Writes MyMusicHolder's package-visible fields directly; the shared fields are handled by the
 * superclass binder.
 */
public class AlarmMusicAdapter$MyMusicHolder$$ViewBinder<T extends AlarmMusicAdapter.MyMusicHolder> extends AlarmMusicAdapter$MyViewHolder$$ViewBinder<T> {
    public AlarmMusicAdapter$MyMusicHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base fields must be bound before the track fields, because the adapter uses both on
        // every track row.
        super.bind(finder, target, source);
        // A missing id or a view of another type makes findRequiredView or castView fail with the
        // quoted field text, so the track layout must match every field type here.
        target.imgAlarmMusicCover = (MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'"), R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
        target.imgPlayListSelect = (MyImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'"), R.id.img_play_list_select, "field 'imgPlayListSelect'");
        target.imgDownload = (RotateAnimationImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_item_download, "field 'imgDownload'"), R.id.img_item_download, "field 'imgDownload'");
        target.progressDownload = (RoundCornerProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'progressDownload'"), R.id.progressbar_item_alarm_music, "field 'progressDownload'");
        target.imgAlarmStar = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_alarm_star, "field 'imgAlarmStar'"), R.id.img_alarm_star, "field 'imgAlarmStar'");
        target.tvPlayCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_human_item_listen_rate, "field 'tvPlayCount'"), R.id.tv_human_item_listen_rate, "field 'tvPlayCount'");
        target.layoutRate = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_rate, "field 'layoutRate'"), R.id.layout_rate, "field 'layoutRate'");
        // iconVip must be bound here for the MyMusicHolder constructor to set its text without a
        // null reference.
        target.iconVip = (IconTextView)finder.castView((View)finder.findRequiredView(source, R.id.icon_vip, "field 'iconVip'"), R.id.icon_vip, "field 'iconVip'");
    }

    @Override
    public void unbind(T target) {
        // Clears the shared fields through the base binder, then the track fields, so no field
        // keeps a view after unbinding.
        super.unbind(target);
        target.imgAlarmMusicCover = null;
        target.imgPlayListSelect = null;
        target.imgDownload = null;
        target.progressDownload = null;
        target.imgAlarmStar = null;
        target.tvPlayCount = null;
        target.layoutRate = null;
        target.iconVip = null;
    }
}
