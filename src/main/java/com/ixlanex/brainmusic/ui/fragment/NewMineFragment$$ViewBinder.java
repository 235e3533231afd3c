/*
 * Connects a NewMineFragment's view fields and click handlers to the views of an inflated layout,
 * and later clears those fields. bind looks up each view by resource id through the ButterKnife
 * Finder, casts it to the type of the target field and stores it there. Some views also get a
 * DebouncingOnClickListener that forwards to login, onClickJoinVip or jump2target on the fragment.
 * unbind sets every field that bind assigned back to null, so the two calls are meant to come in
 * that order for one view hierarchy.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * Binder for NewMineFragment or a subclass; it writes the fragment's fields directly, so those
 * fields must be visible from this package and their declared types must match the views the
 * layout holds at each id.
 */
public class NewMineFragment$$ViewBinder<T extends NewMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields of target from the views reachable through source, which the Finder knows how
   * to search; target is final because the anonymous click listeners below capture it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused local: each lookup overwrites it, so any listener for an id must be attached before
    // the next lookup replaces the reference.
    View view;
    // findRequiredView fails with an exception naming the description text when the id is absent,
    // so a layout missing any of these ids stops binding at that point and leaves the later fields
    // unset.
    view = finder.findRequiredView(source, R.id.obscroll, "field 'mObservableScrollView'");
    // castView checks the found view against the field's type and reports the same description on
    // a mismatch, instead of a bare ClassCastException later.
    target.mObservableScrollView = finder.castView(view, R.id.obscroll, "field 'mObservableScrollView'");
    view = finder.findRequiredView(source, R.id.rcrl_top_title, "field 'mListRoundCornerRelativeLayout'");
    target.mListRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_top_title, "field 'mListRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rcrl_1, "field 'mRoundCornerRelativeLayout1'");
    target.mRoundCornerRelativeLayout1 = finder.castView(view, R.id.rcrl_1, "field 'mRoundCornerRelativeLayout1'");
    view = finder.findRequiredView(source, R.id.rcrl_2, "field 'mRoundCornerRelativeLayout2'");
    target.mRoundCornerRelativeLayout2 = finder.castView(view, R.id.rcrl_2, "field 'mRoundCornerRelativeLayout2'");
    view = finder.findRequiredView(source, R.id.rcrl_3, "field 'mRoundCornerRelativeLayout3'");
    target.mRoundCornerRelativeLayout3 = finder.castView(view, R.id.rcrl_3, "field 'mRoundCornerRelativeLayout3'");
    view = finder.findRequiredView(source, R.id.rcrl_4, "field 'mRoundCornerRelativeLayout4'");
    target.mRoundCornerRelativeLayout4 = finder.castView(view, R.id.rcrl_4, "field 'mRoundCornerRelativeLayout4'");
    view = finder.findRequiredView(source, R.id.rcrl_5, "field 'mRoundCornerRelativeLayout5'");
    target.mRoundCornerRelativeLayout5 = finder.castView(view, R.id.rcrl_5, "field 'mRoundCornerRelativeLayout5'");
    view = finder.findRequiredView(source, R.id.rl_mine_playlist, "field 'mPlayListRoundCornerRelativeLayout'");
    target.mPlayListRoundCornerRelativeLayout = finder.castView(view, R.id.rl_mine_playlist, "field 'mPlayListRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rcrl_cover, "field 'mCoverRoundCornerRelativeLayout'");
    target.mCoverRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_cover, "field 'mCoverRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.rcrl_cover_bg, "field 'mCoverBgRoundCornerRelativeLayout'");
    target.mCoverBgRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_cover_bg, "field 'mCoverBgRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.ll_top_bar, "field 'mTopRelativeLayout'");
    target.mTopRelativeLayout = finder.castView(view, R.id.ll_top_bar, "field 'mTopRelativeLayout'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRootRelativeLayout'");
    target.mRootRelativeLayout = finder.castView(view, R.id.root, "field 'mRootRelativeLayout'");
    // The description names both the field and the login handler because this one view serves both
    // roles; it is cast and stored first, then given the listener.
    view = finder.findRequiredView(source, R.id.img_top_bar_user_avatar, "field 'mTopBarImgUserAvatar' and method 'login'");
    target.mTopBarImgUserAvatar = finder.castView(view, R.id.img_top_bar_user_avatar, "field 'mTopBarImgUserAvatar'");
    // DebouncingOnClickListener drops further clicks that arrive before the current click has
    // finished its turn on the main thread, so a quick double tap runs login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // Four views route here (both avatars and both user-name labels), so tapping any of them
        // on the header or the top bar triggers the same login path.
        target.login();
      }
    });
    // Second avatar, separate from the top-bar one, bound with the same field-plus-login pattern.
    view = finder.findRequiredView(source, R.id.img_user_avatar, "field 'mImgUserAvatar' and method 'login'");
    target.mImgUserAvatar = finder.castView(view, R.id.img_user_avatar, "field 'mImgUserAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top_bg, "field 'mTopBgImg'");
    target.mTopBgImg = finder.castView(view, R.id.iv_top_bg, "field 'mTopBgImg'");
    // The user-name label doubles as a login trigger, like the avatar above it.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mUserNameTextView' and method 'login'");
    target.mUserNameTextView = finder.castView(view, R.id.tv_user_name, "field 'mUserNameTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vip_expires, "field 'mVipExpiresTextView'");
    target.mVipExpiresTextView = finder.castView(view, R.id.tv_vip_expires, "field 'mVipExpiresTextView'");
    view = finder.findRequiredView(source, R.id.tv_sleep_report, "field 'mSleepReportTextView'");
    target.mSleepReportTextView = finder.castView(view, R.id.tv_sleep_report, "field 'mSleepReportTextView'");
    view = finder.findRequiredView(source, R.id.tv_sleep_report_detail, "field 'mSleepReportDetailTextView'");
    target.mSleepReportDetailTextView = finder.castView(view, R.id.tv_sleep_report_detail, "field 'mSleepReportDetailTextView'");
    // Top-bar copy of the user name, again wired to login so the collapsed bar stays tappable.
    view = finder.findRequiredView(source, R.id.tv_top_bar_user_name, "field 'mTopBarUserNameTextView' and method 'login'");
    target.mTopBarUserNameTextView = finder.castView(view, R.id.tv_top_bar_user_name, "field 'mTopBarUserNameTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.login();
      }
    });
    // Pure field bindings from here on, with no listeners, until the click-only views near the
    // end.
    view = finder.findRequiredView(source, R.id.iv_mine_vip, "field 'mMineVipImageView'");
    target.mMineVipImageView = finder.castView(view, R.id.iv_mine_vip, "field 'mMineVipImageView'");
    view = finder.findRequiredView(source, R.id.iv_mine_top_bar_vip, "field 'mTopBarMineVipImageView'");
    target.mTopBarMineVipImageView = finder.castView(view, R.id.iv_mine_top_bar_vip, "field 'mTopBarMineVipImageView'");
    view = finder.findRequiredView(source, R.id.iv_mine_no_ad, "field 'mMineNoAdImageView'");
    target.mMineNoAdImageView = finder.castView(view, R.id.iv_mine_no_ad, "field 'mMineNoAdImageView'");
    view = finder.findRequiredView(source, R.id.iv_mine_top_bar_no_ad, "field 'mMineTopBarNoAdImageView'");
    target.mMineTopBarNoAdImageView = finder.castView(view, R.id.iv_mine_top_bar_no_ad, "field 'mMineTopBarNoAdImageView'");
    view = finder.findRequiredView(source, R.id.tv_member_card_recharge, "field 'mMemberCardRechargeTextView'");
    target.mMemberCardRechargeTextView = finder.castView(view, R.id.tv_member_card_recharge, "field 'mMemberCardRechargeTextView'");
    view = finder.findRequiredView(source, R.id.tv_sleep_duration, "field 'mSleepDurationTextView'");
    target.mSleepDurationTextView = finder.castView(view, R.id.tv_sleep_duration, "field 'mSleepDurationTextView'");
    view = finder.findRequiredView(source, R.id.tv_sleep_quality, "field 'mSleepQualityTextView'");
    target.mSleepQualityTextView = finder.castView(view, R.id.tv_sleep_quality, "field 'mSleepQualityTextView'");
    view = finder.findRequiredView(source, R.id.tv_sleep_voice_num, "field 'mSleepVoiceNumTextView'");
    target.mSleepVoiceNumTextView = finder.castView(view, R.id.tv_sleep_voice_num, "field 'mSleepVoiceNumTextView'");
    view = finder.findRequiredView(source, R.id.tv_sleep_duration_text, "field 'mSleepDurationTextTextView'");
    target.mSleepDurationTextTextView = finder.castView(view, R.id.tv_sleep_duration_text, "field 'mSleepDurationTextTextView'");
    view = finder.findRequiredView(source, R.id.tv_sleep_quality_text, "field 'mSleepQualityTextTextView'");
    target.mSleepQualityTextTextView = finder.castView(view, R.id.tv_sleep_quality_text, "field 'mSleepQualityTextTextView'");
    view = finder.findRequiredView(source, R.id.tv_sleep_voice_num_text, "field 'mSleepVoiceNumTextTextView'");
    target.mSleepVoiceNumTextTextView = finder.castView(view, R.id.tv_sleep_voice_num_text, "field 'mSleepVoiceNumTextTextView'");
    view = finder.findRequiredView(source, R.id.rcrl_sleep_report, "field 'mSleepReportRoundCornerRelativeLayout'");
    target.mSleepReportRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_sleep_report, "field 'mSleepReportRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.iv_sleep_report, "field 'mSleepReportImageView'");
    target.mSleepReportImageView = finder.castView(view, R.id.iv_sleep_report, "field 'mSleepReportImageView'");
    view = finder.findRequiredView(source, R.id.tv_mine_sleep_report, "field 'mMineSleepReportTextView'");
    target.mMineSleepReportTextView = finder.castView(view, R.id.tv_mine_sleep_report, "field 'mMineSleepReportTextView'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'mFavoriteImageView'");
    target.mFavoriteImageView = finder.castView(view, R.id.iv_favorite, "field 'mFavoriteImageView'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'mFavoriteTextView'");
    target.mFavoriteTextView = finder.castView(view, R.id.tv_favorite, "field 'mFavoriteTextView'");
    view = finder.findRequiredView(source, R.id.iv_purchased, "field 'mPurchasedImageView'");
    target.mPurchasedImageView = finder.castView(view, R.id.iv_purchased, "field 'mPurchasedImageView'");
    view = finder.findRequiredView(source, R.id.tv_purchased, "field 'mPurchasedTextView'");
    target.mPurchasedTextView = finder.castView(view, R.id.tv_purchased, "field 'mPurchasedTextView'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'mMessageImageView'");
    target.mMessageImageView = finder.castView(view, R.id.iv_message, "field 'mMessageImageView'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mMessageTextView'");
    target.mMessageTextView = finder.castView(view, R.id.tv_message, "field 'mMessageTextView'");
    // Assigned without castView: the value is a plain View, so the language already requires the
    // field to accept any View and no runtime type check is needed.
    view = finder.findRequiredView(source, R.id.view_red_point, "field 'mRedPointView'");
    target.mRedPointView = view;
    // Field name breaks the m-prefix convention of its neighbours; unbind clears it under the same
    // name.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'mBarLinearLayout'");
    target.mBarLinearLayout = finder.castView(view, R.id.ll_bar, "field 'mBarLinearLayout'");
    // Five RecyclerView fields are bound in sequence; each id must exist even if its list ends up
    // empty.
    view = finder.findRequiredView(source, R.id.rv_top, "field 'mTopRecyclerView'");
    target.mTopRecyclerView = finder.castView(view, R.id.rv_top, "field 'mTopRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_play, "field 'mPlayRecyclerView'");
    target.mPlayRecyclerView = finder.castView(view, R.id.rv_play, "field 'mPlayRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_integral, "field 'mIntegralRecyclerView'");
    target.mIntegralRecyclerView = finder.castView(view, R.id.rv_integral, "field 'mIntegralRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_set, "field 'mSetRecyclerView'");
    target.mSetRecyclerView = finder.castView(view, R.id.rv_set, "field 'mSetRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_other, "field 'mOtherRecyclerView'");
    target.mOtherRecyclerView = finder.castView(view, R.id.rv_other, "field 'mOtherRecyclerView'");
    // The field name and the id differ in wording; the description string uses the field name,
    // which is what an error message will show.
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'mSDRoundImageView'");
    target.mSDRoundImageView = finder.castView(view, R.id.iv_ad, "field 'mSDRoundImageView'");
    // Bound only for clicks: no field is stored, so the fragment cannot reach this view through a
    // field, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_member_card_join_vip, "method 'onClickJoinVip'");
    // Each listener is created per view, so every registration holds its own reference to target
    // for as long as the view keeps the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickJoinVip();
      }
    });
    // First of eight views that share jump2target; none of them has a field, so only the listener
    // keeps a link from the view back to the fragment.
    view = finder.findRequiredView(source, R.id.ll_favorite, "method 'jump2target'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The clicked view is passed on, unlike login and onClickJoinVip; this argument is the
        // only thing that tells jump2target which of the eight views fired.
        target.jump2target(v);
      }
    });
    // Same handler as the favourites row; the view argument is what tells the two apart.
    view = finder.findRequiredView(source, R.id.ll_purchased, "method 'jump2target'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.jump2target(v);
      }
    });
    // Messages row, also routed to jump2target.
    view = finder.findRequiredView(source, R.id.ll_message, "method 'jump2target'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.jump2target(v);
      }
    });
    // The sleep-report row id here starts with rl_, while a separate ll_sleep_report id is bound
    // below; both go to the same handler.
    view = finder.findRequiredView(source, R.id.rl_sleep_report, "method 'jump2target'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.jump2target(v);
      }
    });
    // Second sleep-report entry point, with an id distinct from the one above, so jump2target
    // receives a different view for each.
    view = finder.findRequiredView(source, R.id.ll_sleep_report, "method 'jump2target'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.jump2target(v);
      }
    });
    // The three sleep statistics rows (duration, quality, voice count) each get their own listener
    // to the shared handler.
    view = finder.findRequiredView(source, R.id.ll_sleep_duration, "method 'jump2target'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.jump2target(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sleep_quality, "method 'jump2target'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.jump2target(v);
      }
    });
    // Last lookup; once it returns, every required id has been found, so an incomplete layout
    // would already have failed above.
    view = finder.findRequiredView(source, R.id.ll_sleep_voice_num, "method 'jump2target'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.jump2target(v);
      }
    });
  }

  /**
   * Clears the field references set in bind, in the same order. Click listeners stay attached to
   * their views, and the views bound only for clicks are not touched.
   */
  @Override
  public void unbind(T target) {
    // After this, any fragment code that reads these fields gets null, so such code must not run
    // between unbind and the next bind.
    target.mObservableScrollView = null;
    target.mListRoundCornerRelativeLayout = null;
    target.mRoundCornerRelativeLayout1 = null;
    target.mRoundCornerRelativeLayout2 = null;
    target.mRoundCornerRelativeLayout3 = null;
    target.mRoundCornerRelativeLayout4 = null;
    target.mRoundCornerRelativeLayout5 = null;
    target.mPlayListRoundCornerRelativeLayout = null;
    target.mCoverRoundCornerRelativeLayout = null;
    target.mCoverBgRoundCornerRelativeLayout = null;
    target.mTopRelativeLayout = null;
    target.mRootRelativeLayout = null;
    target.mTopBarImgUserAvatar = null;
    target.mImgUserAvatar = null;
    target.mTopBgImg = null;
    target.mUserNameTextView = null;
    target.mVipExpiresTextView = null;
    target.mSleepReportTextView = null;
    target.mSleepReportDetailTextView = null;
    target.mTopBarUserNameTextView = null;
    target.mMineVipImageView = null;
    target.mTopBarMineVipImageView = null;
    target.mMineNoAdImageView = null;
    target.mMineTopBarNoAdImageView = null;
    target.mMemberCardRechargeTextView = null;
    target.mSleepDurationTextView = null;
    target.mSleepQualityTextView = null;
    target.mSleepVoiceNumTextView = null;
    target.mSleepDurationTextTextView = null;
    target.mSleepQualityTextTextView = null;
    target.mSleepVoiceNumTextTextView = null;
    target.mSleepReportRoundCornerRelativeLayout = null;
    target.mSleepReportImageView = null;
    target.mMineSleepReportTextView = null;
    target.mFavoriteImageView = null;
    target.mFavoriteTextView = null;
    target.mPurchasedImageView = null;
    target.mPurchasedTextView = null;
    target.mMessageImageView = null;
    target.mMessageTextView = null;
    // Cleared like the cast fields even though bind assigned it without a cast.
    target.mRedPointView = null;
    target.refreshLayout = null;
    target.mBarLinearLayout = null;
    target.mTopRecyclerView = null;
    target.mPlayRecyclerView = null;
    target.mIntegralRecyclerView = null;
    target.mSetRecyclerView = null;
    target.mOtherRecyclerView = null;
    // Last field; the list matches the field assignments in bind, so a new field added there needs
    // a matching line here.
    target.mSDRoundImageView = null;
  }
}
