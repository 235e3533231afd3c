/*
 * Binds the twelve view fields of RadioListAdapter's row holder to the views in the item layout,
 * and sets each of them back to null on unbind. Every lookup goes through findRequiredView, so a
 * layout that lacks any of these ids fails at bind time instead of leaving a null field. castView
 * then converts the found View to the field's declared type, such as the rotating disc image, the
 * seek bar or the text views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class RadioListAdapter$MyViewHolder$$ViewBinder<T extends com.ixlanex.brainmusic.adapter.RadioListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn, so every find must be followed directly by the cast
    // that uses it.
    View view;
    view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
    target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
    view = finder.findRequiredView(source, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
    target.imgRadioItemCover = finder.castView(view, R.id.img_radio_item_cover, "field 'imgRadioItemCover'");
    view = finder.findRequiredView(source, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
    target.layoutItemRadioCover = finder.castView(view, R.id.layout_item_radio_cover, "field 'layoutItemRadioCover'");
    view = finder.findRequiredView(source, R.id.img_radio_logo, "field 'imgRadioLogo'");
    target.imgRadioLogo = finder.castView(view, R.id.img_radio_logo, "field 'imgRadioLogo'");
    view = finder.findRequiredView(source, R.id.img_radio_progress_bg, "field 'imgRadioProgressBg'");
    target.imgRadioProgressBg = finder.castView(view, R.id.img_radio_progress_bg, "field 'imgRadioProgressBg'");
    // RadioListAdapter uses this seek bar for the playback position of the playing row, not for
    // volume.
    view = finder.findRequiredView(source, R.id.seek_alarm_volume, "field 'seekAlarmVolume'");
    target.seekAlarmVolume = finder.castView(view, R.id.seek_alarm_volume, "field 'seekAlarmVolume'");
    view = finder.findRequiredView(source, R.id.layout_radio_progress, "field 'layoutRadioProgress'");
    target.layoutRadioProgress = finder.castView(view, R.id.layout_radio_progress, "field 'layoutRadioProgress'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.tv_radio_title, "field 'tvRadioTitle'");
    target.tvRadioTitle = finder.castView(view, R.id.tv_radio_title, "field 'tvRadioTitle'");
    view = finder.findRequiredView(source, R.id.tv_radio_vol, "field 'tvRadioVol'");
    target.tvRadioVol = finder.castView(view, R.id.tv_radio_vol, "field 'tvRadioVol'");
    view = finder.findRequiredView(source, R.id.layout_radio_bg, "field 'layoutRadioBg'");
    target.layoutRadioBg = finder.castView(view, R.id.layout_radio_bg, "field 'layoutRadioBg'");
    // progressMask is declared as a plain View, so it needs no cast; the adapter uses it only as a
    // second click target.
    view = finder.findRequiredView(source, R.id.view_progress_mask, "field 'progressMask'");
    target.progressMask = view;
  }

  /**
   * Clears every field that bind set, so the holder keeps no references to the row's views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.imgDisc = null;
    target.imgRadioItemCover = null;
    target.layoutItemRadioCover = null;
    target.imgRadioLogo = null;
    target.imgRadioProgressBg = null;
    target.seekAlarmVolume = null;
    target.layoutRadioProgress = null;
    target.tvCurrentTime = null;
    target.tvRadioTitle = null;
    target.tvRadioVol = null;
    target.layoutRadioBg = null;
    target.progressMask = null;
  }
}
