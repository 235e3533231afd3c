/*
 * Binds the title, go-set text, subtitle and completion image of an OptimalUseAdapter.MyViewHolder
 * row by resource id through ButterKnife, and nulls them on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class OptimalUseAdapter$MyViewHolder$$ViewBinder<T extends OptimalUseAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must hold tv_title, tv_go_set, tv_sub_title and
   * iv_complete. The quoted field name appears in the error if one is absent.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.mTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'"), R.id.tv_title, "field 'mTitleTextView'");
    target.mGoSetTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_go_set, "field 'mGoSetTextView'"), R.id.tv_go_set, "field 'mGoSetTextView'");
    target.mSubTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mSubTitleTextView'"), R.id.tv_sub_title, "field 'mSubTitleTextView'");
    target.mCompleteImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_complete, "field 'mCompleteImageView'"), R.id.iv_complete, "field 'mCompleteImageView'");
  }

  /**
   * Releases the four view references taken in bind.
   */
  @Override
  public void unbind(T target) {
    target.mTitleTextView = null;
    target.mGoSetTextView = null;
    target.mSubTitleTextView = null;
    target.mCompleteImageView = null;
  }
}
