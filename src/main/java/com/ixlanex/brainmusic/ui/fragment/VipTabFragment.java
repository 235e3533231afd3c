/*
 * Builds the VIP tab: a pager of membership-right cards with a countdown indicator, a horizontal
 * list of priced goods with a pay button, a senior-feature list, a menu list fed by HomePresenter,
 * and a fixed list of help rows. initView binds views and adapters and starts the goods, rights
 * and features loads; rights and features also register cache keys, so a cached copy can be
 * rendered before the network one. Payment runs through doPay, which may detour through login or
 * an agreement dialog; isGoToPay, set by the pay button, lets the login event in checkLogin resume
 * the purchase by reloading goods with showPay. Limited-time coupons appear as a full-screen
 * dialog, a full-page activity returned through onActivityResult, a small countdown card or a
 * banner; the cards and banner are inflated from ViewStubs on first use. Claiming a coupon records
 * tickId and badgeGoodsId and refreshes member data and every list through onRefreshData.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.ScrollPic;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.SimpleStatePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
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
import com.google.gson.Gson;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SeniorVipAdapter;
import com.ixlanex.brainmusic.adapter.VipGoodAdapter;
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
import com.ixlanex.brainmusic.model.SeniorVipModel;
import com.ixlanex.brainmusic.model.VipRightModel;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.HomeMenuItem;
import com.ixlanex.brainmusic.pay.util.PayBuriedPointUtil;
import com.ixlanex.brainmusic.ui.activity.FullCouponActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.CompensationOrderUtils;
import com.ixlanex.brainmusic.utils.LimitTimeController;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.countdown.HMSCountDownView;
import com.ixlanex.brainmusic.view.home.adapter.HomeMenuAdapter;
import com.ixlanex.brainmusic.view.home.presenter.HomePresenter;
import com.ixlanex.brainmusic.view.transformer.ScalePageTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipTabFragment extends BasePayFragment {
    /**
     * Placeholder shown until a goods load completes with a non-empty list; loadGoods' onComplete
     * hides it and nothing in this class shows it again.
     */
    private View mDefaultView;
    private RoundCornerRelativeLayout mVipRoundCornerRelativeLayout;
    private View mSeniorTitleView;
    /**
     * Stub for the coupon countdown banner; initCountDownBanner inflates it at most once into
     * mBannerView and returns early when this field is null.
     */
    private ViewStub viewStub;
    /**
     * Stub for the small coupon countdown card, inflated once into smallCountDownDialogView by
     * showSmallCountDownDialog; a null stub makes that method return without showing anything.
     */
    private ViewStub smViewStub;
    private View smallCountDownDialogView;
    /**
     * Stub for the small card used by popup style 3 coupons; onActivityResult and
     * showSmallCountDownDialog inflate it only while mFullCouponSmallCountDownDialogView is still
     * null, because a ViewStub can be inflated just once.
     */
    private ViewStub mFullCouponViewStub;
    private View mFullCouponSmallCountDownDialogView;
    private View mBannerView;
    private TextView mUserName;

    private BaseRefreshLayout mSmartRefreshLayout;
    private ImageView mAvatarImageView;
    private TextView mVipTip;
    private View mTopLineView;
    private View mBottomLineView;
    private ViewPager mViewPager;
    private RecyclerView    mOtherRecyclerView;
    private RecyclerView mGoodsRecyclerView;
    private RecyclerView mSeniorRecyclerView;
    private RecyclerView mVipContentRecyclerView;
    private ImageView mVoiceBottomImageView;
    private HomePresenter presenter;
    /**
     * Read once in initView; text colours, line alphas and the menu adapter follow this value,
     * while other spots call isDark() at the moment they run.
     */
    private boolean darkMode;

    private ScalePageTransformer mScalePageTransformer;
    private SimpleStatePagerAdapter mSimplePagerAdapter;
    private ImageView mLabelImageView;
    private VipGoodAdapter mVipGoodAdapter = new VipGoodAdapter();
    private SeniorVipAdapter mSeniorVipAdapter;
    private HomeMenuAdapter mHomeMenuAdapter;
    private VipOtherItemAdapter mVipOtherItemAdapter;
    private CountDownIndicatorView mCountDownIndicatorView;
    /**
     * Backing list for the help rows; initVipOtherListItems clears it before refilling, so
     * repeated calls do not duplicate rows.
     */
    private List<HelpModel> mHelpModelList = new ArrayList<>();
    /**
     * Same list object handed to HomeMenuAdapter's constructor; loadMenuSuccess clears and refills
     * it in place instead of assigning a new list, then tells the adapter the data changed.
     */
    private List<HomeMenuItem> menuItemList = new ArrayList<>();
    private Member mMember;

    /**
     * Card fragments for the rights pager, cleared and rebuilt by initVipCardFragments whenever it
     * runs.
     */
    private List<AdvCardFragment> mAdvCardFragments = new ArrayList<>();

    /**
     * Youth entry read from the cached scroll picture data in initView; it stays null when that
     * data is missing or fails to parse, which drops the youth help row and its id 1000.
     */
    private ScrollPic.YounthEntrance younthEntrance;
    /**
     * Request code for FullCouponActivity; getRequestCode returns it, so showBigCountDownDialog
     * launches with it and the result lands in the first branch of onActivityResult.
     */
    private static final int REQUEST_FULL_COUPON = 20011;

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_join_vip_tab_vip;
    }

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    protected void initView(View baseView) {
        // The theme is captured before any colour is applied, so the colours set further down
        // match the theme at view creation.
        darkMode = DarkThemeUtils.isDark();
        mDefaultView = baseView.findViewById(R.id.ll_default);
        mVipRoundCornerRelativeLayout = baseView.findViewById(R.id.rcrl_bg);
        mSeniorTitleView = baseView.findViewById(R.id.tv_senior);
        viewStub = baseView.findViewById(R.id.vs);
        smViewStub = baseView.findViewById(R.id.vs_smd);
        mFullCouponViewStub = baseView.findViewById(R.id.vs_full_coupon);
        mSmartRefreshLayout = baseView.findViewById(R.id.srl);
        mVipTip = baseView.findViewById(R.id.tv_tip);
        mTopLineView = baseView.findViewById(R.id.view_top_line);
        mBottomLineView = baseView.findViewById(R.id.view_bottom_line);
        mViewPager = baseView.findViewById(R.id.vp_ad);
        mUserName = baseView.findViewById(R.id.tv_user_name);
        mOtherRecyclerView = baseView.findViewById(R.id.rv_other);
        mGoodsRecyclerView = baseView.findViewById(R.id.rv_goods);
        mCountDownIndicatorView = baseView.findViewById(R.id.civ);
        mAvatarImageView = baseView.findViewById(R.id.iv_user_avatar);
        mVipContentRecyclerView = baseView.findViewById(R.id.rv_vip_content);
        mSeniorRecyclerView = baseView.findViewById(R.id.rv_senior);
        mVoiceBottomImageView = baseView.findViewById(R.id.iv_user_avatar_bottom);
        mLabelImageView = baseView.findViewById(R.id.iv_label);
        presenter = new HomePresenter(this);
        mVipOtherItemAdapter = new VipOtherItemAdapter();
        mScalePageTransformer = new ScalePageTransformer(true);
        mSeniorVipAdapter = new SeniorVipAdapter();
        mHomeMenuAdapter = new HomeMenuAdapter(getContext(), menuItemList, getChildFragmentManager());
        mHomeMenuAdapter.setDarkMode(darkMode);
        // The cached scroll picture JSON is parsed twice, into two different ScrollPic classes:
        // one feeds the menu adapter, the other supplies the youth entrance. Any exception, such
        // as missing JSON or a null nested list, is swallowed, so the tab still builds without
        // them. This block must run before initVipOtherListItems, which reads younthEntrance.
        SPHelper spHelper = new SPHelper(getContext(), "scrollpic_file");
        String json = spHelper.getString("my_scrollpic_data");
        try {
            Gson jsonGson = new Gson();
            ScrollPic scrollPic = jsonGson.fromJson(json, ScrollPic.class);
            mHomeMenuAdapter.setScrollPic(jsonGson.fromJson(json, com.ixlanex.brainmusic.model.ScrollPic.class));
            younthEntrance = scrollPic.getOnlinepara_list().getYouthEntrance();
        } catch (Exception e) {
        }
        mHomeMenuAdapter.setVipTab(true);
        mVipContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVipContentRecyclerView.setAdapter(mHomeMenuAdapter);
        mOtherRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOtherRecyclerView.setAdapter(mVipOtherItemAdapter);
        // The ViewPager has no width until laid out, so the side padding is computed in a posted
        // task. Example: a width of 1080 px and a card dimension of 900 px give (1080 - 900) / 2 =
        // 90 px on each side; the transformer receives the same value.
        mViewPager.post(() -> {
            int paddingSize = (mViewPager.getWidth() - getResources().getDimensionPixelSize(R.dimen.vip_center_activity_vp_w)) / 2;
            mViewPager.setPadding(paddingSize, 0, paddingSize, 0);
            mScalePageTransformer.setPadding(paddingSize);
        });


        // Goods list scrolls ten times slower than the default smooth scroll
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Time is requested for ten times the real distance; for dx of 100 px the
                        // scroller takes as long as a 1000 px scroll would.
                        return super.calculateTimeForScrolling(dx * 10);
                    }
                };

                // A fresh scroller per call targets the requested position; startSmoothScroll
                // stops any smooth scroll already running before starting this one.
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGoodsRecyclerView.setLayoutManager(layoutManager);
        mGoodsRecyclerView.setAdapter(mVipGoodAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSeniorRecyclerView.setLayoutManager(layoutManager1);
        mSeniorRecyclerView.setAdapter(mSeniorVipAdapter);
        // The refresh layout sits below a 64 dp header plus the status bar; at density 3 with a 72
        // px status bar that is 192 + 72 = 264 px of top margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        layoutParams.topMargin = ConverUtils.dp2px(64) + ScreenUtils.getStatusHeight();
        mSmartRefreshLayout.setLayoutParams(layoutParams);
        // Starts the presenter's menu load; its result arrives in loadMenuSuccess.
        presenter.loadHomeMenuAfterLoadBrainList(7);
        mVoiceBottomImageView.setVisibility(isDark() ? View.INVISIBLE : View.VISIBLE);
        mUserName.setTextColor(Color.parseColor(darkMode ? "#E6DEE7FF" : "#39529A"));
        mVipTip.setTextColor(Color.parseColor(darkMode ? "#99DEE7FF" : "#CC39529A"));
        mTopLineView.setAlpha(darkMode ? 0.4f : 0.6f);
        mBottomLineView.setAlpha(darkMode ? 0.4f : 0.6f);
        // Badge goods id and text come from base-class fields and are set on the adapter before
        // the first goods load.
        mVipGoodAdapter.setBadgeId(badgeGoodsId);
        mVipGoodAdapter.setBadgeText(goodsBadgeText);
        // Order matters here: the help rows need younthEntrance from the parse above, and the
        // three loads that follow each update their own views independently.
        initVipOtherListItems();
        loadGoods(false);
        loadVipLights();
        getFeaturesData();
        // Load-more is switched off; pull-to-refresh routes to onRefreshData, which reloads member
        // data before the lists.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        // Avatar, name and tip each act as a login entry point and do nothing once the user is
        // logged in.
        mAvatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                }
            }
        });
        mUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                }
            }
        });
        mVipTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                }
            }
        });
        // Row id 1000 is the youth row, added only when younthEntrance had a title, so its link is
        // read from that entry; every other id goes to the base jumpByID.
        mVipOtherItemAdapter.setItemClickListener(position -> {
            if (position == 1000) {
                ARouter.getInstance().build("/web/webview").withString("webViewUrl", younthEntrance.getLink()).navigation();
            } else {
                jumpByID(position);
            }

        });
        baseView.findViewById(R.id.rcrl_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before doPay so that, if doPay sends the user to login, the loginSuccess
                // event in checkLogin reloads goods with showPay and resumes the purchase; doPay
                // clears it once it reaches a checked item.
                isGoToPay = true;
                doPay();
            }
        });
        // Picking a goods item scrolls it into view and refreshes the rule text for the new
        // selection, passing -1 where a resumed purchase in loadGoods passes the current pay type.
        mVipGoodAdapter.setListener(position -> {
            mGoodsRecyclerView.smoothScrollToPosition(position);
            checkCurrentPosition(mVipGoodAdapter.getData(), mVipGoodAdapter.getCurrentCheckPosition(), R.string.vip_rule_subcribe_renew, R.string.vip_rule_subcribe, -1);
        });

        // The member held by the application decides the header: null shows the logged-out state,
        // otherwise avatar and VIP status are drawn.
        mMember = BaseApplicationLike.getInstance().getMember();
        if (mMember == null) {
            setUnLoginStatus(mUserName, mLabelImageView, mVipTip, mAvatarImageView, getViewType());
        } else {
            initLogined();
        }
        mVipRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark() ? "#9BA2BD" : "#DBE0FF"));
        // Base initView runs last, after every view field here is bound.
        super.initView(baseView);
    }

    /**
     * Adds the optional youth row first, then six fixed rows, to a list cleared first, so a new view
     * gets them once. Ids do not follow list order: the fifth row carries 1006 and the last one
     * 1005.
     */
    private void initVipOtherListItems() {
        mHelpModelList.clear();
        // The youth row needs both a parsed entrance and a non-empty title.
        if (younthEntrance != null && !TextUtils.isEmpty(younthEntrance.getTitle())) {
            mHelpModelList.add(new HelpModel(1000, younthEntrance.getTitle(), ""));
        }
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
                    helpModel = new HelpModel(1003, "购买记录", "");
                    break;
                case 3:
                    helpModel = new HelpModel(1004, "管理续费", "");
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
     * Reads mMember's avatar directly, so callers assign mMember before calling.
     */
    private void initLogined() {
        ImgUtils.loadCircle(getContext(), mAvatarImageView, mMember.getAvatar());
        setIconStatusAndText(mUserName, mLabelImageView, mVipTip, getViewType());
    }

    /**
     * The base class handles the result first; then the two request codes this tab starts are
     * handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        doActivityResult(requestCode, resultCode, data);
        if (REQUEST_FULL_COUPON == requestCode) {
            // The extras are the ones showBigCountDownDialog put on the launch intent: the coupon
            // as JSON under data and the remaining time under show.time. Any failure, such as
            // absent extras, is caught and only logged.
            try {
                CouponInfo couponInfo = JsonConvert.parseJson(data.getStringExtra("data"), CouponInfo.class);
                long time = data.getLongExtra("show.time", 0L);
                // Three outcomes: RESULT_OK claims the coupon; otherwise a positive remaining time
                // brings up the small full-coupon card; otherwise that card, if already inflated,
                // is hidden.
                if (resultCode == Activity.RESULT_OK) {
                    LimitTimeController.getTimeLimitCoupon(this, couponInfo.getId(), couponInfo.getTicket().getLink_meta(), new LimitTimeController.OnGetListener() {
                        @Override
                        public void onResult(boolean success, CouponTicket couponTicket) {
                            ToastUtils.showTopMsg("恭喜，你已领取优惠券");
                            // The claimed ticket id feeds the banner visibility rules in
                            // checkBannerViewVisibility and initCountDownBanner.
                            tickId = couponTicket.getTicket().getTicket_id();
                            // An empty click listener replaces the banner's handler, so tapping
                            // the banner no longer reopens the coupon dialog.
                            if (mBannerView != null) {
                                mBannerView.setOnClickListener(v -> {
                                });
                            }
                            try {
                                // The badge moves to the goods the ticket links to; a missing link
                                // meta is caught so the refresh and jump below still run.
                                badgeGoodsId = couponTicket.getTicket().getLink_meta().getGoods_id();
                                mVipGoodAdapter.setBadgeId(badgeGoodsId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reloads member data and all lists, then follows the ticket's link
                            // metadata.
                            onRefreshData();
                            LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link());
                        }
                    });
                } else if (time > 0) {
                    // Inflation and initialisation happen together only once; later results with
                    // time left just make the existing card visible again, keeping the coupon and
                    // time it was first set up with.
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
                int result = data.getIntExtra("PAY_RESULT", -1);
                String msg = data.getStringExtra("PAY_MSG");
                int payScene = 1;
                // Results for request code 52068 go to the base doPayResult with the selected
                // price, the numeric result (-1 when absent), the message, the refresh layout and
                // scene 1; the boolean is true unless IS_REMEDIAL_ORDER is set.
                doPayResult(mVipPriceSelected, result, msg, data.getBooleanExtra("IS_REMEDIAL_ORDER", false) ? false : true, mSmartRefreshLayout, payScene);
            }
        }
    }

    @Override
    public int getRequestCode() {
        return REQUEST_FULL_COUPON;
    }

    @Override
    public void loadMenuSuccess(List<HomeMenuItem> homeMenuItems) {
        // Proceeds unless an attached activity is already finishing; a null activity passes this
        // check too.
        if (getActivity() == null || !getActivity().isFinishing()) {
            mVipContentRecyclerView.setVisibility(homeMenuItems.size() == 0 ? View.GONE : View.VISIBLE);
            mBottomLineView.setVisibility(homeMenuItems.size() == 0 ? View.GONE : View.VISIBLE);
            // An empty result hides the menu list and its bottom divider, but the old items are
            // still cleared and the adapter notified.
            menuItemList.clear();
            menuItemList.addAll(homeMenuItems);
            mHomeMenuAdapter.dataIsChange(getContext());
        }
    }

    @Override
    public void loadMenuComplete() {
    }

    @Override
    public void menuCleared() {

    }

    @Override
    public void showBigCard(List<BigCard> cards) {

    }

    @Override
    public void showLoadBigCardError(RuntimeException e) {

    }

    @Override
    public void showSignData(HomeSignData data) {

    }

    @Override
    public void showNoMoreData() {

    }

    /**
     * Stops, resets and reconfigures the indicator for size cards and binds it to the pager, so
     * each call starts from a clean state. Its one caller passes at least two cards.
     */
    private void initCountDownIndicatorView(int size) {
        mCountDownIndicatorView.stop();
        mCountDownIndicatorView.resetData();
        mCountDownIndicatorView.setItemSize(size);
        mCountDownIndicatorView.setLongItemWidth(40F);
        mCountDownIndicatorView.setSmallItemWidth(7F);
        mCountDownIndicatorView.setItemPadding(4);
        mCountDownIndicatorView.setPlaySecond(3);
        mCountDownIndicatorView.bindViewPager2(mViewPager);
        mCountDownIndicatorView.setOnPosChangeListener(new CountDownIndicatorView.OnPosChangeListener() {
            @Override
            public void onPosChange(int position) {
                // Position changes reported by the indicator move the pager with a smooth scroll.
                mViewPager.setCurrentItem(position, true);
            }
        });
        mCountDownIndicatorView.setBackgroundColor(Color.parseColor("#4D808CFC"));
        mCountDownIndicatorView.setProgressColor(Color.parseColor("#808CFC"));
        // The timer plays only while the tab is visible to the user; pauseAnim and resumeAnim
        // toggle it later.
        if (isVisibleToUser) {
            mCountDownIndicatorView.start();
        } else {
            mCountDownIndicatorView.stop();
        }
        // Centres the indicator once measured. The content width is one 40 dp long item plus size
        // - 1 short items at 11 dp each, which is the 7 dp width plus 4 padding set above. For 3
        // cards: 40 + 2 * 11 = 62 dp, so x = (width - 62 dp in px) / 2.
        mCountDownIndicatorView.post(() -> {
            float defaultX = (mCountDownIndicatorView.getWidth() - ConverUtils.dp2px(
                    ((size - 1) * 11 + 40))) / 2F;
            mCountDownIndicatorView.setX((int) defaultX);
        });
    }

    /**
     * Loads the rights cards under cache key vip.rights; a non-null cached list and the live list
     * both rebuild the pager. Errors leave whatever is already shown.
     */
    private void loadVipLights() {
        CoHttp.api(VipApi.class).getVipRights(1).cache("vip.rights").call(this, new CoCallBack<List<VipRightModel>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(List<VipRightModel> vipRightModels) {
                // The live result is dropped once the fragment is no longer added to its activity.
                if (!isAdded()) {
                    return;
                }
                initVipCardFragments(vipRightModels);
            }

            @Override
            public void onCache(List<VipRightModel> vipRightModels) {
                if (vipRightModels != null) {
                    initVipCardFragments(vipRightModels);
                }
            }

            @Override
            public void onError(CoApiError e) {

            }
        });
    }

    /**
     * Builds one AdvCardFragment per model, each carrying its model serialised with fastjson under
     * adv.card.json, and installs a new state pager adapter over them.
     */
    private void initVipCardFragments(List<VipRightModel> vipCardInfoList) {
        mAdvCardFragments.clear();
        for (VipRightModel model : vipCardInfoList) {
            AdvCardFragment advCardFragment = new AdvCardFragment();
            Bundle bundle = new Bundle();
            bundle.putString("adv.card.json", JSON.toJSONString(model));
            advCardFragment.setArguments(bundle);
            mAdvCardFragments.add(advCardFragment);
        }
        // The transformer set here receives its padding from initView's posted task.
        mViewPager.setPageTransformer(false, mScalePageTransformer);
        mSimplePagerAdapter = new SimpleStatePagerAdapter(getChildFragmentManager(), mAdvCardFragments);
        mViewPager.setAdapter(mSimplePagerAdapter);
        // The round-corner background panel shows only when there are no cards. With two or more,
        // its colour turns transparent and the indicator is set up and shown; with exactly one,
        // the indicator is hidden but keeps its space.
        mVipRoundCornerRelativeLayout.setVisibility(vipCardInfoList.size() > 0 ? View.GONE : View.VISIBLE);
        if (vipCardInfoList.size() > 1) {
            mVipRoundCornerRelativeLayout.setBgColor(Color.TRANSPARENT);
            initCountDownIndicatorView(vipCardInfoList.size());
            mCountDownIndicatorView.setVisibility(View.VISIBLE);
        } else {
            mCountDownIndicatorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads senior features under cache key vip.features. An empty live list hides the section
     * title and list, and nothing in this class makes them visible again; a non-null cached list,
     * even an empty one, goes straight to the adapter.
     */
    private void getFeaturesData() {
        CoHttp.api(VipApi.class).getVipFeatures().cache("vip.features").call(this, new CoCallBack<List<SeniorVipModel>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(List<SeniorVipModel> seniorVipModels) {
                if (!isAdded()) {
                    return;
                }
                if (seniorVipModels.size() == 0) {
                    mSeniorTitleView.setVisibility(View.GONE);
                    mSeniorRecyclerView.setVisibility(View.GONE);
                    return;
                }
                mSeniorVipAdapter.setSeniorVipModels(seniorVipModels);
            }

            @Override
            public void onCache(List<SeniorVipModel> seniorVipModels) {
                if (seniorVipModels != null) {
                    mSeniorVipAdapter.setSeniorVipModels(seniorVipModels);
                }
            }

            @Override
            public void onError(CoApiError e) {

            }
        });
    }

    /**
     * Starts payment for the checked goods item. When logged out it opens login and returns,
     * leaving isGoToPay as the pay button set it. Auto-renew goods also need the agreement
     * checkbox and no existing subscription; other goods go to goPay. Exceptions inside the try
     * are swallowed.
     */
    @Override
    public void doPay() {
        if (!FenroRenUtils.isLogin()) {
            LoginUtils.doLogin(this, null, null);
            return;
        }
        try {
            // Runs only when goods are loaded and the checked position lies inside the list; with
            // 3 items, positions 0 to 2 proceed and 3 does nothing.
            if (!ListUtils.isEmpty(mVipGoodAdapter.getData()) && mVipGoodAdapter.getCurrentCheckPosition() < mVipGoodAdapter.getData().size()) {
                VipPrice vipPrice = mVipGoodAdapter.getData().get(mVipGoodAdapter.getCurrentCheckPosition());
                isGoToPay = false;//只有点击支付，登录后才跳转到支付流程
                String visitorStr = PayBuriedPointUtil.getVisitorVipStatus();
                PayBuriedPointUtil.buriedPoint(getContext(), "buy_step_1", "plan_name", vipPrice.getGoods_name(), "user_status", visitorStr);
                // goods_auto_renew equal to 1 sends the item down the goSubscribe path after the
                // checks below.
                if (vipPrice.getGoods_auto_renew() == 1) {
                    if (!FenroRenUtils.isLogin()) {
                        requestLogin();
                        return;
                    }
                    // Without the agreement checkbox set, a dialog asks for consent; confirming
                    // stores key_rule in userconfig, ticks the box and calls doPay again, which
                    // then passes this check. Cancelling does nothing.
                    if (!getCheckStatus()) {
                        AgreementAndServiceDialog rule = new AgreementAndServiceDialog(getContext());
                        rule.setOnCancelOrSureListener(new TextTipAlertDialog.OnCancelOrSureListener() {
                            @Override
                            public void sure() {
                                new SPHelper("userconfig").putBolCommit("key_rule", true);
                                setAgreementTextViewCheckStatus(true);
                                doPay();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        rule.show();
                        return;
                    }
                    // Counted as already subscribed when both the auto-renew expiry and vendor id
                    // are positive. Then goods_type 1 or 3 shows a notice dialog and any other
                    // type returns silently; no purchase starts in either case.
                    boolean isSubscribed = mMember.getAuto_renew_expires() > 0 && mMember.getAuto_renew_vendor_id() > 0;
                    if (isSubscribed) {
                        String tip = "";
                        if (vipPrice.getGoods_type() == 1) {
                            tip = "你已开通会员自动续费服务，为了避免不必要的扣款，不支持重复购买哦。";
                        } else if (vipPrice.getGoods_type() == 3) {
                            tip = "你已开通声音卡自动续费服务，为了避免不必要的扣款，不支持重复购买哦。";
                        }
                        if (!TextUtils.isEmpty(tip)) {
                            showTipDialog("温馨提示", tip, "我知道了", "");
                        }
                    } else {
                        // Not subscribed: subscribe using the pay type currently chosen in
                        // mSummryPayPresenter.
                        goSubscribe(vipPrice, mSummryPayPresenter.getPayType());
                    }
                } else {
                    goPay();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Re-reads the application's member and redraws the logged-in header.
     */
    @Override
    public void loadUserAndInitView() {
        mMember = BaseApplicationLike.getInstance().getMember();
        initLogined();
    }

    /**
     * Can only hide the banner: false leaves its visibility as it is, and a banner not yet
     * inflated is ignored.
     */
    @Override
    public void setBannerViewVisibility(boolean gone) {
        if (mBannerView == null) {
            return;
        }
        if (gone) {
            mBannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkBannerViewVisibility(boolean hasCoupon) {
        // Asks whether the claimed ticket is used; the banner should show only when a ticket id is
        // set, the check returned a value and hasCoupon is true. The result is applied only while
        // the banner's countdown still has time left, so a finished banner stays hidden.
        LimitTimeController.checkTicketIsUsed(tickId, hasUsed -> {
            final boolean isShow = tickId != -1 && hasUsed != null && hasCoupon;
            if (mBannerView != null) {
                HMSCountDownView view = mBannerView.findViewById(R.id.hmscd);
                if (view.getmMillisUntilFinished() > 0) {
                    mBannerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Delegates to the base helper with the base class's scroll view and text view.
     */
    @Override
    public void showMore() {
        localShowMore(mNestedScrollView, mOtherTextView);
    }

    /**
     * Forwards play state to the menu adapter; the null check covers calls that arrive before
     * initView creates it.
     */
    @Override
    public void updateMusicState(int mode, int index, boolean isPlaying, boolean isBuffer) {
        if (mHomeMenuAdapter != null) {
            mHomeMenuAdapter.setPlayState(mode, index, isPlaying, isBuffer);
        }
    }


    /**
     * Stops the card indicator's timer; the null check covers calls before initView binds the
     * view.
     */
    @Override
    public void pauseAnim() {
        if (mCountDownIndicatorView != null) {
            mCountDownIndicatorView.stop();
        }
    }

    /**
     * Restarts the card indicator's timer, with the same null check as pauseAnim.
     */
    @Override
    public void resumeAnim() {
        if (mCountDownIndicatorView != null) {
            mCountDownIndicatorView.start();
        }
    }

    /**
     * Otto subscriber for string events. loginSuccess, updateUser and reload.user.data reload
     * member data, then redraw the header and reload goods, rights and features; loginSuccess also
     * runs checkLocalDataBeforeRequest. Other strings are ignored.
     */
    @Subscribe
    public void checkLogin(String str) {
        if (str.equals("loginSuccess") || str.equals("updateUser") || str.equals("reload.user.data")) {
            boolean hasGoPay = false;
            // Payment resumes only for a login started from the pay button: loginSuccess with
            // isGoToPay true leads to loadGoods(true). Any of these events clears the flag first,
            // so a later login does not pay.
            if (str.equals("loginSuccess") && isGoToPay) {
                hasGoPay = true;
            }
            isGoToPay = false;
            final boolean finalHasGoPay = hasGoPay;
            PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                @Override
                public void reloadSuccess(Member member) {
                    // VIP and sound flags are read before the new member is saved and read again
                    // after, so the music quality config receives both the before and after
                    // states.
                    boolean originIsVip = UserInfoRepository.instance().isVip();
                    boolean originIsSound = UserInfoRepository.instance().getIsSound();
                    try {
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        MusicConfigUtils.updateMusicQualityConfig(originIsVip, originIsSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                        mMember = member;
                        // A null member switches the header to the logged-out state.
                        if (mMember == null) {
                            setUnLoginStatus(mUserName, mLabelImageView, mVipTip, mAvatarImageView, getViewType());
                        } else {
                            initLogined();
                        }
                        loadGoods(finalHasGoPay);
                        loadVipLights();
                        getFeaturesData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void reloadFail() {

                }
            });
        }
        if (str.equals("loginSuccess")) {
            checkLocalDataBeforeRequest();
        }

    }

    @Override
    public int getFloatPayType() {
        return 1;
    }

    /**
     * Fetches the price list for the given query map, adding p=0 to that same map. Items reach the
     * adapter from onCache or onSuccess; onComplete then selects, scrolls and, with showPay,
     * continues into doPay.
     */
    @Override
    public void loadGoods(Map<String, String> parms, final boolean showPay) {
        parms.put("p", "0");
        CoHttp.api(VipApi.class).getVipPriceList(parms).call(this, new CoCallBack<List<VipPrice>>() {
            @Override
            public void onStart() {

            }

            // Post-load work sits here rather than in onSuccess. With data present it hides the
            // placeholder, scrolls to the checked item and updates the rule text, passing the pay
            // type only when resuming a purchase and -1 otherwise. Finishing the refresh runs
            // whether or not data arrived.
            @Override
            public void onComplete() {
                if (!isAdded()) {
                    return;
                }
                if (mVipGoodAdapter.getData().size() > 0) {
                    mDefaultView.setVisibility(View.GONE);
                    mGoodsRecyclerView.smoothScrollToPosition(mVipGoodAdapter.getCurrentCheckPosition());
                    checkCurrentPosition(mVipGoodAdapter.getData(), mVipGoodAdapter.getCurrentCheckPosition(), R.string.vip_rule_subcribe_renew, R.string.vip_rule_subcribe, showPay ? mSummryPayPresenter.getPayType() : -1);
                    // Resuming after login: dismissDialog is called, then doPay runs on the goods
                    // just loaded.
                    if (showPay) {
                        dismissDialog();
                        doPay();
                    }
                }
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(List<VipPrice> vipPrices) {
                if (!isAdded()) {
                    return;
                }
                // Skips the update once the host activity is finishing.
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                mVipGoodAdapter.setData(vipPrices);
            }

            @Override
            public void onCache(List<VipPrice> vipPrices) {
                if (vipPrices != null) {
                    mVipGoodAdapter.setData(vipPrices);
                }
            }

            @Override
            public void onError(CoApiError e) {

            }
        });
    }

    /**
     * Shows a limited-time coupon. Popup style 3 preloads the style's images and then opens
     * FullCouponActivity for a result; style 2 opens the red-envelope dialog; any other style
     * opens BigCountDownDialog. The banner is made invisible while either dialog is up.
     */
    @Override
    public void showBigCountDownDialog(CouponInfo couponInfo, long time, boolean needDownload) {
        if (getContext() == null) {
            return;
        }
        if (couponInfo.getPopup_style() == 3) {
            ImgUtils.loadImages(getContext(), couponInfo.getPopup_style_config().getImg_list(), new ImgUtils.LoadImgListener() {
                @Override
                public void compete() {
                    if (getActivity() == null) {
                        return;
                    }
                    // The small full-coupon card is hidden before the full page opens;
                    // onActivityResult decides whether it comes back.
                    if (mFullCouponSmallCountDownDialogView != null) {
                        mFullCouponSmallCountDownDialogView.setVisibility(View.INVISIBLE);
                    }
                    Intent intent = new Intent(getContext(), FullCouponActivity.class);
                    intent.putExtra("data", JsonConvert.toJsonString(couponInfo));
                    intent.putExtra("show.time", time);
                    startActivityForResult(intent, getRequestCode());
                    getActivity().overridePendingTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim);
                }

                @Override
                public void finishLoad(String str) {

                }

                @Override
                public void errorLoad(String errorMsg) {

                }
            }, 600);
            return;
        }
        if (mBannerView != null) {
            mBannerView.setVisibility(View.INVISIBLE);
        }
        FullScreenDialog bigCountDownDialog;
        if (couponInfo.getPopup_style() == 2) {
            bigCountDownDialog = new RedEnvelopeDialogFragment(getContext(), couponInfo, time, needDownload);
        } else {
            bigCountDownDialog = new BigCountDownDialog(getContext(), couponInfo, time);
        }
        bigCountDownDialog.setOnSureListener(new FullScreenDialog.OnSureOrCancelListener() {
            @Override
            public void sure(int couponId) {
                // Confirming claims the coupon with the dialog's id; the success handler matches
                // the one in onActivityResult, plus dismissing this dialog.
                LimitTimeController.getTimeLimitCoupon(VipTabFragment.this, couponId, couponInfo.getTicket().getLink_meta(), new LimitTimeController.OnGetListener() {
                    @Override
                    public void onResult(boolean success, CouponTicket couponTicket) {
                        ToastUtils.showTopMsg("恭喜，你已领取优惠券");
                        tickId = couponTicket.getTicket().getTicket_id();
                        bigCountDownDialog.dismiss();
                        if (mBannerView != null) {
                            mBannerView.setOnClickListener(v -> {
                            });
                        }
                        try {
                            badgeGoodsId = couponTicket.getTicket().getLink_meta().getGoods_id();
                            mVipGoodAdapter.setBadgeId(badgeGoodsId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onRefreshData();
                        LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link());
                    }
                });
            }

            @Override
            public void cancel() {
                // Closing reads the remaining time from whichever dialog type was built and passes
                // it to showSmallCountDownDialog, so the countdown continues on the small card.
                long currentTime = 0;
                if (bigCountDownDialog instanceof BigCountDownDialog) {
                    currentTime = ((BigCountDownDialog) bigCountDownDialog).getCurrentTime();
                } else if (bigCountDownDialog instanceof RedEnvelopeDialogFragment) {
                    currentTime = ((RedEnvelopeDialogFragment) bigCountDownDialog).getCurrentTime();
                }
                showSmallCountDownDialog(couponInfo, currentTime);
            }
        });
        bigCountDownDialog.show();
    }

    /**
     * Shows the small countdown card for a coupon. Style 3 waits for image preload, inflates the
     * full-coupon stub if needed and reinitialises it with this coupon and time on each call;
     * other styles use the regular small card.
     */
    @Override
    public void showSmallCountDownDialog(CouponInfo couponInfo, long time) {
        if (smViewStub == null) {
            return;
        }
        if (couponInfo.getPopup_style() == 3) {
            ImgUtils.loadImages(getContext(), couponInfo.getPopup_style_config().getImg_list(), new ImgUtils.LoadImgListener() {
                @Override
                public void compete() {
                    if (mFullCouponSmallCountDownDialogView == null) {
                        mFullCouponSmallCountDownDialogView = mFullCouponViewStub.inflate();
                    }
                    mFullCouponSmallCountDownDialogView.setVisibility(View.VISIBLE);
                    initFullCouponSmallDialogView(mFullCouponSmallCountDownDialogView, couponInfo, time);
                }

                @Override
                public void finishLoad(String str) {

                }

                @Override
                public void errorLoad(String errorMsg) {

                }
            }, 600);
            return;
        }
        // The stub is inflated once; later calls reuse the view and rebind it through
        // initSmallDialogView with the ticket's title, amount, threshold and label.
        if (smallCountDownDialogView == null) {
            smallCountDownDialogView = smViewStub.inflate();
        }
        smallCountDownDialogView.setVisibility(View.VISIBLE);
        initSmallDialogView(couponInfo, couponInfo.getTicket().getTicket_title(), couponInfo.getTicket().getTicket_coupon(), couponInfo.getTicket().getTicket_threshold(), couponInfo.getTicket().getTicket_label(), time);
    }

    /**
     * Builds the countdown banner on the first call only; later calls find mBannerView set and
     * change nothing, so the first coupon and time stay bound to it.
     */
    @Override
    public void initCountDownBanner(CouponInfo couponInfo, long time) {
        if (viewStub == null) {
            return;
        }
        if (mBannerView == null) {
            mBannerView = viewStub.inflate();
            // Initial visibility comes from the ticket-use check with the same rule as
            // checkBannerViewVisibility, minus the remaining-time test.
            LimitTimeController.checkTicketIsUsed(tickId, hasUsed -> mBannerView.setVisibility(tickId != -1 && hasUsed != null && hasCoupon ? View.VISIBLE : View.GONE));
            HMSCountDownView view = mBannerView.findViewById(R.id.hmscd);
            // When the countdown ends the banner hides itself.
            view.setOnFinishListener(() -> mBannerView.setVisibility(View.GONE));
            view.setHourUnitText(":");
            view.setMinuteUnitText(":");
            view.setSecondUnitText("");
            // Hour and minute units show as colons and seconds get no suffix; the remaining time
            // is loaded before the countdown starts.
            view.setHMS(time);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(ConverUtils.dp2px(3));
            drawable.setColor(Color.parseColor("#88FFFFFF"));
            view.setTimeTextBg(drawable);
            // Each time box is 17 x 14 dp on the translucent white background with 3 dp corners
            // built above.
            view.setViewW(ConverUtils.dp2px(17));
            view.setViewH(ConverUtils.dp2px(14));
            view.start();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBannerView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Centred horizontally, with a negative 14 dp bottom margin that extends the banner
            // past its bottom edge.
            layoutParams.bottomMargin = -ConverUtils.dp2px(14);
            mBannerView.setLayoutParams(layoutParams);
            RelativeLayout rl_banner = mBannerView.findViewById(R.id.rl_banner);
            rl_banner.setBackgroundResource(isDark() ? R.mipmap.ic_count_down_banner_dark_bg : R.mipmap.ic_count_down_banner_light_bg);
            // Tapping reopens the big dialog with the banner's remaining time and needDownload
            // true, until a claimed coupon swaps in an empty listener.
            mBannerView.setOnClickListener(v -> {
                if (couponInfo != null) {
                    showBigCountDownDialog(couponInfo, view.getmMillisUntilFinished(), true);
                }
            });
        }
    }

    /**
     * Fills and animates the small countdown card: it records the popup style in the base field,
     * pins the card to the parent bottom, plays a 500 ms overshoot scale-in, starts its countdown
     * and binds the ticket texts.
     */
    private void initSmallDialogView(CouponInfo couponInfo, String title, int couponPrice, int threshold, String label, long countTime) {
        if (smallCountDownDialogView == null) {
            return;
        }
        mCouponInfoPopupType = couponInfo.getPopup_style();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) smallCountDownDialogView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        smallCountDownDialogView.setLayoutParams(params);
        if (smallCountDownDialogView.getAnimation() != null) {
            smallCountDownDialogView.getAnimation().cancel();
        }
        // Both axes scale from 0 to 1; the overshoot interpolator passes 1 briefly before
        // settling, which gives the pop-in.
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.addUpdateListener(animation -> {
            smallCountDownDialogView.setScaleX((Float) animation.getAnimatedValue());
            smallCountDownDialogView.setScaleY((Float) animation.getAnimatedValue());
        });
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(500);
        anim.start();
        HMSCountDownView hmscd = smallCountDownDialogView.findViewById(R.id.hmscd);
        hmscd.setHMS(countTime);
        hmscd.setSecondUnitText("");
        hmscd.setMinuteUnitText(":");
        hmscd.setHourUnitText(":");
        // Expiry hides the card; tapping the content hides it and opens the big dialog with the
        // remaining time; the close icon hides it and reports the rejection to
        // LimitTimeController.
        hmscd.setOnFinishListener(() -> {
            smallCountDownDialogView.setVisibility(View.GONE);
        });
        hmscd.start();
        View view = smallCountDownDialogView.findViewById(R.id.rl_content);
        view.setBackgroundResource(getSmallViewBgByType(mCouponInfoPopupType));
        view.setOnClickListener(v -> {
            smallCountDownDialogView.setVisibility(View.GONE);
            showBigCountDownDialog(couponInfo, hmscd.getmMillisUntilFinished(), true);
        });
        smallCountDownDialogView.findViewById(R.id.itv_close).setOnClickListener(v -> {
            smallCountDownDialogView.setVisibility(View.GONE);
            LimitTimeController.userReject(couponInfo.getCouponActivityInfo());
        });
        TextView tvGoUse = smallCountDownDialogView.findViewById(R.id.tv_go_use);
        // The go-use button stays hidden on this card.
        tvGoUse.setVisibility(View.GONE);
        TextView tvTitle = smallCountDownDialogView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvPrice = smallCountDownDialogView.findViewById(R.id.tv_price);
        tvPrice.setText(String.valueOf(couponPrice));
        TextView tvDesc = smallCountDownDialogView.findViewById(R.id.tv_desc);
        // Threshold text is the fixed prefix, the number and the fixed suffix; a threshold of 100
        // gives 满100可用.
        tvDesc.setText("满" + threshold + "可用");
        TextView tvType = smallCountDownDialogView.findViewById(R.id.tv_type);
        tvType.setText(label);
        initViewColor(smallCountDownDialogView);
    }


    /**
     * Pull-to-refresh and coupon claims end here. Logged out, the refresh stops at once. Logged
     * in, a member reload is requested and a compensation order check starts right after; each
     * success path redraws the header and reloads goods, rights cards, features and menu, so both
     * may run those loads. Failure callbacks stop the refresh spinner.
     */
    private void onRefreshData() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member member) {
                        boolean originIsVip = UserInfoRepository.instance().isVip();
                        boolean originIsSound = UserInfoRepository.instance().getIsSound();
                        try {
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            MusicConfigUtils.updateMusicQualityConfig(originIsVip, originIsSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                            mMember = member;
                            if (mMember == null) {
                                setUnLoginStatus(mUserName, mLabelImageView, mVipTip, mAvatarImageView, getViewType());
                            } else {
                                initLogined();
                            }
                            loadGoods(false);
                            loadVipLights();
                            getFeaturesData();
                            presenter.loadHomeMenuAfterLoadBrainList(7);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void reloadFail() {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }
                });
            }
        };
        if (UserInfoRepository.instance().isLogin()) {
            runnable.run();
            // Started without waiting for the member reload; on success it re-reads the member the
            // application currently holds instead of a fresh response.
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
                    getFeaturesData();
                    presenter.loadHomeMenuAfterLoadBrainList(7);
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

    @Override
    public CoLifeCycle lifeCycle() {
        return null;
    }
}
