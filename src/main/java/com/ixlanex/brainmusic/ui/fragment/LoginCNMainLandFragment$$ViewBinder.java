/*
 * Connects LoginCNMainLandFragment's view fields and click handlers to the views of an inflated
 * layout. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's type and stores it on target. For ids that also have a handler, bind attaches a
 * DebouncingOnClickListener that forwards the click to a method on target. unbind clears the same
 * fields again; the fragment calls bind from onCreateView and unbind from onDestroyView, so the
 * fields are usable only between those two calls.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.BubbleLayout;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SpaceEditText;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.SimpleTriangleView;

/**
 * The type parameter lets the same binder fill any subclass of the fragment, because it only
 * touches fields and methods declared on LoginCNMainLandFragment.
 */
public class LoginCNMainLandFragment$$ViewBinder<T extends LoginCNMainLandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view between findRequiredView and setOnClickListener for ids that need
    // both a field and a listener, and is reused for each such id.
    View view;
    // findRequiredView throws when the id is absent from source and puts the description string
    // into the error, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.layout_login_weibo, "field 'layoutLoginWeibo' and method 'onViewClicked'");
    // castView fails with the field description when the view found is not a LinearLayout, so
    // layout and field types must match.
    target.layoutLoginWeibo = (LinearLayout) finder.castView(view, R.id.layout_login_weibo, "field 'layoutLoginWeibo'");
    // DebouncingOnClickListener drops a click that arrives right after another handled click,
    // which keeps a double tap from posting two login events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three social-login layouts all call the same onViewClicked, which tells them apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_qq, "field 'layoutLoginQq' and method 'onViewClicked'");
    target.layoutLoginQq = (LinearLayout) finder.castView(view, R.id.layout_login_qq, "field 'layoutLoginQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_wechat, "field 'layoutLoginWechat' and method 'onViewClicked'");
    target.layoutLoginWechat = (LinearLayout) finder.castView(view, R.id.layout_login_wechat, "field 'layoutLoginWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are looked up and cast in one expression; the view is not
    // kept in the local variable because no listener is attached to it.
    target.etLoginCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_login_code, "field 'etLoginCode'"), R.id.et_login_code, "field 'etLoginCode'");
    target.etLoginPhone = (SpaceEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'"), R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.tv_sy, "field 'shanyanTextView' and method 'jumpToSy'");
    target.shanyanTextView = (TextView) finder.castView(view, R.id.tv_sy, "field 'shanyanTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // jumpToSy takes no argument, so the clicked view p0 is not passed on.
        target.jumpToSy();
      }
    });
    target.mTipTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'mTipTextView'"), R.id.tv_tip, "field 'mTipTextView'");
    target.mRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl, "field 'mRoundCornerRelativeLayout'"), R.id.rcrl, "field 'mRoundCornerRelativeLayout'");
    target.mCheckLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_check, "field 'mCheckLinearLayout'"), R.id.ll_check, "field 'mCheckLinearLayout'");
    target.mTipLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tip, "field 'mTipLinearLayout'"), R.id.ll_tip, "field 'mTipLinearLayout'");
    target.tvLastLoginWayQq = (BubbleLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_login_way_qq, "field 'tvLastLoginWayQq'"), R.id.tv_last_login_way_qq, "field 'tvLastLoginWayQq'");
    target.tvLastLoginWayWeibo = (BubbleLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_login_way_weibo, "field 'tvLastLoginWayWeibo'"), R.id.tv_last_login_way_weibo, "field 'tvLastLoginWayWeibo'");
    target.tvLastLoginWayWechat = (BubbleLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_login_way_wechat, "field 'tvLastLoginWayWechat'"), R.id.tv_last_login_way_wechat, "field 'tvLastLoginWayWechat'");
    target.mUnCheckImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_uncheck, "field 'mUnCheckImageView'"), R.id.iv_uncheck, "field 'mUnCheckImageView'");
    target.mCheckImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check, "field 'mCheckImageView'"), R.id.iv_check, "field 'mCheckImageView'");
    target.mSimpleTriangleView = (SimpleTriangleView) finder.castView((View) finder.findRequiredView(source, R.id.triView, "field 'mSimpleTriangleView'"), R.id.triView, "field 'mSimpleTriangleView'");
    target.tvServicePrivacy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_privacy, "field 'tvServicePrivacy'"), R.id.tv_service_privacy, "field 'tvServicePrivacy'");
    target.tvLoginCpName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_login_cp_name, "field 'tvLoginCpName'"), R.id.tv_login_cp_name, "field 'tvLoginCpName'");
    target.iconLoginCp = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.icon_login_cp, "field 'iconLoginCp'"), R.id.icon_login_cp, "field 'iconLoginCp'");
    // The vendor-login layout gets both a field, used by initView to show or hide it, and a click
    // handler that runs onClickLoginCp.
    view = finder.findRequiredView(source, R.id.layout_login_cp, "field 'layoutLoginCp' and method 'onClickLoginCp'");
    target.layoutLoginCp = (RelativeLayout) finder.castView(view, R.id.layout_login_cp, "field 'layoutLoginCp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginCp();
      }
    });
    // Submit is bound to onClickSubmitPhoneLogin; its enabled state is driven separately by the
    // fragment's TextWatcher.
    view = finder.findRequiredView(source, R.id.tv_login_submit, "field 'tvLoginSubmit' and method 'onClickSubmitPhoneLogin'");
    target.tvLoginSubmit = (TextView) finder.castView(view, R.id.tv_login_submit, "field 'tvLoginSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitPhoneLogin();
      }
    });
    // The verification-code button calls getVerification, which disables this same view until a
    // send result arrives.
    view = finder.findRequiredView(source, R.id.tv_login_verification, "field 'tvVerification' and method 'getVerification'");
    target.tvVerification = (TextView) finder.castView(view, R.id.tv_login_verification, "field 'tvVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerification();
      }
    });
    // rl_check has a click handler but no field, which is why unbind has nothing to clear for it;
    // each tap toggles the agreement state through check().
    view = finder.findRequiredView(source, R.id.rl_check, "method 'check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind assigned so the fragment stops holding the destroyed view
    // tree; the click listeners stay attached to the views themselves.
    target.layoutLoginWeibo = null;
    target.layoutLoginQq = null;
    target.layoutLoginWechat = null;
    target.etLoginCode = null;
    target.etLoginPhone = null;
    target.shanyanTextView = null;
    target.mTipTextView = null;
    target.mRoundCornerRelativeLayout = null;
    target.mCheckLinearLayout = null;
    target.mTipLinearLayout = null;
    target.tvLastLoginWayQq = null;
    target.tvLastLoginWayWeibo = null;
    target.tvLastLoginWayWechat = null;
    target.mUnCheckImageView = null;
    target.mCheckImageView = null;
    target.mSimpleTriangleView = null;
    target.tvServicePrivacy = null;
    target.tvLoginCpName = null;
    target.iconLoginCp = null;
    target.layoutLoginCp = null;
    target.tvLoginSubmit = null;
    target.tvVerification = null;
  }
}
