/*
 * Connects the views of CancelVipSubscribeActivity to its fields and its back button to a click
 * handler, using the ButterKnife ViewBinder contract. bind looks up each view by resource id in
 * the source, casts it to the field's type and assigns it. It then attaches a click listener to
 * the back view. unbind clears the view fields again. bind must run after the layout is inflated,
 * or the required lookups fail.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class CancelVipSubscribeActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.CancelVipSubscribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails instead of returning null when the id is absent. The quoted field
    // name only labels the error message. castView checks the found view against the field's
    // declared type.
    target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvWebviewShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.switchUnsubscribe = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_unsubscribe, "field 'switchUnsubscribe'"), R.id.switch_unsubscribe, "field 'switchUnsubscribe'");
    target.tvUnsubscribeDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unsubscribe_desc, "field 'tvUnsubscribeDesc'"), R.id.tv_unsubscribe_desc, "field 'tvUnsubscribeDesc'");
    target.switchUnsubscribeEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.switch_unsubscribe_empty, "field 'switchUnsubscribeEmpty'"), R.id.switch_unsubscribe_empty, "field 'switchUnsubscribeEmpty'");
    target.layoutCancelSubscribe = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_cancel_subscribe, "field 'layoutCancelSubscribe'"), R.id.layout_cancel_subscribe, "field 'layoutCancelSubscribe'");
    ((View) finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickFinish'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind assigned. The back view's click listener stays attached.
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.switchUnsubscribe = null;
    target.tvUnsubscribeDesc = null;
    target.switchUnsubscribeEmpty = null;
    target.layoutCancelSubscribe = null;
  }
}
