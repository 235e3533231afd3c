/*
 * Binds the two TextViews of a phone-wake row into RecordDayPhoneWakeAdapter.MyHolder, failing
 * with the field name if an id is missing or has the wrong view type, and nulls them on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class RecordDayPhoneWakeAdapter$MyHolder$$ViewBinder<T extends RecordDayPhoneWakeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
  }

  @Override public void unbind(T target) {
    target.tvItem = null;
    target.tvData = null;
  }
}
