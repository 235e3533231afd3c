/*
 * Runs the sound-card purchase tab: a carousel of benefit cards, a horizontal list of sound-card
 * products with a pay button, a menu list, a fixed list of help links, and limited-time coupon
 * banners and popups. initView wires the views and starts three loads: benefit cards through
 * VipApi with a cache, products through loadGoods, and menu items through HomePresenter. The
 * callbacks of those loads fill the adapters. doPay takes the product at the goods adapter's
 * checked position and branches into subscription or one-off payment, sending the user to login
 * first when needed. Login events from the event bus, pull-to-refresh and a claimed coupon all
 * reload member data and rerun the same loads, and isGoToPay carries a pay tap across a login so
 * payment resumes once products reload.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.ixlanex.brainmusic.model.ScrollPic;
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
import com.google.gson.Gson;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.VipOtherItemAdapter;
import com.ixlanex.brainmusic.adapter.VoiceGoodAdapter;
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

/**
 * badgeGoodsId, goodsBadgeText, tickId, hasCoupon, mSummryPayPresenter, mNoteTextView and
 * isVisibleToUser are used here but inherited rather than declared in this class.
 */
public class VoiceTabFragment extends BasePayFragment {
    /**
     * Request code for FullCouponActivity, returned by getRequestCode and matched in
     * onActivityResult to tell coupon results apart from pay results.
     */
    private static final int REQUEST_FULL_COUPON = 20013;
    private HomePresenter presenter;
    private CountDownIndicatorView mCountDownIndicatorView;

    private View mBottomLineView, mTopLineView;
    private View mDefaultView;
    private RecyclerView mVipContentRecyclerView;
    private ViewPager mVoiceViewPager;
    private RecyclerView mOtherRecyclerView;
    private VipOtherItemAdapter mVipOtherItemAdapter;
    private ImageView mVoiceBottomImageView, mAvatarImageView, mLabelImageView;
    private TextView mUserName, mVoiceTip;
    private RecyclerView mVoiceRecyclerView;
    private boolean darkMode;
    private RoundCornerRelativeLayout mPayView;
    private View mBannerView;
    private HomeMenuAdapter mHomeMenuAdapter;
    private SimpleStatePagerAdapter mSimplePagerAdapter;
    private ScalePageTransformer mScalePageTransformer;
    private BaseRefreshLayout mSmartRefreshLayout;
    private ViewStub viewStub, smViewStub, mFullCouponViewStub;
    private View smallCountDownDialogView, mFullCouponSmallCountDownDialogView;
    /**
     * Snapshot of the application's member, refreshed by loadUserAndInitView; doPay reads its
     * sound auto-renew fields to refuse a second subscription.
     */
    private Member member;
    private List<HelpModel> mHelpModelList = new ArrayList<>();
    /**
     * The same list instance is handed to HomeMenuAdapter's constructor; loadMenuSuccess refills
     * it in place instead of replacing it.
     */
    private List<HomeMenuItem> menuItemList = new ArrayList<>();
    /**
     * Rebuilt on every initVipCardFragments call, with one page per benefit card.
     */
    private List<AdvCardFragment> mAdvCardFragments = new ArrayList<>();
    private VoiceGoodAdapter mVoiceGoodAdapter = new VoiceGoodAdapter();

    private RoundCornerRelativeLayout mVoiceRoundCornerRelativeLayout;
    /**
     * Set when the pay button is tapped. It is cleared once doPay reaches a product or once a
     * login event is handled, so only a tap that ended in a login prompt survives to checkLogin.
     */
    private boolean isGoToPay = false;

    @Override
    protected int getType() {
        return 5;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_join_vip_tab_voice;
    }

