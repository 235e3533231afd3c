/*
 * Connects the view fields of VoiceGoodAdapter.MyHolder to the views of an inflated item, and
 * disconnects them. For each field, bind finds the view with ButterKnife's findRequiredView, which
 * throws when the id is absent, and castView converts it to the field's type. The quoted text
 * names the field in such errors. unbind sets every field back to null so the holder no longer
 * references views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class VoiceGoodAdapter$MyHolder$$ViewBinder<T extends VoiceGoodAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The id tv_vip_mode is stored in tvVipMode. VoiceGoodAdapter inflates item_vip_good, the same
    // layout the VIP holder binds.
    view = finder.findRequiredView(source, R.id.tv_vip_mode, "field 'tvVipMode'");
    target.tvVipMode = finder.castView(view, R.id.tv_vip_mode, "field 'tvVipMode'");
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

  /**
   * Clears exactly the seven fields that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.tvPrice = null;
    target.tvVipMode = null;
    target.tvRecommend = null;
    target.tvPriceUnit = null;
    target.tvOriginPrice = null;
    target.layoutBg = null;
    target.tagRoundCornerRelativeLayout = null;
  }
}
