package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * Binds the five views of item_sleep_aid_type. Every id is required, so the bind fails if any of
 * them is absent from the layout.
 */
public class SleepAidTypeAdapter$MyHolder$$ViewBinder<T extends SleepAidTypeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Background tile. The adapter sets its color from the model.
    view = finder.findRequiredView(source, R.id.rcrl_sleep_aid_bg, "field 'mBackgroundRoundCornerRelativeLayout'");
    target.mBackgroundRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_sleep_aid_bg, "field 'mBackgroundRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.tv_sleep_aid_name, "field 'mNameTextView'");
    target.mNameTextView = (TextView) finder.castView(view, R.id.tv_sleep_aid_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.miv, "field 'mMyImageView'");
    target.mMyImageView = (MyImageView) finder.castView(view, R.id.miv, "field 'mMyImageView'");
    // Cover over the image. The adapter shows it only in dark mode.
    view = finder.findRequiredView(source, R.id.rcrl_miv_cover, "field 'mImageViewCoverRoundCornerRelativeLayout'");
    target.mImageViewCoverRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_miv_cover, "field 'mImageViewCoverRoundCornerRelativeLayout'");
    // Cover over the background. In dark mode the adapter sets its height to the background's
    // measured height.
    view = finder.findRequiredView(source, R.id.rcrl_bg_cover, "field 'mBackgroundCoverRoundCornerRelativeLayout'");
    target.mBackgroundCoverRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView(view, R.id.rcrl_bg_cover, "field 'mBackgroundCoverRoundCornerRelativeLayout'");
  }

  /**
   * Nulls all five view references so the holder does not keep the layout.
   */
  @Override
  public void unbind(T target) {
    target.mBackgroundRoundCornerRelativeLayout = null;
    target.mNameTextView = null;
    target.mMyImageView = null;
    target.mImageViewCoverRoundCornerRelativeLayout = null;
    target.mBackgroundCoverRoundCornerRelativeLayout = null;
  }
}
