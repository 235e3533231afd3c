/*
 * Connects a nap card's icon, duration text, title and rounded background to the holder's fields,
 * and clears them on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * Each field is found by id and cast to its declared type; a missing id makes binding fail with
 * the field named in the message.
 */
public class NapTypeAdapter$NapTypeViewHolder$$ViewBinder<T extends NapTypeAdapter.NapTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.iv_icon, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.tv_nap_time, "field 'mNapTimeTextView'");
    target.mNapTimeTextView = finder.castView(view, R.id.tv_nap_time, "field 'mNapTimeTextView'");
    view = finder.findRequiredView(source, R.id.tv_nap_title, "field 'mNapTitleTextView'");
    target.mNapTitleTextView = finder.castView(view, R.id.tv_nap_title, "field 'mNapTitleTextView'");
    view = finder.findRequiredView(source, R.id.rcrl, "field 'mBackgroundRoundCornerRelativeLayout'");
    target.mBackgroundRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl, "field 'mBackgroundRoundCornerRelativeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all four references so the holder no longer keeps the row views.
    target.mIconImageView = null;
    target.mNapTimeTextView = null;
    target.mNapTitleTextView = null;
    target.mBackgroundRoundCornerRelativeLayout = null;
  }
}
