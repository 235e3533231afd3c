/*
 * Looks up the required history title TextView by id, casts it into the holder's field and fails
 * with the field name if the id is missing. Unbind nulls that field so the holder drops its view
 * reference.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SearchPlayHistoryListAdapter$MyHolder$$ViewBinder<T extends SearchPlayHistoryListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_history_item_title, "field 'tvHistoryItemTitle'");
    target.tvHistoryItemTitle = finder.castView(view, R.id.tv_history_item_title, "field 'tvHistoryItemTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvHistoryItemTitle = null;
  }
}
