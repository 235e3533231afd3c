/*
 * Binds the two views of MainVoiceHumanFragment by id. R.id.rv goes into rvVoiceNoise and
 * R.id.refresh_layout into refreshLayout, each found on the source and then cast to the field's
 * type. ButterKnife fails with an error naming the field if either view is absent. unbind sets
 * both fields back to null.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class MainVoiceHumanFragment$$ViewBinder<T extends MainVoiceHumanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'rvVoiceNoise'");
    target.rvVoiceNoise = (MyRecyclerView) finder.castView(view, R.id.rv, "field 'rvVoiceNoise'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (StressRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvVoiceNoise = null;
    target.refreshLayout = null;
  }
}
