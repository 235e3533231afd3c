/*
 * Binds the recommend fragment's layout to its fields and click handlers. bind looks up each
 * required view by resource id in the source, casts it to the field's declared type and assigns
 * it, then attaches debounced click listeners that call the fragment's reload and tag-toggle
 * methods. unbind nulls the same seven fields so the fragment no longer holds views from a
 * destroyed layout.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_recommend, "field 'refreshRecommend'");
    target.refreshRecommend = finder.castView(view, R.id.refresh_recommend, "field 'refreshRecommend'");
    view = finder.findRequiredView(source, R.id.rv_music_brain_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_music_brain_recommend, "field 'rvRecommend'");
    // The empty-view text is both stored in a field and given a click listener, so this one lookup
    // serves both uses; the description string names both for the error the Finder reports when
    // the view is missing.
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew' and method 'onClickReload'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickReload();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    view = finder.findRequiredView(source, R.id.rv_tag, "field 'rvTag'");
    target.rvTag = finder.castView(view, R.id.rv_tag, "field 'rvTag'");
    view = finder.findRequiredView(source, R.id.img_tags_more, "field 'imgTagsMore'");
    target.imgTagsMore = finder.castView(view, R.id.img_tags_more, "field 'imgTagsMore'");
    view = finder.findRequiredView(source, R.id.vp_empty, "field 'vpEmpty'");
    target.vpEmpty = finder.castView(view, R.id.vp_empty, "field 'vpEmpty'");
    // layout_tags_more is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_tags_more, "method 'onClickToggleTagLayoutManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickToggleTagLayoutManager();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.refreshRecommend = null;
    target.rvRecommend = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
    target.rvTag = null;
    target.imgTagsMore = null;
    target.vpEmpty = null;
  }
}
