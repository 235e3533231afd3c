/*
 * Drives the baby-membership purchase tab: it colours the views for light or dark theme, then
 * loads the goods strip, a carousel of membership-right cards and three horizontal recommendation
 * lists (types 1, 2 and 3), each through its own async call. Payment starts in doPay, which checks
 * login, agreement consent and any existing auto-renewal before handing off to the subscribe or
 * one-off pay paths of the base class. Limited-time coupons flow through a chain of views: a
 * lazily inflated countdown banner, a big dialog or FullCouponActivity, and a small countdown view
 * shown when the big one is dismissed; claiming a coupon stores its ticket id and badge goods id
 * and then refreshes everything. The shared state is mMember, which is replaced on every member
 * reload, and the base-class flags isGoToPay and tickId, which carry a pending payment across a
 * login and record a claimed ticket. Pull-to-refresh and login bus events both reload the member
 * first and only then reload goods, rights and lists.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.SimpleStatePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.LinkMetaHelper;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.fenroren.commonlib.view.CountDownIndicatorView;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BabyGoodAdapter;
import com.ixlanex.brainmusic.adapter.VipOtherItemAdapter;
import com.ixlanex.brainmusic.api.VipApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BasePayFragment;
import com.ixlanex.brainmusic.dialog.AgreementAndServiceDialog;
import com.ixlanex.brainmusic.dialog.BigCountDownDialog;
import com.ixlanex.brainmusic.dialog.RedEnvelopeDialogFragment;
import com.ixlanex.brainmusic.model.CouponInfo;
import com.ixlanex.brainmusic.model.CouponTicket;
import com.ixlanex.brainmusic.model.HelpModel;
import com.ixlanex.brainmusic.model.HomeSignData;
import com.ixlanex.brainmusic.model.VipRightModel;
import com.ixlanex.brainmusic.model.center.BabySceneModel;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.HomeMenuItem;
import com.ixlanex.brainmusic.pay.util.PayBuriedPointUtil;
import com.ixlanex.brainmusic.ui.activity.FullCouponActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.CompensationOrderUtils;
import com.ixlanex.brainmusic.utils.LimitTimeController;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.countdown.HMSCountDownView;
import com.ixlanex.brainmusic.view.home.adapter.BabyAdapter;
import com.ixlanex.brainmusic.view.transformer.ScalePageTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the base pay fragment's hooks for the baby tab; many fields used below (mGoodTip,
 * mSurePay, isGoToPay, tickId, badgeGoodsId, hasCoupon, mSummryPayPresenter and others) are not
 * declared here and come from the base class.
 */
public class BabyTabFragment extends BasePayFragment {
    private TextView mUserName;
    private TextView mVipTip;
    private ImageView mAvatarImageView;
    private ImageView mVoiceBottomImageView;
    private ImageView mLabelImageView;
    private RecyclerView mOtherRecyclerView;
    private RecyclerView mGoodsRecyclerView;
    private VipOtherItemAdapter mVipOtherItemAdapter;

    /**
     * One horizontal list per recommendation type: appease is type 1, growing is type 2 and sleep
     * is type 3; the sleep list is bound to the rv_vip_content view.
     */
    private RecyclerView mBabyListAppeaseRecyclerView;
    private RecyclerView mBabyListGrowingRecyclerView;
    private RecyclerView mBabyListSleepRecyclerView;

    private ImageView mGrowBgView;

    /**
     * One adapter per list, matching the types above, filled only by loadBabyRecommendList.
     */
    private BabyAdapter mAppeaseBabyAdapter;
    private BabyAdapter mGrowingBabyAdapter;
    private BabyAdapter mSleepBabyAdapter;
    private TextView mAppeaseTextView;
    private TextView mSleepTextView;
    private TextView mGrowTextView;

    /**
     * Created together with the fragment rather than in initView, so the badge setters and the
     * item listener in initView always have an instance to configure.
     */
    private BabyGoodAdapter mVipGoodAdapter = new BabyGoodAdapter();
    /**
     * The three stubs are inflated lazily, and a ViewStub can be inflated only once, so each
     * inflated view is cached in the matching field below and stays null until its first use.
     */
    private ViewStub viewStub;
    private ViewStub smViewStub;
    private ViewStub mFullCouponViewStub;
    private View smallCountDownDialogView;
    private View mFullCouponSmallCountDownDialogView;
    /**
     * The countdown banner, inflated by initCountDownBanner; every method that touches it checks
     * for null first because it may never be inflated.
     */
    private View mBannerView;
    private View mTopLineView;
    private View mBottomLineView;

    private RoundCornerRelativeLayout mVipRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mPayRoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mDefault1RoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mDefault2RoundCornerRelativeLayout;
    private RoundCornerRelativeLayout mDefault3RoundCornerRelativeLayout;
    private CountDownIndicatorView mCountDownIndicatorView;

    private BaseRefreshLayout mSmartRefreshLayout;

    private ViewPager mViewPager;
    private SimpleStatePagerAdapter mSimplePagerAdapter;
    private ScalePageTransformer mScalePageTransformer;
    /**
     * Rebuilt from scratch on each rights load and handed to a new pager adapter.
     */
    private List<AdvCardFragment> mAdvCardFragments = new ArrayList<>();

