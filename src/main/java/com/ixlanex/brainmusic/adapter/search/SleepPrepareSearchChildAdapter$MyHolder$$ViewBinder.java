/*
 * Copies the four views of a search result row into a MyHolder by resource id when bind runs, and
 * nulls them again in unbind. Each findRequiredView call is given the field's name, so a missing
 * id reports which field failed, and castView converts the found view to the field's declared
 * type.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class SleepPrepareSearchChildAdapter$MyHolder$$ViewBinder<T extends SleepPrepareSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
    target.imgAlarmMusicCover = finder.castView(view, R.id.img_alarm_music_cover, "field 'imgAlarmMusicCover'");
    view = finder.findRequiredView(source, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
    target.layoutItemHumanCover = finder.castView(view, R.id.layout_item_human_cover, "field 'layoutItemHumanCover'");
    view = finder.findRequiredView(source, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    target.tvItemPlayList = finder.castView(view, R.id.tv_item_play_list, "field 'tvItemPlayList'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
  }

  /**
   * Drops every view reference that bind set, so the holder keeps none of the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.imgAlarmMusicCover = null;
    target.layoutItemHumanCover = null;
    target.tvItemPlayList = null;
    target.layoutTitle = null;
  }
}
