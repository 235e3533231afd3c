/*
 * Binds the six views of a HomeCoaxListAdapter row to the holder's fields and clears them again.
 * ButterKnife.bind in the holder's constructor locates this class by name and runs bind on the
 * inflated row.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class HomeCoaxListAdapter$MyHolder$$ViewBinder<T extends com.ixlanex.brainmusic.adapter.HomeCoaxListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing under source.
    // castView fails with the same name when the view is not the field's type. Each of the six ids
    // must therefore exist in the row layout with a matching class.
    view = finder.findRequiredView(source, R.id.img_disc, "field 'imgDisc'");
    target.imgDisc = finder.castView(view, R.id.img_disc, "field 'imgDisc'");
    view = finder.findRequiredView(source, R.id.img_coax_item_cover, "field 'imgCoaxItemCover'");
    target.imgCoaxItemCover = finder.castView(view, R.id.img_coax_item_cover, "field 'imgCoaxItemCover'");
    view = finder.findRequiredView(source, R.id.layout_item_coax_cover, "field 'layoutItemCoaxCover'");
    target.layoutItemCoaxCover = finder.castView(view, R.id.layout_item_coax_cover, "field 'layoutItemCoaxCover'");
    view = finder.findRequiredView(source, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
    target.tvCoaxStarName = finder.castView(view, R.id.tv_coax_star_name, "field 'tvCoaxStarName'");
    view = finder.findRequiredView(source, R.id.tv_coax_star_intro, "field 'tvCoaxStarIntro'");
    target.tvCoaxStarIntro = finder.castView(view, R.id.tv_coax_star_intro, "field 'tvCoaxStarIntro'");
    view = finder.findRequiredView(source, R.id.layout_coax_bg, "field 'layoutCoaxBg'");
    target.layoutCoaxBg = finder.castView(view, R.id.layout_coax_bg, "field 'layoutCoaxBg'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the row's views.
   */
  @Override
  public void unbind(T target) {
    target.imgDisc = null;
    target.imgCoaxItemCover = null;
    target.layoutItemCoaxCover = null;
    target.tvCoaxStarName = null;
    target.tvCoaxStarIntro = null;
    target.layoutCoaxBg = null;
  }
}
