/*
 * Fills the music-row holder's views the same way as the collection binder: each required id is
 * looked up in the source, cast to the field's type and stored on the holder. The base binder runs
 * first for the title and shadow views. unbind nulls those shared fields via super and then each
 * field assigned here, so a released row holds no view references.
 */
package com.ixlanex.brainmusic.adapter;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepPrepareNoticeMusicAdapter$MyMusicHolder$$ViewBinder<T extends SleepPrepareNoticeMusicAdapter.MyMusicHolder> extends SleepPrepareNoticeMusicAdapter$MyViewHolder$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Runs first so the holder's shared title and shadow fields are set before the row-specific
    // ones.
    super.bind(finder, target, source);
    target.imgAlarmMusicCover = finder.castView(finder.findRequiredView(source, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'"), R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
    // A missing id makes findRequiredView throw with the quoted field text in its message, so the
    // music row layout must contain every id used here.
    target.imgPlayListSelect = finder.castView(finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'"), R.id.img_play_list_select, "field 'imgPlayListSelect'");
    target.imgDownload = finder.castView(finder.findRequiredView(source, R.id.img_item_download, "field 'imgDownload'"), R.id.img_item_download, "field 'imgDownload'");
    target.progressDownload = finder.castView(finder.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'progressDownload'"), R.id.progressbar_item_alarm_music, "field 'progressDownload'");
    target.imgAlarmStar = finder.castView(finder.findRequiredView(source, R.id.img_alarm_star, "field 'imgAlarmStar'"), R.id.img_alarm_star, "field 'imgAlarmStar'");
    target.tvPlayCount = finder.castView(finder.findRequiredView(source, R.id.tv_human_item_listen_rate, "field 'tvPlayCount'"), R.id.tv_human_item_listen_rate, "field 'tvPlayCount'");
    target.layoutRate = finder.castView(finder.findRequiredView(source, R.id.layout_rate, "field 'layoutRate'"), R.id.layout_rate, "field 'layoutRate'");
  }

  @Override
  public void unbind(T target) {
    // Clears the shared fields, then the seven music-row fields below.
    super.unbind(target);
    target.imgAlarmMusicCover = null;
    target.imgPlayListSelect = null;
    target.imgDownload = null;
    target.progressDownload = null;
    target.imgAlarmStar = null;
    target.tvPlayCount = null;
    target.layoutRate = null;
  }
}
