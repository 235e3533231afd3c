/*
 * Connects the seven view fields of a BabyGoodAdapter.MyHolder to views looked up by id under a
 * source object, and releases them again. bind fetches each view with findRequiredView, which
 * throws when the id is missing, then casts it to the type of the field it is assigned to. The
 * quoted description names the target field for error messages. unbind nulls the same seven fields
 * so the holder stops referencing the views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class BabyGoodAdapter$MyHolder$$ViewBinder<T extends BabyGoodAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The id tv_vip_mode goes into the field tvVipName, so the description names the field rather
    // than the id.
    view = finder.findRequiredView(source, R.id.tv_vip_mode, "field 'tvVipName'");
    target.tvVipName = finder.castView(view, R.id.tv_vip_mode, "field 'tvVipName'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit'");
    target.tvPriceUnit = finder.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.layout_bg, "field 'layoutBg'");
    target.layoutBg = finder.castView(view, R.id.layout_bg, "field 'layoutBg'");
    // castView takes its target type from the assignment, here RoundCornerRelativeLayout.
    view = finder.findRequiredView(source, R.id.rcrl_tag, "field 'tagRoundCornerRelativeLayout'");
    target.tagRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_tag, "field 'tagRoundCornerRelativeLayout'");
  }

  @Override public void unbind(T target) {
    // Must clear exactly the fields that bind sets. A field set in bind but left out here would
    // keep its view referenced after unbind.
    target.tvPrice = null;
    target.tvVipName = null;
    target.tvRecommend = null;
    target.tvPriceUnit = null;
    target.tvOriginPrice = null;
    target.layoutBg = null;
    target.tagRoundCornerRelativeLayout = null;
  }
}
