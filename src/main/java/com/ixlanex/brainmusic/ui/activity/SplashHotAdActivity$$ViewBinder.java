/*
 * Binds the splash activity's view fields to views from its layout. bind looks up each required id
 * in the source, casts it where the field type is narrower than View, and stores it on the target.
 * unbind sets the same eight fields back to null so the activity no longer holds the views. bind
 * must run after the layout is set, since findRequiredView needs every id to exist.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenvitor.xinchao.libad.wiget.AdContainer;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets subclasses of SplashHotAdActivity reuse the same bindings.
 */
public class SplashHotAdActivity$$ViewBinder<T extends SplashHotAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description appears only in the error raised when the id is missing or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.layout_ad_pangolin, "field 'layoutAdPangolin'");
    target.layoutAdPangolin = (AdContainer) finder.castView(view, R.id.layout_ad_pangolin, "field 'layoutAdPangolin'");
    view = finder.findRequiredView(source, R.id.layout_splash_ad_mask, "field 'layoutSplashAdMask'");
    target.layoutSplashAdMask = view;
    view = finder.findRequiredView(source, R.id.img_splash_logo, "field 'imgSplashLogo'");
    target.imgSplashLogo = (ImageView) finder.castView(view, R.id.img_splash_logo, "field 'imgSplashLogo'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.id_bg_layout, "field 'id_bg_layout'");
    target.id_bg_layout = view;
    view = finder.findRequiredView(source, R.id.id_bg_color_iv, "field 'id_bg_color_iv'");
    target.id_bg_color_iv = (ImageView) finder.castView(view, R.id.id_bg_color_iv, "field 'id_bg_color_iv'");
    view = finder.findRequiredView(source, R.id.id_bg_logo_iv, "field 'id_bg_logo_iv'");
    target.id_bg_logo_iv = (ImageView) finder.castView(view, R.id.id_bg_logo_iv, "field 'id_bg_logo_iv'");
    view = finder.findRequiredView(source, R.id.id_bg_text_iv, "field 'id_bg_text_iv'");
    target.id_bg_text_iv = (ImageView) finder.castView(view, R.id.id_bg_text_iv, "field 'id_bg_text_iv'");
  }

  @Override
  public void unbind(T target) {
    target.layoutAdPangolin = null;
    target.layoutSplashAdMask = null;
    target.imgSplashLogo = null;
    target.mRootView = null;
    target.id_bg_layout = null;
    target.id_bg_color_iv = null;
    target.id_bg_logo_iv = null;
    target.id_bg_text_iv = null;
  }
}
