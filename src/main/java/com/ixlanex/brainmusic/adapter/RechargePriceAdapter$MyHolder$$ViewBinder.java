/*
 * Wires the tvRecommend, tvVipMode, tvPrice and layoutBg fields of RechargePriceAdapter's holder
 * to their views by id, failing bind if any id is missing, and sets all four back to null on
 * unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

public class RechargePriceAdapter$MyHolder$$ViewBinder<T extends com.ixlanex.brainmusic.adapter.RechargePriceAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_vip_mode, "field 'tvVipMode'");
    target.tvVipMode = finder.castView(view, R.id.tv_vip_mode, "field 'tvVipMode'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // layoutBg is cast to MyRelativeLayout, the view whose background the adapter swaps between
    // the checked and default shapes.
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
  }

  @Override public void unbind(T target) {
    target.tvRecommend = null;
    target.tvVipMode = null;
    target.tvPrice = null;
    target.layoutBg = null;
  }
}
