/*
 * Base screen for buying and subscribing to membership goods: it selects a product, shows pay or
 * subscribe dialogs, starts payment, and reacts to the payment result. initView builds a
 * SummaryPayPresenter whose callback sends auto-renew goods to SubscribeDialog and other goods to
 * PayDialog; both routes end in CoPayManager, and the outcome comes back through doPayResult. The
 * fields mVipPriceSelected, mSelectTicketID, isPaying, tickId and hasCoupon carry state across
 * these steps. The agreement checkbox is stored in SharedPreferences under
 * "userconfig"/"key_rule", and SubscribeDialog's pay path checks it before subscribing.
 * checkLocalDataBeforeRequest drives the time-limited coupon banner and popups, and runs at most
 * once per instance, after the views exist and while the screen is visible and logged in.
 */
package com.ixlanex.brainmusic.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.api.ApiHost;
import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.db.CouponActivityInfo;
import com.fenroren.commonlib.bean.db.GetCouponRecord;
import com.fenroren.commonlib.muduleservice.BabyZoneModuleService;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.GetCouponRepository;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ChannelHelper;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.DialogUtils;
import com.fenroren.commonlib.utils.FuncTypeUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.JsonUtils;
import com.fenroren.commonlib.utils.LoginPresenter;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.TextTipAlertDialog;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.api.VipApi;
import com.ixlanex.brainmusic.copaylib.CoPayHelper;
import com.ixlanex.brainmusic.copaylib.CoPayManager;
import com.ixlanex.brainmusic.copaylib.bean.CoPayError;
import com.ixlanex.brainmusic.copaylib.bean.CoPayInfo;
import com.ixlanex.brainmusic.copaylib.itf.CheckIsFirstSubscribeResult;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;
import com.ixlanex.brainmusic.dialog.AgreementAndServiceDialog;
import com.ixlanex.brainmusic.dialog.RetainCancelPayDialog;
import com.ixlanex.brainmusic.model.CouponInfo;
import com.ixlanex.brainmusic.model.ProduceID;
import com.ixlanex.brainmusic.model.ProductSubscribe;
import com.ixlanex.brainmusic.pay.PayDialog;
import com.ixlanex.brainmusic.pay.SubscribeDialog;
import com.ixlanex.brainmusic.pay.SummaryPayView;
import com.ixlanex.brainmusic.pay.presenter.SummaryPayPresenter;
import com.ixlanex.brainmusic.ui.activity.FullCouponActivity;
import com.ixlanex.brainmusic.ui.activity.NewLoginActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LimitTimeController;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.pay.PayCopyWritingOrTipHelper;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;
import com.ixlanex.brainmusic.view.FloatPayButton;
import com.ixlanex.brainmusic.view.countdown.HMSCountDownView;
import com.ixlanex.brainmusic.view.home.inter.IHomeView;
import com.ixlanex.brainmusic.view.home.inter.IShowMoreView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * Subclasses supply goods loading, paying, banner visibility, the countdown banner and dialogs,
 * and getType. This class owns the shared dialog, agreement and coupon state.
 */
public abstract class BasePayFragment extends BaseFragment implements IHomeView, IShowMoreView {

