/*
 * Connects the seven view fields of VipGoodAdapter.MyHolder to views inside an inflated item, and
 * clears them again. For each field, bind looks up the view by resource id with ButterKnife's
 * findRequiredView, so a missing id fails while binding instead of leaving a null field. It then
 * casts the view to the field's declared type. The quoted strings only name the field in those
 * error messages. unbind sets every field back to null so the holder drops its references to the
 * views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class VipGoodAdapter$MyHolder$$ViewBinder<T extends VipGoodAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The view with id tv_vip_mode is stored in the field tvVipName, so the id and field names
    // differ here.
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
    view = finder.findRequiredView(source, R.id.rcrl_tag, "field 'tagRoundCornerRelativeLayout'");
    target.tagRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_tag, "field 'tagRoundCornerRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvPrice = null;
    target.tvVipName = null;
    target.tvRecommend = null;
    target.tvPriceUnit = null;
    target.tvOriginPrice = null;
    target.layoutBg = null;
    target.tagRoundCornerRelativeLayout = null;
  }
}
