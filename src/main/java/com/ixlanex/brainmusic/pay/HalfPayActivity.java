/*
 * Shows a half-height membership purchase panel that closes when dragged away. It loads a
 * horizontal list of VipPrice products, keeps one selected, and uses that selection to drive a
 * SummaryPayPresenter summary plus the tip and agreement texts. Buying goes through goPay:
 * logged-out users are sent to a login route, auto-renew products need the stored "key_rule"
 * agreement flag before CoPayPresenter.goSubscribe runs, and other products open a PayDialog.
 * Login and user-update strings arrive from the Otto bus in checkLogin, which reloads member data
 * and products and resumes goPay when isGoPay was raised. Payment results under request code 52068
 * set hasJoinVip, and back navigation returns RESULT_OK only when hasJoinVip is true.
 */
package com.ixlanex.brainmusic.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.LoginPresenter;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.fenroren.commonlib.view.VerticalDrawerLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.VipGoodAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.dialog.AgreementAndServiceDialog;
import com.ixlanex.brainmusic.dialog.RetainCancelPayDialog;
import com.ixlanex.brainmusic.pay.presenter.CoPayPresenter;
import com.ixlanex.brainmusic.pay.presenter.SummaryPayPresenter;
import com.ixlanex.brainmusic.pay.util.PayBuriedPointUtil;
import com.ixlanex.brainmusic.utils.LimitTimeController;
import com.ixlanex.brainmusic.utils.pay.PayCopyWritingOrTipHelper;
import com.ixlanex.brainmusic.view.HalfCountDownBanner;
import com.squareup.otto.Subscribe;

import java.util.List;

import rx.Observer;

public class HalfPayActivity extends BaseActivity {
    View contentView;
    TextView mBigTipTextView;
    TextView mSmallTipTextView;
    TextView mRuleTextView;
    View mBottomView;
    View mShowRightsView;
    View goodDefaultView;
    ImageView mOpenVipImageView;
    VerticalDrawerLayout verticalDrawerLayout;
    RecyclerView mGoodsRecyclerView;
    CoPayPresenter coPayPresenter;
    SummaryPayPresenter mSummryPayPresenter;
    private VipGoodAdapter vipGoodAdapter;
    RoundCornerRelativeLayout mTopLineRoundCornerRelativeLayout;
    private PayDialog payDialog;
    HalfCountDownBanner countDownBanner;
    /**
     * These are the Intent extra keys read by initArg. A missing extra sets card_id and goods_id
     * to -1 instead of keeping the field default of 0.
     */
    public static final String CARD_ID = "id";
    public static final String GOODS_ID = "goods_id";
    public static final String GOOD_BADGE_TEXT = "goods_badge_text";
    /**
     * This product id is handed to the adapter as the badge target. After a login reload,
     * checkLogin replaces it in the adapter with -1.
     */
    private int goods_id = 0;
    /**
     * The only use of card_id is as the argument to countDownBanner.showData when the rights view
     * is tapped.
     */
    private int card_id = 0;
    private String goodsBadgeText;
    /**
     * The list listener, onComplete or goPay sets this product. The delayed success dialog reads
     * its auto-renew flag and name, so it must be non-null before a successful payment result
     * arrives.
     */
    private VipPrice mVipPriceSelected;
    /**
     * This is the ticket id of the coupon picked in the pay dialog, with 0 meaning none. After a
     * successful payment, a non-zero id is cleared through LimitTimeController.
     */
    private int mSelectTicketID = 0;
    private IconTextView mAgreementTextView;
    boolean isDark;
    private String lastActivityName;
    private SubscribeDialog subscribeDialog;
    SummaryPayView mSummaryPayView;
    /**
     * These codes go to goSubscribe and the login navigation. onActivityResult here acts only on
     * request code 52068, not on these two.
     */
    private static final int CODE_SUBSCRIBE_PAY_REQUEST = 5001;
    private static final int CODE_LOGIN_REQUEST = 5002;
    /**
     * Successful payment sets this, and so does reloaded member data in checkLogin. onBackPressed
     * uses it to choose between RESULT_OK and RESULT_CANCELED.
     */
    private boolean hasJoinVip = false;
    /**
     * Every path that interrupts a purchase for login raises this flag. checkLogin reads and
     * clears it, so at most one goPay retry follows each raise.
     */
    boolean isGoPay;

