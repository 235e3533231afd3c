/*
 * Connects the quality dialog's public view fields to its layout for ButterKnife. bind looks up
 * each id in the dialog's content, casts the view to the field's type and stores it, then wires a
 * debounced click on the outer area to dismissLayout. unbind clears the same fields, so the dialog
 * must be bound before any of these views are used.
 */
package com.ixlanex.brainmusic.ui.dialog;

import android.view.View;

import com.ixlanex.brainmusic.R;

public class SelectSoundQualityDialog$$ViewBinder<T extends com.ixlanex.brainmusic.ui.dialog.SelectSoundQualityDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the quoted field when its id is absent from
   * the inflated layout, so renaming an id or a field means changing the layout, this class and
   * these strings together. castView likewise fails if the view is not of the field's declared
   * type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lav, "field 'lottieAnimationView'");
    target.lottieAnimationView = finder.castView(view, R.id.lav, "field 'lottieAnimationView'");
    view = finder.findRequiredView(source, R.id.rl_item_hres, "field 'mHi_ResItem'");
    target.mHi_ResItem = finder.castView(view, R.id.rl_item_hres, "field 'mHi_ResItem'");
    view = finder.findRequiredView(source, R.id.itv_select_item_hres, "field 'mSelectHi_ResItem'");
    target.mSelectHi_ResItem = finder.castView(view, R.id.itv_select_item_hres, "field 'mSelectHi_ResItem'");
    view = finder.findRequiredView(source, R.id.rl_item_sq, "field 'mSQItem'");
    target.mSQItem = finder.castView(view, R.id.rl_item_sq, "field 'mSQItem'");
    view = finder.findRequiredView(source, R.id.itv_select_item_sq, "field 'mSelectSQItem'");
    target.mSelectSQItem = finder.castView(view, R.id.itv_select_item_sq, "field 'mSelectSQItem'");
    view = finder.findRequiredView(source, R.id.rl_item_hq, "field 'mHQItem'");
    target.mHQItem = finder.castView(view, R.id.rl_item_hq, "field 'mHQItem'");
    view = finder.findRequiredView(source, R.id.itv_select_item_hq, "field 'mSelectHQItem'");
    target.mSelectHQItem = finder.castView(view, R.id.itv_select_item_hq, "field 'mSelectHQItem'");
    view = finder.findRequiredView(source, R.id.iv_no_wifi_item_hres_vip, "field 'mHi_ResVipImageView'");
    target.mHi_ResVipImageView = finder.castView(view, R.id.iv_no_wifi_item_hres_vip, "field 'mHi_ResVipImageView'");
    view = finder.findRequiredView(source, R.id.iv_no_wifi_item_sq_vip, "field 'mSQVipImageView'");
    target.mSQVipImageView = finder.castView(view, R.id.iv_no_wifi_item_sq_vip, "field 'mSQVipImageView'");
    view = finder.findRequiredView(source, R.id.iv_item_sq_voice, "field 'mSQVoiceImageView'");
    target.mSQVoiceImageView = finder.castView(view, R.id.iv_item_sq_voice, "field 'mSQVoiceImageView'");
    view = finder.findRequiredView(source, R.id.iv_item_hq_vip, "field 'mHQVipImageView'");
    target.mHQVipImageView = finder.castView(view, R.id.iv_item_hq_vip, "field 'mHQVipImageView'");
    view = finder.findRequiredView(source, R.id.tv_realize_music_quality, "field 'mRealizeMusicQualityTextView'");
    target.mRealizeMusicQualityTextView = finder.castView(view, R.id.tv_realize_music_quality, "field 'mRealizeMusicQualityTextView'");
    view = finder.findRequiredView(source, R.id.rcrl_content, "field 'mContentRoundCornerRelativeLayout'");
    target.mContentRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_content, "field 'mContentRoundCornerRelativeLayout'");
    // The outer container has no field and only gets a click listener. DebouncingOnClickListener
    // ignores further clicks until the main thread has run again, so a quick double tap calls
    // dismissLayout once.
    view = finder.findRequiredView(source, R.id.rl_content, "method 'dismissLayout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.dismissLayout();
      }
    });
  }

  /**
   * Sets all thirteen fields bound above back to null. The click listener on the outer container
   * stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.lottieAnimationView = null;
    target.mHi_ResItem = null;
    target.mSelectHi_ResItem = null;
    target.mSQItem = null;
    target.mSelectSQItem = null;
    target.mHQItem = null;
    target.mSelectHQItem = null;
    target.mHi_ResVipImageView = null;
    target.mSQVipImageView = null;
    target.mSQVoiceImageView = null;
    target.mHQVipImageView = null;
    target.mRealizeMusicQualityTextView = null;
    target.mContentRoundCornerRelativeLayout = null;
  }
}
