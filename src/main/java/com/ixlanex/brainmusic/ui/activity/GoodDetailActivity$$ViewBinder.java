/*
 * Looks up each view of GoodDetailActivity's layout by id, casts it and stores it in the
 * activity's package-visible fields. It also hooks three views' clicks to the activity's
 * exchangeGood, clickEmpty and goBack methods. bind must run before the activity touches any of
 * those fields, and unbind nulls them again afterwards.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.youth.banner.Banner;

public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field or method from the string argument when
   * the id is missing from the layout, and castView does the same when the view has the wrong
   * type. A layout change therefore fails here instead of as a later null pointer.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'mBanner'"), R.id.banner, "field 'mBanner'");
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    target.mMyImageView = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.miv, "field 'mMyImageView'"), R.id.miv, "field 'mMyImageView'");
    target.mEmptyTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyTextView'"), R.id.tv_empty, "field 'mEmptyTextView'");
    target.mRemainTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remain, "field 'mRemainTextView'"), R.id.tv_remain, "field 'mRemainTextView'");
    target.mIntegralTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_integral, "field 'mIntegralTextView'"), R.id.tv_integral, "field 'mIntegralTextView'");
    target.mTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'mTitleTextView'"), R.id.tv_title_title, "field 'mTitleTextView'");
    target.mGoodNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_good_name, "field 'mGoodNameTextView'"), R.id.tv_good_name, "field 'mGoodNameTextView'");
    View view;
    // One lookup serves both the field and the click handler, so the button stored in
    // mExchangeGoodButton is the same view that triggers exchangeGood.
    view = (View) finder.findRequiredView(source, R.id.btn_exchange_good, "field 'mExchangeGoodButton' and method 'exchangeGood'");
    target.mExchangeGoodButton = (TextView) finder.castView(view, R.id.btn_exchange_good, "field 'mExchangeGoodButton'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not start two exchanges.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchangeGood();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyLinearLayout' and method 'clickEmpty'");
    target.mEmptyLinearLayout = (LinearLayout) finder.castView(view, R.id.layout_empty_view, "field 'mEmptyLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmpty();
      }
    });
    // The back arrow only needs a listener, so no field is kept for it.
    view = (View) finder.findRequiredView(source, R.id.tv_title_back, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBanner = null;
    target.mWebView = null;
    target.mMyImageView = null;
    target.mEmptyTextView = null;
    target.mRemainTextView = null;
    target.mIntegralTextView = null;
    target.mTitleTextView = null;
    target.mGoodNameTextView = null;
    target.mExchangeGoodButton = null;
    target.mEmptyLinearLayout = null;
  }
}
