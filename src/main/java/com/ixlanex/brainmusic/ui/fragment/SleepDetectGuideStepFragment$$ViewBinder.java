/*
 * Binds the three views of SleepDetectGuideStepFragment by id: bind looks up each required view in
 * the source, casts it to its field type and assigns it, and unbind clears the same fields.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlanex.brainmusic.R;

public class SleepDetectGuideStepFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.SleepDetectGuideStepFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.anim_img, "field 'vAnimImg'");
    target.vAnimImg = (LottieAnimationView) finder.castView(view, R.id.anim_img, "field 'vAnimImg'");
    view = finder.findRequiredView(source, R.id.title, "field 'vTitle'");
    target.vTitle = (TextView) finder.castView(view, R.id.title, "field 'vTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'vContent'");
    target.vContent = (TextView) finder.castView(view, R.id.content, "field 'vContent'");
  }

  @Override
  public void unbind(T target) {
    target.vAnimImg = null;
    target.vTitle = null;
    target.vContent = null;
  }
}
