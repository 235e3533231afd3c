/*
 * Looks up R.id.rv and R.id.refresh_layout on the source and assigns them to rvVoiceNoise and
 * refreshLayout of MainVoiceNoiseFragment, cast to the declared types. A missing view makes
 * ButterKnife fail with the field named in the error. unbind clears both fields.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class MainVoiceNoiseFragment$$ViewBinder<T extends MainVoiceNoiseFragment> implements ButterKnife.ViewBinder<T> {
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