    @Override
    protected boolean customTheme() {
        return true;
    }

    @Override
    protected int darkTheme() {
        return R.style.FenroRenThemeDark_Transparent;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_half_pay;
    }

    @Override
    protected int initTheme() {
        return R.style.FenroRenThemeLight_Transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is read first because every buried-point event in this activity is tagged with it,
        // including open_panel below.
        lastActivityName = FullPayActivity.getLastActivityName();
        StatusBarUtil.setColor(this, Color.parseColor("#31ABF1"), 0);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // The layout is drawn behind the translucent navigation bar. To compensate, setListener
        // gives mBottomView the navigation bar height.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // This registration is paired with the unregister in onDestroy. It lets checkLogin receive
        // the "loginSuccess" post that onActivityResult makes.
        OttoBus.getInstance().register(this);
        // The order matters. initArg fills goods_id and goodsBadgeText before initView hands them
        // to the adapter, and initView creates the views and adapter that setListener attaches to.
        initArg();
        initView();
        setListener();
        PayBuriedPointUtil.buriedPoint(this,"Membership_panel","open_panel",
                lastActivityName);
    }

    private void initArg() {
        Intent intent = getIntent();
        card_id = intent.getIntExtra(CARD_ID, -1);
        goods_id = intent.getIntExtra(GOODS_ID, -1);
        goodsBadgeText = intent.getStringExtra(GOOD_BADGE_TEXT);
    }

