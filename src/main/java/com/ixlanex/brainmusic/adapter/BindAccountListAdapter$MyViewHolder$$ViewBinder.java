/*
 * Attaches a bind-account row's icon, action text, info text, clickable layout, gap view and
 * recommend label to a MyViewHolder by resource id, and unbind nulls all six of them.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class BindAccountListAdapter$MyViewHolder$$ViewBinder<T extends BindAccountListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is absent from the row layout, naming the quoted field.
    view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.imgIcon = (MyImageView) finder.castView(view, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = (TextView) finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'");
    target.layoutItem = (RelativeLayout) finder.castView(view, R.id.layout_item, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.view_gap, "field 'viewGap'");
    // The gap view is kept as a plain View without a cast.
    target.viewGap = view;
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'");
    target.tvRecommend = (TextView) finder.castView(view, R.id.tv_recommend, "field 'tvRecommend'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the holder releases the row views.
    target.imgIcon = null;
    target.tvAction = null;
    target.tvInfo = null;
    target.layoutItem = null;
    target.viewGap = null;
    target.tvRecommend = null;
  }
}
