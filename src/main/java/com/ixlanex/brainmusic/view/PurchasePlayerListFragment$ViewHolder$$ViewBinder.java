/*
 * Wires the purchase-list row holder to its layout: bind looks up each of the eight row views by
 * id in the source view, casts it to the field's type and assigns it, and unbind clears the same
 * eight fields so the holder drops its view references.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

public class PurchasePlayerListFragment$ViewHolder$$ViewBinder<T extends PurchasePlayerListFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, so a layout that lacks any of these ids fails at bind
    // time with the quoted field name in the message instead of leaving a null field; castView
    // likewise names the field when the view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_pcrtitile, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_pcrtitile, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.item_no1, "field 'itemNo1'");
    target.itemNo1 = finder.castView(view, R.id.item_no1, "field 'itemNo1'");
    view = finder.findRequiredView(source, R.id.item_no2, "field 'itemNo2'");
    target.itemNo2 = finder.castView(view, R.id.item_no2, "field 'itemNo2'");
    view = finder.findRequiredView(source, R.id.item_no3, "field 'itemNo3'");
    target.itemNo3 = finder.castView(view, R.id.item_no3, "field 'itemNo3'");
    view = finder.findRequiredView(source, R.id.item_cons, "field 'item_cons'");
    target.item_cons = finder.castView(view, R.id.item_cons, "field 'item_cons'");
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'lottieAnimationView'");
    target.lottieAnimationView = finder.castView(view, R.id.anim_play_state, "field 'lottieAnimationView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set; after this the holder must be bound again before its views
    // are touched.
    target.tvPosition = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.itemNo1 = null;
    target.itemNo2 = null;
    target.itemNo3 = null;
    target.item_cons = null;
    target.lottieAnimationView = null;
  }
}
