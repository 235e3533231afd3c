/*
 * Connects an Effect3DSettingActivity to its inflated layout. bind looks up eighteen views by id
 * and stores each one in the matching field of the target. It also attaches click listeners: the
 * five mood images and five mood labels all call onClickMood with the clicked view, and the title
 * back view calls onClickClose. unbind clears the same eighteen fields. bind must run before the
 * activity touches any bound field, and the activity calls it through ButterKnife.bind in
 * onCreate.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class Effect3DSettingActivity$$ViewBinder<T extends Effect3DSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the activity or view that the Finder searches. findRequiredView fails with the
   * quoted description instead of returning null when an id is absent, so a layout missing any of
   * these ids fails here rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View reference is both stored in the field and given the listener, so the field and
    // the click target are one object. The listener captures the final target, so clicks reach
    // this activity instance.
    view = finder.findRequiredView(source, R.id.img_3d_mood1, "field 'img3dMood1' and method 'onClickMood'");
    target.img3dMood1 = finder.castView(view, R.id.img_3d_mood1, "field 'img3dMood1'");
    // DebouncingOnClickListener forwards to doClick and drops further debounced clicks until the
    // main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onClickMood switches on its id, so the image and the label of
        // the same mood select the same level.
        target.onClickMood(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_3d_mood2, "field 'img3dMood2' and method 'onClickMood'");
    target.img3dMood2 = finder.castView(view, R.id.img_3d_mood2, "field 'img3dMood2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_3d_mood3, "field 'img3dMood3' and method 'onClickMood'");
    target.img3dMood3 = finder.castView(view, R.id.img_3d_mood3, "field 'img3dMood3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_3d_mood4, "field 'img3dMood4' and method 'onClickMood'");
    target.img3dMood4 = finder.castView(view, R.id.img_3d_mood4, "field 'img3dMood4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_3d_mood5, "field 'img3dMood5' and method 'onClickMood'");
    target.img3dMood5 = finder.castView(view, R.id.img_3d_mood5, "field 'img3dMood5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    // Labels get the same handler as the images, so tapping either the picture or its text selects
    // that mood.
    view = finder.findRequiredView(source, R.id.tv_3d_mood1, "field 'tvMood1' and method 'onClickMood'");
    target.tvMood1 = finder.castView(view, R.id.tv_3d_mood1, "field 'tvMood1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3d_mood2, "field 'tvMood2' and method 'onClickMood'");
    target.tvMood2 = finder.castView(view, R.id.tv_3d_mood2, "field 'tvMood2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3d_mood3, "field 'tvMood3' and method 'onClickMood'");
    target.tvMood3 = finder.castView(view, R.id.tv_3d_mood3, "field 'tvMood3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3d_mood4, "field 'tvMood4' and method 'onClickMood'");
    target.tvMood4 = finder.castView(view, R.id.tv_3d_mood4, "field 'tvMood4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3d_mood5, "field 'tvMood5' and method 'onClickMood'");
    target.tvMood5 = finder.castView(view, R.id.tv_3d_mood5, "field 'tvMood5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMood(p0);
      }
    });
    // From here on the views are bound without listeners; the activity only reads or styles them.
    view = finder.findRequiredView(source, R.id.tv_3d_introduce, "field 'tv3dIntroduce'");
    target.tv3dIntroduce = finder.castView(view, R.id.tv_3d_introduce, "field 'tv3dIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    view = finder.findRequiredView(source, R.id.layout_img_3d_switch, "field 'layoutSiwtch'");
    target.layoutSiwtch = finder.castView(view, R.id.layout_img_3d_switch, "field 'layoutSiwtch'");
    view = finder.findRequiredView(source, R.id.bg_mood1, "field 'bgMood1'");
    target.bgMood1 = finder.castView(view, R.id.bg_mood1, "field 'bgMood1'");
    view = finder.findRequiredView(source, R.id.bg_mood2, "field 'bgMood2'");
    target.bgMood2 = finder.castView(view, R.id.bg_mood2, "field 'bgMood2'");
    view = finder.findRequiredView(source, R.id.bg_mood3, "field 'bgMood3'");
    target.bgMood3 = finder.castView(view, R.id.bg_mood3, "field 'bgMood3'");
    view = finder.findRequiredView(source, R.id.bg_mood4, "field 'bgMood4'");
    target.bgMood4 = finder.castView(view, R.id.bg_mood4, "field 'bgMood4'");
    view = finder.findRequiredView(source, R.id.bg_mood5, "field 'bgMood5'");
    target.bgMood5 = finder.castView(view, R.id.bg_mood5, "field 'bgMood5'");
    // The back view is looked up only to attach a listener, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  /**
   * Nulls every field set in bind so the target no longer holds its views. Listeners already set
   * on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.img3dMood1 = null;
    target.img3dMood2 = null;
    target.img3dMood3 = null;
    target.img3dMood4 = null;
    target.img3dMood5 = null;
    target.tvMood1 = null;
    target.tvMood2 = null;
    target.tvMood3 = null;
    target.tvMood4 = null;
    target.tvMood5 = null;
    target.tv3dIntroduce = null;
    target.tvTips = null;
    target.layoutSiwtch = null;
    target.bgMood1 = null;
    target.bgMood2 = null;
    target.bgMood3 = null;
    target.bgMood4 = null;
    target.bgMood5 = null;
  }
}
