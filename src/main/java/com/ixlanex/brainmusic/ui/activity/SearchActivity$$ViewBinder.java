/*
 * Connects the search screen's layout to SearchActivity for ButterKnife. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the activity.
 * It also attaches debounced click listeners that forward to five activity methods, and unbind
 * clears the 23 view fields. The fields are assigned directly, so they must stay non-private in
 * this package, and every id listed here must exist in the inflated layout or binding fails.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

/**
 * The bound T lets one binder fill SearchActivity or a subclass of it; only members declared on
 * SearchActivity are touched.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent, and castView fails when the view is not of the
   * field's type; the quoted text names the field or method in that error. One local view variable
   * is reused for every lookup, so each listener has to be attached right after its own lookup,
   * before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_top_bg_float, "field 'imgTopBgFloat'");
    target.imgTopBgFloat = finder.castView(view, R.id.img_top_bg_float, "field 'imgTopBgFloat'");
    view = finder.findRequiredView(source, R.id.img_search_float, "field 'imgSearchFloat'");
    target.imgSearchFloat = finder.castView(view, R.id.img_search_float, "field 'imgSearchFloat'");
    view = finder.findRequiredView(source, R.id.icon_play_history_float, "field 'iconPlayHistoryFloat' and method 'onClickCancel'");
    target.iconPlayHistoryFloat = finder.castView(view, R.id.icon_play_history_float, "field 'iconPlayHistoryFloat'");
    // DebouncingOnClickListener forwards clicks through doClick and drops clicks fired in quick
    // succession, so a double tap on this button does not run onClickCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search_float, "field 'layoutSearchFloat'");
    target.layoutSearchFloat = finder.castView(view, R.id.layout_search_float, "field 'layoutSearchFloat'");
    view = finder.findRequiredView(source, R.id.rv_list_assign, "field 'rvListAssign'");
    target.rvListAssign = finder.castView(view, R.id.rv_list_assign, "field 'rvListAssign'");
    view = finder.findRequiredView(source, R.id.rv_list_recommend_keywords, "field 'rvListRecommendKeywords'");
    target.rvListRecommendKeywords = finder.castView(view, R.id.rv_list_recommend_keywords, "field 'rvListRecommendKeywords'");
    view = finder.findRequiredView(source, R.id.img_search_ad, "field 'imgSearchAd'");
    target.imgSearchAd = finder.castView(view, R.id.img_search_ad, "field 'imgSearchAd'");
    view = finder.findRequiredView(source, R.id.rv_list_history_keywords, "field 'rvListHistoryKeywords'");
    target.rvListHistoryKeywords = finder.castView(view, R.id.rv_list_history_keywords, "field 'rvListHistoryKeywords'");
    view = finder.findRequiredView(source, R.id.et_search_text_float, "field 'etSearchTextFloat'");
    target.etSearchTextFloat = finder.castView(view, R.id.et_search_text_float, "field 'etSearchTextFloat'");
    view = finder.findRequiredView(source, R.id.rv_search_instant, "field 'rvSearchInstant'");
    target.rvSearchInstant = finder.castView(view, R.id.rv_search_instant, "field 'rvSearchInstant'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'");
    target.layoutRefresh = finder.castView(view, R.id.layout_refresh, "field 'layoutRefresh'");
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onClickSelectFuncBack'");
    target.iconBack = finder.castView(view, R.id.icon_back, "field 'iconBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSelectFuncBack();
      }
    });
    view = finder.findRequiredView(source, R.id.img_clear, "field 'imgClear'");
    target.imgClear = finder.castView(view, R.id.img_clear, "field 'imgClear'");
    // The field name and the layout id differ here: layoutSearchClear is found under layout_clear,
    // so renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.layout_clear, "field 'layoutSearchClear' and method 'onClickClearSearch'");
    target.layoutSearchClear = finder.castView(view, R.id.layout_clear, "field 'layoutSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClearSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_search_default, "field 'layoutSearchDefault'");
    target.layoutSearchDefault = finder.castView(view, R.id.layout_search_default, "field 'layoutSearchDefault'");
    // A click on this icon deletes all stored search history through clearSearchHistory.
    view = finder.findRequiredView(source, R.id.icon_clear_search_history, "field 'iconClearSearchHistory' and method 'clearSearchHistory'");
    target.iconClearSearchHistory = finder.castView(view, R.id.icon_clear_search_history, "field 'iconClearSearchHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearSearchHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    target.tvEmptyViewAddNew = finder.castView(view, R.id.tv_empty_view_add_new, "field 'tvEmptyViewAddNew'");
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'");
    view = finder.findRequiredView(source, R.id.tv_empty_view_add_new_2, "field 'tvEmptyViewAddNew2'");
    target.tvEmptyViewAddNew2 = finder.castView(view, R.id.tv_empty_view_add_new_2, "field 'tvEmptyViewAddNew2'");
    view = finder.findRequiredView(source, R.id.layout_empty_view_2, "field 'layoutEmptyView2'");
    target.layoutEmptyView2 = finder.castView(view, R.id.layout_empty_view_2, "field 'layoutEmptyView2'");
    view = finder.findRequiredView(source, R.id.tv_history_item_title, "field 'tv_history_item_title'");
    target.tv_history_item_title = finder.castView(view, R.id.tv_history_item_title, "field 'tv_history_item_title'");
    // history_container is declared as plain View, so it is stored without castView; the activity
    // sets its own click listener on it in initView.
    view = finder.findRequiredView(source, R.id.history_container, "field 'history_container'");
    target.history_container = view;
    // This view is needed only for its click, so no field holds it and unbind has nothing to reset
    // for it.
    view = finder.findRequiredView(source, R.id.layout_play_history_more, "method 'onClickPlayHistoryMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPlayHistoryMore();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views,
   * and any later use of these fields in the activity sees null.
   */
  @Override public void unbind(T target) {
    target.imgTopBgFloat = null;
    target.imgSearchFloat = null;
    target.iconPlayHistoryFloat = null;
    target.layoutSearchFloat = null;
    target.rvListAssign = null;
    target.rvListRecommendKeywords = null;
    target.imgSearchAd = null;
    target.rvListHistoryKeywords = null;
    target.etSearchTextFloat = null;
    target.rvSearchInstant = null;
    target.rvSearch = null;
    target.layoutRefresh = null;
    target.iconBack = null;
    target.imgClear = null;
    target.layoutSearchClear = null;
    target.layoutSearchDefault = null;
    target.iconClearSearchHistory = null;
    target.tvEmptyViewAddNew = null;
    target.layoutEmptyView = null;
    target.tvEmptyViewAddNew2 = null;
    target.layoutEmptyView2 = null;
    target.tv_history_item_title = null;
    target.history_container = null;
  }
}
