/*
 * Binds RecommendTagAdapter's holder: tvTag is cast to TextView, while viewUnderLine is kept as a
 * plain View because the adapter only changes its visibility. unbind clears both.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class RecommendTagAdapter$MyViewHolder$$ViewBinder<T extends com.ixlanex.brainmusic.adapter.RecommendTagAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.view_underline, "field 'viewUnderLine'");
    target.viewUnderLine = view;
  }

  @Override public void unbind(T target) {
    target.tvTag = null;
    target.viewUnderLine = null;
  }
}
