/*
 * Looks up tv_number in a password item view and stores it in the holder's tvNumber; unbind clears
 * it, and the lookup throws if the view is missing.
 */
package com.ixlanex.brainmusic.view;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HeartMessagePasswordView$PasswordAdapter$MyHolder$$ViewBinder<T extends HeartMessagePasswordView.PasswordAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
  }

  @Override public void unbind(T target) {
    target.tvNumber = null;
  }
}
