/*
 * Wires the quality screen's clickable views to the activity. bind looks up seven views in the
 * given source and attaches a click listener to each. The back control calls goBack. The six
 * quality rows, three without Wi‑Fi and three with, all call selectMusicQuality with the tapped
 * view, which then tells them apart by id. Nothing is stored on the target, so unbind has nothing
 * to release.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class MusicQualityActivity$$ViewBinder<T extends MusicQualityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks this id, so every
    // id looked up here must exist in the activity's layout.
    view = (View) finder.findRequiredView(source, R.id.itv_back, "method 'goBack'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap starts
    // one action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBack();
      }
    });
    // Passing p0 matters because selectMusicQuality switches on its id to learn which of the six
    // rows was tapped.
    view = (View) finder.findRequiredView(source, R.id.rl_no_wifi_item_hres, "method 'selectMusicQuality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMusicQuality(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_item_no_wifi_sq, "method 'selectMusicQuality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMusicQuality(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_item_no_wifi_hq, "method 'selectMusicQuality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMusicQuality(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_wifi_item_hres, "method 'selectMusicQuality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMusicQuality(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_item_wifi_sq, "method 'selectMusicQuality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMusicQuality(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_item_wifi_hq, "method 'selectMusicQuality'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMusicQuality(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
