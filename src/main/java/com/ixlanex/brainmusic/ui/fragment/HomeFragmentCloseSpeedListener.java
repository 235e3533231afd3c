/*
 * Forwards every frame of a ValueAnimator to HomeFragment.onCloseSpeedUpdate, passing the animator
 * and the RelativeLayout.LayoutParams captured at creation. The same params object goes out on
 * every frame, and create is the only way to build one because the constructor is private.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

final class HomeFragmentCloseSpeedListener implements ValueAnimator.AnimatorUpdateListener {
  private final HomeFragment fragment;
  private final RelativeLayout.LayoutParams params;

  private HomeFragmentCloseSpeedListener(HomeFragment fragment,
      RelativeLayout.LayoutParams params) {
    this.fragment = fragment;
    this.params = params;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    fragment.onCloseSpeedUpdate(params, valueAnimator);
  }

  public static ValueAnimator.AnimatorUpdateListener create(HomeFragment fragment,
      RelativeLayout.LayoutParams params) {
    return new HomeFragmentCloseSpeedListener(fragment, params);
  }
}
