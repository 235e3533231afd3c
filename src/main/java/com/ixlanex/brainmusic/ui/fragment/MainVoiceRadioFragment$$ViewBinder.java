/*
 * Looks up three views by id in a source view, casts them into the fragment's fields, and nulls
 * those fields on unbind.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MainVoiceRadioFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.MainVoiceRadioFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field given here.
    view = finder.findRequiredView(source, R.id.rv, "field 'rvVoiceNoise'");
    target.rvVoiceNoise = finder.castView(view, R.id.rv, "field 'rvVoiceNoise'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_tags, "field 'rvTags'");
    target.rvTags = finder.castView(view, R.id.rv_tags, "field 'rvTags'");
  }

  @Override public void unbind(T target) {
    // After unbind the fragment's view fields are null until bound again.
    target.rvVoiceNoise = null;
    target.refreshLayout = null;
    target.rvTags = null;
  }
}
