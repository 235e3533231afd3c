/*
 * Fills the three TextView fields of an OfficialPlayListAdapter.MyHolder from a row view, and
 * clears them again. bind looks up each id through the ButterKnife finder, which fails with the
 * given field description if the view is missing, then casts the view to the field's type. unbind
 * nulls the same three fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class OfficialPlayListAdapter$MyHolder$$ViewBinder<T extends OfficialPlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTextView'");
    target.mNumTextView = finder.castView(view, R.id.tv_num, "field 'mNumTextView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.tv_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_music_num, "field 'mMusicNumTextView'");
    target.mMusicNumTextView = finder.castView(view, R.id.tv_music_num, "field 'mMusicNumTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mNumTextView = null;
    target.mTitleTextView = null;
    target.mMusicNumTextView = null;
  }
}
