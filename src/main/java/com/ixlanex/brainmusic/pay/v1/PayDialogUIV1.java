/*
 * Runs a goods purchase dialog: it shows the item title and price, lets a logged-in user pick a
 * coupon, compares the cached member balance with the price, and then either buys with that
 * balance or recharges the shortfall. onRootViewCreated binds the views with ButterKnife, and
 * bindView then wires every listener; for a logged-in user it also calls loadUserData and
 * loadList. loadList fills couponList, prunes it, auto-selects the largest coupon and recomputes
 * priceNumber, which both loadUserData and buy read. buy checks login, sends any shortfall to
 * makeUpDifference, and otherwise submits the purchase call built by mPayDialogInterface with the
 * selected coupon.
 */
package com.ixlanex.brainmusic.pay.v1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ToastUtils;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.BindPhoneDialog;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.UnlockCouponsListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.CouponModel;
import com.ixlanex.brainmusic.model.FuncBuyResult;
import com.ixlanex.brainmusic.pay.PayActivity;
import com.ixlanex.brainmusic.pay.PayApi;
import com.ixlanex.brainmusic.pay.base.PayDialogInterface;
import com.ixlanex.brainmusic.pay.base.PayDialogUI;
import com.ixlanex.brainmusic.pay.base.PayDialogUIConfig;
import com.ixlanex.brainmusic.pay.base.PayDialogUIDataModel;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends PayDialogUI and inherits getDataModel, mPayDialogInterface, activity, dismiss,
 * isShowing, priceNumberOrigin and priceNumber from it; here priceNumberOrigin is used as the
 * undiscounted price and priceNumber as the price after the selected coupon.
 */
public class PayDialogUIV1 extends PayDialogUI {


    /**
     * The view fields are package-private so that PayDialogUIV1$$ViewBinder can assign them during
     * ButterKnife.bind and null them in unbind; they are null until onRootViewCreated has run.
     */
    TextView tvVipDiscountsTips;
    TextView tvGoodsTitle;
    IconTextView iconGoodsTitleArrow;
    TextView tvBuyGoodsBindingCount;
    TextView tvBuyGoodsBinding;
    RoundCornerRelativeLayout layoutBuyGoodsBinding;
    TextView tvPrice;
    TextView tvOriginPrice;
    TextView tvAlreadyUseCoupons;
    TextView tvBalanceTitleNotEnough;
    TextView tvBalance;
    LinearLayout layoutCommonPay;
    TextView tvGoPay;
    TextView tvAlreadyNoneCoupons;
    RelativeLayout layoutCoupons;
    IconTextView iconBack;
    RecyclerView rvCoupons;
    TextView tvCommitCoupons;
    RoundCornerRelativeLayout layoutCouponsBoard;
    IconTextView iconWechatPayCheck;
    IconTextView iconAlipayCheck;
    RelativeLayout layoutJoinVip;
    RelativeLayout layoutBalance;
    TextView tvGoLogin;
    TextView tvVipDisCountTipsTitle;


    /**
     * Whether the bundled-contents panel is expanded; it starts collapsed, the title arrow flips
     * it, and checkExpand applies it.
     */
    private boolean isIntroExpand = false;
    /**
     * This is the same list instance the adapter displays, and it is appended to and pruned in
     * place; currentSelectCouponPosition indexes into it, and the adapter must be notified after
     * each change.
     */
    private final List<CouponModel> couponList = new ArrayList<>();
    private UnlockCouponsListAdapter adapter;
    /**
     * Index into couponList of the chosen coupon, or -1 for none; buy checks the range again
     * before reading it.
     */
    private int currentSelectCouponPosition = -1;
    /**
     * Payment channel for a recharge: 0 after a tap on the WeChat icon, 1 after a tap on the
     * Alipay icon, -1 when unset; makeUpDifference receives it unchanged.
     */
    private int currentPayType = -1;
    /**
     * Always prints two decimals and at least one integer digit: 3 becomes "3.00" and 25.5 becomes
     * "25.50". Every price and balance shown uses it, and so does the shortfall string sent to the
     * server.
     */
    private final DecimalFormat df = new DecimalFormat("#####0.00");


    /**
     * When this is non-null, login, recharge and VIP navigation go to it; when it is null, the
     * dialog starts those screens itself and then dismisses.
     */
    private ActionCallback mActionCallback;


