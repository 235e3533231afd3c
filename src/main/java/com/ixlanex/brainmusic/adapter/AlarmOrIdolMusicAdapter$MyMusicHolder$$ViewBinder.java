/*
 * Binds the row views of the music list holder to its fields and clears them again. bind first
 * lets the parent binder fill the three fields shared with MyViewHolder, then looks up nine more
 * views by id. ButterKnife's findRequiredView throws when an id is missing from the row layout,
 * and the quoted field name appears in that error. unbind mirrors bind: it clears the parent
 * fields through super, then nulls each field set here.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class AlarmOrIdolMusicAdapter$MyMusicHolder$$ViewBinder<T extends AlarmOrIdolMusicAdapter.MyMusicHolder> extends AlarmOrIdolMusicAdapter$MyViewHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Must run first so the parent's name and shadow fields are filled before this holder's own
    // views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
    target.imgAlarmMusicCover = finder.castView(view, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatarImageView'");
    target.avatarImageView = finder.castView(view, R.id.iv_avatar, "field 'avatarImageView'");
    view = finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'");
    target.imgPlayListSelect = finder.castView(view, R.id.img_play_list_select, "field 'imgPlayListSelect'");
    view = finder.findRequiredView(source, R.id.progressbar_item_alarm_music, "field 'progressDownload'");
    target.progressDownload = finder.castView(view, R.id.progressbar_item_alarm_music, "field 'progressDownload'");
    view = finder.findRequiredView(source, R.id.img_alarm_star, "field 'imgAlarmStar'");
    target.imgAlarmStar = finder.castView(view, R.id.img_alarm_star, "field 'imgAlarmStar'");
    view = finder.findRequiredView(source, R.id.tv_human_item_listen_rate, "field 'tvPlayCount'");
    target.tvPlayCount = finder.castView(view, R.id.tv_human_item_listen_rate, "field 'tvPlayCount'");
    view = finder.findRequiredView(source, R.id.layout_rate, "field 'layoutRate'");
    target.layoutRate = finder.castView(view, R.id.layout_rate, "field 'layoutRate'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTagTextView'");
    target.mTagTextView = finder.castView(view, R.id.tv_tag, "field 'mTagTextView'");
    // mBottomView is declared as a plain View, so the found view is stored directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'mBottomView'");
    target.mBottomView = view;
  }

  @Override
  public void unbind(T target) {
    // Clears the three parent fields as well, so an unbound holder keeps no view references at
    // all.
    super.unbind(target);
    target.imgAlarmMusicCover = null;
    target.avatarImageView = null;
    target.imgPlayListSelect = null;
    target.progressDownload = null;
    target.imgAlarmStar = null;
    target.tvPlayCount = null;
    target.layoutRate = null;
    target.mTagTextView = null;
    target.mBottomView = null;
  }
}
