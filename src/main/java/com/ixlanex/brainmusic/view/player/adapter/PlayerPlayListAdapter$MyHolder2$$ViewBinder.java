/*
 * Binds the richer play-list row holder by first running the plain row binder and then filling the
 * three purchase item widgets and their container. unbind mirrors this order: the parent clears
 * the number, animation and title fields, then the four extra fields are nulled. One bind or
 * unbind call therefore covers every field of both holder levels.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

public class PlayerPlayListAdapter$MyHolder2$$ViewBinder<T extends PlayerPlayListAdapter.MyHolder2> extends PlayerPlayListAdapter$MyHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent fields are bound first, so tvNo, animPlayState and tvHname are set before the
    // extra widgets are looked up.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.item_no1, "field 'itemNo1'");
    target.itemNo1 = (PurchaseItemWiget) finder.castView(view, R.id.item_no1, "field 'itemNo1'");
    view = finder.findRequiredView(source, R.id.item_no2, "field 'itemNo2'");
    target.itemNo2 = (PurchaseItemWiget) finder.castView(view, R.id.item_no2, "field 'itemNo2'");
    view = finder.findRequiredView(source, R.id.item_no3, "field 'itemNo3'");
    target.itemNo3 = (PurchaseItemWiget) finder.castView(view, R.id.item_no3, "field 'itemNo3'");
    view = finder.findRequiredView(source, R.id.items, "field 'items'");
    target.items = (LinearLayout) finder.castView(view, R.id.items, "field 'items'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.itemNo1 = null;
    target.itemNo2 = null;
    target.itemNo3 = null;
    target.items = null;
  }
}
