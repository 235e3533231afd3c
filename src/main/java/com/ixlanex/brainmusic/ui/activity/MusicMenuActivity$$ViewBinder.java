/*
 * Connects MusicMenuActivity to its layout by looking up the list, background and cover views, and
 * sends clicks on the back control to goBack; unbind sets the three view fields back to null.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class MusicMenuActivity$$ViewBinder<T extends MusicMenuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when an id is missing from the inflated layout, so
    // rv_menu, vbg, v_cover and rcrl_back must all exist in activity_music_menu.
    view = finder.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'");
    target.rvMenu = finder.castView(view, R.id.rv_menu, "field 'rvMenu'");
    view = finder.findRequiredView(source, R.id.vbg, "field 'vBg'");
    target.vBg = finder.castView(view, R.id.vbg, "field 'vBg'");
    view = finder.findRequiredView(source, R.id.v_cover, "field 'coverView'");
    target.coverView = view;
    view = finder.findRequiredView(source, R.id.rcrl_back, "method 'goBack'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back calls goBack
    // once instead of finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvMenu = null;
    target.vBg = null;
    target.coverView = null;
  }
}