    /**
     * Both constructors only forward to PayDialogUI; the second one also passes a
     * PayDialogUIConfig.
     */
    public PayDialogUIV1(Activity activity, PayDialogUIDataModel dataModel, PayDialogInterface payDialogInterface) {
        super(activity, dataModel, payDialogInterface);
    }

    public PayDialogUIV1(Activity activity, PayDialogUIDataModel dataModel, PayDialogUIConfig config, PayDialogInterface payDialogInterface) {
        super(activity, dataModel, config, payDialogInterface);
    }

    /**
     * Inflates dialog_buy_goods without attaching it to contentLayout, which this method does not
     * use.
     */
    @Override
    public View onInflateRootView(Context context, ViewGroup contentLayout) {
        View view = View.inflate(context, R.layout.dialog_buy_goods, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * Order matters: ButterKnife.bind must fill the view fields before bindView, because bindView
     * dereferences nearly all of them at once.
     */
    @Override
    public void onRootViewCreated(View rootView) {
        super.onRootViewCreated(rootView);
        ButterKnife.bind(this, rootView);
        bindView();
    }

    /**
     * Sets the fixed texts and spans, wires the click listeners and picks the default pay channel.
     * It then either loads the balance and coupons for a logged-in user or replaces those areas
     * with login prompts.
     */
    private void bindView() {
        if ("32".equals(getDataModel().getFunc_type())) {
            tvVipDisCountTipsTitle.setText("会员每月赠1张免费测评券");
        }
        // The clickable span covers indices 6 to 10 of "(不足支付，前往充值>)": "(" is 0 and "，" is 5, so
        // the span is "前往充值>" and leaves out the closing bracket at 11. Changing the text means
        // recounting these bounds.
        SpannableString notEnoughSpannableStr = new SpannableString("(不足支付，前往充值>)");
        notEnoughSpannableStr.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View view) {
                if (mActionCallback != null) {
                    mActionCallback.jumpRechargeActivity();
                } else {
                    getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                    dismiss();
                }
            }
        }, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBalanceTitleNotEnough.setText(notEnoughSpannableStr);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan, so
        // the recharge link would not respond.
        tvBalanceTitleNotEnough.setMovementMethod(LinkMovementMethod.getInstance());
        tvBalanceTitleNotEnough.setLinkTextColor(Color.parseColor("#3FA8F4"));
        tvBalanceTitleNotEnough.setHighlightColor(Color.parseColor("#3FA8F4"));
        // The arrow is shown only when both the contained-music text and its count are non-empty;
        // when it is hidden, the expandable panel is never opened, because isIntroExpand stays
        // false.
        if (TextUtils.isEmpty(getDataModel().getContainsMusicCount()) || TextUtils.isEmpty(getDataModel().getContainsMusic())) {
            iconGoodsTitleArrow.setVisibility(View.GONE);
        } else {
            iconGoodsTitleArrow.setVisibility(View.VISIBLE);
            tvBuyGoodsBinding.setText(getDataModel().getContainsMusic());
            tvBuyGoodsBindingCount.setText(getDataModel().getContainsMusicCount());
        }
        iconGoodsTitleArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isIntroExpand = !isIntroExpand;
                checkExpand();
            }
        });

        // The join-VIP row is shown by default; it is hidden below only for a VIP member, and only
        // when limit_time_coupon is present.
        layoutJoinVip.setVisibility(View.VISIBLE);

        // Applies the initial collapsed state to the panel and the arrow glyph.
        checkExpand();

        // The adapter reports the chosen row index, or a negative value when the coupon is
        // cleared; each branch rewrites priceNumber and the coupon summary, then refreshes the pay
        // button through loadUserData.
        adapter = new UnlockCouponsListAdapter(getContext(), couponList, new UnlockCouponsListAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                currentSelectCouponPosition = position;
                if (currentSelectCouponPosition >= 0) {
                    // Example: an original price of 30 with a coupon worth 50 gives a priceNumber
                    // of -20. The label shows "0.00", but priceNumber stays negative, so
                    // loadUserData treats any balance as enough.
                    priceNumber = priceNumberOrigin - couponList.get(position).getTicket_coupon();
                    tvPrice.setText(df.format(priceNumber >= 0 ? priceNumber : 0));
                    if (couponList.get(position).getTicket_vip_only() == 1) {
                        tvAlreadyUseCoupons.setText("已使用1张会员专享测评券");
                    } else {
                        tvAlreadyUseCoupons.setText("已使用券抵扣睡贝" + df.format(couponList.get(position).getTicket_coupon()));
                    }
                    tvAlreadyUseCoupons.setTextColor(Color.parseColor("#FF5959"));
                } else {
                    priceNumber = priceNumberOrigin;
                    tvPrice.setText(df.format(priceNumber >= 0 ? priceNumber : 0));
                    tvAlreadyUseCoupons.setText("不使用优惠券");
                    tvAlreadyUseCoupons.setTextColor(Color.parseColor("#CBCBCB"));
                }
                // This has to run after priceNumber changes, because the pay button text and the
                // not-enough hint depend on balance minus priceNumber.
                loadUserData();
            }
        });
        rvCoupons.setAdapter(adapter);
        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext()));


        // For a VIP member the join-VIP row is hidden. Otherwise the limited-time text is shown,
        // or the tip is made INVISIBLE when that text is empty, which keeps its space in the
        // layout.
        if (BaseApplicationLike.getInstance().limit_time_coupon != null) {
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    layoutJoinVip.setVisibility(View.GONE);
                } else {
                    tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                    tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
                }
            } catch (Exception e) {
                // Reached when reading the member or its VIP flag throws; the tip is then filled
                // in the same way as for a non-member.
                e.printStackTrace();
                tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
            }
        }
        // The price starts undiscounted, and the struck-through original price stays hidden until
        // autoSelectBiggestCoupons applies a coupon and rewrites that label.
        tvPrice.setText(df.format(priceNumberOrigin));
        tvOriginPrice.setVisibility(View.GONE);
        // The strikethrough spans only the formatted str_goods_origin_price text; the "睡贝" unit
        // appended after it is not struck.
        SpannableString spanTextOrigin = new SpannableString(getContext().getResources().getString(R.string.str_goods_origin_price, getDataModel().getOriginPrice()) + "睡贝");
        spanTextOrigin.setSpan(new StrikethroughSpan(), 0, getContext().getResources().getString(R.string.str_goods_origin_price, getDataModel().getOriginPrice()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(spanTextOrigin);
        tvGoodsTitle.setText(getDataModel().getTitle());

        // Each tap gives the tapped icon the &#xe62a; glyph and the other icon &#xe629;, so the
        // glyphs always mirror currentPayType.
        iconWechatPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPayType = 0;
                iconAlipayCheck.setIconText("&#xe629;");
                iconWechatPayCheck.setIconText("&#xe62a;");
            }
        });
        iconAlipayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPayType = 1;
                iconAlipayCheck.setIconText("&#xe62a;");
                iconWechatPayCheck.setIconText("&#xe629;");
            }
        });
        // The default channel is 0 only when getCpLoginType() is 0, and that is also the only case
        // in which loadUserData shows the channel row layoutCommonPay; otherwise no channel is
        // preselected.
        if (XinChaoPaySDK.getCpLoginType() == 0) {
            currentPayType = 0;
        } else {
            currentPayType = -1;
        }
        iconWechatPayCheck.setIconText("&#xe62a;");

        // Pay button: it requires login, then requires a bound phone number for members whose
        // isOtherArea() is false, and only then calls buy.
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in: the login is handed to mActionCallback or started through
                // LoginUtils, then the dialog closes and the tap ends here. The same fallback is
                // repeated in the handlers below, in buy and in its error path.
                if (!FenroRenUtils.isLogin()) {
                    if (mActionCallback != null) {
                        mActionCallback.jumpLogin();
                    } else {
                        LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                            @Override
                            public void needShowLoadingDialog() {
                                // The two separate checks show a loading dialog only when the host
                                // is one of the two base activity types; any other host gets none.
                                if (activity instanceof BaseHandlerActivity) {
                                    ((BaseHandlerActivity) activity).showLoadingDialog();
                                }
                                if (activity instanceof BaseHandlerFragmentActivity) {
                                    ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                                }
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity) {
                                    ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                }
                                if (activity instanceof BaseHandlerFragmentActivity) {
                                    ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                                }
                            }

                            // No result handling is needed here, because the dialog dismisses
                            // itself right after starting the login.
                            @Override
                            public void loginFail() {

                            }

                            @Override
                            public void loginSuccess() {

                            }
                        }, null);
                        dismiss();
                    }
                    return;
                }
                try {
                    // The phone check reads the cached member; if it throws, the catch below lets
                    // the flow continue to buy.
                    if (TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getMobile()) && !BaseApplicationLike.getInstance().getMember().isOtherArea()) {
                        new BindPhoneDialog(getContext(), BaseApplicationLike.getInstance().getMember(), new BindPhoneDialog.BindPhoneListener() {
                            @Override
                            public void onSuccess() {
                                buy();
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFail() {

                            }

                            @Override
                            public void onLoginSuccess(Map<String, String> map, Member member) {

                            }
                        }).show();
                        // The purchase is deferred: it runs only from BindPhoneDialog's onSuccess,
                        // and cancelling or failing there leaves the dialog as it is.
                        return;
                    }
                } catch (Exception e) {
                    // Falling through after an exception still calls buy, which repeats the login
                    // check itself.
                    e.printStackTrace();
                }
                buy();
            }
        });

        // Opens the coupon board overlay, but only for a logged-in user.
        layoutCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    if (mActionCallback != null) {
                        mActionCallback.jumpLogin();
                    } else {
                        LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                            @Override
                            public void needShowLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity) {
                                    ((BaseHandlerActivity) activity).showLoadingDialog();
                                }
                                if (activity instanceof BaseHandlerFragmentActivity) {
                                    ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                                }
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity) {
                                    ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                }
                                if (activity instanceof BaseHandlerFragmentActivity) {
                                    ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                                }
                            }

                            @Override
                            public void loginFail() {

                            }

                            @Override
                            public void loginSuccess() {

                            }
                        }, null);
                        dismiss();
                    }
                    return;
                }
                layoutCouponsBoard.setVisibility(View.VISIBLE);
            }
        });
        // Back only hides the board; the coupon chosen in the list has already been applied by
        // onSelect.
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        // Confirm also just hides the board, because price and summary are updated as soon as a
        // coupon is selected.
        tvCommitCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        // Acts only when logged out; a tap on the balance row by a logged-in user does nothing.
        layoutBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    if (mActionCallback != null) {
                        mActionCallback.jumpLogin();
                    } else {
                        LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                            @Override
                            public void needShowLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity) {
                                    ((BaseHandlerActivity) activity).showLoadingDialog();
                                }
                                if (activity instanceof BaseHandlerFragmentActivity) {
                                    ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                                }
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity) {
                                    ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                }
                                if (activity instanceof BaseHandlerFragmentActivity) {
                                    ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                                }
                            }

                            @Override
                            public void loginFail() {

                            }

                            @Override
                            public void loginSuccess() {

                            }
                        }, null);
                        dismiss();
                    }
                }
            }
        });

        // Balance and coupons are fetched only with a session; without one, the balance and coupon
        // areas show login prompts and the pay channel row is hidden.
        if (FenroRenUtils.isLogin()) {
            loadUserData();
            loadList();
        } else {
            tvBalanceTitleNotEnough.setVisibility(View.GONE);
            tvAlreadyNoneCoupons.setText("登录查看优惠券");
            tvBalance.setText("登录查看余额");
            // Copies the coupon placeholder's color and alpha so the two login prompts look the
            // same.
            tvBalance.setTextColor(tvAlreadyNoneCoupons.getCurrentTextColor());
            tvBalance.setAlpha(tvAlreadyNoneCoupons.getAlpha());
            layoutCommonPay.setVisibility(View.GONE);
            tvGoLogin.setVisibility(View.VISIBLE);
            // newer_gift equal to 1 picks the new-user gift prompt; any other value picks the
            // account sync prompt.
            tvGoLogin.setText(BaseApplicationLike.getInstance().newer_gift == 1 ? "登录后可领取新人优惠大礼包>" : "帐号数据同步，尽享助眠体验>");
            tvGoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionCallback != null) {
                        mActionCallback.jumpLogin();
                    } else {
                        LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                            @Override
                            public void needShowLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity) {
                                    ((BaseHandlerActivity) activity).showLoadingDialog();
                                }
                                if (activity instanceof BaseHandlerFragmentActivity) {
                                    ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                                }
                            }

                            @Override
                            public void needDismissLoadingDialog() {
                                if (activity instanceof BaseHandlerActivity) {
                                    ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                }
                                if (activity instanceof BaseHandlerFragmentActivity) {
                                    ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                                }
                            }

                            @Override
                            public void loginFail() {

                            }

                            @Override
                            public void loginSuccess() {

                            }
                        }, null);
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * When this is set, a successful purchase, or a 1033 error, is reported to it instead of
     * dismissing the dialog.
     */
    private BuyResultCallback mBuyResultCallback;
    @Override
    public void setBuyResultCallback(BuyResultCallback buyResultCallback) {
        this.mBuyResultCallback = buyResultCallback;
    }

    @Override
    public void setActionCallback(ActionCallback actionCallback) {

    }

    /**
     * Request parameters come from mPayDialogInterface. A null or empty response leaves the list
     * and the "no coupons" state untouched; no error handler is overridden here.
     */
    private void loadList() {
        Map<String, String> params = mPayDialogInterface.onRequestCouponsListParams(this);
        CoHttp.api(PayApi.class).couponList(params).call(new SimpleCallBack<List<CouponModel>>() {
            @Override
            public void onSuccess(List<CouponModel> list) {
                if (ListUtils.isEmpty(list)) {
                    return;
                }
                // The new coupons are appended to the existing list, then pruned and auto-selected
                // before the adapter is told to redraw, so rows that are about to be removed are
                // never shown.
                couponList.addAll(list);
                removeAllOverPriceCoupons();
                autoSelectBiggestCoupons();
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Removes in place every coupon the current price cannot use. After each removal it restarts
     * from the head by recursion, so a shifted index never skips an element; the recursion depth
     * equals the number of coupons removed.
     */
    private void removeAllOverPriceCoupons() {
        if (ListUtils.isEmpty(couponList)) {
            return;
        }
        for (int i = 0; i < couponList.size(); i++) {
            // A VIP-only coupon survives only if its value is at least the original price. With a
            // price of 30, a VIP-only coupon of 25 is removed and one of 30 is kept.
            if (couponList.get(i).getTicket_vip_only() == 1 && priceNumberOrigin > couponList.get(i).getTicket_coupon()) {
                couponList.remove(i);
                removeAllOverPriceCoupons();
                return;
            }
            // Any coupon whose threshold is above the original price is removed. With a price of
            // 30, a threshold of 50 is removed and a threshold of 30 is kept, since 30 - 30 = 0 is
            // not negative.
            if (priceNumberOrigin - couponList.get(i).getTicket_threshold() < 0) {
                couponList.remove(i);
                removeAllOverPriceCoupons();
                return;
            }
        }
    }

    /**
     * Picks the coupon with the largest value and applies it as if the user had chosen it: price,
     * balance check, summary text and the struck-through original price.
     */
    private void autoSelectBiggestCoupons() {
        if (ListUtils.isEmpty(couponList)) {
            return;
        }
        int position = -1, max = 0, vip_only = 0;
        for (int i = 0; i < couponList.size(); i++) {
            // The strict comparison keeps the first of equal maxima: for values [5, 10, 10] it
            // picks index 1 with max 10. Because max starts at 0, coupons worth 0 or less are
            // never picked.
            if (max < couponList.get(i).getTicket_coupon()) {
                max = couponList.get(i).getTicket_coupon();
                vip_only = couponList.get(i).getTicket_vip_only() == 1 ? 1 : 0;
                position = i;
            }
        }
        // No coupon is worth more than 0, so nothing is selected and the undiscounted UI stays as
        // it is.
        if (position < 0) {
            return;
        }
        currentSelectCouponPosition = position;
        // Setting the adapter's selection directly does not go through onSelect, which is why the
        // price and text updates are repeated here.
        adapter.setCurrentSelectPosition(currentSelectCouponPosition);
        priceNumber = priceNumberOrigin - couponList.get(position).getTicket_coupon();
        tvPrice.setText(df.format(priceNumber >= 0 ? priceNumber : 0));
        // Runs after priceNumber is lowered, so that the pay button reflects the discounted price.
        loadUserData();
        if (vip_only != 0) {
            tvAlreadyUseCoupons.setText("已使用1张会员专享测评券");
        } else {
            tvAlreadyUseCoupons.setText("已使用券抵扣睡贝" + df.format(max));
        }
        tvAlreadyNoneCoupons.setVisibility(View.GONE);
        tvOriginPrice.setVisibility(View.VISIBLE);
        // The struck-through original price is rebuilt from priceNumberOrigin using df; the strike
        // covers the number but not the "睡贝" suffix.
        SpannableString spanTextOrigin = new SpannableString(df.format(priceNumberOrigin) + "睡贝");
        spanTextOrigin.setSpan(new StrikethroughSpan(), 0, df.format(priceNumberOrigin).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(spanTextOrigin);
        tvAlreadyUseCoupons.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the cached balance and compares it with priceNumber. Enough balance hides the
     * not-enough link and the channel row and shows the plain pay text; a shortfall shows the
     * recharge-and-buy text and the link, and shows the channel row only when getCpLoginType() is
     * 0.
     */
    private void loadUserData() {
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            tvBalance.setText(df.format(member.getShell_count_total()));
            // Example: a balance of 20 and a price of 25.5 give -5.5, which is the shortfall
            // branch; a balance of 25.5 gives exactly 0, which counts as enough.
            if (member.getShell_count_total() - priceNumber >= 0) {
                tvBalanceTitleNotEnough.setVisibility(View.GONE);
                layoutCommonPay.setVisibility(View.GONE);
                tvGoPay.setText("立即支付");
            } else {
                tvGoPay.setText("充值并购买");
                tvBalanceTitleNotEnough.setVisibility(View.VISIBLE);
                layoutCommonPay.setVisibility(XinChaoPaySDK.getCpLoginType() == 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            // If the member cannot be read, the balance shows "0.00", and the button and hints
            // keep their previous state.
            tvBalance.setText(df.format(0));
        }
    }

    /**
     * Asks the server for a recharge order for the given amount and channel. A non-null VipPrice
     * opens PayActivity with goodsType 1 and platform set to payType; the dialog itself stays
     * open.
     */
    private void makeUpDifference(String amount, int payType) {
        Map<String, String> param = mPayDialogInterface.onRequestMakeUpDifferenceParams(this, amount, payType);
        CoHttp.api(PayApi.class).recharge(param).call(new SimpleCallBack<VipPrice>() {
            @Override
            public void onSuccess(VipPrice vipPrice) {
                if (vipPrice == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("vipPrice", vipPrice);
                bundle.putInt("goodsType", 1);
                bundle.putInt("platform", payType);
                getContext().startActivity(new Intent(getContext(), PayActivity.class).putExtras(bundle));
            }

        });
    }

    /**
     * The view binder attaches this to rl_root.
     */
    public void dismissLayout() {
        dismiss();
    }

    /**
     * The view binder attaches this to icon_close.
     */
    public void onClickClose() {
        dismiss();
    }

    /**
     * Without an action callback, it routes to "/vip/main" through ARouter and closes the dialog.
     */
    public void onClickGoBuyVip() {
        if (mActionCallback != null) {
            mActionCallback.jumpVipActivity();
        } else {
            ARouter.getInstance().build("/vip/main").navigation();
            dismiss();
        }
    }

    /**
     * Empty on purpose: the view binder attaches it to layout_join_vip and layout_buy_board, so
     * taps there are consumed and do nothing.
     */
    public void clickNone() {

    }

    /**
     * Re-checks login, since bind-phone success can call this later. A shortfall goes to
     * makeUpDifference instead of buying; otherwise the purchase call from mPayDialogInterface is
     * sent with the selected coupon, or with null.
     */
    @Override
    public void buy() {
        if (!FenroRenUtils.isLogin()) {
            if (mActionCallback != null) {
                mActionCallback.jumpLogin();
            } else {
                LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                    @Override
                    public void needShowLoadingDialog() {
                        if (activity instanceof BaseHandlerActivity) {
                            ((BaseHandlerActivity) activity).showLoadingDialog();
                        }
                        if (activity instanceof BaseHandlerFragmentActivity) {
                            ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                        }
                    }

                    @Override
                    public void needDismissLoadingDialog() {
                        if (activity instanceof BaseHandlerActivity) {
                            ((BaseHandlerActivity) activity).dismissLoadingDialog();
                        }
                        if (activity instanceof BaseHandlerFragmentActivity) {
                            ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void loginFail() {

                    }

                    @Override
                    public void loginSuccess() {

                    }
                }, null);
                dismiss();
            }
            return;
        }
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            if (member.getShell_count_total() - priceNumber < 0) {
                // Example: a price of 25.50 and a balance of 20.00 send makeUpDifference("5.50",
                // currentPayType), and this method returns without buying.
                makeUpDifference(df.format(priceNumber - member.getShell_count_total()), currentPayType);
                return;
            }
        } catch (Exception e) {
            // If the member cannot be read, the balance check is skipped and the purchase request
            // is still sent.
            e.printStackTrace();
        }
        // Any index outside couponList, including -1, buys without a coupon.
        CouponModel coupon = currentSelectCouponPosition >= 0 && currentSelectCouponPosition < couponList.size() ? couponList.get(currentSelectCouponPosition) : null;
        mPayDialogInterface.onRequestBuyGoodsParams(this, coupon)
                .call(new SimpleCallBack<FuncBuyResult>() {
                    @Override
                    public void onSuccess(FuncBuyResult data) {
                        // If the dialog was closed while the request was in flight, the toast, the
                        // balance update and the callback are all skipped.
                        if(!isShowing()){
                            return;
                        }
                        Utils.showToast(getContext(), R.string.str_success);
                        if (data != null) {
                            try {
                                Member member = BaseApplicationLike.getInstance().getMember();
                                // Copies the balances returned by the server into the cached
                                // member and persists it under "member", so later balance reads
                                // see the amount after the purchase.
                                member.setShell_count_recharge(data.getShell_count_recharge());
                                member.setShell_count_donate(data.getShell_count_donate());
                                member.setShell_count_total(data.getShell_count_total());
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // With no result callback, success simply closes the dialog.
                        if(mBuyResultCallback != null){
                            mBuyResultCallback.onBuySuccess();
                        }else{
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(CoApiError error) {
                        // Status 3 signs the user out without the usual flow, shows the server
                        // message and starts login; dismiss may run here, and that stops the
                        // checks below.
                        if (error.status == 3) {
                            FenroRenUtils.signOut(getContext(), false);
                            ToastUtils.showWarnToast(getContext(), error.comsg);
                            if (mActionCallback != null) {
                                mActionCallback.jumpLogin();
                            } else {
                                LoginUtils.doLogin(activity, new LoginUtils.OnLoginListener() {
                                    @Override
                                    public void needShowLoadingDialog() {
                                        if (activity instanceof BaseHandlerActivity) {
                                            ((BaseHandlerActivity) activity).showLoadingDialog();
                                        }
                                        if (activity instanceof BaseHandlerFragmentActivity) {
                                            ((BaseHandlerFragmentActivity) activity).showLoadingDialog();
                                        }
                                    }

                                    @Override
                                    public void needDismissLoadingDialog() {
                                        if (activity instanceof BaseHandlerActivity) {
                                            ((BaseHandlerActivity) activity).dismissLoadingDialog();
                                        }
                                        if (activity instanceof BaseHandlerFragmentActivity) {
                                            ((BaseHandlerFragmentActivity) activity).dismissLoadingDialog();
                                        }
                                    }

                                    @Override
                                    public void loginFail() {

                                    }

                                    @Override
                                    public void loginSuccess() {

                                    }
                                }, null);
                                dismiss();
                            }
                        }
                        // Stops here if the dialog is no longer showing, for example after the
                        // status 3 branch dismissed it.
                        if(!isShowing()){
                            return;
                        }
                        // Status 1032 opens recharge, either through the action callback or
                        // directly, in which case the dialog also dismisses.
                        if (1032 == error.status) {
                            if (mActionCallback != null) {
                                mActionCallback.jumpRechargeActivity();
                            } else {
                                getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                                dismiss();
                            }
                        } else if (1033 == error.status) {
                            // Status 1033 is handled exactly like a successful purchase, but
                            // without the toast or the balance update.
                            if(mBuyResultCallback != null){
                                mBuyResultCallback.onBuySuccess();
                            }else{
                                dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Applies isIntroExpand: it shows or hides the bundled-contents panel and swaps the arrow
     * glyph to match.
     */
    private void checkExpand() {
        layoutBuyGoodsBinding.setVisibility(isIntroExpand ? View.VISIBLE : View.GONE);
        iconGoodsTitleArrow.setIconText(isIntroExpand ? "&#xe60c;" : "&#xe631;");
    }


}
