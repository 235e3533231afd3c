/*
 * Connects the activity's fields and click handlers to views in its inflated layout. bind looks up
 * each id, casts the view to the field's type and stores it on the target. For every icon it also
 * installs a click listener that forwards the clicked view to one of three handlers on the
 * activity. The background view only gets a click listener. unbind later sets the stored fields
 * back to null.
 */
package com.ixlanex.brainmusic.view.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.VerticalControlWrapper;
import com.ixlanex.brainmusic.view.wiget.VerticalSeekBar;

/**
 * The type parameter T lets bind write straight into the package-visible fields of
 * AdjustBrainV2Activity or of any subclass of it.
 */
public class AdjustBrainV2Activity$$ViewBinder<T extends com.ixlanex.brainmusic.view.player.AdjustBrainV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each found view is stored or given a listener before
    // the next lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each of these ids must exist in activity_adjust_brain_v2. castView likewise reports the
    // description if the view is not of the cast type.
    view = finder.findRequiredView(source, R.id.pitch_seek_bar1, "field 'vPitchSeekBar1'");
    target.vPitchSeekBar1 = (VerticalControlWrapper) finder.castView(view, R.id.pitch_seek_bar1, "field 'vPitchSeekBar1'");
    // The description names both the field and the handler because this one view is bound twice:
    // it is stored in vPitchImgIcon1 and also given a click listener.
    view = finder.findRequiredView(source, R.id.pitch_img_icon1, "field 'vPitchImgIcon1' and method 'onBrainPitchControlIconClicked'");
    target.vPitchImgIcon1 = (ImageView) finder.castView(view, R.id.pitch_img_icon1, "field 'vPitchImgIcon1'");
    // A debouncing listener drops a second click that arrives before it re-enables itself, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three pitch icons call the same handler, which tells them apart by view id, so the
        // clicked view has to be passed through.
        target.onBrainPitchControlIconClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pitch_seek_bar2, "field 'vPitchSeekBar2'");
    target.vPitchSeekBar2 = (VerticalControlWrapper) finder.castView(view, R.id.pitch_seek_bar2, "field 'vPitchSeekBar2'");
    view = finder.findRequiredView(source, R.id.pitch_img_icon2, "field 'vPitchImgIcon2' and method 'onBrainPitchControlIconClicked'");
    target.vPitchImgIcon2 = (ImageView) finder.castView(view, R.id.pitch_img_icon2, "field 'vPitchImgIcon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrainPitchControlIconClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pitch_seek_bar3, "field 'vPitchSeekBar3'");
    target.vPitchSeekBar3 = (VerticalControlWrapper) finder.castView(view, R.id.pitch_seek_bar3, "field 'vPitchSeekBar3'");
    view = finder.findRequiredView(source, R.id.pitch_img_icon3, "field 'vPitchImgIcon3' and method 'onBrainPitchControlIconClicked'");
    target.vPitchImgIcon3 = (ImageView) finder.castView(view, R.id.pitch_img_icon3, "field 'vPitchImgIcon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrainPitchControlIconClicked(p0);
      }
    });
    // The VIP tip views get no click bindings here; the activity sets the join button's listener
    // itself at runtime.
    view = finder.findRequiredView(source, R.id.vip_tip_layout, "field 'vVipTipLayout'");
    target.vVipTipLayout = (ViewGroup) finder.castView(view, R.id.vip_tip_layout, "field 'vVipTipLayout'");
    view = finder.findRequiredView(source, R.id.vip_tip_bg, "field 'vVipTipBg'");
    target.vVipTipBg = (ImageView) finder.castView(view, R.id.vip_tip_bg, "field 'vVipTipBg'");
    view = finder.findRequiredView(source, R.id.join_vip_btn, "field 'vJoinVipBtn'");
    target.vJoinVipBtn = (TextView) finder.castView(view, R.id.join_vip_btn, "field 'vJoinVipBtn'");
    // The mask is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.join_vip_btn_mask, "field 'vJoinVipBtnMask'");
    target.vJoinVipBtnMask = view;
    view = finder.findRequiredView(source, R.id.speed_seek_bar1, "field 'vSpeedSeekBar1'");
    target.vSpeedSeekBar1 = (VerticalControlWrapper) finder.castView(view, R.id.speed_seek_bar1, "field 'vSpeedSeekBar1'");
    view = finder.findRequiredView(source, R.id.speed_img_icon1, "field 'vSpeedImgIcon1' and method 'onSpeedControlIconClicked'");
    target.vSpeedImgIcon1 = (ImageView) finder.castView(view, R.id.speed_img_icon1, "field 'vSpeedImgIcon1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedControlIconClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.speed_seek_bar2, "field 'vSpeedSeekBar2'");
    target.vSpeedSeekBar2 = (VerticalControlWrapper) finder.castView(view, R.id.speed_seek_bar2, "field 'vSpeedSeekBar2'");
    view = finder.findRequiredView(source, R.id.speed_img_icon2, "field 'vSpeedImgIcon2' and method 'onSpeedControlIconClicked'");
    target.vSpeedImgIcon2 = (ImageView) finder.castView(view, R.id.speed_img_icon2, "field 'vSpeedImgIcon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedControlIconClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.speed_seek_bar3, "field 'vSpeedSeekBar3'");
    target.vSpeedSeekBar3 = (VerticalControlWrapper) finder.castView(view, R.id.speed_seek_bar3, "field 'vSpeedSeekBar3'");
    view = finder.findRequiredView(source, R.id.speed_img_icon3, "field 'vSpeedImgIcon3' and method 'onSpeedControlIconClicked'");
    target.vSpeedImgIcon3 = (ImageView) finder.castView(view, R.id.speed_img_icon3, "field 'vSpeedImgIcon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedControlIconClicked(p0);
      }
    });
    // Volume bars are VerticalSeekBar, while pitch and speed bars are VerticalControlWrapper, and
    // the activity styles and listens to the two types through different methods.
    view = finder.findRequiredView(source, R.id.volume_seek_bar1, "field 'vVolumeSeekBar1'");
    target.vVolumeSeekBar1 = (VerticalSeekBar) finder.castView(view, R.id.volume_seek_bar1, "field 'vVolumeSeekBar1'");
    view = finder.findRequiredView(source, R.id.volume_img_icon1, "field 'vVolumeImgIcon1' and method 'onVolumeControlIconClicked'");
    target.vVolumeImgIcon1 = (ImageView) finder.castView(view, R.id.volume_img_icon1, "field 'vVolumeImgIcon1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVolumeControlIconClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.volume_seek_bar2, "field 'vVolumeSeekBar2'");
    target.vVolumeSeekBar2 = (VerticalSeekBar) finder.castView(view, R.id.volume_seek_bar2, "field 'vVolumeSeekBar2'");
    view = finder.findRequiredView(source, R.id.volume_img_icon2, "field 'vVolumeImgIcon2' and method 'onVolumeControlIconClicked'");
    target.vVolumeImgIcon2 = (ImageView) finder.castView(view, R.id.volume_img_icon2, "field 'vVolumeImgIcon2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVolumeControlIconClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.volume_seek_bar3, "field 'vVolumeSeekBar3'");
    target.vVolumeSeekBar3 = (VerticalSeekBar) finder.castView(view, R.id.volume_seek_bar3, "field 'vVolumeSeekBar3'");
    view = finder.findRequiredView(source, R.id.volume_img_icon3, "field 'vVolumeImgIcon3' and method 'onVolumeControlIconClicked'");
    target.vVolumeImgIcon3 = (ImageView) finder.castView(view, R.id.volume_img_icon3, "field 'vVolumeImgIcon3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVolumeControlIconClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_3d, "field 'v3DEffectList'");
    target.v3DEffectList = (RecyclerView) finder.castView(view, R.id.list_3d, "field 'v3DEffectList'");
    // The background is bound only for its click. No field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.bg, "method 'onClickBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickBg takes no argument, so the clicked view is dropped.
        target.onClickBg();
      }
    });
  }

  /**
   * Nulls every field that bind stored, in the same order. Click listeners already placed on the
   * views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.vPitchSeekBar1 = null;
    target.vPitchImgIcon1 = null;
    target.vPitchSeekBar2 = null;
    target.vPitchImgIcon2 = null;
    target.vPitchSeekBar3 = null;
    target.vPitchImgIcon3 = null;
    target.vVipTipLayout = null;
    target.vVipTipBg = null;
    target.vJoinVipBtn = null;
    target.vJoinVipBtnMask = null;
    target.vSpeedSeekBar1 = null;
    target.vSpeedImgIcon1 = null;
    target.vSpeedSeekBar2 = null;
    target.vSpeedImgIcon2 = null;
    target.vSpeedSeekBar3 = null;
    target.vSpeedImgIcon3 = null;
    target.vVolumeSeekBar1 = null;
    target.vVolumeImgIcon1 = null;
    target.vVolumeSeekBar2 = null;
    target.vVolumeImgIcon2 = null;
    target.vVolumeSeekBar3 = null;
    target.vVolumeImgIcon3 = null;
    target.v3DEffectList = null;
  }
}
