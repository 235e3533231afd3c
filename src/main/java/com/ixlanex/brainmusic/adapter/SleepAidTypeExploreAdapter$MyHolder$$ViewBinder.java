package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * Binds the background, name and image of item_sleep_aid_explore_more. Each id is required by
 * findRequiredView.
 */
public class SleepAidTypeExploreAdapter$MyHolder$$ViewBinder<T extends SleepAidTypeExploreAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This RoundCornerRelativeLayout comes from com.priteza.fenroren.library.view.
    view = finder.findRequiredView(source, R.id.rcrl_sleep_aid_explore_bg, "field 'mBackgroundRoundCornerRelativeLayout'");
    target.mBackgroundRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_sleep_aid_explore_bg, "field 'mBackgroundRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_sleep_aid_explore_name, "field 'mNameTextView'");
    target.mNameTextView = (TextView) finder.castView(view, R.id.tv_sleep_aid_explore_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.iv_explore, "field 'mImageView'");
    target.mImageView = (ImageView) finder.castView(view, R.id.iv_explore, "field 'mImageView'");
  }

  /**
   * Clears the three view references.
   */
  @Override
  public void unbind(T target) {
    target.mBackgroundRoundCornerRelativeLayout = null;
    target.mNameTextView = null;
    target.mImageView = null;
  }
}
