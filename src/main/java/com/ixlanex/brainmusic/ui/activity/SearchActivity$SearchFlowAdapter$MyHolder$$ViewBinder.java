/*
 * ButterKnife binder for one chip of SearchFlowAdapter: bind finds tv_flow_title in the inflated
 * item view and stores it as tvFlowTitle, and unbind clears that field.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SearchActivity$SearchFlowAdapter$MyHolder$$ViewBinder<T extends SearchActivity.SearchFlowAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_flow_title, "field 'tvFlowTitle'");
    target.tvFlowTitle = finder.castView(view, R.id.tv_flow_title, "field 'tvFlowTitle'");
  }

  @Override public void unbind(T target) {
    target.tvFlowTitle = null;
  }
}
