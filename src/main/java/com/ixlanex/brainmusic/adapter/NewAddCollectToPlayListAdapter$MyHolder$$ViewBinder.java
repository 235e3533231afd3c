/*
 * Looks up each view of a MyHolder row by id and stores it in the holder's fields, then sets those
 * fields back to null on unbind. findRequiredView makes binding fail if any id is absent from the
 * row layout.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

public class NewAddCollectToPlayListAdapter$MyHolder$$ViewBinder<T extends com.ixlanex.brainmusic.adapter.NewAddCollectToPlayListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_check, "field 'iconCheck'");
    target.iconCheck = finder.castView(view, R.id.icon_check, "field 'iconCheck'");
    view = finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
    target.tvCollectTitle = finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
    // List order fixes which widget shows which preview item: index 0 is item_no1, and
    // onBindViewHolder fills the widgets front to back.
    target.itemWigets = ButterKnife.Finder.listOf(finder.<PurchaseItemWiget>findRequiredView(source, R.id.item_no1, "field 'itemWigets'"), finder.<PurchaseItemWiget>findRequiredView(source, R.id.item_no2, "field 'itemWigets'"), finder.<PurchaseItemWiget>findRequiredView(source, R.id.item_no3, "field 'itemWigets'"));
  }

  @Override
  public void unbind(T target) {
    target.iconCheck = null;
    target.tvCollectTitle = null;
    target.itemWigets = null;
  }
}
