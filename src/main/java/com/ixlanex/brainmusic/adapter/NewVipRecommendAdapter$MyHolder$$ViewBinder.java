/*
 * Binds the three views of a NewVipRecommendAdapter.MyHolder row by resource id through
 * ButterKnife, and clears them again on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class NewVipRecommendAdapter$MyHolder$$ViewBinder<T extends NewVipRecommendAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the row layout must contain img_bg, tv_recommend_title and
   * tv_recommend_desc. The quoted string names the field in the error raised when one of them is
   * absent.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.imgBg = (SDRoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'"), R.id.img_bg, "field 'imgBg'");
    target.tvRecommendTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'"), R.id.tv_recommend_title, "field 'tvRecommendTitle'");
    target.tvRecommendDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_desc, "field 'tvRecommendDesc'"), R.id.tv_recommend_desc, "field 'tvRecommendDesc'");
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views.
   */
  @Override
  public void unbind(T target) {
    target.imgBg = null;
    target.tvRecommendTitle = null;
    target.tvRecommendDesc = null;
  }
}