    @Override
    protected void initView(View view) {
        darkMode = DarkThemeUtils.isDark();

        mDefaultView = view.findViewById(R.id.ll_default);
        mVoiceRoundCornerRelativeLayout = view.findViewById(R.id.rcrl_bg);
        mVoiceTip = view.findViewById(R.id.tv_tip);
        mUserName = view.findViewById(R.id.tv_user_name);
        mVoiceViewPager = view.findViewById(R.id.vp_ad);

        mOtherRecyclerView = view.findViewById(R.id.rv_other);
        mLabelImageView = view.findViewById(R.id.iv_label);
        mAvatarImageView = view.findViewById(R.id.iv_user_avatar);
        mVoiceRecyclerView = view.findViewById(R.id.rv_goods);
        mVipContentRecyclerView = view.findViewById(R.id.rv_vip_content);
        mVoiceBottomImageView = view.findViewById(R.id.iv_user_avatar_bottom);
        mCountDownIndicatorView = view.findViewById(R.id.civ);
        mTopLineView = view.findViewById(R.id.view_top_line);
        mBottomLineView = view.findViewById(R.id.view_bottom_line);
        mPayView = view.findViewById(R.id.rcrl_pay);
        mNoteTextView = view.findViewById(R.id.tv_note);
        mSmartRefreshLayout = view.findViewById(R.id.srl);
        viewStub = view.findViewById(R.id.vs);
        smViewStub = view.findViewById(R.id.vs_smd);
        mFullCouponViewStub = view.findViewById(R.id.vs_full_coupon);
        // The presenter takes this fragment as its view.
        presenter = new HomePresenter(this);

        mScalePageTransformer = new ScalePageTransformer(true);
        // Custom manager so that smoothScrollToPosition on the goods list uses a slower scroller,
        // both when a product is tapped and when loadGoods restores the checked one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Asking for the time of a distance ten times longer stretches every
                        // scroll, e.g. 100 px takes as long as 1000 px normally would.
                        return super.calculateTimeForScrolling(dx * 10);//数字越大速度越慢
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVoiceRecyclerView.setLayoutManager(linearLayoutManager);
        mVoiceRecyclerView.setAdapter(mVoiceGoodAdapter);
        // badgeGoodsId is later replaced with the goods id of a claimed coupon, so the badge moves
        // to that product.
        mVoiceGoodAdapter.setBadgeId(badgeGoodsId);
        mVoiceGoodAdapter.setBadgeText(goodsBadgeText);

        mHomeMenuAdapter = new HomeMenuAdapter(getContext(), menuItemList, getChildFragmentManager());
        mHomeMenuAdapter.setDarkMode(darkMode);
        mHomeMenuAdapter.setVoiceTab(true);
        // Cached scroll-picture JSON from shared preferences. Missing JSON makes Gson return null,
        // which is passed on; malformed JSON throws, the exception is swallowed, and no scroll
        // picture is set.
        String json = new SPHelper(getContext(), "scrollpic_file").getString("my_scrollpic_data");
        try {
            Gson gson = new Gson();
            ScrollPic scrollPic = gson.fromJson(json, ScrollPic.class);
            mHomeMenuAdapter.setScrollPic(scrollPic);
        } catch (Exception e) {
        }
        mVipContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mVipContentRecyclerView.setAdapter(mHomeMenuAdapter);

        mVipOtherItemAdapter = new VipOtherItemAdapter();
        mOtherRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mOtherRecyclerView.setAdapter(mVipOtherItemAdapter);

        // Posted so the pager already has a width. The padding centres one page of width
        // vip_center_activity_vp_w and lets the neighbours show, e.g. a 1080 px pager with an 800
        // px page gives 140 px on each side. The transformer gets the same offset.
        mVoiceViewPager.post(() -> {
            int pStart = (mVoiceViewPager.getWidth() - getResources().getDimensionPixelSize(R.dimen.vip_center_activity_vp_w)) / 2;
            mVoiceViewPager.setPadding(pStart, 0, pStart, 0);
            mScalePageTransformer.setPadding(pStart);
        });

        mPayView.setBgColor(Color.parseColor("#00CBAB"));
        mPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembered before doPay so that, if doPay sends the user to login, checkLogin
                // can resume payment afterwards.
                isGoToPay = true;
                doPay();
            }
        });
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        // Tapping a product scrolls it into view and refreshes the rule text for the newly checked
        // position, passing -1 where loadGoods may pass the current pay type.
        mVoiceGoodAdapter.setListener(position -> {
            mVoiceRecyclerView.smoothScrollToPosition(position);
            checkCurrentPosition(mVoiceGoodAdapter.getData(), mVoiceGoodAdapter.getCurrentCheckPosition(), R.string.voice_rule_subcribe_renew, R.string.voice_rule_subcribe, -1);
        });
        mVipOtherItemAdapter.setItemClickListener(this::jumpByID);
        // Pushes the refresh layout below a 64 dp header plus the status bar height; the cast
        // requires the parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        layoutParams.topMargin = ConverUtils.dp2px(64) + ScreenUtils.getStatusHeight();
        mSmartRefreshLayout.setLayoutParams(layoutParams);
        // The cast requires the menu list's parent to be a LinearLayout.
        LinearLayout.LayoutParams menuParamss = (LinearLayout.LayoutParams) mVipContentRecyclerView.getLayoutParams();
        menuParamss.topMargin = ConverUtils.dp2px(35);
        mVipContentRecyclerView.setLayoutParams(menuParamss);
        presenter.loadHomeMenuAfterLoadBrainList(8);

        mUserName.setTextColor(Color.parseColor(darkMode ? "#E6AFD3D0" : "#1F7973"));
        mVoiceTip.setTextColor(Color.parseColor(darkMode ? "#99AFD3D0" : "#CC1F7973"));
        mVoiceBottomImageView.setVisibility(isDark() ? View.INVISIBLE : View.VISIBLE);
        // 分割线透明度
        mTopLineView.setAlpha(darkMode ? 0.4f : 0.6f);
        mBottomLineView.setAlpha(darkMode ? 0.4f : 0.6f);
        // The avatar, name and tip only open login when the user is logged out; when logged in,
        // these taps do nothing.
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
        mVoiceTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                }
            }
        });

        // Initial loads run in this order: benefit cards, user header, help links, then products
        // with payment not resumed. super.initView runs last, after every view field is assigned.
        loadVipLights();
        loadUserAndInitView();
        initVipOtherListItems();
        mVoiceRoundCornerRelativeLayout.setBgColor(Color.parseColor(isDark() ? "#67A196" : "#AAEDDF"));
        loadGoods(false);
        super.initView(view);
    }

    /**
     * Builds six fixed help entries. Indices 0 to 4 map to ids 1001, 1002, 1007, 1008 and 1006,
     * and the default branch gives 1005 for index 5; clicks go to jumpByID.
     */
    private void initVipOtherListItems() {
        HelpModel helpModel;
        mHelpModelList.clear();
        for (int i = 0; i < 6; i++) {
            switch (i) {
                case 0:
                    helpModel = new HelpModel(1001,
                            "赠送会员卡",
                            "");
                    break;
                case 1:
                    helpModel = new HelpModel(1002,
                            "礼品中心",
                            "");
                    break;
                case 2:
                    helpModel = new HelpModel(1007,
                            "购买记录",
                            "");
                    break;

                case 3:
                    helpModel = new HelpModel(1008,
                            "管理续费",
                            "");
                    break;
                case 4:
                    helpModel = new HelpModel(1006,
                            "自动续费协议",
                            "");
                    break;

                default:
                    helpModel = new HelpModel(1005,
                            "会员/声音卡/宝宝卡服务协议",
                            "");
                    break;
            }
            mHelpModelList.add(helpModel);
        }
        mVipOtherItemAdapter.setData(mHelpModelList);
    }

    /**
     * Passed to the header setup in loadUserAndInitView.
     */
    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int getFloatPayType() {
        return 2;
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
    public CoLifeCycle lifeCycle() {
        return null;
    }

    /**
     * Pays for the product at the goods adapter's checked position. Logged-out users go to login
     * first, and an empty product list or an out-of-range position makes the call do nothing.
     * Auto-renew products need the agreement accepted, are refused when the member already has a
     * sound auto-renewal, and otherwise go to goSubscribe with the presenter's pay type. Other
     * products go to goPay, after a confirmation for existing VIPs. Any exception inside is
     * swallowed.
     */
    @Override
    public void doPay() {
        if (!FenroRenUtils.isLogin()) {
            LoginUtils
                    .doLogin(this, null, null);
            return;
        }
        try {
            // Bounds check: with 3 products and checked position 3, nothing happens.
            if (!ListUtils.isEmpty(mVoiceGoodAdapter.getData()) && (mVoiceGoodAdapter.getCurrentCheckPosition() < mVoiceGoodAdapter.getData().size())) {
                VipPrice vipPrice = mVoiceGoodAdapter.getData().get(mVoiceGoodAdapter.getCurrentCheckPosition());
                isGoToPay = false;
                // Analytics event for the first purchase step, tagged with the product name and
                // the visitor's sound status.
                String status = PayBuriedPointUtil.getVisitorSoundStatus();

                PayBuriedPointUtil.buriedPoint(getContext(), "buy_step_1", "plan_name_sound",
                        vipPrice.getGoods_name(), "user_status_sound", status);

                // 声音卡自动续费流程
                if (vipPrice.getGoods_auto_renew() == 1) {
                    if (!FenroRenUtils.isLogin()) {
                        requestLogin();
                        return;
                    }

                    // Without the agreement accepted, a dialog is shown. Its confirm stores
                    // key_rule in the userconfig preferences, ticks the agreement box and
                    // re-enters doPay, which then passes this check; cancel leaves the user on the
                    // tab.
                    if (!getCheckStatus()) {
                        //声明并且同意
                        AgreementAndServiceDialog dialog = new AgreementAndServiceDialog(getContext());
                        dialog.setOnCancelOrSureListener(new TextTipAlertDialog.OnCancelOrSureListener() {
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
                        dialog.show();
                        return;
                    }

                    // Counts as already renewing only when the sound membership has both a
                    // positive renewal expiry and a positive vendor id; a null member or sound
                    // entry means not renewing.
                    boolean renew = member != null && member.getSound() != null
                            && member.getSound().getAuto_renew_expires() > 0
                            && member.getSound().getAuto_renew_vendor_id() > 0;

                    // 已开通自动续费 提示
                    if (renew) {

                        // Only goods types 1 and 3 have a message; for other types the tap returns
                        // without any feedback.
                        String tipMsg = null;
                        if (vipPrice.getGoods_type() == 1) {
                            tipMsg = "你已开通会员自动续费服务，为了避免不必要的扣款，不支持重复购买哦。";
                        } else if (vipPrice.getGoods_type() == 3) {
                            tipMsg = "你已开通声音卡自动续费服务，为了避免不必要的扣款，不支持重复购买哦。";
                        }

                        if (!TextUtils.isEmpty(tipMsg)) {
                            showTipDialog("温馨提示", tipMsg, "我知道了", "");
                        }
                        return;
                    }
                    goSubscribe(vipPrice, mSummryPayPresenter.getPayType());
                } else {
                    // One-off products: existing VIPs confirm first, "continue" runs goPay and
                    // cancel does nothing.
                    if (UserInfoRepository.instance().isVip()) {
                        DialogUtils.INSTANCE.showTextTipAlertDialog(getContext(), "你已是会员，确定要再购买吗？", "取消", "继续",
                                new TextTipAlertDialog.OnCancelOrSureListener() {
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
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void loadUserAndInitView() {
        // member is null when nobody is logged in, which selects the logged-out header.
        member = BaseApplicationLike.getInstance().getMember();
        if (member != null) {
            ImgUtils.loadRound(getContext(), mAvatarImageView, 20, UserInfoRepository.instance().avatar(), isDark());
            setIconStatusAndText(mUserName, mLabelImageView, mVoiceTip, getViewType());
        } else {
            setUnLoginStatus(mUserName, mLabelImageView, mVoiceTip, mAvatarImageView, getViewType());
        }
    }

    @Override
    public void checkBannerViewVisibility(boolean hasCoupon) {
        // Asynchronous check of tickId. The banner shows only when a ticket id is set, a ticket
        // comes back and hasCoupon is true.
        LimitTimeController.checkTicketIsUsed(tickId, ticket -> {
            boolean showBanner = tickId != -1 && ticket != null && hasCoupon;

            if (mBannerView != null) {
                HMSCountDownView hmsCountDownView = mBannerView.findViewById(R.id.hmscd);
                // Visibility changes only while the countdown still has time left, so a banner
                // hidden by its finish listener stays hidden.
                if (hmsCountDownView.getmMillisUntilFinished() > 0) {
                    mBannerView.setVisibility(showBanner ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void loadMenuComplete() {

    }

    @Override
    public void loadMenuSuccess(List<HomeMenuItem> homeMenuItems) {
        // Skipped while the host activity is finishing; a null activity still goes ahead.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // An empty menu hides both the list and its bottom divider.
        mVipContentRecyclerView.setVisibility(homeMenuItems.size() == 0 ? View.GONE : View.VISIBLE);
        mBottomLineView.setVisibility(homeMenuItems.size() == 0 ? View.GONE : View.VISIBLE);
        menuItemList.clear();
        menuItemList.addAll(homeMenuItems);
        mHomeMenuAdapter.dataIsChange(getContext());
    }

    @Override
    public void menuCleared() {

    }

    @Override
    public void showSignData(HomeSignData signData) {

    }

    @Override
    public void showBigCard(List<BigCard> bigCard) {

    }

    @Override
    public void showNoMoreData() {

    }

    /**
     * Creates one AdvCardFragment per benefit card, passing the card as JSON under adv.card.json.
     * A fresh adapter is installed every time, because the cache and network callbacks may both
     * call this.
     */
    private void initVipCardFragments(List<VipRightModel> advCards) {
        mAdvCardFragments.clear();
        for (VipRightModel advCard : advCards) {
            AdvCardFragment cardFragment = new AdvCardFragment();
            Bundle bundle = new Bundle();
            bundle.putString("adv.card.json", JSON.toJSONString(advCard));
            cardFragment.setArguments(bundle);
            mAdvCardFragments.add(cardFragment);
        }
        mVoiceViewPager.setPageTransformer(false, mScalePageTransformer);
        mSimplePagerAdapter = new SimpleStatePagerAdapter(getChildFragmentManager(), mAdvCardFragments);
        mVoiceViewPager.setAdapter(mSimplePagerAdapter);
        // The placeholder panel shows only when there are no cards.
        mVoiceRoundCornerRelativeLayout.setVisibility(advCards.size() > 0 ? View.GONE : View.VISIBLE);

        // The indicator shows only for two or more cards; a single card hides it but keeps its
        // space.
        if (advCards.size() > 1) {
            initCountDownIndicatorView(advCards.size());
            mCountDownIndicatorView.setVisibility(View.VISIBLE);
        } else {
            mCountDownIndicatorView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showLoadBigCardError(RuntimeException e) {

    }

    /**
     * Fetches the voice benefit cards with cache key voice.rights. A cached list is rendered first
     * through onCache, then the network result replaces it, and onComplete ends the
     * pull-to-refresh spinner. Errors are ignored, which leaves any cached cards in place.
     */
    private void loadVipLights() {

        CoHttp.api(VipApi.class)
                .getVipRights(2)
                .cache("voice.rights")
                .call(this, new CoCallBack<List<VipRightModel>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<VipRightModel> data) {
                        // Guards against the fragment having been detached before the response
                        // arrived.
                        if (!isAdded()) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        initVipCardFragments(data);
                    }

                    @Override
                    public void onCache(List<VipRightModel> data) {
                        if (!isAdded()) {
                            return;
                        }
                        if (data != null) {
                            initVipCardFragments(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!isAdded()) {
                            return;
                        }
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(CoApiError error) {

                    }
                });

    }

    /**
     * Resets and reconfigures the auto-advancing indicator for size pages and binds it to the
     * pager; each position change moves the pager with animation.
     */
    private void initCountDownIndicatorView(int size) {
        mCountDownIndicatorView.stop();
        mCountDownIndicatorView.resetData();
        mCountDownIndicatorView.setItemSize(size);
        mCountDownIndicatorView.setLongItemWidth(40);
        mCountDownIndicatorView.setSmallItemWidth(7);
        mCountDownIndicatorView.setItemPadding(4);
        mCountDownIndicatorView.setPlaySecond(3);
        mCountDownIndicatorView.bindViewPager2(mVoiceViewPager);
        mCountDownIndicatorView.setOnPosChangeListener(new CountDownIndicatorView.OnPosChangeListener() {
            @Override
            public void onPosChange(int currentPos) {
                mVoiceViewPager.setCurrentItem(currentPos, true);
            }
        });
        mCountDownIndicatorView.setBackgroundColor(Color.parseColor("#4D00CBAB"));
        mCountDownIndicatorView.setProgressColor(Color.parseColor("#00CBAB"));
        // Cycling starts only when the tab is visible; pauseAnim and resumeAnim toggle it
        // afterwards.
        if (isVisibleToUser) {
            mCountDownIndicatorView.start();
        } else {
            mCountDownIndicatorView.stop();
        }
        //指示器所有圆点的总宽度
        int indicatorViewItemDefaultWidth = ConverUtils.dp2px(40 + (11 * (size - 1)));
        //要设置的 x
        mCountDownIndicatorView.post(() -> {
            // Posted so the measured width exists; the dots are centred, e.g. a 300 px view
            // holding 186 px of dots gives x = 57.
            int curX = (int) ((mCountDownIndicatorView.getWidth() - indicatorViewItemDefaultWidth) / 2f);
            mCountDownIndicatorView.setX(curX);
        });
    }

    /**
     * Fetches sound products with the given params and hands them to the goods adapter. On
     * completion it hides the placeholder and scrolls to and refreshes the checked product. When
     * isGotoPay is true, it also closes the loading dialog and calls doPay again.
     */
    @Override
    public void loadGoods(Map<String, String> params, boolean isGotoPay) {
        CoHttp.api(VipApi.class)
                .getVoiceGoods(params)
                .call(this, new CoCallBack<List<VipPrice>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<VipPrice> data) {
                        if (!isAdded()) {
                            return;
                        }
                        if (getActivity() != null && getActivity().isFinishing()) {
                            return;
                        }
                        mVoiceGoodAdapter.setData(data);
                    }

                    @Override
                    public void onComplete() {
                        if (!isAdded()) {
                            return;
                        }
                        // The steps below, including ending the refresh, run only when products
                        // exist.
                        if (mVoiceGoodAdapter.getData().size() > 0) {
                            mDefaultView.setVisibility(View.GONE);

                            mVoiceRecyclerView.smoothScrollToPosition(mVoiceGoodAdapter.getCurrentCheckPosition());
                            // The current pay type is passed only when payment is being resumed;
                            // otherwise -1 is passed.
                            checkCurrentPosition(mVoiceGoodAdapter.getData(), mVoiceGoodAdapter.getCurrentCheckPosition(),
                                    R.string.voice_rule_subcribe_renew, R.string.voice_rule_subcribe, isGotoPay ? mSummryPayPresenter.getPayType() : -1);

                            if (isGotoPay) {
                                dismissDialog();
                                doPay();
                            }

                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onCache(List<VipPrice> data) {

                    }

                    @Override
                    public void onError(CoApiError error) {

                    }
                });
    }

    @Override
    public void showMore() {
        localShowMore(mNestedScrollView, mOtherTextView);
    }

    @Override
    public void updateMusicState(int position, int state, boolean isPlay, boolean isProgressing) {
        // The adapter is null until initView runs.
        if (mHomeMenuAdapter != null) {
            mHomeMenuAdapter.setPlayState(position, state, isPlay, isProgressing);
        }
    }

    @Override
    public void pauseAnim() {
        // The indicator is null until initView runs; the same guard is used in resumeAnim.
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

    /**
     * Inflates the coupon countdown banner from its stub the first time and configures it; later
     * calls do nothing while the banner exists.
     */
    @Override
    public void initCountDownBanner(CouponInfo couponInfo, long time) {
        if (viewStub == null) {
            return;
        }

        if (mBannerView == null) {
            mBannerView = viewStub.inflate();

            // The banner starts hidden or shown according to the asynchronous ticket check, using
            // the same rule as checkBannerViewVisibility.
            LimitTimeController.checkTicketIsUsed(tickId, ticket ->
                    mBannerView.setVisibility(tickId != -1 && ticket != null && hasCoupon ? View.VISIBLE : View.GONE));
            HMSCountDownView viewById = mBannerView.findViewById(R.id.hmscd);
            // When the countdown expires, the banner hides itself.
            viewById.setOnFinishListener(() -> mBannerView.setVisibility(View.GONE));
            viewById.setHourUnitText(":");
            viewById.setMinuteUnitText(":");
            viewById.setSecondUnitText("");
            // Each time cell gets a rounded, translucent white background of 17 x 14 dp.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(ConverUtils.dp2px(3));
            gradientDrawable.setColor(Color.parseColor("#88FFFFFF"));
            viewById.setTimeTextBg(gradientDrawable);
            viewById.setViewW(ConverUtils.dp2px(17));
            viewById.setViewH(ConverUtils.dp2px(14));
            viewById.setHMS(time);
            viewById.start();
            RelativeLayout.LayoutParams countDownLayoutParams = (RelativeLayout.LayoutParams) mBannerView.getLayoutParams();
            countDownLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // A negative bottom margin lets the banner extend 14 dp beyond its bottom edge.
            countDownLayoutParams.bottomMargin = -ConverUtils.dp2px(14);
            mBannerView.setLayoutParams(countDownLayoutParams);
            RelativeLayout rlBanner = mBannerView.findViewById(R.id.rl_banner);
            rlBanner.setBackgroundResource(isDark() ? R.mipmap.ic_count_down_banner_dark_bg : R.mipmap.ic_count_down_banner_light_bg);
            // Tapping opens the big dialog with the remaining time, not the time originally passed
            // in.
            mBannerView.setOnClickListener(v -> {
                if (couponInfo != null) {
                    showBigCountDownDialog(couponInfo, viewById.getmMillisUntilFinished(), true);
                }
            });
        }
    }

    /**
     * Otto event-bus handler for string events. loginSuccess also triggers
     * checkLocalDataBeforeRequest. loginSuccess, updateUser and reload.user.data all reload member
     * data, then the header, cards and products.
     */
    @Subscribe
    public void checkLogin(String result) {
        if (result.equals("loginSuccess")) {
            checkLocalDataBeforeRequest();
        }
        if (result.equals("loginSuccess") || result.equals("updateUser") || result.equals("reload.user.data")) {
            // Worked case: a logged-out user taps pay, and doPay opens login and returns with
            // isGoToPay still true. On loginSuccess this value becomes true, the flag is cleared,
            // and loadGoods(true) makes onComplete call doPay. updateUser never resumes payment.
            boolean finalHasGoPay = result.equals("loginSuccess") && isGoToPay;
            isGoToPay = false;
            PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                @Override
                public void reloadSuccess(Member member) {
                    // The flags are read before the new member is saved and again afterwards, so
                    // updateMusicQualityConfig receives both the old and the new status.
                    boolean wasVip = UserInfoRepository.instance().isVip();
                    boolean wasSoundVip = UserInfoRepository.instance().getIsSound();
                    try {
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        MusicConfigUtils.updateMusicQualityConfig(wasVip, wasSoundVip, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                        loadUserAndInitView();
                        loadVipLights();
                        loadGoods(finalHasGoPay);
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
    public void showBigCountDownDialog(CouponInfo couponInfo, long time, boolean showLink) {
        if (getContext() == null) {
            return;
        }

        // 3: 全屏样式
        if (couponInfo.getPopup_style() == 3) {

            ImgUtils.loadImages(getContext(), couponInfo.getPopup_style_config().getImg_list(), new ImgUtils.LoadImgListener() {
                @Override
                public void compete() {
                    // The fragment may already be detached when image loading finishes.
                    if (getActivity() == null) return;

                    // Hides the small full-coupon view while the full-screen page is shown;
                    // onActivityResult decides whether it comes back.
                    if (mFullCouponSmallCountDownDialogView != null) {
                        mFullCouponSmallCountDownDialogView.setVisibility(View.INVISIBLE);
                    }

                    Intent intent = new Intent(getContext(), FullCouponActivity.class);
                    intent.putExtra("data", JsonConvert.toJsonString(couponInfo));
                    intent.putExtra("show.time", time);
                    startActivityForResult(intent, REQUEST_FULL_COUPON);
                    getActivity().overridePendingTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim);
                }

                @Override
                public void finishLoad(String view) {

                }

                @Override
                public void errorLoad(String view) {

                }
            }, 600);

        } else {
            // Hides the banner while the dialog is up.
            if (mBannerView != null) {
                mBannerView.setVisibility(View.INVISIBLE);
            }

            FullScreenDialog bigCountDownDialog;
            // 2: 红包样式
            if (couponInfo.getPopup_style() == 2) {
                bigCountDownDialog = new RedEnvelopeDialogFragment(getContext(), couponInfo, time, showLink);
            } else {
                bigCountDownDialog = new BigCountDownDialog(getContext(), couponInfo, time);
            }
            bigCountDownDialog.setOnSureListener(new FullScreenDialog.OnSureOrCancelListener() {
                @Override
                public void sure(int id) {
                    // Claims the coupon. The result callback stores the ticket id, dismisses the
                    // dialog, disables the banner tap, marks the linked product with a badge,
                    // reloads everything and follows the ticket link.
                    LimitTimeController.getTimeLimitCoupon(VoiceTabFragment.this, id, couponInfo.getTicket().getLink_meta(), new LimitTimeController.OnGetListener() {
                        @Override
                        public void onResult(boolean success, CouponTicket ticket) {
                            ToastUtils.showTopMsg("恭喜，你已领取优惠券");
                            tickId = ticket.getTicket().getTicket_id();
                            bigCountDownDialog.dismiss();

                            if (mBannerView != null) {
                                // An empty listener replaces the one that reopened the dialog.
                                mBannerView.setOnClickListener(v -> {
                                });
                            }

                            try {
                                // Missing link metadata is caught here so that the refresh and the
                                // jump below still run.
                                badgeGoodsId = ticket.getTicket().getLink_meta().getGoods_id();
                                mVoiceGoodAdapter.setBadgeId(badgeGoodsId);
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

                    // Dismissing without claiming shrinks the popup to the small reminder with the
                    // time left. The cast in the else branch relies on only these two dialog types
                    // being created above.
                    long currentTime = 0;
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
    public void showSmallCountDownDialog(CouponInfo couponInfo, long time) {
        if (smViewStub == null) {
            return;
        }

        // 3: 全屏样式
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
                public void finishLoad(String view) {

                }

                @Override
                public void errorLoad(String view) {

                }
            }, 600);

        } else {
            if (smallCountDownDialogView == null) {
                smallCountDownDialogView = smViewStub.inflate();
            }
            smallCountDownDialogView.setVisibility(View.VISIBLE);
            initSmallDialogView(couponInfo, couponInfo.getTicket().getTicket_title(), couponInfo.getTicket().getTicket_coupon(), couponInfo.getTicket().getTicket_threshold(), couponInfo.getTicket().getTicket_label(), time);
        }

    }

    /**
     * Anchors the small reminder to the bottom, pops it in, starts its countdown and fills its
     * texts. The popup style is stored in mCouponInfoPopupType and picks the background.
     */
    private void initSmallDialogView(CouponInfo couponInfo, String title, int price, int divide, String desc, long time) {
        if (smallCountDownDialogView == null) {
            return;
        }
        mCouponInfoPopupType = couponInfo.getPopup_style();

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) smallCountDownDialogView.getLayoutParams();
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        smallCountDownDialogView.setLayoutParams(layoutParams1);

        if (smallCountDownDialogView.getAnimation() != null) {
            smallCountDownDialogView.getAnimation().cancel();
        }
        // Scales from 0 to 1 over 500 ms; the overshoot interpolator briefly passes 1 before
        // settling.
        ValueAnimator animation = ValueAnimator.ofFloat(0, 1);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                smallCountDownDialogView.setScaleX((Float) animation.getAnimatedValue());
                smallCountDownDialogView.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(500);
        animation.start();
        HMSCountDownView hmscd = smallCountDownDialogView.findViewById(R.id.hmscd);
        hmscd.setHMS(time);
        hmscd.setSecondUnitText("");
        hmscd.setMinuteUnitText(":");
        hmscd.setHourUnitText(":");
        hmscd.setOnFinishListener(() -> {
            smallCountDownDialogView.setVisibility(View.GONE);
        });
        hmscd.start();
        View rlContent = smallCountDownDialogView.findViewById(R.id.rl_content);
        rlContent.setBackgroundResource(getSmallViewBgByType(mCouponInfoPopupType));
        // Tapping the body hides the reminder and reopens the big dialog with the time left.
        rlContent.setOnClickListener(v -> {
            smallCountDownDialogView.setVisibility(View.GONE);
            showBigCountDownDialog(couponInfo, hmscd.getmMillisUntilFinished(), true);
        });
        // Close hides the reminder and records the rejection for this coupon activity.
        smallCountDownDialogView.findViewById(R.id.itv_close).setOnClickListener(v -> {
            smallCountDownDialogView.setVisibility(View.GONE);
            LimitTimeController.userReject(couponInfo.getCouponActivityInfo());
        });
        smallCountDownDialogView.findViewById(R.id.tv_go_use).setVisibility(View.GONE);
        TextView tvTitle = smallCountDownDialogView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvPrice = smallCountDownDialogView.findViewById(R.id.tv_price);
        tvPrice.setText(String.valueOf(price));
        TextView tvDesc = smallCountDownDialogView.findViewById(R.id.tv_desc);
        // For example, a threshold of 100 gives 满100可用.
        tvDesc.setText("满" + divide + "可用");
        TextView tvType = smallCountDownDialogView.findViewById(R.id.tv_type);
        tvType.setText(desc);
        initViewColor(smallCountDownDialogView);
    }

    /**
     * Pull-to-refresh and coupon claims end here. When logged in, the member reload runs at once
     * and a compensation-order check runs alongside it; each success path reloads the header,
     * cards, products and menu, and each failure path only stops the spinner. When logged out, the
     * spinner stops and nothing reloads.
     */
    private void onRefreshData() {
        Runnable reloadLocalDataRunnable = new Runnable() {
            @Override
            public void run() {
                PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member member) {
                        boolean wasVip = UserInfoRepository.instance().isVip();
                        boolean wasSoundVip = UserInfoRepository.instance().getIsSound();
                        try {
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            MusicConfigUtils.updateMusicQualityConfig(wasVip, wasSoundVip, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                            loadUserAndInitView();

                            loadVipLights();
                            loadGoods(false);
                            presenter.loadHomeMenuAfterLoadBrainList(8);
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
            // Passed to executeCompensationOrder as its VIP-purchase flag.
            boolean isForVipBuy = false;
            reloadLocalDataRunnable.run();
            CompensationOrderUtils.executeCompensationOrder(getActivity(), isForVipBuy, new CompensationOrderUtils.CompensationOrderListener() {
                @Override
                public void onCompensationOrderSuccess() {
                    loadUserAndInitView();
                    loadVipLights();
                    loadGoods(false);
                    presenter.loadHomeMenuAfterLoadBrainList(8);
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
    public int getRequestCode() {
        return REQUEST_FULL_COUPON;
    }

    /**
     * doActivityResult runs first for every result; the branches below then handle the coupon page
     * and the pay page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        doActivityResult(requestCode, resultCode, data);

        if (REQUEST_FULL_COUPON == requestCode) {
            try {
                // A missing data Intent or an unparsable coupon throws here and is caught below,
                // so nothing else happens.
                CouponInfo couponInfo = JsonConvert.parseJson(data.getStringExtra("data"), CouponInfo.class);
                long time = data.getLongExtra("show.time", 0);
                // On RESULT_OK the same claim flow as the dialog's confirm runs, without a dialog
                // to dismiss.
                if (resultCode == Activity.RESULT_OK) {
                    LimitTimeController.getTimeLimitCoupon(VoiceTabFragment.this, couponInfo.getId(), couponInfo.getTicket().getLink_meta(), new LimitTimeController.OnGetListener() {
                        @Override
                        public void onResult(boolean success, CouponTicket ticket) {
                            ToastUtils.showTopMsg("恭喜，你已领取优惠券");
                            tickId = ticket.getTicket().getTicket_id();

                            if (mBannerView != null) {
                                mBannerView.setOnClickListener(v -> {
                                });
                            }

                            try {
                                badgeGoodsId = ticket.getTicket().getLink_meta().getGoods_id();
                                mVoiceGoodAdapter.setBadgeId(badgeGoodsId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            onRefreshData();
                            LinkMetaHelper.jumpByLink(couponInfo.getTicket().getLink_meta(), couponInfo.getTicket().getTicket_link());
                        }
                    });

                } else if (time > 0) {
                    if (mFullCouponSmallCountDownDialogView == null) {
                        mFullCouponSmallCountDownDialogView = mFullCouponViewStub.inflate();
                        initFullCouponSmallDialogView(mFullCouponSmallCountDownDialogView, couponInfo, time);
                    }
                    mFullCouponSmallCountDownDialogView.setVisibility(View.VISIBLE);
                } else if (mFullCouponSmallCountDownDialogView != null) {
                    mFullCouponSmallCountDownDialogView.setVisibility(View.INVISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (52068 == requestCode) {
            if (data != null) {
                doPayResult(mVipPriceSelected, data.getIntExtra("PAY_RESULT", -1), data.getStringExtra("PAY_MSG"), !data.getBooleanExtra("IS_REMEDIAL_ORDER", false), mSmartRefreshLayout, 1);
            }
        }
    }
}
