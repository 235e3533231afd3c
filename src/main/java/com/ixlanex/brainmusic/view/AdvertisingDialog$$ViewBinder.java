/*
 * Binds AdvertisingDialog's image, close area and image container by resource id. Taps on the
 * image and on the close area go to the same onViewClicked(View) handler, which tells them apart
 * by the clicked view's id. unbind clears the three fields.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

public class AdvertisingDialog$$ViewBinder<T extends AdvertisingDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
    target.imgAd = finder.castView(view, R.id.img_ad, "field 'imgAd'");
    // The tapped view is passed through so onViewClicked can switch on its id; debouncing keeps
    // quick repeated taps from firing it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
    target.layoutClose = finder.castView(view, R.id.layout_close, "field 'layoutClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container gets no listener; it is only bound as a field.
    view = finder.findRequiredView(source, R.id.layout_ad_img, "field 'layoutAdImg'");
    target.layoutAdImg = finder.castView(view, R.id.layout_ad_img, "field 'layoutAdImg'");
  }

  @Override
  public void unbind(T target) {
    target.imgAd = null;
    target.layoutClose = null;
    target.layoutAdImg = null;
  }
}
