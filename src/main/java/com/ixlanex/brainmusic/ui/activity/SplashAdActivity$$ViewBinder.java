/*
 * Binds SplashAdActivity's four views by id in bind and nulls them in unbind. Every view is
 * required, so a layout missing any of them fails at bind time, and none of them gets a click
 * listener.
 */
package com.ixlanex.brainmusic.ui.activity;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SplashAdActivity$$ViewBinder<T extends SplashAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutAdPangolin = finder.castView(finder.findRequiredView(source, R.id.layout_ad_pangolin, "field 'layoutAdPangolin'"), R.id.layout_ad_pangolin, "field 'layoutAdPangolin'");
    // The mask field is declared as a plain View, so the found view is assigned without a cast.
    target.layoutSplashAdMask = finder.findRequiredView(source, R.id.layout_splash_ad_mask, "field 'layoutSplashAdMask'");
    target.imgSplashLogo = finder.castView(finder.findRequiredView(source, R.id.img_splash_logo, "field 'imgSplashLogo'"), R.id.img_splash_logo, "field 'imgSplashLogo'");
    target.layoutVipNoAd = finder.castView(finder.findRequiredView(source, R.id.layout_vip_no_ad, "field 'layoutVipNoAd'"), R.id.layout_vip_no_ad, "field 'layoutVipNoAd'");
  }

  @Override
  public void unbind(T target) {
    target.layoutAdPangolin = null;
    target.layoutSplashAdMask = null;
    target.imgSplashLogo = null;
    target.layoutVipNoAd = null;
  }
}
