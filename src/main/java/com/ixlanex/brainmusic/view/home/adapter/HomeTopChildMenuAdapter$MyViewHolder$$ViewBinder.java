/*
 * Connects a HomeTopChildMenuAdapter.MyViewHolder to its grid cell. bind finds iv_icon, tv_title
 * and tv_signed_day in the source, stores them in mImageView, mTextView and mSignedDayTextView,
 * and fails if any id is missing; unbind sets all three back to null.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeTopChildMenuAdapter$MyViewHolder$$ViewBinder<T extends HomeTopChildMenuAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_icon, "field 'mImageView'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.tv_title, "field 'mTextView'");

    view = finder.findRequiredView(source, R.id.tv_signed_day, "field 'mSignedDayTextView'");
    target.mSignedDayTextView = finder.castView(view, R.id.tv_signed_day, "field 'mSignedDayTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mSignedDayTextView = null;
  }
}
