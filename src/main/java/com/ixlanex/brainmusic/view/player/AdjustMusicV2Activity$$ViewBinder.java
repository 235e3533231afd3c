/*
 * Connects the V2 music adjustment layout to its activity. bind casts three required views into
 * vSpeedSeekBar, vVolumeSeekBar and v3DEffectList, and attaches a debounced listener to the bg
 * view that calls onClickBg. unbind nulls those three fields but leaves the bg listener attached.
 * Any of the three fields used after unbind will therefore be null.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class AdjustMusicV2Activity$$ViewBinder<T extends com.ixlanex.brainmusic.view.player.AdjustMusicV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.speed_seek_bar, "field 'vSpeedSeekBar'");
    target.vSpeedSeekBar = finder.castView(view, R.id.speed_seek_bar, "field 'vSpeedSeekBar'");
    view = finder.findRequiredView(source, R.id.volume_seek_bar, "field 'vVolumeSeekBar'");
    target.vVolumeSeekBar = finder.castView(view, R.id.volume_seek_bar, "field 'vVolumeSeekBar'");
    view = finder.findRequiredView(source, R.id.list_3d, "field 'v3DEffectList'");
    target.v3DEffectList = finder.castView(view, R.id.list_3d, "field 'v3DEffectList'");
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vSpeedSeekBar = null;
    target.vVolumeSeekBar = null;
    target.v3DEffectList = null;
  }
}
