/*
 * Binds SoundLabPrepareActivity's views into its fields by id. bind looks up each of the six
 * required views and casts it to the field's type. For the back button and the sleep and attention
 * layouts, it also attaches a click listener that forwards the tapped view to onViewClicked.
 * unbind nulls the same six fields, so the activity's view fields are only usable between the two
 * calls.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SoundLabPrepareActivity$$ViewBinder<T extends SoundLabPrepareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error that ButterKnife's findRequiredView reports when
    // the id is absent from the layout, so a missing view fails at bind time instead of showing up
    // later as a null field.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once; onViewClicked tells the
    // three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.layout_type_sleep, "field 'layoutTypeSleep' and method 'onViewClicked'");
    target.layoutTypeSleep = finder.castView(view, R.id.layout_type_sleep, "field 'layoutTypeSleep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_type_attention, "field 'layoutTypeAttention' and method 'onViewClicked'");
    target.layoutTypeAttention = finder.castView(view, R.id.layout_type_attention, "field 'layoutTypeAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLabPrepareAll = finder.castView(finder.findRequiredView(source, R.id.layout_lab_prepare_all, "field 'layoutLabPrepareAll'"), R.id.layout_lab_prepare_all, "field 'layoutLabPrepareAll'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views; the click listeners set in
    // bind stay attached to the views themselves.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.layoutGeneralTitleBg = null;
    target.layoutTypeSleep = null;
    target.layoutTypeAttention = null;
    target.layoutLabPrepareAll = null;
  }
}