    /**
     * Passed to changeRuleTextView and compared only for equality: the subscribe status adds the
     * auto-renew agreement link and shows the float button's check box, and any other value gives
     * the single-link text.
     */
    protected static final int STATUS_SELECT_SUBSCRIBE = 2011;
    protected static final int STATUS_SELECT_UNSUBSCRIBE = 2012;
    private TextView mRuleTextView;
    protected TextView mGoodTip;
    protected TextView mNoteTextView;
    protected TextView mSurePay;
    /**
     * Set to true each time a pay flow sends the user off to log in.
     */
    protected boolean isGoToPay = false;
    protected IconTextView mAgreementTextView;
    protected FloatPayButton mFloatPayButton;
    protected NestedScrollView mNestedScrollView;
    protected TextView mOtherTextView;
    /**
     * Product chosen by checkCurrentPosition. goPay, the non-subscription branch of the presenter
     * callback and the coupon listener in showPayDialog all act on this value instead of the price
     * they receive.
     */
    protected VipPrice mVipPriceSelected;
    protected SummaryPayPresenter mSummryPayPresenter;
    protected SummaryPayView mSummaryPayView;
    /**
     * 当前选中的非订阅商品是否带有优惠券
     */
    protected boolean hasCoupon = false;
    /**
     * -1 means no coupon ticket is known. It is set from the coupon record found in
     * checkLocalDataBeforeRequest, and the banner checks test tickId != -1.
     */
    protected int tickId = -1;//仅用于Banner上的展示
    /**
     * The VIP_ITEM, VOICE_ITEM and BABY_ITEM codes double as activity request codes:
     * checkNeedLogin starts login with the same code, so doActivityResult can hand it back to
     * jumpByID.
     */
    public static final int VIP_ITEM_YOUNTH_ENTRANCE = 1000;
    public static final int VIP_ITEM_SEND_VIP_CARD = 1001;
    public static final int VIP_ITEM_GO_GIFT_CENTER = 1002;
    public static final int VIP_ITEM_PAY_RECORD = 1003;
    public static final int VIP_ITEM_MANAGE_PAY = 1004;
    public static final int VIP_ITEM_VIP_SERVICE = 1005;
    public static final int VIP_ITEM_AUTO_SUBSCRIBE = 1006;
    public static final int VOICE_ITEM_PAY_RECORD = 1007;
    public static final int VOICE_ITEM_MANAGE_PAY = 1008;
    public static final int BABY_ITEM_PAY_RECORD = 1009;
    public static final int BABY_ITEM_MANAGE_PAY = 1010;
    /**
     * View-type codes read by setIconStatusAndText, getTicket_scope and setAgreementTextViewColor.
     * They are not the same numbers as getType (2, 5, 6) or as doPayResult's vipType (1, 2,
     * other).
     */
    public static final int VIP_VIEW_TYPE = 2;
    public static final int BABY_VIEW_TYPE = 4;
    public static final int VOICE_VIEW_TYPE = 3;
    /**
     * On RESULT_OK for this code, doActivityResult calls doPay again instead of reloading the
     * user.
     */
    public static final int REQUEST_BIND_PHONE = 10002;
    /**
     * Formats expiry dates as year.month.day. The member expiry fields are in seconds and are
     * multiplied by 1000 before formatting.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    protected boolean isVisibleToUser;
    /**
     * Both are read from the fragment arguments in setArguments. badgeGoodsId is -1 when the
     * "goods_id" key is absent.
     */
    protected int badgeGoodsId;
    protected String goodsBadgeText;
    /**
     * A value of 2 picks the red-envelope backgrounds and colours in getSmallViewBgByType and
     * initViewColor. Any other value picks the default count-down style.
     */
    protected int mCouponInfoPopupType = 0;
    /**
     * saveCoupon, together with savePrice, saveSilenceMode and savePayType, holds the arguments of
     * the open pay dialog so onSaveInstanceState can store them and initView can rebuild the
     * dialog.
     */
    private CouponModel saveCoupon;
    /**
     * Becomes true at the end of initView. Until then checkLocalDataBeforeRequest returns early,
     * because the banner and dialogs need the views.
     */
    protected boolean isInitView = false;
    /**
     * One-shot guard. It is set before the asynchronous coupon lookup starts, so later visibility
     * changes or an initView call never start a second lookup for this instance.
     */
    private boolean hasRequestTimeLimitCoupon = false;
    /**
     * Bundle from onCreate, kept so initView can restore a pay dialog that was open when the state
     * was saved. It is null on a fresh start.
     */
    private Bundle mSavedInstanceState;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Saves the visibility, then tries the one-time coupon check. When the fragment becomes
        // visible it asks whether the banner ticket is still unused. The banner shows only when
        // tickId is set and the lookup result is null. It then resumes animation and re-reads the
        // agreement flag from preferences. When hidden it only pauses animation.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        checkLocalDataBeforeRequest();
        if (isVisibleToUser) {
            LimitTimeController.checkTicketIsUsed(tickId, result -> setBannerViewVisibility(tickId != -1 && result == null));
            resumeAnim();
            refreshAgreementTextViewCheckStatus();
        } else {
            pauseAnim();
        }
    }

    @Override
    public void setArguments(Bundle args) {
        // Reads the badge settings. A null bundle leaves badgeGoodsId at 0 and goodsBadgeText at
        // null. A bundle without "goods_id" gives -1.
        super.setArguments(args);
        if (args == null) return;
        badgeGoodsId = args.getInt("goods_id", -1);
        goodsBadgeText = args.getString("goods_badge_text");
    }

    /**
     * Maps the UI pay type to a platform code. On the channel that ChannelHelper.isHuawei reports,
     * it always uses 3. Elsewhere payType 1 becomes 2 and any other value becomes 1, so payType 2
     * becomes 1. It then builds a CoPayInfo with the goods id, FUNC_TYPE_PAY and the current uid,
     * and starts payment with it.
     */
    protected final void goSubscribe(final VipPrice price, int payType) {
        int finalPayType;
        if (ChannelHelper.isHuawei()) {
            finalPayType = 3;
        } else {
            finalPayType = payType == 1 ? 2 : 1;
        }
        final CoPayInfo info = new CoPayInfo.Builder()
                .setFunc_id(price.getGoods_id())
                .setFunc_type(FuncTypeUtils.FUNC_TYPE_PAY)
                .setPay_platform(finalPayType)
                .setUid(UserInfoRepository.instance().getUserId())
                .build();
        CoPayManager.startCoPay(getActivity(), info);
        // Without this flag doPayResult ignores the returning result and returns false.
        isPaying = true;
    }

    /**
     * Holds at most one live pay dialog. It is dismissed before a new one is shown, on a pay
     * result and in onDestroy. onSaveInstanceState checks whether it is showing to decide what to
     * save.
     */
    private PayDialog payDialog;

    /**
     * Picks the success-dialog variant from getType and the auto-renew flag. Types 2, 5 and 6 map
     * to 100, 200 and 300 when auto-renew is 1, and to 101, 201 and 301 otherwise. Any other type
     * keeps 100. Example: getType 6 with a one-off product gives 301.
     */
    private int getOpenSuccessDialogType(VipPrice data) {
        int type = 100;
        switch (getType()) {
            case 2://会员
                type = data.getGoods_auto_renew() == 1 ? 100 : 101;
                break;
            case 5://声音卡
                type = data.getGoods_auto_renew() == 1 ? 200 : 201;
                break;
            case 6://宝宝卡
                type = data.getGoods_auto_renew() == 1 ? 300 : 301;
                break;
        }
        return type;
    }

    private VipPrice savePrice;
    private boolean saveSilenceMode;
    private int savePayType;

    /**
     * Remembers every argument for onSaveInstanceState, replaces any visible dialog, then builds a
     * PayDialog that checks for incomplete orders. Coupon and pay-type choices are forwarded to
     * the presenter. Login requests set isGoToPay and open the quick-login route.
     */
    private void showPayDialog(VipPrice vipPrice, boolean silenceMode, int payType, CouponModel coupon) {
        savePrice = vipPrice;
        saveSilenceMode = silenceMode;
        this.savePayType = payType;
        this.saveCoupon = coupon;
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        PayDialog.Listener listener = new PayDialog.Listener() {
            @Override
            public void onCouponSelected(CouponModel couponModel) {
                mSummryPayPresenter.onCouponChanged(couponModel);
                if (couponModel != null) {
                    // Tracks the chosen coupon's ticket, or 0 when it is cleared, so a successful
                    // payment clears exactly that ticket in doPayResult.
                    mSelectTicketID = couponModel.getTicket_id();
                } else {
                    mSelectTicketID = 0;
                }
                // Recomputes the pay button text for mVipPriceSelected, not for the dialog's own
                // vipPrice argument.
                updateSurePrice(couponModel, mVipPriceSelected);
            }

            @Override
            public void onPayTypeSelected(int payType) {
                mSummryPayPresenter.onPayTypeChanged(payType);
            }

            @Override
            public void goLogin() {
                isGoToPay = true;
                ARouter.getInstance()
                        .build("/activity/QuickLoginActivity")
                        .navigation(getContext());
            }
        };
        payDialog = new PayDialog.Builder(getActivity())
                .vipPrice(vipPrice)
                .type(getType())
                .isNeedCheckNoCompleteOrder(true)
                .listener(listener)
                .silenceMode(silenceMode)
                .payType(payType)
                .setCoupon(coupon)
                .create();
        payDialog.show();
        // Marks a payment in progress so doPayResult acts on the callback.
        isPaying = true;
    }

    /**
     * Used only when initView restores a dialog after recreation. The presenter is new, so it is
     * first told about the product. Silence mode is forced to false whatever was saved. It neither
     * dismisses an old dialog nor sets isPaying, because isPaying comes back from the bundle.
     */
    private void showSavePayDialog(VipPrice vipPrice, boolean silenceMode, int payType, CouponModel coupon) {
        mSummryPayPresenter.onSelectedProduct(vipPrice);
        PayDialog.Listener listener = new PayDialog.Listener() {
            @Override
            public void onCouponSelected(CouponModel couponModel) {
                mSummryPayPresenter.onCouponChanged(couponModel);
                // Unlike showPayDialog, this listener does not change mSelectTicketID; it only
                // updates the presenter and the button text for the restored price.
                updateSurePrice(couponModel, vipPrice);
            }

            @Override
            public void onPayTypeSelected(int payType) {
                mSummryPayPresenter.onPayTypeChanged(payType);
            }

            @Override
            public void goLogin() {
                isGoToPay = true;
                ARouter.getInstance()
                        .build("/activity/QuickLoginActivity")
                        .navigation(getContext());
            }
        };
        payDialog = new PayDialog.Builder(getActivity())
                .vipPrice(vipPrice)
                .type(getType())
                .isNeedCheckNoCompleteOrder(true)
                .listener(listener)
                .silenceMode(false)
                .payType(payType)
                .setCoupon(coupon)
                .create();
        payDialog.show();

    }

    /**
     * The button text depends on the price, the coupon, the login state and the shell balance, all
     * handed to PayCopyWritingOrTipHelper.getPayButtonText.
     */
    protected void updateSurePrice(CouponModel couponModel, VipPrice vipPrice) {
        mSurePay.setText(PayCopyWritingOrTipHelper.getPayButtonText(getResources(), vipPrice, couponModel, UserInfoRepository.instance().isLogin(), UserInfoRepository.instance().getShellBalance()));
    }

    /**
     * Opens the pay dialog in silence mode for the selected product, using the presenter's current
     * pay type and coupon.
     */
    protected final void goPay() {
        showPayDialog(mVipPriceSelected, true, mSummryPayPresenter.getPayType(), mSummryPayPresenter.getCoupon());
    }

    @Override
    protected void initView(View view) {
        // The presenter callback decides the payment route when the summary view asks to pay.
        // Products with goods_auto_renew == 1 go through SubscribeDialog. All others go straight
        // to the pay dialog.
        mSummaryPayView = view.findViewById(R.id.summry_pay_view);
        mSummryPayPresenter = new SummaryPayPresenter(mSummaryPayView, new SummaryPayPresenter.Callback() {
            @Override
            public void payDialog(VipPrice price) {
                if (price.getGoods_auto_renew() == 1) {
                    //订阅的话 还需要单独弹窗 显示优惠信息和支付方式
                    showSubscribeDialog(PayCopyWritingOrTipHelper.getShowPrice(price, UserInfoRepository.instance().isLogin())
                            , PayCopyWritingOrTipHelper.isOnlySupportAlipay(price.getGoods_id()) ? 102 : 101
                            , mSummryPayPresenter.getPayType(), new SubscribeDialog.SelectPayTypeCallBack() {
                                @Override
                                public void onTypeCallBack(int type) {
                                    mSummryPayPresenter.onPayTypeChanged(type);
                                }

                                @Override
                                public void goPay(int payType) {
                                    // Subscribing requires the stored agreement flag. Without it
                                    // an agreement dialog appears. Choosing sure saves the flag,
                                    // ticks both check views and continues with the same price and
                                    // pay type. Choosing cancel does nothing, so the subscription
                                    // is dropped.
                                    if (!getCheckStatus()) {
                                        AgreementAndServiceDialog dialog = new AgreementAndServiceDialog(getContext());
                                        dialog.setOnCancelOrSureListener(new TextTipAlertDialog.OnCancelOrSureListener() {
                                            @Override
                                            public void cancel() {

                                            }

                                            @Override
                                            public void sure() {
                                                SPHelper localData = new SPHelper("userconfig");
                                                localData.putBolCommit("key_rule", true);
                                                setAgreementTextViewCheckStatus(true);
                                                goSubscribe(price, payType);
                                            }
                                        });
                                        dialog.show();
                                        return;
                                    }
                                    goSubscribe(price, payType);
                                }

                                @Override
                                public void goLogin() {
                                    // Only flags the pending pay. This callback itself starts no
                                    // login screen.
                                    isGoToPay = true;
                                }
                            });
                } else {
                    //非自动续费 直接显示支付方式弹窗
                    showPayDialog(mVipPriceSelected, false, mSummryPayPresenter.getPayType(), mSummryPayPresenter.getCoupon());
                }
            }
        });
        mRuleTextView = view.findViewById(R.id.ruletxt);
        mAgreementTextView = view.findViewById(R.id.itv_check);
        mGoodTip = view.findViewById(R.id.tv_good_tip);
        mNoteTextView = view.findViewById(R.id.tv_note);
        mSurePay = view.findViewById(R.id.tv_sure_pay);
        mFloatPayButton = view.findViewById(R.id.fpb);
        mNestedScrollView = view.findViewById(R.id.sv_vip_content);
        mOtherTextView = view.findViewById(R.id.tv_other);
        // The float button's pay tap follows the same path as the main pay button, through doPay.
        // Its check toggle only recolours the inline agreement view; it does not write the
        // preference.
        mFloatPayButton.setOnPayCallBack(new FloatPayButton.onPayCallBack() {
            @Override
            public void onClickPay() {
                doPay();
            }

            @Override
            public void onCheck(boolean isChecked) {
                setAgreementTextViewColor(isChecked, isDark());
            }
        });
        mFloatPayButton.setPayType(getFloatPayType());
        // Posting defers the work until after layout, so getLocationInWindow reports the pay
        // button's real position. That y value is captured once. The float button rises when the
        // scroll offset reaches it and sinks above it. Example: with the button at y 1800, scrollY
        // 1800 or more raises it.
        mSurePay.post(() -> {
            int[] location = new int[2];
            mSurePay.getLocationInWindow(location);
            mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY >= location[1]) {
                    mFloatPayButton.rise();
                } else {
                    mFloatPayButton.sink();
                }
            });
        });
        // Flips the stored agreement flag and redraws both check views from the new value, so the
        // preference stays the single source of truth.
        mAgreementTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPHelper localData = new SPHelper("userconfig");
                boolean bol = localData.getBol("key_rule", false);
                localData.putBolCommit("key_rule", !bol);
                setAgreementTextViewCheckStatus(!bol);
            }
        });
        // Marks the views ready, then retries the coupon check, which may have been skipped when
        // setUserVisibleHint ran before the views existed.
        isInitView = true;
        checkLocalDataBeforeRequest();
        // Restores the pay dialog only when onSaveInstanceState recorded it as showing. The stored
        // values are cast back from Serializable.
        if (mSavedInstanceState != null && mSavedInstanceState.getBoolean("showPayDialog", false)) {
            savePayType = mSavedInstanceState.getInt("savePayType");
            savePrice = (VipPrice) mSavedInstanceState.getSerializable("savePrice");
            saveSilenceMode = mSavedInstanceState.getBoolean("saveSilenceMode");
            saveCoupon = (CouponModel) mSavedInstanceState.getSerializable("saveCoupon");
            isPaying = mSavedInstanceState.getBoolean("isPaying");
            showSavePayDialog(savePrice, saveSilenceMode, savePayType, saveCoupon);
        }
    }

    /**
     * Latest subscribe dialog. dismissDialog closes it and onDestroy calls dismissDialog.
     */
    private SubscribeDialog subscribeDialog;

    /**
     * Creates and shows a new dialog on every call without closing an earlier one; the field keeps
     * only the newest.
     */
    public void showSubscribeDialog(float allPrice, int rule, int payType, SubscribeDialog.SelectPayTypeCallBack callBack) {
        subscribeDialog = new SubscribeDialog(getContext(), allPrice, rule, payType, callBack);
        subscribeDialog.show();
    }

    protected void loadGoods(boolean isToSubscript) {
        // On the channel named by this string comparison, first-subscription eligibility is
        // checked per product before loading. Elsewhere an empty list's JSON is passed, and the
        // map loader does not send it off that channel.
        if ("huawei".equals(ChannelHelper.getChannel())) {
            getRenewGoods(isToSubscript);
        } else {
            List<ProductSubscribe> subscribes = new ArrayList<>();
            loadGoods(JsonUtils.toJsonStr(subscribes), isToSubscript);
        }
    }

    /**
     * Stores the argument in hasCoupon and refreshes the banner with it. checkCurrentPosition
     * passes false for subscriptions and passes whether the product carries a coupon ticket for
     * the others.
     */
    public void setCurrentPayIsSubscribe(boolean isSubscribe) {
        this.hasCoupon = isSubscribe;
        checkBannerViewVisibility(hasCoupon);
    }

    /**
     * Fetches renewable product ids, asks CoPayHelper whether each is a first subscription, and
     * turns the answers into JSON with subscribe_coupon 1 for first-time products and 0 otherwise.
     * Example: two results, one first-time, give entries with 1 and 0. Error 60004 starts the
     * retry chain, and any other failure falls back to the default list.
     */
    private void getRenewGoods(boolean isToSubscript) {
        CoHttp.api(VipApi.class).getRenewGoodID().call(this, new CoCallBack<List<ProduceID>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<ProduceID> value) {
                List<String> ids = new ArrayList<>();
                for (ProduceID produceID : value) {
                    ids.add(produceID.getGoods_product_id());
                }
                CoPayHelper.batchCheckIsFirstSubscribe(getActivity(), ids, new ResultListener<List<CheckIsFirstSubscribeResult>>() {
                    @Override
                    public void onSuccess(List<CheckIsFirstSubscribeResult> result) {
                        List<ProductSubscribe> subscribes = new ArrayList<>();
                        for (CheckIsFirstSubscribeResult checkIsFirstSubscribeResult : result) {
                            ProductSubscribe productSubscribe = new ProductSubscribe();
                            productSubscribe.setProduct_id(checkIsFirstSubscribeResult.getProductId());
                            productSubscribe.setSubscribe_coupon(checkIsFirstSubscribeResult.isFirstSubscribe() ? 1 : 0);
                            subscribes.add(productSubscribe);
                        }
                        loadGoods(JsonUtils.toJsonStr(subscribes), isToSubscript);
                    }

                    @Override
                    public void onFail(CoPayError error) {
                        if (error.getCode() == 60004) {
                            retryBatchCheckIsFirstSubscribe(0, getActivity(), ids, isToSubscript);
                        } else {
                            loadGoods(getDefaultProductSubscribes(), isToSubscript);
                        }
                    }
                });
            }

            @Override
            public void onError(CoApiError error) {
                List<String> ids = new ArrayList<>();
                ids.add("FenroRen_Year_auto_VIP");
                ids.add("FenroRen_Year_auto_VoiceVIP");
                ids.add("FenroRen_Quarter_auto_VIP");
                ids.add("FenroRen_Quarter_auto_VoiceVIP");
                ids.add("FenroRen_auto_VIP");
                ids.add("FenroRen_auto_VoiceVIP");
                CoPayHelper.batchCheckIsFirstSubscribe(getActivity(), ids, new ResultListener<List<CheckIsFirstSubscribeResult>>() {
                    @Override
                    public void onSuccess(List<CheckIsFirstSubscribeResult> result) {
                        List<ProductSubscribe> subscribes = new ArrayList<>();
                        for (CheckIsFirstSubscribeResult checkIsFirstSubscribeResult : result) {
                            ProductSubscribe productSubscribe = new ProductSubscribe();
                            productSubscribe.setProduct_id(checkIsFirstSubscribeResult.getProductId());
                            productSubscribe.setSubscribe_coupon(checkIsFirstSubscribeResult.isFirstSubscribe() ? 1 : 0);
                            subscribes.add(productSubscribe);
                        }
                        loadGoods(JsonUtils.toJsonStr(subscribes), isToSubscript);
                    }

                    @Override
                    public void onFail(CoPayError error) {
                        loadGoods(getDefaultProductSubscribes(), isToSubscript);
                    }
                });
            }

            @Override
            public void onCache(List<ProduceID> value) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Both login branches build the same map. "product_subscribe_coupon" is added only on that
     * channel, so elsewhere the abstract loader receives an empty map.
     */
    private void loadGoods(String productSubscribes, boolean isToSubscript) {
        if (FenroRenUtils.isLogin()) {
            Map<String, String> map = new HashMap<>();
            if ("huawei".equals(ChannelHelper.getChannel())) {
                map.put("product_subscribe_coupon", productSubscribes);
            }
            loadGoods(map, isToSubscript);
        } else {
            Map<String, String> map = new HashMap<>();
            if ("huawei".equals(ChannelHelper.getChannel())) {
                map.put("product_subscribe_coupon", productSubscribes);
            }
            loadGoods(map, isToSubscript);
        }
    }

    /**
     * Ticket id of the coupon in use, where 0 means none. It comes from the selected product's
     * coupon ticket or from the pay dialog's coupon choice. After a successful payment doPayResult
     * clears that ticket from local storage.
     */
    private int mSelectTicketID = 0;

    public abstract void loadGoods(Map<String, String> args, boolean isToSubscript);

    /**
     * Gate for doPayResult. goSubscribe and showPayDialog set it, and a successful result clears
     * it. A cancelled or failed result leaves it set, so a later result is still handled.
     */
    private boolean isPaying = false;
    private RetainCancelPayDialog retainCancelPayDialog;

    /**
     * Returns true only for a handled success. It returns false when no payment is pending, when
     * the fragment is not visible, or when state is not 1. vipType picks the preference key for
     * the return time: 1 for member, 2 for voice, any other value for baby.
     */
    protected boolean doPayResult(final VipPrice vipPrice, int state, String msg, boolean showDialog, BaseRefreshLayout refreshLayout, final int vipType) {
        if (!isPaying) {
            return false;
        }
        if (!isVisibleToUser) {
            return false;
        }
        SPHelper localData = new SPHelper("userconfig");
        String backTimeKey;
        switch (vipType) {
            case 1:
                backTimeKey = "key_user_vip_back_time";
                break;
            case 2:
                backTimeKey = "key_user_voice_back_time";
                break;
            default:
                backTimeKey = "key_user_baby_back_time";
                break;
        }
        // The return time is written before the state check, so cancelled and failed payments
        // record it too.
        localData.putLongCommit(backTimeKey, System.currentTimeMillis());
        // Any state other than 1 counts as not paid. The toast shows msg, or a default text when
        // msg is empty. The pay dialog closes and a retain dialog offers doPay again, or resumes
        // the paused animation on cancel.
        if (1 != state) {
            ToastManager.show(new TopTextToast(TextUtils.isEmpty(msg) ? "支付已取消" : msg));
            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
            }
            retainCancelPayDialog = new RetainCancelPayDialog(getContext(), vipType, (CoLifeCycle) getActivity(), 2);
            retainCancelPayDialog.setOnCancelOrSureListener(new RetainCancelPayDialog.OnCancelOrSureListener() {
                @Override
                public void cancel() {
                    resumeAnim();
                }

                @Override
                public void sure() {
                    doPay();
                }
            });
            retainCancelPayDialog.show();
            pauseAnim();
            return false;
        }
        // Success path: reload the member, show the success dialog after a delay, refresh the
        // list, close the dialog, clear the used ticket, reset isPaying and broadcast.
        reloadMember();
        if (showDialog) {
            // 延迟1秒显示开通成功弹窗
            Utils.delayLoad(1000L, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long time) {
                    PayCopyWritingOrTipHelper.showOpenSuccessDialog(getFragmentManager(), getOpenSuccessDialogType(vipPrice), vipPrice.getGoods_name(), () -> {
                        if (getType() == 6) {
                            //跳转宝宝专区
                            BabyZoneModuleService service = (BabyZoneModuleService) ARouter.getInstance().build("/baby_zone/module").navigation();
                            if (service != null) {
                                service.jumpBabyZone(getActivity());
                            }
                        }
                    });
                }
            });
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        // Runs only when a ticket was in use. After clearing it locally, the banner stays visible
        // when tickId is set and a coupon record still exists.
        if (mSelectTicketID != 0) {
            LimitTimeController.clearUsedLocalCouponTicketByID(mSelectTicketID);
            LimitTimeController.checkTicketIsUsed(tickId, couponRecord -> setBannerViewVisibility(tickId != -1 && couponRecord != null));
        }
        isPaying = false;
        // The bus post and LoginPresenter notification let listeners refresh their
        // member-dependent views after the purchase.
        OttoBus.getInstance().post("loginSuccess");
        LoginPresenter.notifyLoginSuccess(getContext());
        return true;
    }

    public abstract void setBannerViewVisibility(boolean isVisible);

    /**
     * Ignores every result except RESULT_OK. A bound phone resumes the payment. Any other code
     * reloads the user first and then re-dispatches through jumpByID. Example: a login started for
     * VIP_ITEM_PAY_RECORD (1003) returns OK, then the member order list opens on tab 0.
     */
    protected void doActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_BIND_PHONE) {
                doPay();
            } else {
                loadUserAndInitView();
                jumpByID(requestCode);
            }
        }

    }

    public abstract void doPay();

    /**
     * Routes an item code to its screen. Codes without a case, including VIP_ITEM_YOUNTH_ENTRANCE,
     * do nothing. Items that need an account return early after checkNeedLogin has started login
     * with the same code, and doActivityResult later completes the jump.
     */
    protected void jumpByID(int requestCode) {
        switch (requestCode) {
            case VIP_ITEM_SEND_VIP_CARD:
                //会员卡兑换中心
                ARouter.getInstance().build("/activity/VipCardActivity").navigation();
                break;
            case VIP_ITEM_GO_GIFT_CENTER:
                //我的积分
                if (checkNeedLogin(VIP_ITEM_GO_GIFT_CENTER)) {
                    return;
                }
                ARouter.getInstance().build("/web/webview")
                        .withString("webViewUrl", ApiHost.JF_WEBHOST)
                        .navigation();
                break;
            case VIP_ITEM_PAY_RECORD:
                //会员支付记录
                if (checkNeedLogin(VIP_ITEM_PAY_RECORD)) {
                    return;
                }
                // The order list and subscription-management screens share a tab index: 0 for
                // member, 1 for voice card, 2 for baby card.
                ARouter.getInstance().build("/activity/VipOrderListActivity")
                        .withInt("tab.index", 0)
                        .navigation();
                break;
            case VIP_ITEM_MANAGE_PAY:
                //会员管理自动续费
                if (checkNeedLogin(VIP_ITEM_MANAGE_PAY)) {
                    return;
                }
                ARouter.getInstance().build("/manage/subscribe/v2")
                        .withInt("subscribe_manage_tab_type", 0)
                        .navigation();
                break;
            // The two agreement items open the web view with the service and auto-renew agreement
            // pages, with no login check.
            case VIP_ITEM_VIP_SERVICE:
                //会员服务协议
                ARouter.getInstance().build("/web/webview")
                        .withString("webViewUrl", "https://www.app.example/help/doc#/agreement")
                        .navigation();
                break;
            case VIP_ITEM_AUTO_SUBSCRIBE:
                //会员自动续费协议
                ARouter.getInstance().build("/web/webview")
                        .withString("webViewUrl", "https://www.app.example/help/doc#/bf8290")
                        .navigation();
                break;
            case VOICE_ITEM_PAY_RECORD:
                //声音卡支付记录
                if (checkNeedLogin(VOICE_ITEM_PAY_RECORD)) {
                    return;
                }
                ARouter.getInstance().build("/activity/VipOrderListActivity")
                        .withInt("tab.index", 1)
                        .navigation();
                break;
            case VOICE_ITEM_MANAGE_PAY:
                //声音卡管理
                if (checkNeedLogin(VOICE_ITEM_MANAGE_PAY)) {
                    return;
                }
                ARouter.getInstance().build("/manage/subscribe/v2")
                        .withInt("subscribe_manage_tab_type", 1)
                        .navigation();
                break;
            case BABY_ITEM_PAY_RECORD:
                //宝宝卡支付记录
                if (checkNeedLogin(BABY_ITEM_PAY_RECORD)) {
                    return;
                }
                ARouter.getInstance().build("/activity/VipOrderListActivity")
                        .withInt("tab.index", 2)
                        .navigation();
                break;
            case BABY_ITEM_MANAGE_PAY:
                //宝宝卡管理
                if (checkNeedLogin(BABY_ITEM_MANAGE_PAY)) {
                    return;
                }
                ARouter.getInstance().build("/manage/subscribe/v2")
                        .withInt("subscribe_manage_tab_type", 2)
                        .navigation();
                break;
        }
    }

    /**
     * Starts login for a result with the given code when logged out. It returns the login state
     * re-read after that call, so it is true while the user still has to log in.
     */
    private boolean checkNeedLogin(int requestCode) {
        if (!FenroRenUtils.isLogin()) {
            startActivityForResult(new Intent(getContext(), NewLoginActivity.class), requestCode);
        }
        return !FenroRenUtils.isLogin();
    }

    protected void showTipDialog(String title, String content, String cancelStr, String sureStr) {
        // Forwards to DialogUtils, with sureStr placed before cancelStr in its argument order and
        // no click listener.
        DialogUtils.INSTANCE.showTitleAlertDialog(getContext(), title, content, sureStr, cancelStr, null);
    }

    public abstract void loadUserAndInitView();

    protected void requestLogin() {
        // Starts login through LoginUtils with the fixed request code 6606.
        LoginUtils.doLogin(this, null, Integer.valueOf(6606));
    }

    /**
     * Builds the agreement text with clickable spans at hard-coded character offsets, so any
     * change to the text must move them. In the subscribe text, 6 to 22 covers the first bracketed
     * title, whose closing bracket is at index 21, and 23 to 31 covers the auto-renew title. The
     * other text ends at index 22, so its single span reaches the end.
     */
    protected void changeRuleTextView(int type, TextView showTextView) {
        SpannableString spannableString;
        if (type == STATUS_SELECT_SUBSCRIBE) {
            spannableString = new SpannableString("已阅读并确认《会员/声音卡/宝宝卡服务协议》和《自动续费协议》");
            spannableString.setSpan(new ClickableSpanNoUnderLine() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra("webViewUrl", "https://www.app.example/help/doc#/agreement"));
                }
            }, 6, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpanNoUnderLine() {
                @Override

                public void onClick(View v) {
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra("webViewUrl", "https://www.app.example/help/doc#/bf8290"));
                }
            }, 23, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString("开通前请阅读《会员/声音卡/宝宝卡服务协议》");
            spannableString.setSpan(new ClickableSpanNoUnderLine() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra("webViewUrl", "https://www.app.example/help/doc#/agreement"));
                }
            }
                    , 6, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        showTextView.setText(spannableString);
        // LinkMovementMethod lets the ClickableSpans receive taps. Without it the links show but
        // do nothing.
        showTextView.setMovementMethod(LinkMovementMethod.getInstance());
        showTextView.setLinkTextColor(Color.parseColor(isDark() ? "#ccFFFFFF" : "#cc000000"));
        showTextView.setHighlightColor(Color.parseColor(!isDark() ? "#cc000000" : "#ccFFFFFF"));
        // The float button shows its own check box only for subscriptions and repeats the same
        // spannable text.
        mFloatPayButton.setCheckViewVisibility(type == STATUS_SELECT_SUBSCRIBE);
        mFloatPayButton.setIllustrateTextView(spannableString);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is kept for initView. Bus registration here is paired with the unregister
        // call in onDestroy.
        this.mSavedInstanceState = savedInstanceState;
        OttoBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Tears down in order: leave the bus, release the float button, then close the pay,
        // subscribe and retain dialogs, so that none outlives the fragment.
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        if (mFloatPayButton != null) {
            mFloatPayButton.release();
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        dismissDialog();
        if (retainCancelPayDialog != null && retainCancelPayDialog.isShowing()) {
            retainCancelPayDialog.dismiss();
        }
    }

    protected void dismissDialog() {
        // Closes the subscribe dialog without checking whether it is showing. It does nothing when
        // none was created.
        if (subscribeDialog != null) subscribeDialog.dismiss();
    }


    /**
     * Fallback eligibility data: the same six product ids used in getRenewGoods' error path, each
     * marked with subscribe_coupon 1, serialized as JSON.
     */
    private String getDefaultProductSubscribes() {
        List<String> ids = new ArrayList<>();
        ids.add("FenroRen_Year_auto_VIP");
        ids.add("FenroRen_Year_auto_VoiceVIP");
        ids.add("FenroRen_Quarter_auto_VIP");
        ids.add("FenroRen_Quarter_auto_VoiceVIP");
        ids.add("FenroRen_auto_VIP");
        ids.add("FenroRen_auto_VoiceVIP");
        List<ProductSubscribe> subscribes = new ArrayList<>();
        for (String id : ids) {
            ProductSubscribe productSubscribe = new ProductSubscribe();
            productSubscribe.setProduct_id(id);
            productSubscribe.setSubscribe_coupon(1);
            subscribes.add(productSubscribe);
        }
        return JsonUtils.toJsonStr(subscribes);
    }

    /**
     * time counts retries. Each retry waits 150 ms and checks again, and only error 60004 leads to
     * another retry. Trace: the first failure calls this with time 0, and further 60004 errors
     * bring 1, 2 and then 3, which loads the defaults. That makes at most four eligibility checks
     * in all.
     */
    private void retryBatchCheckIsFirstSubscribe(int time, Activity activity, List<String> ids, boolean isToSubscript) {
        if (time < 3) {
            Utils.delayLoad(150L, new Observer<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // If the delay itself errors, the defaults are loaded so goods still appear.
                    loadGoods(getDefaultProductSubscribes(), isToSubscript);
                }

                @Override
                public void onNext(Long aLong) {
                    CoPayHelper.batchCheckIsFirstSubscribe(activity, ids, new ResultListener<List<CheckIsFirstSubscribeResult>>() {
                        @Override
                        public void onSuccess(List<CheckIsFirstSubscribeResult> result) {
                            List<ProductSubscribe> subscribes = new ArrayList<>();
                            for (CheckIsFirstSubscribeResult checkIsFirstSubscribeResult : result) {
                                ProductSubscribe productSubscribe = new ProductSubscribe();
                                productSubscribe.setProduct_id(checkIsFirstSubscribeResult.getProductId());
                                productSubscribe.setSubscribe_coupon(checkIsFirstSubscribeResult.isFirstSubscribe() ? 1 : 0);
                                subscribes.add(productSubscribe);
                            }
                            loadGoods(JsonUtils.toJsonStr(subscribes), isToSubscript);
                        }

                        @Override
                        public void onFail(CoPayError error) {
                            if (error.getCode() == 60004) {
                                retryBatchCheckIsFirstSubscribe(time + 1, activity, ids, isToSubscript);
                            } else {
                                loadGoods(getDefaultProductSubscribes(), isToSubscript);
                            }
                        }
                    });
                }
            });
        } else {
            loadGoods(getDefaultProductSubscribes(), isToSubscript);
        }
    }


    /**
     * Product family code. getOpenSuccessDialogType checks it for 2, 5 and 6, and doPayResult
     * checks it for 6.
     */
    protected abstract int getType();

    public void checkLocalDataBeforeRequest() {
        // Needs visibility, initialized views and a logged-in user, and runs at most once. The
        // flag is set before the asynchronous calls so overlapping callers cannot start a second
        // lookup.
        if (!isVisibleToUser || hasRequestTimeLimitCoupon || !isInitView||!UserInfoRepository.instance().isLogin()) return;
        hasRequestTimeLimitCoupon = true;
        // First lookup by view type. A found activity is matched to a stored coupon record for
        // that user and activity. A match sets tickId and refreshes the banner. No match requests
        // time-limited coupons from the server, then shows the banner and either the big or the
        // small dialog, depending on big_popup_first.
        LimitTimeController.checkNeedShowLocalTicket(new LimitTimeController.OnLocalTicketListener() {
            @Override
            public void onResult(CouponActivityInfo couponActivityInfo) {
                //1、当前依然展示 ，则 去查询本地是否存在对应 ticket，存在则内容使用本地ticket的内容，同步展示banner，根据配置数据刷新banner上倒计时时间
                //2、本地不存在对应ticket，则 刷新接口
                //刷新倒计时
                GetCouponRepository.getInstance().queryGetCouponRecordByUIDAndAID(couponActivityInfo.getUser_id(), couponActivityInfo.getId(), newTicket -> {
                    if (newTicket != null) {
                        tickId = ((GetCouponRecord) newTicket).getTicket_id();
                        checkBannerViewVisibility(hasCoupon);
                    } else {
                        LimitTimeController.requestTimeLimitCoupons(BasePayFragment.this
                                , getViewType()
                                , new LimitTimeController.OnRequestListener() {
                                    @Override
                                    public void onResult(CouponInfo couponInfo) {
                                        initCountDownBanner(couponInfo, couponInfo.getShow_time_millis());
                                        if (couponInfo.getBig_popup_first() == 1) {
                                            showBigCountDownDialog(couponInfo, couponInfo.getShow_time_millis(), false);
                                        } else {
                                            showSmallCountDownDialog(couponInfo, couponInfo.getShow_time_millis());
                                        }
                                    }

                                    @Override
                                    public void onNoShowData() {

                                    }
                                });
                    }
                });
                // Runs right after starting the record lookup, whatever its result. The end time
                // is in seconds, so it is scaled to milliseconds before the clock is subtracted.
                // Example: an end value of 500 with a clock of 440,000 ms leaves 60,000 ms.
                initCountDownBanner(null, couponActivityInfo.getTicket_show_end_time_millis() * 1000L - System.currentTimeMillis());
            }

            @Override
            public void onNone() {
                // No activity for the view type, so the lookup is repeated with the ticket scope
                // string. Here the banner is set up only after a stored record is found.
                LimitTimeController.checkNeedShowLocalTicket(new LimitTimeController.OnLocalTicketListener() {
                    @Override
                    public void onResult(CouponActivityInfo couponActivityInfo) {
                        GetCouponRepository.getInstance().queryGetCouponRecordByUIDAndAID(couponActivityInfo.getUser_id(), couponActivityInfo.getId(), newTicket -> {
                            if (newTicket != null) {
                                initCountDownBanner(null, couponActivityInfo.getTicket_show_end_time_millis() * 1000L - System.currentTimeMillis());
                                tickId = ((GetCouponRecord) newTicket).getTicket_id();
                                checkBannerViewVisibility(hasCoupon);
                            } else {
                                LimitTimeController.requestTimeLimitCoupons(BasePayFragment.this
                                        , getViewType()
                                        , new LimitTimeController.OnRequestListener() {
                                            @Override
                                            public void onResult(CouponInfo couponInfo) {
                                                initCountDownBanner(couponInfo, couponInfo.getShow_time_millis());
                                                if (couponInfo.getBig_popup_first() == 1) {
                                                    showBigCountDownDialog(couponInfo, couponInfo.getShow_time_millis(), false);
                                                } else {
                                                    showSmallCountDownDialog(couponInfo, couponInfo.getShow_time_millis());
                                                }
                                            }

                                            @Override
                                            public void onNoShowData() {

                                            }
                                        });
                            }
                        });

                    }

                    @Override
                    public void onNone() {//都结束了，那就要开启下个轮回
                        // Nothing is active in either lookup, so a new round of time-limited
                        // coupons is requested. When the server has nothing to show, nothing is
                        // displayed.
                        LimitTimeController.requestTimeLimitCoupons(BasePayFragment.this
                                , getViewType()
                                , new LimitTimeController.OnRequestListener() {
                                    @Override
                                    public void onResult(CouponInfo couponInfo) {
                                        initCountDownBanner(couponInfo, couponInfo.getShow_time_millis());
                                        if (couponInfo.getBig_popup_first() == 1) {
                                            showBigCountDownDialog(couponInfo, couponInfo.getShow_time_millis(), false);
                                        } else {
                                            showSmallCountDownDialog(couponInfo, couponInfo.getShow_time_millis());
                                        }
                                    }

                                    @Override
                                    public void onNoShowData() {

                                    }
                                });
                    }
                }, getTicket_scope(getViewType()));

            }
        }, getViewType());
    }

    public abstract void checkBannerViewVisibility(boolean isVisible);

    /**
     * 设置 用户头像和名字和会员/声音卡/宝宝卡开通时间
     *
     * @param tvName      名字
     * @param tagView     标签
     * @param text        文字描述
     * @param requestCode 视图类型
     */
    protected void setIconStatusAndText(TextView tvName, ImageView tagView, TextView text, int requestCode) {
        // Nothing is changed when the application has no cached member.
        Member member = BaseApplicationLike.getInstance().getMember();
        if (member == null) return;
        tvName.setText(member.getName());
        //根据类型去设置对应的标签
        switch (requestCode) {
            case VIP_VIEW_TYPE:
                //会员
                setVipTypeImgAndText(member, tagView, text);
                break;
            case VOICE_VIEW_TYPE:
                //声音卡
                setVoiceTypeImgAndText(member, tagView, text);
                break;
            case BABY_VIEW_TYPE:
                //宝宝卡
                setBabyTypeImgAndText(member, tagView, text);
                break;
        }
        // The fixed space beside the name is 17 + 48 + 10 + 20 = 95 dp, plus the tag width when
        // the tag is visible: 46 dp for member and 53 dp otherwise. Example at 3 px per dp: a
        // screen of 1080, a member tag of 138 and fixed space of 285, with a 700 px name, totals
        // 1123. The name is clamped to 1080 - 138 - 285 = 657.
        int length = DensityUtils.dp2px(getContext(), 17) + DensityUtils.dp2px(getContext(), 48) + DensityUtils.dp2px(getContext(), 10) + DensityUtils.dp2px(getContext(), 20);
        int tagWidth = 0;
        if (tagView.getVisibility() == View.VISIBLE) {
            tagWidth = requestCode == VIP_VIEW_TYPE ? DensityUtils.dp2px(getContext(), 46) : DensityUtils.dp2px(getContext(), 53);
        }
        String nameStr = tvName.getText().toString();
        float mTextWidth = tvName.getPaint().measureText(nameStr);
        if ((int) (tagWidth + length + mTextWidth) > ScreenUtils.getScreenWidth(getContext())) {
            tvName.setWidth(ScreenUtils.getScreenWidth(getContext()) - tagWidth - length);
        } else {
            tvName.setWidth((int) tvName.getPaint().measureText(nameStr));
        }
    }

    /**
     * vip_expires is in seconds, and any positive value means the user has held a membership. It
     * is compared with the current time in seconds: expired shows the inactive tag, and active
     * shows either the renewal cycle name or the expiry date. A value of 0 or less hides the tag.
     */
    private void setVipTypeImgAndText(Member member, ImageView tagView, TextView text) {
        String timeStr = "";
        if (member.getVip_expires() > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
            layoutParams.width = ConverUtils.dp2px(40);
            tagView.setLayoutParams(layoutParams);
            tagView.setVisibility(View.VISIBLE);
            if (member.getVip_expires() >= (System.currentTimeMillis() / 1000)) {
                tagView.setBackgroundResource(R.mipmap.ic_mine_vip);
                if (member.isIs_auto_renew()) {
                    timeStr = "已开通会员" + PayCopyWritingOrTipHelper.getSubscribeNameByType(member.getAuto_renew_cycle()) + "服务";
                } else {
                    timeStr = "会员有效期至" + mSimpleDateFormat.format(new Date(member.getVip_expires() * 1000L));
                }
            } else {
                tagView.setBackgroundResource(R.mipmap.ic_tag_vip_inactive);
                timeStr = timeStr + "会员已过期";
            }
        } else {
            timeStr = timeStr + "暂未开通会员";
            tagView.setVisibility(View.GONE);
        }
        text.setText(timeStr);
    }

    /**
     * Same layout as the member case, but it uses the nested sound data: have_sound == 1 means
     * held at some time, and is_sound == 1 means active. A null sound object hides the tag.
     */
    private void setVoiceTypeImgAndText(Member member, ImageView tagView, TextView text) {
        String timeStr;
        if (member.getSound() != null && member.getSound().getHave_sound() == 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
            layoutParams.width = ConverUtils.dp2px(49);
            tagView.setLayoutParams(layoutParams);
            tagView.setVisibility(View.VISIBLE);
            if (member.getSound().getIs_sound() == 1) {
                if (member.getSound().isIs_auto_renew()) {
                    timeStr = "已开通声音卡" + PayCopyWritingOrTipHelper.getSubscribeNameByType(member.getSound().getAuto_renew_cycle()) + "服务";
                } else {
                    timeStr = "声音卡有效期至" + mSimpleDateFormat.format(new Date(member.getSound().getSound_expires() * 1000L));
                }
                tagView.setBackgroundResource(R.mipmap.ic_mine_voice);
            } else {
                tagView.setBackgroundResource(R.mipmap.ic_tag_sound_inactive);
                timeStr = ("声音卡已过期");
            }
        } else {
            tagView.setVisibility(View.GONE);
            timeStr = ("暂未开通声音卡");
        }
        text.setText(timeStr);
    }

    /**
     * Mirrors the voice case with the baby data. The ternary picks the renewal-cycle text for
     * auto-renew and the formatted expiry date otherwise.
     */
    private void setBabyTypeImgAndText(Member member, ImageView tagView, TextView text) {
        String timeStr;
        if (member.getBaby() != null && member.getBaby().getHave_baby() == 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagView.getLayoutParams();
            layoutParams.width = ConverUtils.dp2px(49);
            tagView.setLayoutParams(layoutParams);
            tagView.setVisibility(View.VISIBLE);
            if (member.getBaby().getIs_baby() == 1) {
                timeStr = member.getBaby().getIs_auto_renew() ?
                        "已开通宝宝卡" + PayCopyWritingOrTipHelper.getSubscribeNameByType(member.getBaby().getAuto_renew_cycle()) + "服务"
                        : "宝宝卡有效期至" + mSimpleDateFormat.format(new Date(member.getBaby().getBaby_expires() * 1000L));
                tagView.setBackgroundResource(R.mipmap.ic_baby_card); // 有效期内
            } else {
                tagView.setBackgroundResource(R.mipmap.ic_baby_card_past);
                timeStr = ("宝宝卡已过期");  // 过期的背景
            }
        } else {
            tagView.setVisibility(View.GONE); // 隐藏
            timeStr = ("暂未开通宝宝卡"); // 暂无订阅
        }
        text.setText(timeStr);
    }

    /**
     * Placeholder state for a logged-out user. A request type without a case gives empty status
     * text.
     */
    protected void setUnLoginStatus(TextView tvName, ImageView tagView, TextView text, ImageView avatarView, int requestType) {
        tvName.setText("点击登录");
        tagView.setVisibility(View.GONE);
        text.setText(getUnOpenTextByType(requestType));
        avatarView.setImageResource(R.mipmap.fenroren_user_default_avatar);
    }

    /**
     * Scrolls by the target's window y offset, which is relative rather than absolute, to bring it
     * toward the top. Example: a target at y 1200 scrolls the view down 1200 px. A null scroll
     * view does nothing.
     */
    protected void localShowMore(NestedScrollView sv, View targetView) {
        if (targetView == null) return;
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        if (sv != null) {
            sv.smoothScrollBy(0, location[1]);
        }
    }

    /**
     * The default 1 matches no view-type constant. So getTicket_scope returns "C", and a checked
     * agreement keeps its earlier text colour.
     */
    public int getViewType() {
        return 1;
    }

    /**
     * Maps view types to ticket scope letters for the second coupon lookup. Any type without a
     * case, such as the default 1, gets "C".
     */
    final String getTicket_scope(int viewType) {
        String scope;
        switch (viewType) {
            case BABY_VIEW_TYPE://宝宝专区
                scope = "E";
                break;
            case VOICE_VIEW_TYPE://声音卡
                scope = "D";
                break;
            case VIP_VIEW_TYPE://会员
                scope = "A";
                break;
            default:
                scope = "C";
                break;
        }
        return scope;
    }

    private String getUnOpenTextByType(int requestType) {
        String text = "";
        switch (requestType) {
            case VIP_VIEW_TYPE:
                //会员
                text = "暂未开通会员";
                break;
            case VOICE_VIEW_TYPE:
                //声音卡
                text = "暂未开通声音卡";
                break;
            case BABY_VIEW_TYPE:
                //宝宝卡
                text = "暂未开通宝宝卡";
                break;
        }
        return text;
    }

    /**
     * Popup type 2 uses the red-envelope small background, and any other value uses the count-down
     * background. Each comes in a dark or light variant.
     */
    protected int getSmallViewBgByType(int couponInfoPopupType) {
        int bgRes;
        if (couponInfoPopupType == 2) {
            bgRes = isDark() ? R.mipmap.ic_red_envelope_small_coupon_dark_bg : R.mipmap.ic_red_envelope_small_coupon_bg;
        } else {
            bgRes = isDark() ? R.mipmap.ic_small_count_down_dialog_dark_bg : R.mipmap.ic_small_count_down_dialog_light_bg;
        }
        return bgRes;
    }

    /**
     * Expects a layout containing all seven ids. Popup type 2 uses warm red-envelope colours, and
     * other types use the default palette. Both give the time cells a 3 dp rounded background and
     * a 16 x 16 dp size.
     */
    protected void initViewColor(View mView) {
        TextView tvGoUse = mView.findViewById(R.id.tv_go_use);
        TextView tvDesc = mView.findViewById(R.id.tv_desc);
        TextView tvType = mView.findViewById(R.id.tv_type);
        TextView tvCouponTxt = mView.findViewById(R.id.tv_coupon_txt);
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        IconTextView iTvClose = mView.findViewById(R.id.itv_close);
        HMSCountDownView hmscd = mView.findViewById(R.id.hmscd);
        if (mCouponInfoPopupType == 2) {
            tvGoUse.setBackgroundResource(isDark() ? R.mipmap.ic_small_count_down_get_dark_bg : R.mipmap.ic_small_count_down_get_light_bg);
            tvGoUse.setTextColor(Color.parseColor("#FFEBC2"));
            tvTitle.setTextColor(Color.parseColor("#FFEBC2"));
            tvDesc.setTextColor(Color.parseColor(isDark() ? "#66161731" : "#4D161731"));
            tvType.setTextColor(Color.parseColor("#B44B17"));
            iTvClose.setTextColor(Color.parseColor(isDark() ? "#66FFFFFF" : "#66161731"));
            tvCouponTxt.setTextColor(Color.parseColor("#FFEBC2"));
            hmscd.setUnitTextColor(Color.parseColor("#F8803D"));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(ConverUtils.dp2px(3));
            shape.setColor(Color.parseColor(isDark() ? "#CCFAF2E1" : "#FAF2E1"));
            hmscd.setTimeTextBg(shape);
            hmscd.setViewW(ConverUtils.dp2px(16));
            hmscd.setViewH(ConverUtils.dp2px(16));
        } else {
            tvGoUse.setBackgroundResource(isDark() ? R.mipmap.ic_small_count_down_get_dark_bg : R.mipmap.ic_small_count_down_get_light_bg);
            tvGoUse.setTextColor(Color.parseColor(isDark() ? "#99FFFFFF" : "#FFFFFF"));
            tvTitle.setTextColor(Color.parseColor("#B3161731"));
            tvDesc.setTextColor(Color.parseColor(isDark() ? "#66161731" : "#4D161731"));
            tvType.setTextColor(Color.parseColor(isDark() ? "#66FBEBDB" : "#B44B17"));
            iTvClose.setTextColor(Color.parseColor(isDark() ? "#33FFFFFF" : "#66161731"));
            tvCouponTxt.setTextColor(Color.parseColor("#4D161731"));
            hmscd.setUnitTextColor(Color.parseColor(isDark() ? "#66302F33" : "#15161731"));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(ConverUtils.dp2px(3));
            shape.setColor(Color.parseColor(isDark() ? "#26302F33" : "#88FFFFFF"));
            hmscd.setTimeTextBg(shape);
            hmscd.setViewW(ConverUtils.dp2px(16));
            hmscd.setViewH(ConverUtils.dp2px(16));
        }
    }

    protected void checkCurrentPosition(List<VipPrice> list, int checkPosition, int currentPosition, int sureString, int payType) {
        // An empty list or an out-of-range position leaves the selection unchanged.
        if (ListUtils.isEmpty(list) || checkPosition < 0 || checkPosition >= list.size())
            return;
        VipPrice data = list.get(checkPosition);
        mVipPriceSelected = data;
        if (mVipPriceSelected.getCoupon_ticket() != null) {
            mSelectTicketID = mVipPriceSelected.getCoupon_ticket().getTicket_id();
        }
        mSummryPayPresenter.onSelectedProduct(data);
        // A payType of -1 keeps the presenter's current pay type.
        if (payType != -1) mSummryPayPresenter.onPayTypeChanged(payType);
        if (data.getGoods_auto_renew() == 1) {
            setCurrentPayIsSubscribe(false);
            changeRuleTextView(STATUS_SELECT_SUBSCRIBE, mRuleTextView);
        } else {
            setCurrentPayIsSubscribe(mVipPriceSelected.getCoupon_ticket() != null);
            changeRuleTextView(STATUS_SELECT_UNSUBSCRIBE, mRuleTextView);
            // currentPosition and sureString are string resource ids for the note text. A
            // non-subscription product shows sureString, and a subscription shows the original
            // currentPosition.
            currentPosition = sureString;
        }

        // The agreement check box appears only for auto-renew products, matching the check that
        // SubscribeDialog's pay path requires.
        mAgreementTextView.setVisibility(data.getGoods_auto_renew() == 1 ? View.VISIBLE : View.GONE);
        mSurePay.setText(PayCopyWritingOrTipHelper.getPayButtonText(getResources(), mVipPriceSelected, mVipPriceSelected.getCoupon_ticket(), UserInfoRepository.instance().isLogin(), UserInfoRepository.instance().getShellBalance()));
        mGoodTip.setText(data.getGoods_tips());
        mGoodTip.setVisibility(TextUtils.isEmpty(data.getGoods_tips()) ? View.GONE : View.VISIBLE);
        mNoteTextView.setText(currentPosition);
        // The float button copies the final pay text, so it must run after mSurePay is updated.
        mFloatPayButton.setPayText(mSurePay.getText().toString(), data.getGoods_tips());
    }

    public abstract void initCountDownBanner(CouponInfo couponInfo, long time);

    public abstract void showBigCountDownDialog(CouponInfo couponInfo, long countDownMillisInFuture, boolean isShowCloseBtn);

    public abstract void showSmallCountDownDialog(CouponInfo couponInfo, long countDownMillisInFuture);

    /**
     * 初始化小对话框里面的内容
     */
    public void initFullCouponSmallDialogView(View view, CouponInfo couponInfo, long countDownMillisInFuture) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = ConverUtils.dp2px(44);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(layoutParams);
        // This cancels only a view Animation attached to the card. The ValueAnimator started here
        // is separate and is not kept.
        if (view.getAnimation() != null) view.getAnimation().cancel();
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        va.addUpdateListener(animation -> {
            view.setScaleX((float) animation.getAnimatedValue());
            view.setScaleY((float) animation.getAnimatedValue());
        });
        va.setInterpolator(new OvershootInterpolator());
        va.setDuration(500);
        va.start();
        HMSCountDownView hmscd = view.findViewById(R.id.hmscd);
        // The countdown shows hours:minutes:seconds with no unit after the seconds, and it hides
        // the card when it finishes.
        hmscd.setHMS(countDownMillisInFuture);
        hmscd.setSecondUnitText("");
        hmscd.setMinuteUnitText(":");
        hmscd.setHourUnitText(":");
        hmscd.setOnFinishListener(() -> view.setVisibility(View.GONE));
        hmscd.start();
        View mContentView = view.findViewById(R.id.rl_content);
        mContentView.setBackgroundResource(getSmallViewBgByType(mCouponInfoPopupType));
        // The remaining time is read at tap time so the full-screen coupon continues the same
        // countdown. The result returns under getRequestCode.
        mContentView.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            Intent intent = new Intent(getContext(), FullCouponActivity.class);
            intent.putExtra("data", JsonConvert.toJsonString(couponInfo));
            intent.putExtra("show.time", hmscd.getmMillisUntilFinished());
            startActivityForResult(intent, getRequestCode());
            getActivity().overridePendingTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim);
        });
        IconTextView mcloseV = view.findViewById(R.id.itv_close);
        // Closing hides the card and reports the rejection to LimitTimeController for that coupon
        // activity.
        mcloseV.setOnClickListener(v -> {
            view.setVisibility(View.GONE);
            LimitTimeController.userReject(couponInfo.getCouponActivityInfo());
        });
        TextView tvGoUse = view.findViewById(R.id.tv_go_use);
        tvGoUse.setText(couponInfo.getPopup_style_config().getBanner_text());
        // Runs last, so its rl_content background replaces the one chosen from
        // mCouponInfoPopupType.
        initFullCouponViewColor(view);
    }

    /**
     * Default pay style passed to the float button in initView.
     */
    public int getFloatPayType() {
        return 1;
    }

    /**
     * Default request code for FullCouponActivity.
     */
    public int getRequestCode() {
        return 20013;
    }

    /**
     * Reads the theme from DarkThemeUtils rather than isDark(). The unit colour is the same in
     * both themes, and only the time-cell background and alpha values differ.
     */
    private void initFullCouponViewColor(View mView) {
        boolean isDark = DarkThemeUtils.isDark();
        TextView tvGoUse = mView.findViewById(R.id.tv_go_use);
        tvGoUse.setAlpha(isDark ? 0.7f : 1f);
        mView.findViewById(R.id.rl_content).setBackgroundResource(isDark ? R.mipmap.ic_full_coupon_bg_dark : R.mipmap.ic_full_coupon_bg);
        IconTextView iTvClose = mView.findViewById(R.id.itv_close);
        iTvClose.setAlpha(isDark ? 0.3f : 0.6f);
        HMSCountDownView hmscd = mView.findViewById(R.id.hmscd);
        hmscd.setViewH(ConverUtils.dp2px(18));
        hmscd.setViewW(ConverUtils.dp2px(19));
        hmscd.setTimeTextColor(Color.parseColor("#FF5757"));
        hmscd.setTimeTextSize(12);
        hmscd.setUnitTextSize(12);
        hmscd.setUnitPadding(0, 0, 0, ConverUtils.dp2px(2));
        hmscd.setUnitTextColor(Color.parseColor(isDark ? "#99FFF9D9" : "#99FFF9D9"));
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(ConverUtils.dp2px(2));
        shape.setColor(Color.parseColor(isDark ? "#CCFFF9D9" : "#99FFF9D9"));
        hmscd.setTimeTextBg(shape);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pay dialog state only while it is showing. These keys must match the restore
        // step in initView. VipPrice and CouponModel go in as Serializable, and a null coupon is
        // stored as null.
        super.onSaveInstanceState(outState);
        if (payDialog != null && payDialog.isShowing()) {
            outState.putSerializable("savePrice", savePrice);
            outState.putBoolean("saveSilenceMode", saveSilenceMode);
            outState.putBoolean("showPayDialog", true);
            outState.putBoolean("isPaying", isPaying);
            outState.putInt("savePayType", savePayType);
            outState.putSerializable("saveCoupon", saveCoupon);
        } else {
            outState.putBoolean("showPayDialog", false);
        }
    }

    private void reloadMember() {
        // The VIP and sound flags are read before the new member is cached and again after, so
        // updateMusicQualityConfig receives the old and new values. Exceptions are printed, and a
        // failed reload is ignored.
        PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member member) {
                boolean tempVip = UserInfoRepository.instance().isVip();
                boolean tempSound = UserInfoRepository.instance().getIsSound();
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                    MusicConfigUtils.updateMusicQualityConfig(tempVip, tempSound, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void reloadFail() {

            }
        });
    }

    /**
     * Does nothing before the view is bound. The checked state uses a filled glyph and a per-type
     * colour. A view type without a case, such as the default 1, keeps the earlier colour. The
     * unchecked state dims the view by theme.
     */
    private void setAgreementTextViewColor(boolean isChecked, boolean isDark) {
        if (mAgreementTextView == null) {
            return;
        }
        if (isChecked) {
            mAgreementTextView.setIconText("&#xe652;");
            mAgreementTextView.setAlpha(isDark ? 0.8f : 1f);
            switch (getViewType()) {
                case BABY_VIEW_TYPE:
                    mAgreementTextView.setTextColor(Color.parseColor("#FF9C7D"));
                    break;
                case VOICE_VIEW_TYPE:
                    mAgreementTextView.setTextColor(Color.parseColor("#00CBAB"));
                    break;
                case VIP_VIEW_TYPE:
                    mAgreementTextView.setTextColor(Color.parseColor("#808CFC"));
                    break;
            }
        } else {
            mAgreementTextView.setIconText("&#xe651;");
            mAgreementTextView.setAlpha(isDark ? 0.1f : 0.2f);
            mAgreementTextView.setTextColor(Color.parseColor(isDark ? "#FFFFFF" : "#161731"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the check views with the stored flag, which another screen may have changed.
        refreshAgreementTextViewCheckStatus();
    }

    private void refreshAgreementTextViewCheckStatus() {
        boolean checkStatus = getCheckStatus();
        setAgreementTextViewCheckStatus(checkStatus);
    }

    /**
     * Updates the inline check view and the float button's copy with the same state and theme.
     */
    protected void setAgreementTextViewCheckStatus(boolean isChecked) {
        boolean isDark = isDark();
        setAgreementTextViewColor(isChecked, isDark);
        if (mFloatPayButton != null) {
            mFloatPayButton.setAgreementTextViewColor(isChecked, isDark);
        }
    }

    /**
     * The stored agreement flag defaults to false, so a user who never ticked the box is asked to
     * agree before subscribing.
     */
    protected boolean getCheckStatus() {
        SPHelper localData = new SPHelper("userconfig");
        return localData.getBol("key_rule", false);
    }
}