    private View mDefaultView;
    /**
     * The signed-in member, or null when logged out; initLogined dereferences it, so callers check
     * for null before calling it.
     */
    private Member mMember;
    private List<HelpModel> mHelpModelList = new ArrayList<>();
    /**
     * Captured once in initView; the colours below are fixed from this snapshot and are not
     * re-evaluated later.
     */
    private boolean darkMode;
    /**
     * Request code for FullCouponActivity; it is also returned by getRequestCode and matched again
     * in onActivityResult.
     */
    private static final int REQUEST_FULL_COUPON = 20012;

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_join_vip_tab_baby;
    }

    @Override
    protected void initView(View rootView) {
        darkMode = DarkThemeUtils.isDark();
        mDefaultView = rootView.findViewById(R.id.ll_default);
        mVipRoundCornerRelativeLayout = rootView.findViewById(R.id.rcrl_bg);
        mPayRoundCornerRelativeLayout = rootView.findViewById(R.id.rcrl_pay);
        mDefault1RoundCornerRelativeLayout = rootView.findViewById(R.id.rcrl_default_1);
        mDefault2RoundCornerRelativeLayout = rootView.findViewById(R.id.rcrl_default_2);
        mDefault3RoundCornerRelativeLayout = rootView.findViewById(R.id.rcrl_default_3);
        mSmartRefreshLayout = rootView.findViewById(R.id.srl);
        mVipTip = rootView.findViewById(R.id.tv_tip);
        mTopLineView = rootView.findViewById(R.id.view_top_line);
        mBottomLineView = rootView.findViewById(R.id.view_bottom_line);
        mGoodTip = rootView.findViewById(R.id.tv_good_tip);
        mViewPager = rootView.findViewById(R.id.vp_ad);
        mSurePay = rootView.findViewById(R.id.tv_sure_pay);
        mUserName = rootView.findViewById(R.id.tv_user_name);
        mOtherRecyclerView = rootView.findViewById(R.id.rv_other);
        mGoodsRecyclerView = rootView.findViewById(R.id.rv_goods);
        mCountDownIndicatorView = rootView.findViewById(R.id.civ);
        mAvatarImageView = rootView.findViewById(R.id.iv_user_avatar);
        mBabyListAppeaseRecyclerView = rootView.findViewById(R.id.rv_baby_list_appease);
        mBabyListGrowingRecyclerView = rootView.findViewById(R.id.rv_baby_list_grow);
        mBabyListSleepRecyclerView = rootView.findViewById(R.id.rv_vip_content);
        mVoiceBottomImageView = rootView.findViewById(R.id.iv_user_avatar_bottom);
        mLabelImageView = rootView.findViewById(R.id.iv_label);
        // Stubs for the countdown banner, the small countdown view and the full-coupon small view.
        viewStub = rootView.findViewById(R.id.vs);
        smViewStub = rootView.findViewById(R.id.vs_smd);
        mFullCouponViewStub = rootView.findViewById(R.id.vs_full_coupon);
        mGrowBgView = rootView.findViewById(R.id.iv_bg);
        mAppeaseTextView = rootView.findViewById(R.id.tv_appease);
        mSleepTextView = rootView.findViewById(R.id.tv_sleep);
        mGrowTextView = rootView.findViewById(R.id.tv_grow);

        mVipOtherItemAdapter = new VipOtherItemAdapter();
        mScalePageTransformer = new ScalePageTransformer(true);

        mAppeaseBabyAdapter = new BabyAdapter();
        mGrowingBabyAdapter = new BabyAdapter();
        mSleepBabyAdapter = new BabyAdapter();
        // Each RecyclerView gets its own LinearLayoutManager, because a LayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBabyListAppeaseRecyclerView.setLayoutManager(linearLayoutManager);
        mBabyListAppeaseRecyclerView.setAdapter(mAppeaseBabyAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBabyListGrowingRecyclerView.setLayoutManager(linearLayoutManager2);
        mBabyListGrowingRecyclerView.setAdapter(mGrowingBabyAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBabyListSleepRecyclerView.setLayoutManager(linearLayoutManager3);
        mBabyListSleepRecyclerView.setAdapter(mSleepBabyAdapter);

        mOtherRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOtherRecyclerView.setAdapter(mVipOtherItemAdapter);

        // Posted so that getWidth returns the laid-out width; the side padding centres one page of
        // the fixed dimen width and lets its neighbours peek in. For example, a 1080 px pager with
        // a 900 px page gets 90 px on each side, and the transformer receives the same value so
        // its scaling lines up.
        mViewPager.post(() -> {
            int padding = (mViewPager.getWidth() - getResources().getDimensionPixelSize(R.dimen.vip_center_activity_vp_w)) / 2;
            mViewPager.setPadding(padding, 0, padding, 0);
            mScalePageTransformer.setPadding(padding);
        });

        // The goods strip uses a slowed smooth scroll: LinearSmoothScroller turns a distance into
        // a duration, so passing 10 * dx makes each scroll take as long as one ten times as far.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            protected int calculateTimeForScrolling(int dx) {
                                return super.calculateTimeForScrolling(10 * dx);
                            }
                        };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGoodsRecyclerView.setLayoutManager(linearLayoutManager1);
        mGoodsRecyclerView.setAdapter(mVipGoodAdapter);

        // The cast requires the refresh layout's parent to be a RelativeLayout; the top margin of
        // 64 dp plus the status-bar height keeps the content below the top area.
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams());
        layoutParams.topMargin = ConverUtils.dp2px(64) + ScreenUtils.getStatusHeight();
        mSmartRefreshLayout.setLayoutParams(layoutParams);

        // INVISIBLE rather than GONE keeps the shadow's space in dark mode, so the avatar does not
        // shift.
        mVoiceBottomImageView.setVisibility(isDark() ? View.INVISIBLE : View.VISIBLE);
        mVoiceBottomImageView.setBackgroundResource(R.mipmap.ic_member_avatar_shadow_baby);
        // Every colour pair below is an ARGB or RGB hex string with the dark-theme value first and
        // the light-theme value second.
        mUserName.setTextColor(Color.parseColor(darkMode ? "#E6D8BCB6" : "#CE5D39"));
        mVipTip.setTextColor(Color.parseColor(darkMode ? "#99D8BCB6" : "#CCCE5D39"));
        mGoodTip.setTextColor(Color.parseColor(darkMode ? "#4DFFFFFF" : "#66000000"));
        mDefault1RoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#16CB7E65" : "#FFEDD2"));
        mDefault2RoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#16CB7E65" : "#FFEDD2"));
        mDefault3RoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode ? "#16CB7E65" : "#FFEDD2"));

        mAppeaseTextView.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        mSleepTextView.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        mGrowTextView.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));

        mGrowBgView.setBackgroundResource(darkMode ? R.mipmap.ic_mountain_dark : R.mipmap.ic_mountain_light);

        // The divider colour is set with an alpha on top, so the lines stay faint in both themes.
        mTopLineView.setAlpha(darkMode ? 0.06f : 0.04f);
        mBottomLineView.setAlpha(darkMode ? 0.06f : 0.04f);
        mTopLineView.setBackgroundColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
        mBottomLineView.setBackgroundColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));

        // Badge id and text are pushed to the adapter before the first goods load, so the first
        // rendering already carries the badge.
        mVipGoodAdapter.setBadgeId(badgeGoodsId);
        mVipGoodAdapter.setBadgeText(goodsBadgeText);
        // The initial loads run independently and in parallel; loadGoods(false) means no payment
        // is resumed when the goods arrive.
        initVipOtherListItems();
        loadGoods(false);
        loadVipLights();
        loadBabyRecommendList(1);
        loadBabyRecommendList(2);
        loadBabyRecommendList(3);
        // Pull-to-refresh only; the spinner is stopped by the finishRefresh calls reached from
        // onRefreshData.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });

        // Tapping the avatar, the user name or the tip asks for login only when logged out; for
        // signed-in users these three taps do nothing.
        mAvatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                }
            }
        });

        mUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                }
            }
        });

        mVipTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                }
            }
        });

        // Each help row passes its fixed numeric id from initVipOtherListItems to jumpByID.
        mVipOtherItemAdapter.setItemClickListener(this::jumpByID);
        mPayRoundCornerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before doPay so that, if doPay sends the user to log in,
                // checkLogin can resume the payment after loginSuccess; doPay clears the flag once
                // a goods item is actually chosen.
                isGoToPay = true;
                doPay();
            }
        });
        // Selecting a goods item scrolls it into view and refreshes the agreement text for
        // renewing or one-off goods; -1 is passed as the pay type when no payment is being
        // resumed.
        mVipGoodAdapter.setListener(position -> {
            mGoodsRecyclerView.smoothScrollToPosition(position);
            checkCurrentPosition(mVipGoodAdapter.getData(), mVipGoodAdapter.getCurrentCheckPosition(),
                    R.string.baby_rule_subcribe_renew, R.string.baby_rule_unsubcribe, -1);
        });
        // Caches the member inside the condition and draws either the logged-out header or the
        // signed-in header.
        if ((mMember = BaseApplicationLike.getInstance().getMember()) == null) {
            setUnLoginStatus(mUserName, mLabelImageView, mVipTip, mAvatarImageView, getViewType());
        } else {
            initLogined();
        }
        mVipRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark() ? "#16CB7E65" : "#FFEDD2"));
        mPayRoundCornerRelativeLayout.setBgColor(Color.parseColor("#FF9C7D"));
        // The base initView runs last, after every view and adapter above has been assigned.
        super.initView(rootView);
    }

    /**
     * Rebuilds the fixed help rows; the list is cleared first so that repeated calls do not
     * duplicate rows.
     */
    private void initVipOtherListItems() {
        mHelpModelList.clear();
        // Six rows: cases 0 to 4 are explicit and i == 5 falls to the default branch, so the row
        // order matches the case order.
        for (int i = 0; i < 6; i++) {
            HelpModel helpModel;
            switch (i) {
                case 0:
                    helpModel = new HelpModel(1001, "赠送会员卡", "");
                    break;
                case 1:
                    helpModel = new HelpModel(1002, "礼品中心", "");
                    break;
                case 2:
                    helpModel = new HelpModel(1009, "购买记录", "");
                    break;
                case 3:
                    helpModel = new HelpModel(1010, "管理续费", "");
                    break;
                case 4:
                    helpModel = new HelpModel(1006, "自动续费协议", "");
                    break;
                default:
                    helpModel = new HelpModel(1005, "会员/声音卡/宝宝卡服务协议", "");
                    break;
            }
            mHelpModelList.add(helpModel);
        }
        mVipOtherItemAdapter.setData(mHelpModelList);
    }

    /**
     * Requires mMember to be non-null: it loads the round avatar and draws the signed-in name,
     * label and tip.
     */
    private void initLogined() {
        ImgUtils.loadCircle(getContext(), mAvatarImageView, mMember.getAvatar());
        setIconStatusAndText(mUserName, mLabelImageView, mVipTip, getViewType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Base-class result handling always runs first; the two branches below add this tab's own
        // handling.
        doActivityResult(requestCode, resultCode, data);
        // Full-coupon result: RESULT_OK claims the coupon, a positive remaining time shows the
        // small full-coupon view, and anything else hides it. If data is null, getStringExtra
        // throws and the catch only logs it.
        if (REQUEST_FULL_COUPON == requestCode) {//得满减优惠券
            try {
                String couponInfoJson = data.getStringExtra("data");
                CouponInfo couponInfo = JsonConvert.parseJson(couponInfoJson, CouponInfo.class);
                // A missing "show.time" extra reads as 0, which selects the hide branch whenever
                // the result is not RESULT_OK.
                long time = data.getLongExtra("show.time", 0L);
                if (resultCode == Activity.RESULT_OK) {
                    // After a claim the handler stores the new ticket id, disables the banner tap,
                    // badges the linked goods, refreshes all data and then follows the coupon's
                    // link.
                    LimitTimeController.getTimeLimitCoupon(BabyTabFragment.this, couponInfo.getId(), couponInfo.getTicket().getLink_meta(), new LimitTimeController.OnGetListener() {
                        @Override
                        public void onResult(boolean succ, CouponTicket ticket) {
                            ToastUtils.showTopMsg("恭喜，你已领取优惠券");
                            tickId = ticket.getTicket().getTicket_id();
                            if (mBannerView != null) {
                                // Replaces the banner click set in initCountDownBanner with an
                                // empty one, so a claimed coupon cannot reopen its dialog.
                                mBannerView.setOnClickListener(view1 -> {

                                });
                            }
                            // The nested getter chain is guarded so that a ticket without link
                            // meta only skips the badge and does not block the refresh below.
                            try {
                                badgeGoodsId = ticket.getTicket().getLink_meta().getGoods_id();
                                mVipGoodAdapter.setBadgeId(badgeGoodsId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            onRefreshData();
                            LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link());
                        }
                    });
                } else if (time > 0) {
                    // The view is inflated and initialised only on the first use from this path;
                    // later results only change its visibility, with the content set the first
                    // time.
                    if (mFullCouponSmallCountDownDialogView == null) {
                        mFullCouponSmallCountDownDialogView = mFullCouponViewStub.inflate();
                        initFullCouponSmallDialogView(mFullCouponSmallCountDownDialogView, couponInfo, time);
                    }
                    mFullCouponSmallCountDownDialogView.setVisibility(View.VISIBLE);
                } else {
                    if (mFullCouponSmallCountDownDialogView != null) {
                        mFullCouponSmallCountDownDialogView.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (52068 == requestCode) {
            if (data != null) {
                int payResult = data.getIntExtra("PAY_RESULT", -1);
                String payResultMsg = data.getStringExtra("PAY_MSG");
                //（是否需要显示订单详情页面）
                boolean isNeedDetail = !data.getBooleanExtra("IS_REMEDIAL_ORDER", false);
                doPayResult(mVipPriceSelected, payResult, payResultMsg, isNeedDetail,
                        mSmartRefreshLayout, 1);
            }
        }

    }

    /**
     * Stops and resets the indicator before reconfiguring it, so calling this again on every
     * rights load restarts a single timer from the first item.
     */
    private void initCountDownIndicatorView(int size) {
        mCountDownIndicatorView.stop();
        mCountDownIndicatorView.resetData();
        mCountDownIndicatorView.setItemSize(size);
        mCountDownIndicatorView.setLongItemWidth(40f);
        mCountDownIndicatorView.setSmallItemWidth(7f);
        mCountDownIndicatorView.setItemPadding(4);
        mCountDownIndicatorView.setPlaySecond(3);
        mCountDownIndicatorView.bindViewPager2(mViewPager);
        // When the indicator's timer advances, the pager follows with a smooth page change.
        mCountDownIndicatorView.setOnPosChangeListener(new CountDownIndicatorView.OnPosChangeListener() {
            @Override
            public void onPosChange(int pos) {
                mViewPager.setCurrentItem(pos, true);
            }
        });
        mCountDownIndicatorView.setBackgroundColor(Color.parseColor("#4DFF9C7D"));
        mCountDownIndicatorView.setProgressColor(Color.parseColor("#FF9C7D"));
        mCountDownIndicatorView.start();
        // Posted so that getWidth is measured; the items span 40 dp for the long item plus 11 dp
        // (7 dp item plus 4 dp padding) for each other item. For example, size 3 gives 40 + 22 =
        // 62 dp, and x = (width - 62 dp) / 2 centres them.
        mCountDownIndicatorView.post(() -> {
            int countDownIndicatorViewW = ConverUtils.dp2px(40 + 11 * (size - 1));
            float x = (mCountDownIndicatorView.getWidth() - countDownIndicatorViewW) / 2f;
            mCountDownIndicatorView.setX((int) x);
        });
    }

    private void loadVipLights() {
        // Requests rights with argument 3 and caches them under "vip.rights", so a stored copy can
        // be rendered through onCache before or instead of the network result.
        CoHttp.api(VipApi.class).getVipRights(3).cache("vip.rights").call(this, new CoCallBack<List<VipRightModel>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<VipRightModel> data) {
                // initVipCardFragments uses getChildFragmentManager, which throws if the fragment
                // is not attached, so both callbacks bail out when the fragment is not added.
                if (!BabyTabFragment.this.isAdded()) {
                    return;
                }
                initVipCardFragments(data);
            }

            @Override
            public void onCache(List<VipRightModel> data) {
                if (!BabyTabFragment.this.isAdded()) {
                    return;
                }
                // The cache callback can deliver null when nothing is stored yet; onSuccess has no
                // such check.
                if (data == null) {
                    return;
                }
                initVipCardFragments(data);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(CoApiError apiError) {

            }
        });
    }

    /**
     * Fetches one recommendation list; type selects which title, list and adapter receive the
     * result, and any type other than 1, 2 or 3 is ignored.
     */
    private void loadBabyRecommendList(int type) {
        CoHttp.api(VipApi.class).getBabyRecommendList(type).call(this, new CoCallBack<List<BabySceneModel>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<BabySceneModel> data) {
                switch (type) {
                    case 1:
                        // An empty result hides both the section title and its list with GONE, so
                        // the section takes no space; a non-empty one shows them again.
                        mAppeaseTextView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                        mBabyListAppeaseRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                        // The appease and sleep adapters get 32 as the second argument and the
                        // growing adapter gets 16.
                        mAppeaseBabyAdapter.setData(data, 32);
                        break;
                    case 2:
                        mGrowTextView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                        mBabyListGrowingRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                        mGrowingBabyAdapter.setData(data, 16);
                        break;
                    case 3:
                        mSleepTextView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                        mBabyListSleepRecyclerView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
                        mSleepBabyAdapter.setData(data, 32);
                        break;
                }
            }

            // Cached copies are ignored, so these lists are filled only from the network.
            @Override
            public void onCache(List<BabySceneModel> data) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(CoApiError apiError) {

            }
        });
    }

    /**
     * One AdvCardFragment per right, each carrying its model serialised to JSON under
     * "adv.card.json".
     */
    private void initVipCardFragments(List<VipRightModel> result) {
        mAdvCardFragments.clear();
        for (VipRightModel data : result
        ) {
            AdvCardFragment advCardFragment = new AdvCardFragment();
            Bundle bundle = new Bundle();
            String json = JSON.toJSONString(data);
            bundle.putString("adv.card.json", json);
            advCardFragment.setArguments(bundle);
            mAdvCardFragments.add(advCardFragment);
        }
        mViewPager.setPageTransformer(false, mScalePageTransformer);
        // A new adapter is created on each load so that the pager holds only the freshly built
        // fragments.
        mSimplePagerAdapter = new SimpleStatePagerAdapter(getChildFragmentManager(), mAdvCardFragments);
        mViewPager.setAdapter(mSimplePagerAdapter);
        // The fallback card is shown only when no rights came back.
        mVipRoundCornerRelativeLayout.setVisibility(result.size() > 0 ? View.GONE : View.VISIBLE);
        // The auto-advancing indicator runs only with two or more pages; INVISIBLE keeps its space
        // so the layout does not jump.
        if (result.size() > 1) {
            initCountDownIndicatorView(result.size());
            mCountDownIndicatorView.setVisibility(View.VISIBLE);
        } else {
            mCountDownIndicatorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void doPay() {
        boolean isLogin = FenroRenUtils.isLogin();
        if (!isLogin) {
            LoginUtils.doLogin(this, null, null);
        } else {
            try {
                // Nothing to buy: an empty goods list or a checked position past its end ends the
                // tap silently.
                if (ListUtils.isEmpty(mVipGoodAdapter.getData())) {
                    return;
                }
                if (mVipGoodAdapter.getCurrentCheckPosition() >= mVipGoodAdapter.getData().size()) {
                    return;
                }
                final VipPrice vipPriceSelected = mVipGoodAdapter.getData().get(mVipGoodAdapter.getCurrentCheckPosition());
                // Cleared once a real item is chosen, so a later login event does not trigger a
                // second automatic payment.
                isGoToPay = false;
                String visitorVipStatus = PayBuriedPointUtil.getVisitorVipStatus();
                // Analytics event for the first purchase step, with the goods name and the
                // visitor's membership status.
                PayBuriedPointUtil.buriedPoint(getContext(), "buy_step_1", "plan_name_bb", vipPriceSelected.getGoods_name(), "user_status_bb", visitorVipStatus);
                // Goods with auto-renew flag 1 take the subscription path; everything else is a
                // one-off purchase.
                if (vipPriceSelected.getGoods_auto_renew() == 1) {
                    if (!FenroRenUtils.isLogin()) {
                        requestLogin();
                        return;
                    }
                    // Subscriptions need agreement consent; confirming the dialog stores
                    // "key_rule" as true in the "userconfig" preferences, ticks the checkbox and
                    // re-enters doPay, which then passes this check.
                    boolean agree = getCheckStatus();
                    if (!agree) {
                        AgreementAndServiceDialog dialog = new AgreementAndServiceDialog(getContext());
                        dialog.setOnCancelOrSureListener(new TextTipAlertDialog.OnCancelOrSureListener() {
                            @Override
                            public void sure() {
                                SPHelper singleInstances = new SPHelper("userconfig");
                                singleInstances.putBolCommit("key_rule", true);
                                setAgreementTextViewCheckStatus(true);
                                doPay();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                        return;
                    }
                    // An existing baby auto-renewal counts only when both the expiry and the
                    // vendor id are positive.
                    boolean autoRenewVipValid = mMember.getBaby().getAuto_renew_expires() > 0 && mMember.getBaby().getAuto_renew_vendor_id() > 0;
                    if (autoRenewVipValid) {
                        String message = null;
                        // A message is shown only for goods types 1 and 4; any other type is
                        // blocked without a dialog because the return below runs either way.
                        if (vipPriceSelected.getGoods_type() == 1) {
                            message = "你已开通会员自动续费服务，为了避免不必要的扣款，不支持重复购买哦。";
                        } else if (vipPriceSelected.getGoods_type() == 4) {
                            message = "你已开通宝宝卡自动续费服务，为了避免不必要的扣款，不支持重复购买哦。";
                        }
                        if (!TextUtils.isEmpty(message)) {
                            showTipDialog("温馨提示", message, "我知道了", "");
                        }
                        return;
                    }
                    goSubscribe(vipPriceSelected, mSummryPayPresenter.getPayType());
                } else {
                    // One-off purchases by an existing member need an extra confirmation before
                    // goPay.
                    if (UserInfoRepository.instance().isVip()) {
                        DialogUtils.INSTANCE.showTextTipAlertDialog(getContext(), "你已是会员，确定要再购买吗？", "取消", "继续", new TextTipAlertDialog.OnCancelOrSureListener() {
                            @Override
                            public void sure() {
                                goPay();
                            }

                            @Override
                            public void cancel() {

                            }
                        }, null);
                    } else {
                        goPay();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadUserAndInitView() {
        mMember = BaseApplicationLike.getInstance().getMember();
        initLogined();
    }

    @Override
    public void setBannerViewVisibility(boolean isVisible) {
        if (mBannerView == null) {
            return;
        }
        if (isVisible) {
            mBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkBannerViewVisibility(boolean isResume) {
        // Visible only when a ticket id is stored (-1 means none), the check returned a ticket and
        // the fragment is resuming; the visibility is changed only while the countdown still has
        // time left, so an expired banner stays hidden.
        LimitTimeController.checkTicketIsUsed(tickId, ticketUsed -> {
            boolean visible = tickId != -1 && ticketUsed != null && isResume;
            if (mBannerView != null) {
                HMSCountDownView hmsCountDownView = mBannerView.findViewById(R.id.hmscd);
                long mMillisUntilFinished = hmsCountDownView.getmMillisUntilFinished();
                if (mMillisUntilFinished > 0) {
                    mBannerView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void showMore() {
        localShowMore(mNestedScrollView, mOtherTextView);
    }

    @Override
    public void pauseAnim() {
        if (mCountDownIndicatorView != null) {
            mCountDownIndicatorView.stop();
        }
    }

    @Override
    public void resumeAnim() {
        if (mCountDownIndicatorView != null) {
            mCountDownIndicatorView.start();
        }
    }

    @Override
    protected int getType() {
        return 6;
    }

    /**
     * Callbacks from the shared view interface that this tab answers with no action.
     */
    @Override
    public void updateMusicState(int musicNameId, int playPositon, boolean isPlaying, boolean isPause) {

    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public void loadMenuSuccess(List<HomeMenuItem> result) {

    }

    @Override
    public void loadMenuComplete() {

    }

    @Override
    public void menuCleared() {

    }

    @Override
    public void showLoadBigCardError(RuntimeException e) {

    }

    @Override
    public void showNoMoreData() {

    }

    @Override
    public void showSignData(HomeSignData homeSignData) {

    }

    @Override
    public void showBigCard(List<BigCard> cards) {

    }

    @Override
    public CoLifeCycle lifeCycle() {
        return null;
    }

    /**
     * Otto bus handler for string events; loginSuccess also runs the local-data check first, and
     * all three listed events reload the member.
     */
    @Subscribe
    public void checkLogin(String msg) {
        if (msg.equals("loginSuccess")) {
            checkLocalDataBeforeRequest();
        }
        if (msg.equals("loginSuccess") || msg.equals("updateUser") || msg.equals("reload.user.data")) {
            // A payment is resumed only after a fresh login that was started from the pay button;
            // the flag is cleared at once so the next event cannot trigger it again.
            boolean hasGoPay = msg.equals("loginSuccess") && isGoToPay;
            isGoToPay = false;
            PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                @Override
                public void reloadSuccess(Member member) {
                    // The VIP and sound flags are read before the new member is saved and read
                    // again after it, so updateMusicQualityConfig gets both sets of values.
                    boolean isVip = UserInfoRepository.instance().isVip();
                    boolean isDolby = UserInfoRepository.instance().getIsSound();
                    try {
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        MusicConfigUtils.updateMusicQualityConfig(isVip, isDolby, UserInfoRepository.instance().isVip(),
                                UserInfoRepository.instance().getIsSound());
                        mMember = member;
                        if (mMember == null) {
                            setUnLoginStatus(mUserName, mLabelImageView, mVipTip, mAvatarImageView, getViewType());
                        } else {
                            initLogined();
                        }
                        // Passing hasGoPay lets loadGoods call doPay once the goods list has
                        // arrived.
                        loadGoods(hasGoPay);
                        loadVipLights();
                        loadBabyRecommendList(1);
                        loadBabyRecommendList(2);
                        loadBabyRecommendList(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void reloadFail() {

                }
            });
        }
    }

    @Override
    public void loadGoods(Map<String, String> params, final boolean hasGoPay) {
        CoHttp.api(VipApi.class).getBabyGoods(params).call(this, new CoCallBack<List<VipPrice>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<VipPrice> data) {
                if (!BabyTabFragment.this.isAdded()) {
                    return;
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                mVipGoodAdapter.setData(data);
            }

            @Override
            public void onCache(List<VipPrice> data) {
                // Cached goods are applied whenever present, ahead of the network result.
                if (data != null) {
                    mVipGoodAdapter.setData(data);
                }
            }

            @Override
            public void onComplete() {
                // Runs after either outcome; with goods present it hides the placeholder, scrolls
                // to the checked item and updates the agreement text, passing the real pay type
                // only when a payment is being resumed.
                if (!BabyTabFragment.this.isAdded()) {
                    return;
                }
                if (mVipGoodAdapter.getData().size() > 0) {
                    mDefaultView.setVisibility(View.GONE);
                    mGoodsRecyclerView.smoothScrollToPosition(mVipGoodAdapter.getCurrentCheckPosition());
                    checkCurrentPosition(mVipGoodAdapter.getData(), mVipGoodAdapter.getCurrentCheckPosition(),
                            R.string.baby_rule_subcribe_renew, R.string.baby_rule_unsubcribe,
                            hasGoPay ? mSummryPayPresenter.getPayType() : -1);
                    // Resumes the payment begun before login: the loading dialog is dismissed and
                    // doPay runs against the freshly loaded goods.
                    if (hasGoPay) {
                        dismissDialog();
                        doPay();
                    }
                }
                // Ends any pull-to-refresh that led to this load.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(CoApiError apiError) {

            }
        });
    }

    @Override
    public void initCountDownBanner(CouponInfo couponInfo, long time) {
        if (viewStub == null) {
            return;
        }
        if (mBannerView == null) {
            mBannerView = viewStub.inflate();
            // The first visibility decision is asynchronous: the banner shows only with a stored
            // ticket id, a ticket returned by the check and the base hasCoupon flag.
            LimitTimeController.checkTicketIsUsed(tickId, ticketUsed -> {
                boolean visible = tickId != -1 && ticketUsed != null && hasCoupon;
                mBannerView.setVisibility(visible ? View.VISIBLE : View.GONE);
            });
            HMSCountDownView hmsCountDownView = mBannerView.findViewById(R.id.hmscd);
            // When the countdown ends the banner hides itself.
            hmsCountDownView.setOnFinishListener(() -> mBannerView.setVisibility(View.GONE));
            // Colons separate hours, minutes and seconds, and nothing follows the seconds.
            hmsCountDownView.setHourUnitText(":");
            hmsCountDownView.setMinuteUnitText(":");
            hmsCountDownView.setSecondUnitText("");
            // Each time digit sits on a rounded rectangle with a 3 dp radius in translucent white,
            // in a 17 dp by 14 dp cell.
            GradientDrawable shapeDrawable = new GradientDrawable();
            shapeDrawable.setShape(GradientDrawable.RECTANGLE);
            shapeDrawable.setCornerRadius(ConverUtils.dp2px(3f));
            shapeDrawable.setColor(Color.parseColor("#88FFFFFF"));
            hmsCountDownView.setTimeTextBg(shapeDrawable);
            hmsCountDownView.setViewW(ConverUtils.dp2px(17f));
            hmsCountDownView.setViewH(ConverUtils.dp2px(14f));
            hmsCountDownView.setHMS(time);
            hmsCountDownView.start();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBannerView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The negative bottom margin lets the banner hang 14 dp past its anchor, centred
            // horizontally.
            layoutParams.bottomMargin = -ConverUtils.dp2px(14f);
            mBannerView.setLayoutParams(layoutParams);
            RelativeLayout rlContent = mBannerView.findViewById(R.id.rl_banner);
            rlContent.setBackgroundResource(isDark() ? R.mipmap.ic_count_down_banner_dark_bg : R.mipmap.ic_count_down_banner_light_bg);
            // A tap reopens the big dialog with the time left on the banner's own countdown.
            mBannerView.setOnClickListener(v -> {
                if (couponInfo != null) {
                    showBigCountDownDialog(couponInfo, hmsCountDownView.getmMillisUntilFinished(), true);
                }
            });
        }
    }

    @Override
    public void showBigCountDownDialog(final CouponInfo couponInfo, final long time, boolean hasCoupon) {
        if (getContext() == null) {
            return;
        }
        if (couponInfo.getPopup_style() == 3) {
            ImgUtils.loadImages(getContext(), couponInfo.getPopup_style_config().getImg_list(), new ImgUtils.LoadImgListener() {
                @Override
                public void compete() {
                    // The image callback can fire after the fragment has lost its activity, so it
                    // checks before starting anything.
                    if (getActivity() == null) {
                        return;
                    }
                    if (mFullCouponSmallCountDownDialogView != null) {
                        mFullCouponSmallCountDownDialogView.setVisibility(View.INVISIBLE);
                    }
                    // Coupon JSON and time travel as the "data" and "show.time" extras, the same
                    // keys read back in onActivityResult.
                    Intent intent = new Intent(getContext(), FullCouponActivity.class);
                    intent.putExtra("data", JsonConvert.toJsonString(couponInfo));
                    intent.putExtra("show.time", time);
                    startActivityForResult(intent, REQUEST_FULL_COUPON);
                    getActivity().overridePendingTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim);
                }

                @Override
                public void finishLoad(String uri) {

                }

                @Override
                public void errorLoad(String uri) {

                }
            }, 600);
        } else {
            // The banner is hidden while the big dialog is up.
            if (mBannerView != null) {
                mBannerView.setVisibility(View.INVISIBLE);
            }
            FullScreenDialog bigCountDownDialog;
            // Style 2 gets the red-envelope dialog; every other style except 3 gets the plain
            // countdown dialog.
            if (couponInfo.getPopup_style() == 2) {
                bigCountDownDialog = new RedEnvelopeDialogFragment(getContext(), couponInfo, time, hasCoupon);
            } else {
                bigCountDownDialog = new BigCountDownDialog(getContext(), couponInfo, time);
            }
            bigCountDownDialog.setOnSureListener(new FullScreenDialog.OnSureOrCancelListener() {
                @Override
                public void sure(int id) {
                    // Claims the coupon id reported by the dialog; on the result it stores the
                    // ticket, closes the dialog, disables the banner tap, badges the goods,
                    // refreshes and follows the link.
                    LimitTimeController.getTimeLimitCoupon(BabyTabFragment.this, id, couponInfo.getTicket().getLink_meta(), new LimitTimeController.OnGetListener() {
                        @Override
                        public void onResult(boolean succ, CouponTicket ticket) {
                            ToastUtils.showTopMsg("恭喜，你已领取优惠券");
                            tickId = ticket.getTicket().getTicket_id();
                            bigCountDownDialog.dismiss();
                            if (mBannerView != null) {
                                mBannerView.setOnClickListener(view1 -> {

                                });
                            }
                            try {
                                badgeGoodsId = ticket.getTicket().getLink_meta().getGoods_id();
                                mVipGoodAdapter.setBadgeId(badgeGoodsId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            onRefreshData();
                            LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link());
                        }
                    });
                }

                // Dismissing the dialog carries its remaining time into the small countdown view.
                // The cast in the else branch holds because only these two dialog types are
                // created above.
                @Override
                public void cancel() {
                    long currentTime;
                    if (bigCountDownDialog instanceof BigCountDownDialog) {
                        currentTime = ((BigCountDownDialog) bigCountDownDialog).getCurrentTime();
                    } else {
                        currentTime = ((RedEnvelopeDialogFragment) bigCountDownDialog).getCurrentTime();
                    }
                    showSmallCountDownDialog(couponInfo, currentTime);
                }
            });
            bigCountDownDialog.show();
        }
    }

    @Override
    public void showSmallCountDownDialog(final CouponInfo couponInfo, final long time) {
        if (smViewStub == null) {
            return;
        }
        if (couponInfo.getPopup_style() == 3) {
            ImgUtils.loadImages(getContext(), couponInfo.getPopup_style_config().getImg_list(), new ImgUtils.LoadImgListener() {
                @Override
                public void compete() {
                    // Inflated at most once, but re-initialised on every call, so it always shows
                    // the latest coupon and time.
                    if (mFullCouponSmallCountDownDialogView == null) {
                        mFullCouponSmallCountDownDialogView = mFullCouponViewStub.inflate();
                    }
                    mFullCouponSmallCountDownDialogView.setVisibility(View.VISIBLE);
                    initFullCouponSmallDialogView(mFullCouponSmallCountDownDialogView, couponInfo, time);
                }

                @Override
                public void finishLoad(String uri) {

                }

                @Override
                public void errorLoad(String uri) {

                }
            }, 600);
        } else {
            // The standard small view is also inflated once and then refilled from the coupon's
            // ticket fields on each call.
            if (smallCountDownDialogView == null) {
                smallCountDownDialogView = smViewStub.inflate();
            }
            smallCountDownDialogView.setVisibility(View.VISIBLE);
            initSmallDialogView(couponInfo,
                    couponInfo.getTicket().getTicket_title(), couponInfo.getTicket().getTicket_coupon(),
                    couponInfo.getTicket().getTicket_threshold(), couponInfo.getTicket().getTicket_label(), time);
        }
    }

    @Override
    public int getFloatPayType() {
        return 3;
    }

    @Override
    public int getRequestCode() {
        return REQUEST_FULL_COUPON;
    }

    /**
     * Refresh reloads the member first; on success it reloads goods, rights and lists, and the
     * spinner is stopped by loadGoods' onComplete. On failure only the recommendation lists
     * reload.
     */
    private void onRefreshData() {
        Runnable refreshRunnable = () -> {
            PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                @Override
                public void reloadSuccess(Member member) {
                    boolean isVip = UserInfoRepository.instance().isVip();
                    boolean isDolby = UserInfoRepository.instance().getIsSound();
                    try {
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        MusicConfigUtils.updateMusicQualityConfig(isVip, isDolby, UserInfoRepository.instance().isVip(),
                                UserInfoRepository.instance().getIsSound());
                        mMember = member;
                        if (mMember == null) {
                            setUnLoginStatus(mUserName, mLabelImageView, mVipTip, mAvatarImageView, getViewType());
                        } else {
                            initLogined();
                        }
                        loadGoods(false);
                        loadVipLights();
                        loadBabyRecommendList(1);
                        loadBabyRecommendList(2);
                        loadBabyRecommendList(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void reloadFail() {
                    loadBabyRecommendList(1);
                    loadBabyRecommendList(2);
                    loadBabyRecommendList(3);
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                }
            });
        };
        // When logged in, the member reload starts immediately and a compensation-order check runs
        // alongside it; a successful compensation triggers a second full reload from the stored
        // member.
        if (UserInfoRepository.instance().isLogin()) {
            refreshRunnable.run();
            CompensationOrderUtils.executeCompensationOrder(getActivity(), false, new CompensationOrderUtils.CompensationOrderListener() {
                @Override
                public void onCompensationOrderSuccess() {
                    mMember = BaseApplicationLike.getInstance().getMember();
                    if (mMember == null) {
                        setUnLoginStatus(mUserName, mLabelImageView, mVipTip, mAvatarImageView, getViewType());
                    } else {
                        initLogined();
                    }
                    loadGoods(false);
                    loadVipLights();
                    loadBabyRecommendList(1);
                    loadBabyRecommendList(2);
                    loadBabyRecommendList(3);
                }

                @Override
                public void onCompensationOrderFail() {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                }
            });
        } else {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
        }
    }

    /**
     * Fills and animates the standard small countdown view; it returns early if the view was never
     * inflated.
     */
    private void initSmallDialogView(CouponInfo couponInfo, String title, int price, int desc, String type, long time) {
        if (smallCountDownDialogView == null) {
            return;
        }
        // The popup style is stored in the base field and selects the background below.
        mCouponInfoPopupType = couponInfo.getPopup_style();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) smallCountDownDialogView.getLayoutParams();
        // The view is pinned to the bottom of its RelativeLayout parent.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        smallCountDownDialogView.setLayoutParams(layoutParams);
        // Cancels any view Animation that is still running before the new pop-in starts.
        if (smallCountDownDialogView.getAnimation() != null) {
            smallCountDownDialogView.getAnimation().cancel();
        }
        // Scales from 0 to full size over 500 ms; the overshoot interpolator briefly pushes the
        // scale past 1 before it settles.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            smallCountDownDialogView.setScaleX((Float) valueAnimator1.getAnimatedValue());
            smallCountDownDialogView.setScaleY((Float) valueAnimator1.getAnimatedValue());
        });
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.start();
        HMSCountDownView hmsCountDownView = smallCountDownDialogView.findViewById(R.id.hmscd);
        hmsCountDownView.setHMS(time);
        hmsCountDownView.setSecondUnitText("");
        hmsCountDownView.setMinuteUnitText(":");
        hmsCountDownView.setHourUnitText(":");
        // When the countdown ends, the small view hides itself.
        hmsCountDownView.setOnFinishListener(() -> smallCountDownDialogView.setVisibility(View.GONE));
        hmsCountDownView.start();
        View content = smallCountDownDialogView.findViewById(R.id.rl_content);
        content.setBackgroundResource(getSmallViewBgByType(mCouponInfoPopupType));
        // A tap on the body hides the small view and reopens the big dialog with the remaining
        // time, so the two views alternate.
        content.setOnClickListener(v -> {
            smallCountDownDialogView.setVisibility(View.GONE);
            showBigCountDownDialog(couponInfo, hmsCountDownView.getmMillisUntilFinished(), true);
        });
        // The close button hides the view and records the rejection against the coupon's activity
        // info.
        smallCountDownDialogView.findViewById(R.id.itv_close).setOnClickListener(v -> {
            smallCountDownDialogView.setVisibility(View.GONE);
            LimitTimeController.userReject(couponInfo.getCouponActivityInfo());
        });
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_go_use)).setVisibility(View.GONE);
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_price)).setText(String.valueOf(price));
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_desc)).setText("满" + desc + "可用");
        ((TextView) smallCountDownDialogView.findViewById(R.id.tv_type)).setText(type);
        // Applies the theme colours to the filled view; the threshold text reads 满<desc>可用, for
        // example 满100可用 when desc is 100.
        initViewColor(smallCountDownDialogView);
    }
}
