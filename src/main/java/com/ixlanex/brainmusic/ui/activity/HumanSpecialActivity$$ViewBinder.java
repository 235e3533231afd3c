/*
 * Connects HumanSpecialActivity's views to its fields and attaches three of them to click
 * handlers. bind looks up each view by resource id in the source, casts it to the field's declared
 * type and stores it. unbind clears the same eighteen fields so the activity stops holding views
 * after teardown. The two methods have to stay in step: a field added to bind needs a matching
 * null in unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

/**
 * The bound T lets one binder serve HumanSpecialActivity and its subclasses. The fields it writes
 * must not be private, because they are assigned directly from this class.
 */
public class HumanSpecialActivity$$ViewBinder<T extends HumanSpecialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife.bind(activity), source is the activity itself. The local view is reused for
   * every lookup, so each click listener must be attached right after its own lookup, before view
   * is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the quoted text names
    // the field in that error. Every view listed here must therefore exist in the layout the
    // activity sets.
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    // castView fails with the same description if the found view is not an SDRoundImageView or a
    // subclass of it.
    target.imgBg = (SDRoundImageView) finder.castView(view, R.id.img_bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
    target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run,
    // across all debounced views. A quick double tap on back therefore calls onClickBack only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleTitle = (TextView) finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
    // tvWebviewShare is bound as a field only, and no click handler is attached to it here.
    view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
    target.tvWebviewShare = (LinearLayout) finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
    view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    target.layoutGeneralTitleBg = (RelativeLayout) finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    view = finder.findRequiredView(source, R.id.tv_special_title, "field 'tvSpecialTitle'");
    target.tvSpecialTitle = (TextView) finder.castView(view, R.id.tv_special_title, "field 'tvSpecialTitle'");
    view = finder.findRequiredView(source, R.id.tv_special_desc, "field 'tvSpecialDesc'");
    target.tvSpecialDesc = (TextView) finder.castView(view, R.id.tv_special_desc, "field 'tvSpecialDesc'");
    view = finder.findRequiredView(source, R.id.rv_human_list, "field 'rvHumanList'");
    target.rvHumanList = (MyRecyclerView) finder.castView(view, R.id.rv_human_list, "field 'rvHumanList'");
    view = finder.findRequiredView(source, R.id.refresh_human, "field 'refreshHuman'");
    target.refreshHuman = (StressRefreshLayout) finder.castView(view, R.id.refresh_human, "field 'refreshHuman'");
    view = finder.findRequiredView(source, R.id.img_title_bg, "field 'imgTitleBg'");
    target.imgTitleBg = (RelativeLayout) finder.castView(view, R.id.img_title_bg, "field 'imgTitleBg'");
    // The buy and listen-test views follow the same order as back: field assignment first, then
    // the listener on that same view.
    view = finder.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy' and method 'onClickBuy'");
    target.tvGoBuy = (TextView) finder.castView(view, R.id.tv_go_buy, "field 'tvGoBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = (TextView) finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_listen_test, "field 'tvListenTest' and method 'onClickListenTest'");
    target.tvListenTest = (TextView) finder.castView(view, R.id.tv_listen_test, "field 'tvListenTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickListenTest();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_web_go_study, "field 'layoutWebGoStudy'");
    target.layoutWebGoStudy = (RelativeLayout) finder.castView(view, R.id.layout_web_go_study, "field 'layoutWebGoStudy'");
    view = finder.findRequiredView(source, R.id.tv_vip_logo, "field 'tvVipLogo'");
    target.tvVipLogo = (MyImageView) finder.castView(view, R.id.tv_vip_logo, "field 'tvVipLogo'");
    view = finder.findRequiredView(source, R.id.layout_unlock, "field 'layoutUnlock'");
    target.layoutUnlock = (LinearLayout) finder.castView(view, R.id.layout_unlock, "field 'layoutUnlock'");
    view = finder.findRequiredView(source, R.id.layout_price, "field 'layoutPrice'");
    target.layoutPrice = (LinearLayout) finder.castView(view, R.id.layout_price, "field 'layoutPrice'");
  }

  /**
   * Nulls every field that bind set. It does not remove the click listeners, which stay on the
   * views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.imgBg = null;
    target.tvTitleBack = null;
    target.tvTitleTitle = null;
    target.tvWebviewShare = null;
    target.layoutGeneralTitleBg = null;
    target.tvSpecialTitle = null;
    target.tvSpecialDesc = null;
    target.rvHumanList = null;
    target.refreshHuman = null;
    target.imgTitleBg = null;
    target.tvGoBuy = null;
    target.tvPrice = null;
    target.tvOriginPrice = null;
    target.tvListenTest = null;
    target.layoutWebGoStudy = null;
    target.tvVipLogo = null;
    target.layoutUnlock = null;
    target.layoutPrice = null;
  }
}
