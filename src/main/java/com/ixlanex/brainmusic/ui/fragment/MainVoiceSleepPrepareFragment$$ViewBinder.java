/*
 * Binds the fragment's two view fields to the views with ids rv and refresh_layout found in a
 * given source, and clears both on unbind. bind has to run before either field is read.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class MainVoiceSleepPrepareFragment$$ViewBinder<T extends MainVoiceSleepPrepareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name goes into that failure message.
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'rvVoiceNoise'");
    target.rvVoiceNoise = (MyRecyclerView) finder.castView(view, R.id.rv, "field 'rvVoiceNoise'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (StressRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops references to the destroyed view hierarchy while the fragment
    // itself lives on.
    target.rvVoiceNoise = null;
    target.refreshLayout = null;
  }
}
