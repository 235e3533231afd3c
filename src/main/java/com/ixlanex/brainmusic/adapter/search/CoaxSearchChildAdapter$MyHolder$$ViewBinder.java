/*
 * Fills the five view fields of a coax search row holder from a row view and empties them again.
 * bind looks up each id in the source view, casts the found view to the field's declared type and
 * assigns it. unbind sets every one of those fields back to null, so it belongs after bind, once
 * the row no longer needs its views.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class CoaxSearchChildAdapter$MyHolder$$ViewBinder<T extends CoaxSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. If the id is absent from the source, the finder fails, and the
    // quoted field name appears in its message; castView then checks the type against the field.
    view = finder.findRequiredView(source, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
    target.imgAlarmMusicCover = finder.castView(view, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
    view = finder.findRequiredView(source, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
    target.layoutItemHumanCover = finder.castView(view, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
    view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    target.tvItemPlayList = finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    view = finder.findRequiredView(source, R.id.tv_item_play_list_desc, "field 'tvItemPlayListDesc'");
    target.tvItemPlayListDesc = finder.castView(view, R.id.tv_item_play_list_desc, "field 'tvItemPlayListDesc'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
  }

  @Override
  public void unbind(T target) {
    target.imgAlarmMusicCover = null;
    target.layoutItemHumanCover = null;
    target.tvItemPlayList = null;
    target.tvItemPlayListDesc = null;
    target.layoutTitle = null;
  }
}
