/*
 * Finds the position and title text views of a play history row by id, casts them to TextView and
 * stores them in the holder; unbind clears both fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PlayHistoryListAdapter$MyHolder$$ViewBinder<T extends PlayHistoryListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id in the row layout makes findRequiredView fail with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = (TextView) finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_search_item, "field 'tvSearchItem'");
    target.tvSearchItem = (TextView) finder.castView(view, R.id.tv_search_item, "field 'tvSearchItem'");
  }

  @Override public void unbind(T target) {
    target.tvPosition = null;
    target.tvSearchItem = null;
  }
}
