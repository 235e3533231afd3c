/*
 * Binds the wake-record row holder's time and length text fields to their views, failing in
 * findRequiredView if either id is absent, and nulls both fields on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class RecordDayPhoneWakeAdapterV2$MyHolder$$ViewBinder<T extends RecordDayPhoneWakeAdapterV2.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.<TextView>castView(view, R.id.tv_item, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.<TextView>castView(view, R.id.tv_data, "field 'tvData'");
  }

  @Override
  public void unbind(T target) {
    target.tvItem = null;
    target.tvData = null;
  }
}
