/*
 * Wires the six view fields of the play-list row holder to their views by resource id, and clears
 * them again on unbind. Each lookup goes through the finder. findRequiredView fails with the
 * quoted field description when the id is absent from the row. castView converts the found view to
 * the field's declared type. unbind sets all six fields to null, so the holder stops referencing
 * the row's views.
 */
package com.ixlanex.brainmusic.adapter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomePlayListAdapter$PlayListViewHolder$$ViewBinder<T extends HomePlayListAdapter.PlayListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, and only its cast result is stored on the
    // holder.
    View view;
    view = finder.findRequiredView(source, R.id.iv_blurry_bg, "field 'mBlurryImageView'");
    target.mBlurryImageView = finder.castView(view, R.id.iv_blurry_bg, "field 'mBlurryImageView'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverImageView'");
    target.mCoverImageView = finder.castView(view, R.id.iv_cover, "field 'mCoverImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'mSubTitleTextView'");
    target.mSubTitleTextView = finder.castView(view, R.id.tv_sub_title, "field 'mSubTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_total_time, "field 'mTotalTimeTextView'");
    target.mTotalTimeTextView = finder.castView(view, R.id.tv_total_time, "field 'mTotalTimeTextView'");
    view = finder.findRequiredView(source, R.id.rcrl_cover_bg, "field 'mRoundCornerRelativeLayout'");
    target.mRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_cover_bg, "field 'mRoundCornerRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mBlurryImageView = null;
    target.mCoverImageView = null;
    target.mTitleTextView = null;
    target.mSubTitleTextView = null;
    target.mTotalTimeTextView = null;
    target.mRoundCornerRelativeLayout = null;
  }
}
