/*
 * Binds each view field of the audio-record row holder to its view in the inflated row layout, and
 * clears those fields again on unbind. bind looks up nine ids under the source row and checks each
 * view's type against the field it fills. unbind sets the same nine fields back to null. The
 * holder's constructor calls ButterKnife.bind, so every field is set before the adapter's bind
 * code reads it.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class RecordAudioListV2Adapter$MyHolder$$ViewBinder<T extends RecordAudioListV2Adapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the description string names
    // the field in that error, so a layout missing any of these ids fails when the holder is
    // created rather than later through a null field.
    view = finder.findRequiredView(source, R.id.player_control, "field 'vPlayerControl'");
    target.vPlayerControl = finder.<IconFontTextView>castView(view, R.id.player_control, "field 'vPlayerControl'");
    view = finder.findRequiredView(source, R.id.bg_play, "field 'bgPlay'");
    target.bgPlay = finder.<RoundCornerRelativeLayout>castView(view, R.id.bg_play, "field 'bgPlay'");
    view = finder.findRequiredView(source, R.id.tv_item_time, "field 'tvItemTime'");
    target.tvItemTime = finder.<TextView>castView(view, R.id.tv_item_time, "field 'tvItemTime'");
    view = finder.findRequiredView(source, R.id.progress_audio_timer, "field 'progressAudioTimer'");
    target.progressAudioTimer = finder.<SeekBar>castView(view, R.id.progress_audio_timer, "field 'progressAudioTimer'");
    view = finder.findRequiredView(source, R.id.progress_audio_placeholder, "field 'vProgressAudioPlaceHolder'");
    // The placeholder field is a plain View, so a direct cast is enough and no subclass type check
    // is needed.
    target.vProgressAudioPlaceHolder = (View)view;
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.<TextView>castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.share_audio, "field 'vShareAudio'");
    target.vShareAudio = finder.<IconFontTextView>castView(view, R.id.share_audio, "field 'vShareAudio'");
    view = finder.findRequiredView(source, R.id.iv_del_vdo, "field 'btnDelete'");
    target.btnDelete = finder.<IconFontTextView>castView(view, R.id.iv_del_vdo, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.audio_time_divider, "field 'vAudioTimeDivider'");
    target.vAudioTimeDivider = finder.<TextView>castView(view, R.id.audio_time_divider, "field 'vAudioTimeDivider'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the row's views once it is unbound.
    target.vPlayerControl = null;
    target.bgPlay = null;
    target.tvItemTime = null;
    target.progressAudioTimer = null;
    target.vProgressAudioPlaceHolder = null;
    target.tvData = null;
    target.vShareAudio = null;
    target.btnDelete = null;
    target.vAudioTimeDivider = null;
  }
}
