/*
 * Binds AdFreeActivity's view fields and two click handlers to views found by resource id, then
 * clears those fields again on unbind. bind looks up each required view through the Finder and
 * casts it into the matching target field. For the back and join views, it also attaches a
 * debouncing listener that forwards to onClickBack or onClickJoin. unbind nulls the same eight
 * fields but leaves the listeners on the views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class AdFreeActivity$$ViewBinder<T extends AdFreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field and method in the error it reports.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // The debouncing listener drops further clicks that arrive before the main thread re-enables
    // it, so a fast double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The local view is reused for every lookup, and only the back and join views get listeners.
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'");
    target.layoutMore = finder.castView(view, R.id.layout_more, "field 'layoutMore'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_go_join_vip, "field 'tvGoJoinVip' and method 'onClickJoin'");
    target.tvGoJoinVip = finder.castView(view, R.id.tv_go_join_vip, "field 'tvGoJoinVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
  }

  /**
   * Only the fields are cleared, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
    target.tvGoJoinVip = null;
    target.tvPrice = null;
    target.tvIntro = null;
  }
}
