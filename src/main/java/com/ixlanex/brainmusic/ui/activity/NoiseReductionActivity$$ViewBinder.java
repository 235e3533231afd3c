/*
 * Binds NoiseReductionActivity's rateView field to the rate_view id through ButterKnife. bind
 * throws if the view is missing or has another type, and unbind clears the field.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.CircleRateView;
import com.ixlanex.brainmusic.R;

public class NoiseReductionActivity$$ViewBinder<T extends NoiseReductionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rate_view, "field 'rateView'");
    target.rateView = finder.castView(view, R.id.rate_view, "field 'rateView'");
  }

  @Override public void unbind(T target) {
    target.rateView = null;
  }
}