    private void initView() {
        isDark = DarkThemeUtils.isDark();
        coPayPresenter = new CoPayPresenter();
        vipGoodAdapter = new VipGoodAdapter();
        goodDefaultView = findViewById(R.id.ll_default);
        contentView = findViewById(R.id.content);
        mBottomView = findViewById(R.id.v_bottom);
        verticalDrawerLayout = findViewById(R.id.vdl);
        mTopLineRoundCornerRelativeLayout = findViewById(R.id.rcrl_top_line);
        countDownBanner = findViewById(R.id.cdb);
        mBigTipTextView = findViewById(R.id.tv_big_tip);
        mSmallTipTextView = findViewById(R.id.tv_small_tip);
        mRuleTextView = findViewById(R.id.ruletxt);
        mGoodsRecyclerView = findViewById(R.id.rv_goods);
        mShowRightsView = findViewById(R.id.ll_show_rights);
        mOpenVipImageView = findViewById(R.id.iv_open_vip_flag);
        mAgreementTextView = findViewById(R.id.itv_check);
        mSummaryPayView = findViewById(R.id.summry_pay_view);
        // The summary view asks for a pay dialog through this callback. Auto-renew products
        // (goods_auto_renew == 1) get a SubscribeDialog. Others get a PayDialog with silenceMode
        // false, the presenter's current pay type and its current coupon.
        mSummryPayPresenter = new SummaryPayPresenter(mSummaryPayView, new SummaryPayPresenter.Callback() {
            @Override
            public void payDialog(VipPrice vipPrice) {
                if (vipPrice.getGoods_auto_renew() == 1) {
                    // The price text comes from the helper, using the current login state. The
                    // third argument is 102 when the helper reports the goods id as Alipay-only,
                    // otherwise 101.
                    subscribeDialog = new SubscribeDialog(HalfPayActivity.this,
                            PayCopyWritingOrTipHelper.getShowPrice(vipPrice, UserInfoRepository.instance().isLogin()),
                            PayCopyWritingOrTipHelper.isOnlySupportAlipay(vipPrice.getGoods_id()) ? 102 : 101,
                            mSummryPayPresenter.getPayType(), new SubscribeDialog.SelectPayTypeCallBack() {
                        @Override
                        public void onTypeCallBack(int payType) {
                            mSummryPayPresenter.onPayTypeChanged(payType);
                        }

                        @Override
                        public void goPay(int payType) {

                            // Subscribing starts only once key_rule is stored as true. Accepting
                            // the agreement dialog stores it, redraws the checkbox and subscribes
                            // with the same payType. Cancel leaves everything unchanged.
                            if (!getCheckStatus()) {
                                AgreementAndServiceDialog agreementAndServiceDialog = new AgreementAndServiceDialog(HalfPayActivity.this);
                                agreementAndServiceDialog.setOnCancelOrSureListener(new TextTipAlertDialog.OnCancelOrSureListener() {
                                                                                        @Override
                                                                                        public void sure() {
                                                                                            new SPHelper("userconfig").putBolCommit("key_rule", true);
                                                                                            setAgreementTextViewColor(true, isDark);
                                                                                            coPayPresenter.goSubscribe(HalfPayActivity.this, vipPrice, payType, CODE_SUBSCRIBE_PAY_REQUEST);
                                                                                        }

                                                                                        @Override
                                                                                        public void cancel() {

                                                                                        }
                                                                                    }
                                );
                                agreementAndServiceDialog.show();
                                return;
                            }

                            coPayPresenter.goSubscribe(HalfPayActivity.this, vipPrice, payType, CODE_SUBSCRIBE_PAY_REQUEST);
                        }

                        @Override
                        public void goLogin() {
                            // This only raises isGoPay. The next login event handled by checkLogin
                            // then clears the flag and calls goPay again.
                            isGoPay = true;
                        }
                    });
                    subscribeDialog.show();
                } else {
                    showPayDialog(vipPrice, false, mSummryPayPresenter.getPayType(), mSummryPayPresenter.getCoupon());
                }
            }
        });
        // The adapter gets the badge target and text from the launching Intent before any product
        // data arrives.
        vipGoodAdapter.setBadgeId(goods_id);
        vipGoodAdapter.setBadgeText(goodsBadgeText);
        mOpenVipImageView.setImageResource(isDark ? R.mipmap.ic_open_vip_flag_half_dark : R.mipmap.ic_open_vip_flag_half_light);
        mRuleTextView.setTextColor(Color.parseColor(isDark ? "#4DFFFFFF" : "#660F0E11"));
        mRuleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mRuleTextView.setLinkTextColor(Color.parseColor(isDark ? "#B3FFFFFF" : "#cc000000"));
        mRuleTextView.setHighlightColor(Color.parseColor("#00000000"));
        contentView.setBackgroundResource(isDark ? R.drawable.shape_half_pay_dark : R.drawable.shape_half_pay_light);
        // The scroller times a scroll as if the distance were ten times longer. For example, a 100
        // px move is timed as 1000 px, so scrolling to a chosen product is slowed down.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            //慢速滚动Recycler
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        return super.calculateTimeForScrolling(dx * 10);
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGoodsRecyclerView.setLayoutManager(layoutManager);
        mGoodsRecyclerView.setAdapter(vipGoodAdapter);
        // Products may arrive from cache and from the network. The shared callBack fills the
        // adapter and picks the initial selection in onComplete.
        coPayPresenter.getVipGoods(this, HalfPayActivity.this, false, callBack);
        setCountDownBannerWH();
    }


