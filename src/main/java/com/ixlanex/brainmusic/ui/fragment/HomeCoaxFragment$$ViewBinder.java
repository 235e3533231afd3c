/*
 * ButterKnife binder for HomeCoaxFragment. bind looks up the required view R.id.rv in the source,
 * casts it and stores it in target.rv, and fails if the view is missing. unbind sets rv back to
 * null.
 */
package com.ixlanex.brainmusic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeCoaxFragment$$ViewBinder<T extends HomeCoaxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
  }
}
