/*
 * Binds the views of MainVoiceTypeFragment's layout to its fields and wires its tab click
 * handlers, then clears those fields again on unbind. bind looks up each view by id in source
 * through the Finder and casts it to the field's type. For each of the five layout_tag containers,
 * it also attaches a click listener that forwards to target.onViewClicked. unbind nulls the same
 * seventeen fields, so the fragment's bound views must not be touched after it runs.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class MainVoiceTypeFragment$$ViewBinder<T extends com.ixlanex.brainmusic.ui.fragment.MainVoiceTypeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
   * instead of leaving a null field. The quoted string names the field, and the method where there
   * is one, for that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag1, "field 'tvTag1'");
    // The lineTag fields are declared as plain View, so the found view is stored directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.line_tag1, "field 'lineTag1'");
    target.lineTag1 = view;
    // This one view serves two purposes: it is stored in layoutTag1 and it receives the click
    // listener, which is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.layout_tag1, "field 'layoutTag1' and method 'onViewClicked'");
    target.layoutTag1 = finder.castView(view, R.id.layout_tag1, "field 'layoutTag1'");
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked. All five
    // tab containers share that one method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.line_tag2, "field 'lineTag2'");
    target.lineTag2 = view;
    view = finder.findRequiredView(source, R.id.layout_tag2, "field 'layoutTag2' and method 'onViewClicked'");
    target.layoutTag2 = finder.castView(view, R.id.layout_tag2, "field 'layoutTag2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tvTag3'");
    target.tvTag3 = finder.castView(view, R.id.tv_tag3, "field 'tvTag3'");
    view = finder.findRequiredView(source, R.id.line_tag3, "field 'lineTag3'");
    target.lineTag3 = view;
    view = finder.findRequiredView(source, R.id.layout_tag3, "field 'layoutTag3' and method 'onViewClicked'");
    target.layoutTag3 = finder.castView(view, R.id.layout_tag3, "field 'layoutTag3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag4, "field 'tvTag4'");
    target.tvTag4 = finder.castView(view, R.id.tv_tag4, "field 'tvTag4'");
    view = finder.findRequiredView(source, R.id.line_tag4, "field 'lineTag4'");
    target.lineTag4 = view;
    view = finder.findRequiredView(source, R.id.layout_tag4, "field 'layoutTag4' and method 'onViewClicked'");
    target.layoutTag4 = finder.castView(view, R.id.layout_tag4, "field 'layoutTag4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tag5, "field 'tvTag5'");
    target.tvTag5 = finder.castView(view, R.id.tv_tag5, "field 'tvTag5'");
    view = finder.findRequiredView(source, R.id.line_tag5, "field 'lineTag5'");
    target.lineTag5 = view;
    view = finder.findRequiredView(source, R.id.layout_tag5, "field 'layoutTag5' and method 'onViewClicked'");
    target.layoutTag5 = finder.castView(view, R.id.layout_tag5, "field 'layoutTag5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and the root layout are bound last and get no listeners here; page changes are
    // handled by the fragment itself.
    view = finder.findRequiredView(source, R.id.vp_voice_type, "field 'vpVoiceType'");
    target.vpVoiceType = finder.castView(view, R.id.vp_voice_type, "field 'vpVoiceType'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
  }

  /**
   * Only the field references are cleared. Click listeners set in bind stay on the views, so this
   * must run only when the views themselves are being discarded.
   */
  @Override
  public void unbind(T target) {
    target.tvTag1 = null;
    target.lineTag1 = null;
    target.layoutTag1 = null;
    target.tvTag2 = null;
    target.lineTag2 = null;
    target.layoutTag2 = null;
    target.tvTag3 = null;
    target.lineTag3 = null;
    target.layoutTag3 = null;
    target.tvTag4 = null;
    target.lineTag4 = null;
    target.layoutTag4 = null;
    target.tvTag5 = null;
    target.lineTag5 = null;
    target.layoutTag5 = null;
    target.vpVoiceType = null;
    target.root = null;
  }
}
