/*
 * Wires UserWriteOffActivity's thirteen view fields for ButterKnife and attaches click handlers to
 * three of them. The title back area calls onClickBack, the remind row calls onViewClicked, and
 * the OK text calls onClickOk. Each lookup goes through findRequiredView, so a layout lacking any
 * listed ID makes bind fail with an error naming the field. unbind nulls the same thirteen fields
 * so the activity stops holding those views.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class UserWriteOffActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.UserWriteOffActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each view that needs both a field and a click handler, so the
    // cast and the listener apply to the same instance.
    view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener guards against repeated rapid taps, so a quick double tap triggers
    // onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Display-only views are stored on the target with no listener.
    target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvWebviewShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.layoutMore = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutBalance = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance'"), R.id.layout_balance, "field 'layoutBalance'");
    target.imgUserInfo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_user_info, "field 'imgUserInfo'"), R.id.img_user_info, "field 'imgUserInfo'");
    target.iconWriteOffCheckRemind = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_write_off_check_remind, "field 'iconWriteOffCheckRemind'"), R.id.icon_write_off_check_remind, "field 'iconWriteOffCheckRemind'");
    // Tapping the remind row toggles the agreement check that onClickOk requires.
    view = (View) finder.findRequiredView(source, R.id.layout_remind, "field 'layoutRemind' and method 'onViewClicked'");
    target.layoutRemind = (LinearLayout) finder.castView(view, R.id.layout_remind, "field 'layoutRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tvOk is stored because the countdown rewrites its text and enables it, and it is also wired
    // to onClickOk.
    view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClickOk'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    // These three text views receive VIP days, balance and points from the activity's member data.
    target.tvVipTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_time, "field 'tvVipTime'"), R.id.tv_vip_time, "field 'tvVipTime'");
    target.tvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    target.tvPoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'"), R.id.tv_point, "field 'tvPoint'");
  }

  @Override public void unbind(T target) {
    // Clears every field bind assigned, leaving the target with no view references.
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutMore = null;
    target.layoutGeneralTitleBg = null;
    target.layoutBalance = null;
    target.imgUserInfo = null;
    target.iconWriteOffCheckRemind = null;
    target.layoutRemind = null;
    target.tvOk = null;
    target.tvVipTime = null;
    target.tvBalance = null;
    target.tvPoint = null;
  }
}
