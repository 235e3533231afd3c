/*
 * Binds the five views of one search-result section row into a SearchAdapter.MyHolder, and clears
 * them again in unbind. ButterKnife runs bind when MyHolder's constructor calls ButterKnife.bind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SearchAdapter$MyHolder$$ViewBinder<T extends SearchAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated row, and the quoted field name
    // appears in that error. castView then checks that the view has the declared field type.
    view = finder.findRequiredView(source, R.id.tv_func_title, "field 'tvFuncTitle'");
    target.tvFuncTitle = (TextView) finder.castView(view, R.id.tv_func_title, "field 'tvFuncTitle'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.rv_list_child, "field 'rvListChild'");
    target.rvListChild = (RecyclerView) finder.castView(view, R.id.rv_list_child, "field 'rvListChild'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = (LinearLayout) finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (RelativeLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field assigned in bind, so the holder stops referencing the row's views.
    target.tvFuncTitle = null;
    target.tvMore = null;
    target.rvListChild = null;
    target.layoutMore = null;
    target.layoutTitle = null;
  }
}
