/*
 * Shows a full-screen membership purchase panel: it loads VIP products into a horizontal list,
 * keeps one product selected, and sends the buy button either to a subscription flow (auto-renew
 * products) or to a one-off PayDialog. The selection passes from VipGoodAdapter to
 * mVipPriceSelected, SummaryPayPresenter and the tip text views, and a "key_rule" flag in the
 * "userconfig" preferences must be set before any auto-renew subscription starts. When the user is
 * not logged in, the screen opens a login route and records the interrupted purchase in isGoPay;
 * an Otto bus event then reloads member data and prices and resumes goPay. Payment results arrive
 * in onActivityResult under request code 52068, and onBackPressed reports whether a membership was
 * gained.
 */
package com.ixlanex.brainmusic.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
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
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.TextTipAlertDialog;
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
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.dialog.AgreementAndServiceDialog;
import com.ixlanex.brainmusic.dialog.RetainCancelPayDialog;
import com.ixlanex.brainmusic.pay.presenter.CoPayPresenter;
import com.ixlanex.brainmusic.pay.presenter.SummaryPayPresenter;
import com.ixlanex.brainmusic.pay.util.PayBuriedPointUtil;
import com.ixlanex.brainmusic.utils.LimitTimeController;
import com.ixlanex.brainmusic.utils.pay.PayCopyWritingOrTipHelper;
import com.ixlanex.brainmusic.view.FullCountDownBanner;
import com.squareup.otto.Subscribe;

import java.util.List;

import rx.Observer;

public class FullPayActivity extends BaseActivity {
    /**
     * Intent extra keys read in initArg: GOODS_ID becomes the adapter's badge id, CARD_ID goes to
     * the countdown banner, and GOOD_BADGE_TEXT is the badge label.
     */
    public static final String GOODS_ID = "goods_id";
    public static final String CARD_ID = "id";
    public static final String GOOD_BADGE_TEXT = "goods_badge_text";
    /**
     * Request code for the login route; onActivityResult has no branch for it, so its return only
     * dismisses the pay dialog and the follow-up comes through checkLogin.
     */
    private static final int CODE_LOGIN_REQUEST = 5002;
    /**
     * Passed to CoPayPresenter.goSubscribe; onActivityResult only treats 52068 specially, so a
     * return under this code just dismisses the pay dialog.
     */
    private static final int CODE_SUBSCRIBE_PAY_REQUEST = 5001;
    /**
     * Dark-theme state captured once in initView and reused by every later agreement checkbox
     * redraw.
     */
    boolean isDark;
    /**
     * Set by the PayDialog coupon callback; 0 means no coupon, and a non-zero id is removed from
     * the local coupons after a successful payment.
     */
    private int mSelectTicketID = 0;    //选中优惠券id
    private VipGoodAdapter vipGoodAdapter;

