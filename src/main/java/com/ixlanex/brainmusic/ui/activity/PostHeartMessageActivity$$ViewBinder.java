/*
 * Connects PostHeartMessageActivity's fields to views found in the source by id and sets two
 * debounced click handlers: the back view calls onClickTitleBack and the post view calls
 * onClickPostMessage. Each required lookup fails with the quoted field or method name when its id
 * is absent from the layout. unbind sets the seven stored fields back to null but leaves the
 * listeners attached.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

public class PostHeartMessageActivity$$ViewBinder<T extends PostHeartMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in tvTitleBack and given the back listener, so a single lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickTitleBack'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    // The right title button and the share view are only stored on the target, with no listeners
    // attached to them here.
    view = finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    target.imgTitleRightButton = (MyImageView) finder.castView(view, R.id.img_title_right_button, "field 'imgTitleRightButton'");
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = (LinearLayout) finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.img_heart, "field 'imgHeart'");
    target.imgHeart = (MyImageView) finder.castView(view, R.id.img_heart, "field 'imgHeart'");
    view = finder.findRequiredView(source, R.id.et_heart_message, "field 'etHeartMessage'");
    target.etHeartMessage = (EditText) finder.castView(view, R.id.et_heart_message, "field 'etHeartMessage'");
    // The post view is looked up only for its listener, and no field holds it.
    view = finder.findRequiredView(source, R.id.tv_lab_post, "method 'onClickPostMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPostMessage();
      }
    });
  }

  /**
   * Fields cleared here must not be read afterwards, and etHeartMessage is one that the post
   * handler reads.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.imgTitleRightButton = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.imgHeart = null;
    target.etHeartMessage = null;
  }
}
