/*
 * Fills the six widgets of a point-record row. bind finds each view by resource id in the source
 * and casts it into the holder field of the same role: the icon, title, points and date views,
 * plus the shipping-state text and the order link. unbind then sets all six fields back to null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class PointRecordAdapter$MyHolder$$ViewBinder<T extends PointRecordAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_record_icon, "field 'imgRecordIcon'");
    target.imgRecordIcon = finder.castView(view, R.id.img_record_icon, "field 'imgRecordIcon'");
    view = finder.findRequiredView(source, R.id.tv_record_title, "field 'tvRecordTitle'");
    target.tvRecordTitle = finder.castView(view, R.id.tv_record_title, "field 'tvRecordTitle'");
    view = finder.findRequiredView(source, R.id.tv_record_point, "field 'tvRecordPoint'");
    target.tvRecordPoint = finder.castView(view, R.id.tv_record_point, "field 'tvRecordPoint'");
    view = finder.findRequiredView(source, R.id.tv_record_date, "field 'tvRecordDate'");
    target.tvRecordDate = finder.castView(view, R.id.tv_record_date, "field 'tvRecordDate'");
    // The state and order views are filled for every row, even though the adapter shows them only
    // for some records, so the row layout must contain both ids.
    view = finder.findRequiredView(source, R.id.tv_good_state, "field 'tvGoodState'");
    target.tvGoodState = finder.castView(view, R.id.tv_good_state, "field 'tvGoodState'");
    view = finder.findRequiredView(source, R.id.tv_show_order, "field 'tvShowOrder'");
    target.tvShowOrder = finder.castView(view, R.id.tv_show_order, "field 'tvShowOrder'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, so the holder keeps no views after unbinding.
    target.imgRecordIcon = null;
    target.tvRecordTitle = null;
    target.tvRecordPoint = null;
    target.tvRecordDate = null;
    target.tvGoodState = null;
    target.tvShowOrder = null;
  }
}
