/*
 * Copies the five views of a topic search row into a TopicSearchChildAdapter.MyHolder by resource
 * id when bind runs, and nulls them in unbind. Every id, including tv_item_play_list_desc, must
 * exist in the inflated layout. Each lookup carries the field's name, so a missing id names the
 * field, and castView converts the view to the field's declared type.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class TopicSearchChildAdapter$MyHolder$$ViewBinder<T extends TopicSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Clears the same five fields that bind filled, so the holder no longer references the row's
   * views; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.imgAlarmMusicCover = null;
    target.layoutItemHumanCover = null;
    target.tvItemPlayList = null;
    target.tvItemPlayListDesc = null;
    target.layoutTitle = null;
  }
}