    private void setListener() {
        // The spacer height is the navigation bar height when a bar exists and 0 otherwise, so the
        // pay button is not covered by the translucent bar set in onCreate.
        NavigationBarUtils.isNavigationBarExist(this, (isExist, navigationHeight) -> {
            LinearLayout.LayoutParams bottomLayoutParams = (LinearLayout.LayoutParams) mBottomView.getLayoutParams();
            if (isExist) {
                bottomLayoutParams.height = navigationHeight;
            } else {
                bottomLayoutParams.height = 0;
            }
            mBottomView.setLayoutParams(bottomLayoutParams);
        });

        findViewById(R.id.rcrl_go_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPay();
            }
        });

        // Tapping toggles the stored key_rule and redraws the checkbox. goPay and the subscribe
        // dialog check the stored value, not the view.
        mAgreementTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPHelper hlper = new SPHelper("userconfig");
                boolean isCheck = hlper.getBol("key_rule", false);
                hlper.putBolCommit("key_rule", !isCheck);
                setAgreementTextViewColor(!isCheck, isDark);
            }
        });
        // Tapping hides the rights entry and shows the countdown banner in its place, loaded for
        // card_id.
        mShowRightsView.setOnClickListener(view -> {
            mShowRightsView.setVisibility(View.GONE);
            countDownBanner.setVisibility(View.VISIBLE);
            countDownBanner.showData(getSupportFragmentManager(), this, card_id);
        });
        // A tap scrolls the product into view, makes it mVipPriceSelected, updates the summary
        // presenter and refreshes the tip and agreement texts.
        vipGoodAdapter.setListener(position -> {
            mGoodsRecyclerView.smoothScrollToPosition(position);
            mVipPriceSelected = vipGoodAdapter.getData().get(position);
            mSummryPayPresenter.onSelectedProduct(mVipPriceSelected);
            setTextViewWhenSelectVipPrice(mVipPriceSelected);
        });
        verticalDrawerLayout.setOnDragStateChangeListener(new VerticalDrawerLayout.OnDragStateChangeListener() {
            @Override
            public void onStartDrag() {

            }

            // Dragging the drawer closed calls finish directly. Unlike onBackPressed, this logs no
            // off_panel event and sets no result.
            @Override
            public void onHide() {
                finish();
            }

            @Override
            public void onStopDrag() {

            }
        });
    }

    private void setCountDownBannerWH() {
        // On fold devices the banner gets the height shortfall against 812 dp. For example, at 3x
        // density 812 dp is 2436 px: a 2200 px screen gives dh 236, and a 2600 px screen gives
        // -164, which is clamped to 0.
        if (ExtensionCommon.isFoldDevice(this)) {
            int fullHeight = ConverUtils.dp2px(812f);
            int dh = fullHeight - ScreenUtils.getScreenHeight();
            if (dh < 0) dh = 0;
            countDownBanner.setDH(dh);
        }
    }

    /**
     * Data is applied from either source only while the activity is not finishing or destroyed.
     * Errors are ignored, which leaves the default view visible if no data ever arrived.
     */
    private CoCallBack<List<VipPrice>> callBack = new CoCallBack<List<VipPrice>>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(List<VipPrice> vipPrices) {
            if (!isFinishing() && !isDestroyed()) {
                vipGoodAdapter.setData(vipPrices);
            }
        }

        @Override
        public void onCache(List<VipPrice> vipPrices) {
            if (!isFinishing() && !isDestroyed()) {
                vipGoodAdapter.setData(vipPrices);
            }
        }

        @Override
        public void onError(CoApiError error) {

        }

        @Override
        public void onComplete() {
            // The checked position is used only when it lies inside the list. With 3 items,
            // position 3 is skipped and nothing is selected.
            if (vipGoodAdapter.getData().size() > 0) {
                goodDefaultView.setVisibility(View.GONE);
                int position = vipGoodAdapter.getCurrentCheckPosition();
                if (position < vipGoodAdapter.getData().size()) {
                    mVipPriceSelected = vipGoodAdapter.getData().get(position);
                    mGoodsRecyclerView.smoothScrollToPosition(position);
                    mSummryPayPresenter.onSelectedProduct(mVipPriceSelected);
                    setTextViewWhenSelectVipPrice(mVipPriceSelected);
                }
            }
        }
    };


    public void goPay() {
        // A logged-out user is sent to login with isGoPay raised. After login, the bus event lets
        // checkLogin call goPay again.
        if (!UserInfoRepository.instance().isLogin()) {
            isGoPay = true;
            ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(this, CODE_LOGIN_REQUEST);
            return;
        }

        // An empty list, or a checked position past its end, returns without logging buy_button.
        if (vipGoodAdapter.getData().size() > vipGoodAdapter.getCurrentCheckPosition()) {
            final VipPrice takePrice = vipGoodAdapter.getData().get(vipGoodAdapter.getCurrentCheckPosition());
            if (takePrice.getGoods_auto_renew() == 1) {
                // The gate matches the subscribe dialog. When sure stores key_rule, the recursive
                // goPay passes this check and reaches goSubscribe.
                if (!getCheckStatus()) {
                    AgreementAndServiceDialog dialog = new AgreementAndServiceDialog(this);
                    dialog.setOnCancelOrSureListener(new TextTipAlertDialog.OnCancelOrSureListener() {
                        @Override
                        public void sure() {
                            new SPHelper("userconfig").putBolCommit("key_rule", true);
                            setAgreementTextViewColor(true, isDark);
                            goPay();
                        }

                        @Override
                        public void cancel() {

                        }
                    }
                    );
                    dialog.show();
                    // Returning here skips buy_button for the dialog itself. It is logged once, by
                    // the goPay that sure re-runs.
                    return;
                }

                coPayPresenter.goSubscribe(this, takePrice, mSummryPayPresenter.getPayType(), CODE_SUBSCRIBE_PAY_REQUEST);
            } else {
                // Setting the selection here means a later success dialog names this product.
                // silenceMode is true on this path, while the presenter callback passes false.
                mVipPriceSelected = takePrice;
                showPayDialog(takePrice, true, mSummryPayPresenter.getPayType(), mSummryPayPresenter.getCoupon());
            }
        } else {
            return;
        }

        // Only the subscribe and pay-dialog paths above reach this log. Login, empty-list and
        // agreement returns skip it.
        PayBuriedPointUtil.buriedPoint(this,"Membership_panel",
                "buy_button",lastActivityName);
    }

    //根据选择的商品判断是否显示协议勾选框及协议说明
    private void setTextViewWhenSelectVipPrice(VipPrice priceSelect) {
        // goods_auto_renew == 1 is the only case that shows the checkbox and selects the
        // subscription protocol text.
        boolean isShowAgreementTextView = priceSelect.getGoods_auto_renew() == 1;
        mAgreementTextView.setVisibility(isShowAgreementTextView ? View.VISIBLE : View.GONE);
        if (isShowAgreementTextView) {
            mRuleTextView.setText(PayCopyWritingOrTipHelper.getSubscribeProtocol());
        } else {
            mRuleTextView.setText(PayCopyWritingOrTipHelper.getUnSubscribeProtocol());
        }
        // Products with empty tips hide the small tip rather than leaving stale text from the
        // previous selection.
        if (TextUtils.isEmpty(priceSelect.getGoods_tips())) {
            mSmallTipTextView.setVisibility(View.GONE);
        } else {
            mSmallTipTextView.setText(priceSelect.getGoods_tips());
            mSmallTipTextView.setVisibility(View.VISIBLE);
        }

        // The button text is built from the product, its own coupon ticket, the login state and
        // the shell balance. onCouponSelected rebuilds it with the coupon picked in the pay
        // dialog.
        mBigTipTextView.setText(PayCopyWritingOrTipHelper.getPayButtonText(getResources(),
                priceSelect, priceSelect.getCoupon_ticket(),
                UserInfoRepository.instance().isLogin(), UserInfoRepository.instance().getShellBalance()));
    }


    @Override
    public void onBackPressed() {
        // off_panel is logged before the result is set, so both back presses and the
        // success-dialog close log it.
        PayBuriedPointUtil.buriedPoint(this, "Membership_panel",
                "off_panel", lastActivityName);
        if (hasJoinVip) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
        // The transition is overridden after super has started finishing, so the panel exits by
        // sliding down.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.slide_down_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open pay and subscribe dialogs are closed before the bus registration is removed.
        dismissDialog();
        dismissSubscribeDialog();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 52068 is handled. A null data Intent is ignored, with no toast and no
        // dialog.
        if (52068 == requestCode) {
            if (data != null) {
                int mCode = data.getIntExtra("PAY_RESULT", -1);
                String mMsg = data.getStringExtra("PAY_MSG");
                // PAY_RESULT 1 means success. Any other value is treated as failure, including the
                // -1 default when the extra is absent.
                if (1 == mCode) {//成功了
                    hasJoinVip = true;
                    if (mSelectTicketID != 0) {
                        LimitTimeController.clearUsedLocalCouponTicketByID(mSelectTicketID);
                    }
                    // Because this activity is registered, this post also reaches its own
                    // checkLogin, which reloads member data and the product list.
                    OttoBus.getInstance().post("loginSuccess");
                    LoginPresenter.notifyLoginSuccess(this);
                    // When IS_REMEDIAL_ORDER is true, the success dialog is skipped.
                    if (!data.getBooleanExtra("IS_REMEDIAL_ORDER", false)) {
                        // After a 1000 ms delay, onNext re-checks the activity's lifetime, because
                        // it may have closed during the wait.
                        Utils.delayLoad(1000L, new Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                if (isDestroyed() || isFinishing()) return;
                                // The dialog gets 100 for auto-renew products and 101 otherwise.
                                // Closing it logs the plan name and calls onBackPressed, which now
                                // returns RESULT_OK since hasJoinVip is true.
                                PayCopyWritingOrTipHelper.showOpenSuccessDialog(getSupportFragmentManager(),
                                        mVipPriceSelected.getGoods_auto_renew() == 1 ? 100 : 101,
                                        mVipPriceSelected.getGoods_name(), () -> {
                                            PayBuriedPointUtil.buriedPoint(HalfPayActivity.this, "Membership_panel", "plan_name", mVipPriceSelected.getGoods_name());
                                            onBackPressed();
                                        });
                            }
                        });
                    }

                    dismissDialog();
                } else {
                    dismissDialog();
                    // The toast shows PAY_MSG, or a fixed message when it is empty. The retain
                    // dialog's sure runs goPay again with the same checked product.
                    ToastManager.show(new TopTextToast(TextUtils.isEmpty(mMsg) ? "支付已取消" : mMsg));
                    RetainCancelPayDialog retainCancelPayDialog = new RetainCancelPayDialog(this, 1, this, 2);
                    retainCancelPayDialog.setOnCancelOrSureListener(new RetainCancelPayDialog.OnCancelOrSureListener() {
                        @Override
                        public void sure() {
                            goPay();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    retainCancelPayDialog.show();
                }
            }
        }
    }

    @Subscribe
    public void checkLogin(String r) {
        // Only these three strings trigger a reload; other String posts are ignored.
        if (r.equals("loginSuccess") || r.equals("updateUser") || r.equals("reload.user.data")) {
            // Copying and clearing the flag first means later events in the same burst do not
            // repeat the purchase.
            final boolean tempGoPay = isGoPay;
            isGoPay = false;
            PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
                @Override
                public void reloadSuccess(Member member) {
                    // These two values are read before the member is saved and read again after.
                    // Both pairs go to updateMusicQualityConfig.
                    boolean isVip = UserInfoRepository.instance().isVip();
                    boolean isSound = UserInfoRepository.instance().getIsSound();
                    try {
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        MusicConfigUtils.updateMusicQualityConfig(isVip, isSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                        hasJoinVip = member.isVip();
                        // A badge id of -1 drops the badge that came from the Intent's goods id
                        // for the refreshed list.
                        vipGoodAdapter.setBadgeId(-1);
                        coPayPresenter.getVipGoods(HalfPayActivity.this, HalfPayActivity.this, false, new CoCallBack<List<VipPrice>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(List<VipPrice> vipPrices) {
                                if (!isFinishing() && !isDestroyed()) {
                                    vipGoodAdapter.setData(vipPrices);
                                }
                            }

                            @Override
                            public void onCache(List<VipPrice> vipPrices) {
                                if (!isFinishing() && !isDestroyed()) {
                                    vipGoodAdapter.setData(vipPrices);
                                }
                            }

                            @Override
                            public void onError(CoApiError error) {

                            }

                            @Override
                            public void onComplete() {
                                if (vipGoodAdapter.getData().size() > 0) {
                                    goodDefaultView.setVisibility(View.GONE);
                                    int position = vipGoodAdapter.getCurrentCheckPosition();
                                    if (position < vipGoodAdapter.getData().size()) {
                                        mVipPriceSelected = vipGoodAdapter.getData().get(position);
                                        mGoodsRecyclerView.smoothScrollToPosition(position);
                                        // The pay type read before onSelectedProduct is applied
                                        // again afterwards. This keeps the type that was in effect
                                        // before the reload.
                                        int payType = mSummryPayPresenter.getPayType();
                                        mSummryPayPresenter.onSelectedProduct(mVipPriceSelected);
                                        mSummryPayPresenter.onPayTypeChanged(payType);
                                        setTextViewWhenSelectVipPrice(mVipPriceSelected);
                                        // A purchase interrupted by login resumes here. Open
                                        // dialogs are closed first so goPay starts from a clean
                                        // screen.
                                        if (tempGoPay) {
                                            dismissDialog();
                                            dismissSubscribeDialog();
                                            goPay();                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any exception from saving or reloading is printed and swallowed, leaving
                        // the current list in place.
                        e.printStackTrace();
                    }

                }

                @Override
                public void reloadFail() {

                }
            });
        }
    }

    /**
     * This only dismisses the dialog. The field keeps its reference until the next showPayDialog
     * replaces it.
     */
    private void dismissDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    private void dismissSubscribeDialog() {
        if (subscribeDialog != null) {
            // Clearing the field makes a second call do nothing.
            subscribeDialog.dismiss();
            subscribeDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing the checkbox from stored key_rule each time the activity resumes keeps the
        // view in step with the preference.
        refreshAgreementTextViewCheckStatus();
    }

    /**
     * key_rule defaults to false, so a user with no stored value counts as not having agreed.
     */
    final boolean getCheckStatus() {
        SPHelper hlper = new SPHelper("userconfig");
        return hlper.getBol("key_rule", false);
    }

    /**
     * A null view returns early. Checked and unchecked states differ in icon glyph, alpha and
     * color, with separate alpha values for the dark theme.
     */
    final void setAgreementTextViewColor(boolean isCheck, boolean isDarkTheme) {
        if (mAgreementTextView == null) return;
        if (isCheck) {
            mAgreementTextView.setIconText("&#xe652;");
            mAgreementTextView.setAlpha(isDarkTheme ? 0.8f : 1f);
            mAgreementTextView.setTextColor(Color.parseColor("#808CFC"));
        } else {
            mAgreementTextView.setIconText("&#xe651;");
            mAgreementTextView.setAlpha(isDarkTheme ? 0.1f : 0.2f);
            mAgreementTextView.setTextColor(Color.parseColor(isDarkTheme ? "#FFFFFF" : "#161731"));
        }
    }

    private void refreshAgreementTextViewCheckStatus() {
        setAgreementTextViewColor(getCheckStatus(), isDark);
    }

    /**
     * Each call builds a new PayDialog and stores it in payDialog. popBySelf becomes silenceMode,
     * and payType and the coupon come from the caller.
     */
    private void showPayDialog(VipPrice vipPrice, boolean popBySelf, int payType, CouponModel couponModel) {
        PayDialog.Listener listener = new PayDialog.Listener() {
            @Override
            public void onCouponSelected(CouponModel mCouponModelSelected) {
                if (mCouponModelSelected != null) {
                    // A null coupon resets the id to 0, so a payment made without a coupon clears
                    // nothing afterwards.
                    mSelectTicketID = mCouponModelSelected.getTicket_id();
                } else {
                    mSelectTicketID = 0;
                }
                mSummryPayPresenter.onCouponChanged(mCouponModelSelected);
                // The button text is recomputed for mVipPriceSelected, not the vipPrice argument,
                // with the newly chosen coupon.
                mBigTipTextView.setText(PayCopyWritingOrTipHelper.getPayButtonText(getResources(),
                        mVipPriceSelected, mCouponModelSelected, UserInfoRepository.instance().isLogin(), UserInfoRepository.instance().getShellBalance()));
            }

            @Override
            public void onPayTypeSelected(int payType) {
                mSummryPayPresenter.onPayTypeChanged(payType);
            }

            @Override
            public void goLogin() {
                // Like the other login paths, this raises isGoPay so checkLogin resumes goPay
                // after login.
                isGoPay = true;
                ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(HalfPayActivity.this, CODE_LOGIN_REQUEST);
            }
        };

        // type(2) and isNeedCheckNoCompleteOrder(true) are fixed for this panel, and the listener
        // above receives the dialog's coupon, pay type and login events.
        payDialog = new PayDialog.Builder(this)
                .vipPrice(vipPrice)
                .type(2)
                .isNeedCheckNoCompleteOrder(true)
                .listener(listener)
                .silenceMode(popBySelf)
                .payType(payType)
                .setCoupon(couponModel)
                .create();

        payDialog.show();

    }
}
