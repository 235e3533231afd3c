/*
 * Connects the row views of a gift-card list item to the holder fields that its adapter fills, and
 * clears those fields again when the binding is released.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

/**
 * bind and unbind must cover the same seven fields, so a field added to the holder needs a lookup
 * here and a matching reset below.
 */
public class MineVipCardRecyclerAdapter$MyViewHolder$$ViewBinder<T extends MineVipCardRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Each field uses the same two steps: findRequiredView looks up the id in source and fails,
    // naming the field in its message, if the layout lacks it; castView then converts the view to
    // the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.img_already_used, "field 'imgAlreadyUsed'");
    target.imgAlreadyUsed = finder.castView(view, R.id.img_already_used, "field 'imgAlreadyUsed'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_go_h5, "field 'tvGoH5'");
    target.tvGoH5 = finder.castView(view, R.id.tv_go_h5, "field 'tvGoH5'");
    view = finder.findRequiredView(source, R.id.tv_go_share, "field 'tvGoShare'");
    target.tvGoShare = finder.castView(view, R.id.tv_go_share, "field 'tvGoShare'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the row views, so none of them outlive
    // the binding.
    target.imgAlreadyUsed = null;
    target.imgCover = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvGoH5 = null;
    target.tvGoShare = null;
    target.layoutMain = null;
  }
}