    /**
     * Handles the first product load started in initView: cached and fresh lists both replace the
     * adapter data unless the activity is closing, and onComplete then selects the adapter's
     * checked position, scrolls to it, and pushes that product to the presenter and tip texts. An
     * empty list leaves the placeholder view visible.
     */
    CoCallBack<List<VipPrice>> callBack = new CoCallBack<List<VipPrice>>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<VipPrice> response) {
            if (!FullPayActivity.this.isFinishing() && !FullPayActivity.this.isDestroyed()) {
                vipGoodAdapter.setData(response);
            }
        }

        @Override
        public void onCache(List<VipPrice> response) {
            if (!FullPayActivity.this.isFinishing() && !FullPayActivity.this.isDestroyed()) {
                vipGoodAdapter.setData(response);
            }
        }

        @Override
        public void onComplete() {

            // The placeholder is hidden only when at least one product arrived; the bounds check
            // stops a checked position that points past a shorter list.
            if (vipGoodAdapter.getData().size() > 0) {
                goodDefaultView.setVisibility(View.GONE);
                int position = vipGoodAdapter.getCurrentCheckPosition();
                if (position < vipGoodAdapter.getData().size()) {
                    mGoodsRecyclerView.smoothScrollToPosition(position);
                    mVipPriceSelected = vipGoodAdapter.getData().get(position);
                    mSummryPayPresenter.onSelectedProduct(mVipPriceSelected);
                    setTextViewWhenSelectVipPrice(mVipPriceSelected);
                }
            }
        }

        @Override
        public void onError(CoApiError apiError) {

        }
    };
    /**
     * Value from getLastActivityName taken in onCreate, sent as the source with each analytics
     * event of this panel.
     */
    private String lastActivityName;
    /**
     * Decides the result code in onBackPressed; set true by a successful payment and overwritten
     * with member.isVip() after each member reload.
     */
    boolean hasJoinVip = false;
    /**
     * Marks a purchase interrupted for login; checkLogin copies and clears it, and when it was
     * set, calls goPay again after the products reload.
     */
    boolean isGoPay = false;
    /**
     * Product used by the tip texts, the coupon button text and the success dialog; set when a
     * load completes, when an item is tapped, and by goPay for non-renewing products.
     */
    VipPrice mVipPriceSelected;
    /**
     * Most recent one-off pay dialog, kept so dismissDialog can close it.
     */
    private PayDialog payDialog;

    /**
     * Closing goes through onBackPressed so the analytics event, result code and exit animation
     * all apply.
     */
    public void close() {
        onBackPressed();
    }

    /**
     * Starts a purchase of the adapter's checked product. Without login it sets isGoPay and opens
     * the login route for a result, and checkLogin resumes later. An auto-renew product needs the
     * stored agreement flag: if it is unset, a consent dialog appears whose confirm stores the
     * flag and calls goPay again; otherwise the subscription starts. Other products open PayDialog
     * in silent mode with the presenter's pay type and coupon.
     */
    public void goPay() {
        if (!UserInfoRepository.instance().isLogin()) {
            isGoPay = true;
            ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(this, CODE_LOGIN_REQUEST);
            return;
        }
        // Returns without action when the checked position is outside the list; with an empty list
        // every position is rejected.
        if (vipGoodAdapter.getData().size() <= vipGoodAdapter.getCurrentCheckPosition()) {
            return;
        }
        VipPrice vipPrice = vipGoodAdapter.getData()
                .get(vipGoodAdapter.getCurrentCheckPosition());
        if (vipPrice.getGoods_auto_renew() == 1) {  //自动续费
            if (!getCheckStatus()) {
                AgreementAndServiceDialog agreementAndServiceDialog = new AgreementAndServiceDialog(FullPayActivity.this);
                agreementAndServiceDialog.setOnCancelOrSureListener(new TextTipAlertDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sure() {
                        // The flag is committed before the retry so the recursive goPay passes
                        // getCheckStatus and does not show this dialog again.
                        new SPHelper("userconfig").putBolCommit("key_rule", true);
                        setAgreementTextViewColor(true, isDark);
                        goPay();
                    }
                });
                agreementAndServiceDialog.show();
                return;
            }
            coPayPresenter.goSubscribe(FullPayActivity.this,vipPrice,mSummryPayPresenter.getPayType(),CODE_SUBSCRIBE_PAY_REQUEST);
        } else {    //不是自动续费
            mVipPriceSelected = vipPrice;
            showPayDialog(vipPrice, true, mSummryPayPresenter.getPayType(), mSummryPayPresenter.getCoupon());
        }
        // The buy-button event is logged only when a subscription or pay dialog was started; each
        // early return above skips it.
        PayBuriedPointUtil.buriedPoint(FullPayActivity.this, "Membership_panel", "buy_button", lastActivityName);
    }

    ImageView mCloseImageView;
    ImageView mOpenVipFlagImageView;
    FullCountDownBanner countDownBanner;

    RecyclerView mGoodsRecyclerView;
    TextView mNoteTextView;
    TextView mRuleTextView;
    /**
     * Holds the summary bar state (selected product, pay type, coupon); its callback, built in
     * initView, opens the subscribe or pay dialog.
     */
    SummaryPayPresenter mSummryPayPresenter;
    SummaryPayView mSummaryPayView;
    TextView mSmallTipTextView;
    TextView mBigTipTextView;

    View mFullContentView;


    /**
     * Placeholder that stays visible until a non-empty product list finishes loading.
     */
    View goodDefaultView;
    CoPayPresenter coPayPresenter;

    @Override
    protected boolean customTheme() {
        return true;
    }

    @Override
    protected int darkTheme() {
        return R.style.FenroRenThemeDark_Transparent;
    }

    @Override
    protected int initTheme() {
        return R.style.FenroRenThemeLight_Transparent;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_full_pay;
    }

    private IconTextView mAgreementTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initArg must run before initView, because initView reads goods_id, goodsBadgeText and
        // card_id.
        super.onCreate(savedInstanceState);
        lastActivityName = getLastActivityName();
        OttoBus.getInstance().register(this);
        initArg();
        initView();
        setListener();
        // An alpha of 0 leaves the status bar fully transparent over the panel.
        StatusBarUtil.setTranslucent(this, 0);
        PayBuriedPointUtil.buriedPoint(FullPayActivity.this, "Membership_panel", "open_panel", lastActivityName);
    }

    /**
     * Reads the consent flag that the checkbox and both consent dialogs write; it is false when
     * never stored.
     */
    final boolean getCheckStatus() {
        return new SPHelper("userconfig").getBol("key_rule", false);
    }

    /**
     * Returns the class name of MyActivityManager's current activity, or the fixed fallback text
     * when that lookup throws, for example when no activity is tracked.
     */
    public static String getLastActivityName() {
        String lastActivityName = "未知";
        try {
            lastActivityName = MyActivityManager.getInstance().getCurrentActivity().getClass().getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastActivityName;
    }

    private String goodsBadgeText;

    /**
     * Both ids become -1 after initArg when their extras are missing, because getIntExtra is given
     * -1 as the default.
     */
    private int goods_id = 0;
    private int card_id = 0;

    private void initArg() {
        Intent intent = getIntent();
        card_id = intent.getIntExtra(CARD_ID, -1);
        goods_id = intent.getIntExtra(GOODS_ID, -1);
        goodsBadgeText = intent.getStringExtra(GOOD_BADGE_TEXT);
    }

    /**
     * Creates the adapter and presenters, binds the views, then wires the summary presenter's
     * callback, applies theme resources, configures the horizontal list, and starts the banner and
     * the first product request. The adapter has to exist before the presenter lambda, setAdapter
     * and callBack use it.
     */
    private void initView() {
        isDark = DarkThemeUtils.isDark();
        vipGoodAdapter = new VipGoodAdapter();
        coPayPresenter = new CoPayPresenter();
        mCloseImageView = findViewById(R.id.iv_close);
        mOpenVipFlagImageView = findViewById(R.id.iv_open_vip_flag);
        goodDefaultView = findViewById(R.id.ll_default);
        countDownBanner = findViewById(R.id.cdb);
        mBigTipTextView = findViewById(R.id.tv_big_tip);
        mSmallTipTextView = findViewById(R.id.tv_small_tip);
        mRuleTextView = findViewById(R.id.ruletxt);
        mNoteTextView = findViewById(R.id.tv_note);
        mFullContentView = findViewById(R.id.rl_full_content);
        mGoodsRecyclerView = findViewById(R.id.rv_goods);
        mSummaryPayView = findViewById(R.id.summry_pay_view);

        mAgreementTextView = findViewById(R.id.itv_check);

        // Called by the summary presenter with the chosen product: auto-renew products open a
        // SubscribeDialog whose pay-type changes go back to the presenter, and other products open
        // PayDialog with silent mode off.
        mSummryPayPresenter = new SummaryPayPresenter(mSummaryPayView, vipPrice -> {
            //是否自动续费
            if (vipPrice.getGoods_auto_renew() == 1) {
                // The third argument is 102 when the helper reports the goods id as Alipay-only
                // and 101 otherwise; the dialog's goPay applies the same consent check as goPay
                // above and subscribes with the pay type chosen in the dialog.
                subscribeDialog = new SubscribeDialog(FullPayActivity.this,
                        PayCopyWritingOrTipHelper.getShowPrice(vipPrice, UserInfoRepository.instance().isLogin()),
                        PayCopyWritingOrTipHelper.isOnlySupportAlipay(vipPrice.getGoods_id()) ? 102 : 101,
                        mSummryPayPresenter.getPayType(), new SubscribeDialog.SelectPayTypeCallBack() {
                    @Override
                    public void onTypeCallBack(int payType) {
                        mSummryPayPresenter.onPayTypeChanged(payType);
                    }

                    @Override
                    public void goPay(final int payType) {
                        if (!getCheckStatus()) {
                            AgreementAndServiceDialog agreementAndServiceDialog = new AgreementAndServiceDialog(FullPayActivity.this);
                            agreementAndServiceDialog.setOnCancelOrSureListener(new TextTipAlertDialog.OnCancelOrSureListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void sure() {
                                    new SPHelper("userconfig").putBolCommit("key_rule", true);
                                    setAgreementTextViewColor(true, isDark);
                                    coPayPresenter.goSubscribe(FullPayActivity.this,vipPrice,payType,CODE_SUBSCRIBE_PAY_REQUEST);
                                }
                            });
                            agreementAndServiceDialog.show();
                            return;
                        }
                        coPayPresenter.goSubscribe(FullPayActivity.this,vipPrice,payType,CODE_SUBSCRIBE_PAY_REQUEST);
                    }

                    @Override
                    public void goLogin() {
                        // Only records the pending purchase; no login navigation starts here, so
                        // the purchase resumes in checkLogin once a login event arrives.
                        isGoPay = true;
                    }
                });
                subscribeDialog.show();
            } else {
                showPayDialog(vipPrice, false, mSummryPayPresenter.getPayType(), mSummryPayPresenter.getCoupon());
            }
        });
        // Background, close icon and flag icon follow isDark; the close icon is dimmed to 40% only
        // in light mode.
        mFullContentView.setBackgroundResource(isDark ? R.drawable.shape_full_pay_dark : R.drawable.shape_full_pay_light);
        mCloseImageView.setImageResource(isDark ? R.mipmap.ic_cut_open_vip_close_dark : R.mipmap.ic_cut_open_vip_close_light);
        mCloseImageView.setAlpha(isDark ? 1f : 0.4f);
        mOpenVipFlagImageView.setImageResource(isDark ? R.mipmap.ic_open_vip_flag_dark : R.mipmap.ic_open_vip_flag_light);
        // Any smoothScrollToPosition on the list uses this slower scroller: because dx is
        // multiplied by 10, a 100 px scroll takes as long as a 1000 px scroll normally would.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FullPayActivity.this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            // slow the scroll down tenfold
                            @Override
                            protected int calculateTimeForScrolling(int dx) {
                                return super.calculateTimeForScrolling(dx * 10);
                            }
                        };

                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        // The badge marks the product whose id came in the intent; checkLogin later sets it to -1
        // so the badge is dropped after login.
        vipGoodAdapter.setBadgeId(goods_id);
        vipGoodAdapter.setBadgeText(goodsBadgeText);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mGoodsRecyclerView.setLayoutManager(linearLayoutManager);
        mGoodsRecyclerView.setAdapter(vipGoodAdapter);
        mRuleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Links are drawn in white at alpha 0xCC, and the highlight color is fully transparent, so
        // a tapped link gets no background.
        mRuleTextView.setLinkTextColor(Color.parseColor("#ccFFFFFF"));
        mRuleTextView.setHighlightColor(Color.parseColor("#00000000"));
        // The banner receives the card id from the intent, which is -1 when the extra was absent.
        countDownBanner.showData(getSupportFragmentManager(), this, card_id);
        // The result of this first load is handled by callBack.
        coPayPresenter.getVipGoods(this,this,false,callBack);
        setCountDownBannerWH();
    }

    /**
     * On foldable devices only, gives the banner the dp amount by which 704 dp exceeds the screen
     * height, floored at 0. For example, if 704 dp is 1848 px and the screen is 1800 px tall, h is
     * 48 px and its dp value goes to setDH; a taller screen passes 0.
     */
    private void setCountDownBannerWH() {
        if (ExtensionCommon.isFoldDevice(this)) {
            int h = ConverUtils.dp2px(704) - ScreenUtils.getScreenHeight();
            if (h < 0) {
                h = 0;
            }
            countDownBanner.setDH(ConverUtils.px2dp(h));
        }
    }

    private void setListener() {
        findViewById(R.id.rcrl_go_pay).setOnClickListener(v -> goPay());
        findViewById(R.id.rl_close).setOnClickListener(v -> FullPayActivity.this.close());
        // Flips the stored consent flag and redraws the icon from the new value, so the checkbox
        // and the consent dialogs always use one stored flag.
        mAgreementTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPHelper spHelper = new SPHelper("userconfig");
                boolean bol = spHelper.getBol("key_rule", false);
                spHelper.putBolCommit("key_rule", !bol);
                setAgreementTextViewColor(!bol, isDark);
            }
        });
        // A tap follows the same selection steps as load completion: scroll, store the product,
        // tell the presenter, refresh the tips.
        vipGoodAdapter.setListener(position -> {
            mGoodsRecyclerView.smoothScrollToPosition(position);
            mVipPriceSelected = vipGoodAdapter.getData().get(position);
            mSummryPayPresenter.onSelectedProduct(mVipPriceSelected);
            setTextViewWhenSelectVipPrice(mVipPriceSelected);
        });
    }

    /**
     * Draws the checkbox in checked style (accent color, alpha 0.8 in dark mode and 1 in light
     * mode) when isModify is true, otherwise in white at alpha 0.3. The null check covers calls
     * made before the view is bound.
     */
    final void setAgreementTextViewColor(boolean isModify, boolean isDark) {
        if (mAgreementTextView == null) {
            return;
        }
        if (isModify) {
            mAgreementTextView.setIconText("&#xe652;");
            mAgreementTextView.setAlpha(isDark ? 0.8f : 1f);
            mAgreementTextView.setTextColor(Color.parseColor("#808CFC"));
        } else {
            mAgreementTextView.setIconText("&#xe651;");
            mAgreementTextView.setAlpha(0.3f);
            mAgreementTextView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Shows the agreement checkbox only for auto-renew products and switches the note and protocol
     * texts between their subscribe and non-subscribe versions. The small tip is hidden when
     * goods_tips is empty, and the button text is built from the product's own coupon ticket,
     * login state and shell balance.
     */
    private void setTextViewWhenSelectVipPrice(VipPrice selectVipPrice) {

        boolean isAutoRenew = selectVipPrice.getGoods_auto_renew() == 1;
        mAgreementTextView.setVisibility(isAutoRenew ? View.VISIBLE : View.GONE);
        if (isAutoRenew) {
            mNoteTextView.setText(PayCopyWritingOrTipHelper.getScrbStrID());
            mRuleTextView.setText(PayCopyWritingOrTipHelper.getSubscribeProtocol());
        } else {
            mNoteTextView.setText(PayCopyWritingOrTipHelper.getUnScribeID());
            mRuleTextView.setText(PayCopyWritingOrTipHelper.getUnSubscribeProtocol());
        }

        if (TextUtils.isEmpty(selectVipPrice.getGoods_tips())) {
            mSmallTipTextView.setVisibility(View.GONE);
        } else {
            mSmallTipTextView.setText(selectVipPrice.getGoods_tips());
            mSmallTipTextView.setVisibility(View.VISIBLE);
        }
        mBigTipTextView.setText(PayCopyWritingOrTipHelper.getPayButtonText(getResources(), selectVipPrice, selectVipPrice.getCoupon_ticket(), UserInfoRepository.instance().isLogin(),
                UserInfoRepository.instance()
                        .getShellBalance()));
    }


    /**
     * Builds and shows a new PayDialog for the product and replaces the payDialog reference.
     * isSilence is true when called from goPay and false when called from the presenter callback.
     * A coupon choice updates mSelectTicketID, the presenter and the button text, and a login
     * request sets isGoPay and opens the login route.
     */
    private void showPayDialog(VipPrice vipPrice, boolean isSilence, int payType, CouponModel couponPrice) {
        PayDialog.Listener listener =
                new PayDialog.Listener() {
                    @Override
                    public void onCouponSelected(CouponModel couponPrice) {
                        if (couponPrice != null) {
                            mSelectTicketID = couponPrice.getTicket_id();
                        } else {
                            mSelectTicketID = 0;
                        }
                        mSummryPayPresenter.onCouponChanged(couponPrice);
                        // The button text is rebuilt for mVipPriceSelected with the new coupon,
                        // which is null when none is chosen.
                        mBigTipTextView.setText(PayCopyWritingOrTipHelper.getPayButtonText(getResources(), mVipPriceSelected, couponPrice,
                                UserInfoRepository.instance().isLogin(),
                                UserInfoRepository.instance()
                                        .getShellBalance()));
                    }

                    @Override
                    public void onPayTypeSelected(int payType) {
                        mSummryPayPresenter.onPayTypeChanged(payType);
                    }

                    @Override
                    public void goLogin() {
                        isGoPay = true;
                        ARouter.getInstance().build("/activity/QuickLoginActivity").navigation(FullPayActivity.this, CODE_LOGIN_REQUEST);
                    }
                };

        payDialog =
                new PayDialog.Builder(this)
                        .vipPrice(vipPrice)
                        .type(2)
                        .isNeedCheckNoCompleteOrder(true)
                        .listener(listener)
                        .silenceMode(isSilence)
                        .payType(payType)
                        .setCoupon(couponPrice)
                        .create();
        payDialog.show();
    }


    /**
     * Logs the close event and sets RESULT_OK only when hasJoinVip is true, so the caller can tell
     * whether a membership was gained. It then finishes with a slide-down exit.
     */
    @Override
    public void onBackPressed() {
        PayBuriedPointUtil.buriedPoint(this, "Membership_panel", "off_panel", lastActivityName);
        if (!hasJoinVip) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.slide_down_out);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 52068 with a data intent is treated as a payment result; any other
        // return just dismisses the pay dialog at the end.
        if (52068 == requestCode && null != data) {
            int payResult = data.getIntExtra("PAY_RESULT", -1);
            String payMsg = data.getStringExtra("PAY_MSG");
            // On PAY_RESULT 1 the screen marks membership and removes the used local coupon. It
            // then posts "loginSuccess" on the bus, which this activity also receives in
            // checkLogin and which starts a member reload, and notifies LoginPresenter.
            if (1 == payResult) {//支付成功

                hasJoinVip = true;
                if (0 != mSelectTicketID) {
                    LimitTimeController.clearUsedLocalCouponTicketByID(mSelectTicketID);
                }
                OttoBus.getInstance().post("loginSuccess");
                LoginPresenter.notifyLoginSuccess(FullPayActivity.this);

                // Remedial orders skip the success dialog; for other orders it appears after a
                // one-second delay, and only if the activity is still alive by then.
                boolean isRemedialOrder = data.getBooleanExtra("IS_REMEDIAL_ORDER", false);
                if (!isRemedialOrder) {
                    Utils.delayLoad(1000, new Observer<Long>() {


                        @Override
                        public void onNext(Long aLong) {
                            if (FullPayActivity.this.isDestroyed() || FullPayActivity.this.isFinishing()) {
                                return;
                            }
                            // The dialog kind is 100 for auto-renew products and 101 otherwise;
                            // its confirm logs the plan name and closes the panel through
                            // onBackPressed.
                            PayCopyWritingOrTipHelper.showOpenSuccessDialog(FullPayActivity.this.getSupportFragmentManager(),
                                    mVipPriceSelected.getGoods_auto_renew() == 1 ? 100 : 101,
                                    mVipPriceSelected.getGoods_name(),
                                    () -> {
                                        PayBuriedPointUtil.buriedPoint(FullPayActivity.this, "Membership_panel", "plan_name", mVipPriceSelected.getGoods_name());
                                        FullPayActivity.this.onBackPressed();
                                    });
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
                }
            } else {
                // Any other PAY_RESULT, including the -1 default when the extra is missing, closes
                // the pay dialog, shows the returned message or a fixed cancellation text, and
                // offers a retain dialog whose confirm calls goPay again. The return skips the
                // final dismissDialog, which has already run here.
                dismissDialog();
                ToastManager.show(new TopTextToast(TextUtils.isEmpty(payMsg) ? "支付已取消" : payMsg));
                RetainCancelPayDialog dialog = new RetainCancelPayDialog(this, 1, this, 2);
                dialog.setOnCancelOrSureListener(new RetainCancelPayDialog.OnCancelOrSureListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void sure() {
                        goPay();
                    }
                });
                dialog.show();
                return;
            }
        }
        dismissDialog();
    }

    /**
     * Dismisses only a pay dialog that is showing; the reference is kept.
     */
    private void dismissDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Bus subscriber for user-change strings; any of three event values starts a member reload.
     * isGoPay is copied and cleared first, so a later event does not resume the same purchase a
     * second time.
     */
    @Subscribe
    public void checkLogin(String receive) {
        if (receive.equals("loginSuccess") || receive.equals("updateUser") || receive.equals("reload.user.data")) {
            final boolean isPay = isGoPay;
            isGoPay = false;
            PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
                @Override
                public void reloadSuccess(Member member) {
                    // VIP and sound flags are read before the member is saved, and
                    // updateMusicQualityConfig receives them together with the values read after
                    // saving.
                    boolean isVipBackup = UserInfoRepository.instance().isVip();
                    boolean isSoundBackup = UserInfoRepository.instance().getIsSound();
                    try {
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        MusicConfigUtils.updateMusicQualityConfig(isVipBackup, isSoundBackup, UserInfoRepository.instance().isVip(),
                                UserInfoRepository.instance()
                                        .getIsSound());
                        hasJoinVip = member.isVip();
                        // Clears the badge and requests prices again for the reloaded user state.
                        vipGoodAdapter.setBadgeId(-1);
                        coPayPresenter.getVipGoods(FullPayActivity.this,FullPayActivity.this,false,new CoCallBack<List<VipPrice>>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(List<VipPrice> response) {
                                if (!FullPayActivity.this.isFinishing() && !FullPayActivity.this.isDestroyed()) {
                                    vipGoodAdapter.setData(response);
                                }
                            }

                            @Override
                            public void onCache(List<VipPrice> response) {
                                if (!FullPayActivity.this.isFinishing() && !FullPayActivity.this.isDestroyed()) {
                                    vipGoodAdapter.setData(response);

                                }
                            }

                            @Override
                            public void onComplete() {
                                // Stops when the activity is closing, because the reload can
                                // outlast it.
                                if (FullPayActivity.this.isFinishing() || FullPayActivity.this.isDestroyed()) {
                                    return;
                                }
                                if (vipGoodAdapter.getData().size() > 0) {

                                    goodDefaultView.setVisibility(View.GONE);
                                    int position = vipGoodAdapter.getCurrentCheckPosition();
                                    if (position < vipGoodAdapter.getData().size()) {
                                        mGoodsRecyclerView.smoothScrollToPosition(position);
                                        mVipPriceSelected = vipGoodAdapter.getData().get(position);


                                        // The pay type read before onSelectedProduct is applied
                                        // again after it, so the presenter keeps the pay type that
                                        // was in effect before the reload.
                                        int lastPayType = mSummryPayPresenter.getPayType();
                                        mSummryPayPresenter.onSelectedProduct(mVipPriceSelected);
                                        mSummryPayPresenter.onPayTypeChanged(lastPayType);
                                        setTextViewWhenSelectVipPrice(mVipPriceSelected);

                                        // A purchase interrupted by login resumes here, after both
                                        // dialogs are closed, so goPay uses the refreshed product
                                        // list.
                                        if (isPay) {
                                            dismissDialog();
                                            dismissSubscribeDialog();
                                            goPay();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(CoApiError apiError) {

                            }
                        });
                    } catch (Exception e) {
                        // Failures while saving the member or requesting prices are only printed,
                        // and the panel keeps its current state.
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
     * Most recent subscription dialog from the presenter callback; dismissSubscribeDialog closes
     * it and clears the reference.
     */
    private SubscribeDialog subscribeDialog;


    @Override
    protected void onDestroy() {
        // After the base teardown, open dialogs are closed and the bus registration is removed, so
        // no further login events reach this activity.
        super.onDestroy();
        dismissDialog();
        dismissSubscribeDialog();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    private void dismissSubscribeDialog() {
        if (subscribeDialog != null) {
            subscribeDialog.dismiss();
            subscribeDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The checkbox is redrawn from the stored flag every time the screen returns, because that
        // flag can change outside this view.
        refreshAgreementTextViewCheckStatus();
    }

    private void refreshAgreementTextViewCheckStatus() {
        boolean bol = new SPHelper("userconfig").getBol("key_rule", false);
        setAgreementTextViewColor(bol, isDark);
    }
}
