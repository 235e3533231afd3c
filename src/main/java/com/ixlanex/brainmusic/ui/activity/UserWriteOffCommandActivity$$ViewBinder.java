/*
 * Binds the deletion-command screen's views to UserWriteOffCommandActivity's fields and connects
 * two taps: the back area calls onClickBack and the confirm button calls onViewClicked. Every
 * lookup is required, so a layout missing any of these ids fails during bind. unbind then clears
 * the seven fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class UserWriteOffCommandActivity$$ViewBinder<T extends UserWriteOffCommandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // Debounced, so a rapid second tap is dropped instead of calling onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutMore = finder.castView(finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
    target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    // The text field whose content onViewClicked compares with the confirmation phrase.
    target.etCommand = finder.castView(finder.findRequiredView(source, R.id.et_command, "field 'etCommand'"), R.id.et_command, "field 'etCommand'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // Each handled confirm tap can send a deletion request; debouncing only suppresses taps that
    // arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
    target.etCommand = null;
    target.tvOk = null;
  }
}
