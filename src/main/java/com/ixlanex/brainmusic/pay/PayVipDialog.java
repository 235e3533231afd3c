/*
 * Shows a full-screen dialog for buying one VIP goods item with the in-app balance, optionally
 * lowered by a coupon. onCreate binds the views and fills in the title and price. For a logged-in
 * user it also loads the balance (loadUserData) and the usable coupons (loadList); loadList
 * auto-selects the biggest discount. Pressing pay runs buy(): a short balance orders a top-up for
 * the difference and waits for a PayResult on the Otto bus. Otherwise buy() posts the order and,
 * on success, reloads the member and reports through BuyVipListener.
 */
package com.ixlanex.brainmusic.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.UnlockCouponsListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.CouponModel;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses four lifecycle hooks: onCreate for setup, onStart for bus registration, and the overridden
 * dismiss and onBackPressed for teardown and reporting.
 */
public class PayVipDialog extends FullScreenDialog {
    private Activity activity;
    private String title;
    private String price;
    private String originPrice;
    /**
     * Amount to pay after the selected coupon. loadUserData and buy() compare it against the
     * balance, and each coupon selection path rewrites it.
     */
    private float priceNumber;
    /**
     * Amount before any coupon. Every recalculation starts from it, so picking a different coupon
     * never stacks discounts. It is set from goods_price, the same as priceNumber.
     */
    private float priceNumberOrigin;
    /**
     * Package-private, not private, so PayVipDialog$$ViewBinder in the same package can assign
     * them. They are null until ButterKnife.bind runs in onCreate.
     */
    MyImageView viewVipBg;
    TextView tvVipDiscountsTips;
    TextView tvGoBuyVip;
    IconTextView iconClose;
    TextView tvGoodsTitle;
    IconTextView iconGoodsTitleArrow;
    RelativeLayout layoutBuyBoardTitle;
    TextView tvBuyGoodsBindingCount;
    TextView tvBuyGoodsBinding;
    RoundCornerRelativeLayout layoutBuyGoodsBinding;
    TextView tvPrice;
    TextView tvOriginPrice;
    TextView tvAlreadyUseCoupons;
    IconTextView iconUseCouponsMore;
    TextView tvBalanceTitle;
    TextView tvBalanceTitleNotEnough;
    TextView tvBalance;
    IconTextView iconWechatPay;
    RelativeLayout layoutWechatPay;
    IconTextView iconAlipay;
    RelativeLayout layoutAlipay;
    LinearLayout layoutCommonPay;
    TextView tvGoPay;
    RelativeLayout layoutBuyBoard;
    TextView tvAlreadyNoneCoupons;
    RelativeLayout layoutCoupons;
    IconTextView iconBack;
    RelativeLayout layoutCouponsTitle;
    RecyclerView rvCoupons;
    TextView tvCommitCoupons;
    RoundCornerRelativeLayout layoutCouponsBoard;
    IconTextView iconWechatPayCheck;
    IconTextView iconAlipayCheck;
    RelativeLayout layoutJoinVip;
    RelativeLayout layoutBalance;
    TextView tvGoLogin;
    SpinKitView spinKit;
    private UnlockCouponsListAdapter adapter;
    /**
     * Filled only by loadList. Positions in it are what the adapter and
     * currentSelectCouponPosition refer to.
     */
    private List<CouponModel> couponList = new ArrayList<>();
    private int goodsId;
    /**
     * -1 means no coupon; buy() sends a ticket_id only when this is a valid index into couponList.
     */
    private int currentSelectCouponPosition = -1;
    /**
     * Always prints two decimals and at least one integer digit: 5 gives "5.00", 0.5 gives "0.50",
     * and 17.456 gives "17.46".
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    /**
     * Starts at -1. The WeChat check icon sets 0 and the Alipay one sets 1, and the value reaches
     * makeUpDifference as the platform extra.
     */
    private int currentPayType = -1;
    private BuyVipListener buyVipListener;

    /**
     * Float.parseFloat throws on a goods_price that is null or not a number, so vipPrice must
     * carry a numeric price. For example, "30" makes both priceNumber and priceNumberOrigin 30.0.
     * goods_price_origin is kept only as text for tvOriginPrice.
     */
    public PayVipDialog(Activity context, VipPrice vipPrice) {
        super(context);
        this.activity = context;
        this.title = vipPrice.getGoods_name();
        this.price = vipPrice.getGoods_price();
        this.originPrice = vipPrice.getGoods_price_origin();
        this.goodsId = vipPrice.getGoods_id();
        this.priceNumber = Float.parseFloat(this.price);
        this.priceNumberOrigin = Float.parseFloat(this.price);
    }

    /**
     * Returns this so it can be chained after the constructor. The listener may stay null, since
     * every callback site checks for null first.
     */
    public PayVipDialog setUnlockListener(BuyVipListener listener) {
        this.buyVipListener = listener;
        return this;
    }

    /**
     * Opens the VIP join screen without closing this dialog or reporting to the listener.
     */
    public void onClickGoBuyVip() {
        getContext().startActivity(new Intent(getContext(), NewVipJoinActivity.class));
    }

    /**
     * Needs the bus registration made on show. Order number "-1000" counts as a failed
     * payment. Any other result calls buy() again, which re-checks the balance and orders with it
     * once the top-up has landed.
     */
    @Subscribe
    public void onSubPay(PayResult payResult) {
        if ("-1000".equals(payResult.getOrder_number())) {
            if (buyVipListener != null) {
                buyVipListener.buyFail();
            }
            dismiss();
        } else {
            buy();
        }
    }

    /**
     * Keeps register and unregister paired: register runs once per show, and unregister runs only
     * after a register. onStart can run again on a later show, after dismiss has cleared the flag.
     */
    private boolean mBusRegistered;

    @Override
    protected void onStart() {
        super.onStart();
        if (!mBusRegistered) {
            OttoBus.getInstance().register(this);
            mBusRegistered = true;
        }
    }

    @Override
    public void dismiss() {
        // Pairs with the register call on show, so events stop arriving once the dialog is
        // closed.
        if (mBusRegistered) {
            OttoBus.getInstance().unregister(this);
            mBusRegistered = false;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent. setContentView must come before ButterKnife.bind, which looks
        // the ids up in the dialog's content.
        View contentView = View.inflate(getContext(), R.layout.dialog_buy_goods, null);
        Window window = getWindow();
        // The transparent background means only the layout's own shapes show around the centred
        // content.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        setContentView(contentView);
        ButterKnife.bind(this);
        SpannableString spannableString = new SpannableString("(不足支付，前往充值>)");
        // Tapping the link counts as giving up this purchase: it opens recharge, reports buyFail
        // and closes the dialog.
        ClickableSpanNoUnderLine spanNoUnderLine = new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                if (buyVipListener != null) {
                    buyVipListener.buyFail();
                }
                PayVipDialog.this.dismiss();
            }
        };
        // Characters 6 through 10 (end index 11 is exclusive) are the clickable part. Changing the
        // text means moving these indices with it.
        spannableString.setSpan(spanNoUnderLine, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBalanceTitleNotEnough.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the text only
        // looks like a link.
        tvBalanceTitleNotEnough.setMovementMethod(LinkMovementMethod.getInstance());
        tvBalanceTitleNotEnough.setLinkTextColor(Color.parseColor("#3FA8F4"));
        tvBalanceTitleNotEnough.setHighlightColor(Color.parseColor("#3FA8F4"));
        layoutJoinVip.setVisibility(View.GONE);
        iconGoodsTitleArrow.setVisibility(View.GONE);
        adapter = new UnlockCouponsListAdapter(getContext(), couponList, new UnlockCouponsListAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                currentSelectCouponPosition = position;
                // A position below 0 means the user cleared the coupon. For example, an original
                // of 30.00 with a coupon of 10 sets priceNumber to 20.0 and tvPrice to "20.00".
                // loadUserData then re-checks whether the balance covers that.
                if (currentSelectCouponPosition >= 0) {
                    priceNumber = priceNumberOrigin - couponList.get(position).getTicket_coupon();
                    tvPrice.setText(df.format(priceNumberOrigin - couponList.get(position).getTicket_coupon()));
                    tvAlreadyUseCoupons.setText("已使用券抵扣睡贝" + df.format(couponList.get(position).getTicket_coupon()));
                    tvAlreadyUseCoupons.setTextColor(Color.parseColor("#FF5959"));
                } else {
                    priceNumber = priceNumberOrigin;
                    tvPrice.setText(df.format(priceNumberOrigin));
                    tvAlreadyUseCoupons.setText("不使用优惠券");
                    tvAlreadyUseCoupons.setTextColor(Color.parseColor("#CBCBCB"));
                }
                loadUserData();
            }
        });
        rvCoupons.setAdapter(adapter);
        rvCoupons.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs only when the app holds a limited-time coupon. A VIP member's VIP background is
        // hidden; others see the coupon's tip text, which is INVISIBLE (still taking space) when
        // empty. If reading the member throws, the catch still shows the tip.
        if (BaseApplicationLike.getInstance().limit_time_coupon != null) {
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) viewVipBg.setVisibility(View.GONE);
                else {
                    tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                    tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
            }
        }
        // Starts at the full price; autoSelectBiggestCoupons overwrites it when a coupon applies.
        tvPrice.setText(df.format(priceNumberOrigin));
        // Hidden until a coupon is auto-selected, at which point autoSelectBiggestCoupons replaces
        // this text with the struck-through original.
        tvOriginPrice.setVisibility(View.GONE);
        tvOriginPrice.setText(originPrice + ".00睡贝");
        tvGoodsTitle.setText(title);
        iconWechatPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = 0;
                // The chosen pay type's icon gets "&#xe62a;" and the other gets "&#xe629;".
                iconAlipayCheck.setIconText("&#xe629;");
                iconWechatPayCheck.setIconText("&#xe62a;");
            }
        });
        iconAlipayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = 1;
                iconAlipayCheck.setIconText("&#xe62a;");
                iconWechatPayCheck.setIconText("&#xe629;");
            }
        });
        // The pay type defaults to 0 only when getCpLoginType() is 0. Otherwise it stays -1 until
        // an icon is tapped, and that -1 is what makeUpDifference receives.
        currentPayType = XinChaoPaySDK.getCpLoginType() == 0 ? 0 : -1;
        iconWechatPayCheck.setIconText("&#xe62a;");
        // Login is checked first. A logged-out user is sent to log in and the purchase is reported
        // as failed, since the dialog closes; the coupon and balance rows below use the same
        // pattern.
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    dismiss();
                    return;
                }
                buy();
            }
        });
        // Opens the coupon board over the buy board, and only for a logged-in user.
        layoutCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    dismiss();
                    return;
                }
                layoutCouponsBoard.setVisibility(View.VISIBLE);
            }
        });
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        // Commit only hides the board, because the adapter's onSelect already applied the choice
        // when it was tapped.
        tvCommitCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        // For a logged-in user this tap does nothing; it only routes a logged-out user to login.
        layoutBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    dismiss();
                    return;
                }
            }
        });
        // A logged-out user never triggers loadList, so couponList stays empty and no coupon
        // applies. In that case the payment rows are hidden and a login prompt takes their place.
        if (FenroRenUtils.isLogin()) {
            loadUserData();
            loadList();
        } else {
            tvBalanceTitleNotEnough.setVisibility(View.GONE);
            tvAlreadyNoneCoupons.setText("登录查看优惠券");
            tvBalance.setText("登录查看余额");
            tvBalance.setTextColor(tvAlreadyNoneCoupons.getCurrentTextColor());
            tvBalance.setAlpha(tvAlreadyNoneCoupons.getAlpha());
            layoutCommonPay.setVisibility(View.GONE);
            tvGoLogin.setVisibility(View.VISIBLE);
            // newer_gift == 1 picks the new-user gift text; any other value picks the account-sync
            // text.
            tvGoLogin.setText(BaseApplicationLike.getInstance().newer_gift == 1 ? "登录后可领取新人优惠大礼包>" : "帐号数据同步，尽享助眠体验>");
            tvGoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestLogin();
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Fetches the coupons usable on this goods (func_type 31, func_id the goods id). On status 1
     * with a non-empty list, it appends them, drops those over the price, picks the biggest and
     * refreshes the adapter. Any other status, an error or an empty list leaves the coupon area as
     * it was.
     */
    private void loadList() {
        String url = FenroRenConfig.getUrl(getContext(), "func/order/ticket");
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> paramsA = new HashMap<>();
        paramsMap.put("func_type", "31");
        paramsMap.put("func_id", String.valueOf(goodsId));
        paramsA.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, paramsMap, paramsA, new JsonResultSubscriber(getContext()) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                if (result.getStatus() != 1) return;
                // The data is round-tripped through JSON text so it can be read as a list of
                // CouponModel, whatever type the result holds.
                List<CouponModel> model = JSON.parseArray(JSON.toJSONString(result.getData()), CouponModel.class);
                if (ListUtils.isEmpty(model)) {
                    return;
                }
                // Appends to couponList; onCreate is the only caller, so the list starts empty.
                couponList.addAll(model);
                // Filtering must come before selection, because autoSelectBiggestCoupons stores an
                // index into couponList and a later removal would shift it.
                removeAllOverPriceCoupons();
                autoSelectBiggestCoupons();
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Drops coupons whose usage threshold is above the original price.
    private void removeAllOverPriceCoupons() {
        if (ListUtils.isEmpty(couponList)) return;
        for (int i = 0; i < couponList.size(); i++) {
            // Removes one entry, then restarts the scan from index 0 by recursing, since a removal
            // shifts later indices. With a price of 30 and thresholds [20, 50, 40], it removes 50,
            // recurses, removes 40, recurses, and keeps [20]. A threshold equal to the price is
            // kept, because 30 - 30 is not below 0.
            if (priceNumberOrigin - couponList.get(i).getTicket_threshold() < 0) {
                couponList.remove(i);
                removeAllOverPriceCoupons();
                break;
            }
        }
    }

    // Selects the coupon with the largest discount and updates the shown prices.
    private void autoSelectBiggestCoupons() {
        if (ListUtils.isEmpty(couponList)) return;
        // Because dis starts at 0 and the comparison is strict, coupons worth 0 are never chosen,
        // and on a tie the first one wins: discounts [5, 10, 10] select index 1. If none is above
        // 0, i stays -1 and nothing changes.
        int dis = 0;
        int i = -1;
        for (int j = 0; j < couponList.size(); j++) {
            if (dis < couponList.get(j).getTicket_coupon()) {
                dis = couponList.get(j).getTicket_coupon();
                i = j;
            }
        }
        if (i < 0) return;
        currentSelectCouponPosition = i;
        adapter.setCurrentSelectPosition(i);
        priceNumber = priceNumberOrigin - couponList.get(i).getTicket_coupon();
        tvPrice.setText(df.format(priceNumberOrigin - couponList.get(i).getTicket_coupon()));
        // Runs after priceNumber is set, so the balance check and the pay button text use the
        // discounted price.
        loadUserData();
        tvAlreadyUseCoupons.setText("已使用券抵扣睡贝" + df.format(dis));
        tvOriginPrice.setVisibility(View.VISIBLE);
        // Only the number part is struck through; in "30.00" followed by the unit, the digits get
        // the line and the unit does not.
        SpannableString spannableString = new SpannableString(df.format(priceNumberOrigin) + "睡贝");
        spannableString.setSpan(new StrikethroughSpan(), 0, df.format(priceNumberOrigin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(spannableString);
        tvAlreadyNoneCoupons.setVisibility(View.GONE);
        tvAlreadyUseCoupons.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the member's balance and picks the pay button state. When balance minus priceNumber is
     * negative (for example 12.50 against 30.00), it shows the top-up label and the recharge link,
     * and shows the other payment rows only when getCpLoginType() is 0. If reading the member
     * throws, the balance shows "0.00" and the button keeps its earlier state.
     */
    private void loadUserData() {
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            tvBalance.setText(df.format(member.getShell_count_total()));
            if (member.getShell_count_total() - priceNumber < 0) {
                tvGoPay.setText("充值并购买");
                tvBalanceTitleNotEnough.setVisibility(View.VISIBLE);
                layoutCommonPay.setVisibility(XinChaoPaySDK.getCpLoginType() == 0 ? View.VISIBLE : View.GONE);
            } else {
                tvBalanceTitleNotEnough.setVisibility(View.GONE);
                layoutCommonPay.setVisibility(View.GONE);
                tvGoPay.setText("立即支付");
            }
        } catch (Exception e) {
            tvBalance.setText(df.format(0L));
        }
    }

    /**
     * Closing is reported as a failed purchase before dismiss unregisters from the bus.
     */
    public void onClickClose() {
        if (buyVipListener != null) {
            buyVipListener.buyFail();
        }
        dismiss();
    }

    /**
     * buyFail is sent first. The super call may then cancel the dialog, which goes through the
     * overridden dismiss.
     */
    @Override
    public void onBackPressed() {
        if (buyVipListener != null) {
            buyVipListener.buyFail();
        }
        super.onBackPressed();
    }

    /**
     * Asks the server for a top-up order covering moneyDifference for this goods (count 1), then
     * opens PayActivity with that order, payType as platform and goodsType 1. A status other than
     * 1, or data that parses to null, reports buyFail but leaves the dialog open. A network error
     * goes only to the base subscriber.
     */
    private void makeUpDifference(String moneyDifference, int payType) {
        String url = FenroRenConfig.getUrl(getContext(), "shell/recharge/selected");
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> paramsA = new HashMap<>();
        paramsMap.put("price", moneyDifference);
        paramsMap.put("func_type", "31");
        paramsMap.put("func_id", String.valueOf(goodsId));
        paramsMap.put("func_count", "1");
        paramsA.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, paramsMap, paramsA, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                if (result.getStatus() != 1) {
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    return;
                }
                VipPrice vipPrice = JSON.parseObject(JSON.toJSONString(result.getData()), VipPrice.class);
                if (vipPrice == null) {
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("vipPrice", vipPrice);
                bundle.putInt("goodsType", 1);
                bundle.putInt("platform", payType);
                PayVipDialog.this.getContext().startActivity(new Intent(PayVipDialog.this.getContext(), PayActivity.class).putExtras(bundle));
            }
        });
    }

    /**
     * A logged-out user is sent to login and the dialog closes without buyFail, unlike the button
     * handlers that check login before calling buy.
     */
    private void buy() {
        if (!FenroRenUtils.isLogin()) {
            requestLogin();
            dismiss();
            return;
        }
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            // For example, a balance of 12.5 against a priceNumber of 30 sends "17.50" to
            // makeUpDifference and stops; the order below is posted only when the balance covers
            // the price. If reading the member throws, the check is skipped and the order is still
            // posted.
            if (member.getShell_count_total() - priceNumber < 0) {
                makeUpDifference(df.format(priceNumber - member.getShell_count_total()), currentPayType);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 购买参数拼接
         */
        String url = FenroRenConfig.getReleaseServer(getContext()) + "vip/order2";
        Map<String, String> paramsMap = new HashMap<>();
        Map<String, String> paramsA = new HashMap<>();
        paramsMap.put("goods_id", String.valueOf(goodsId));
        // Sends ticket_id only for an in-range selection, so a cleared (-1) choice orders without
        // a coupon.
        if (currentSelectCouponPosition >= 0 && currentSelectCouponPosition < couponList.size())
            paramsMap.put("ticket_id", String.valueOf(couponList.get(currentSelectCouponPosition).getTicket_id()));
        paramsA.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, paramsMap, paramsA, new JsonResultSubscriber(getContext()) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                // Results that arrive after the dialog has closed are ignored, so no screen opens
                // and no listener fires for them.
                if (!PayVipDialog.this.isShowing()) return;
                // 1032 opens the recharge screen and closes without sending either callback.
                if (result.getStatus() == 1032) {
                    PayVipDialog.this.getContext().startActivity(new Intent(PayVipDialog.this.getContext(), RechargeActivity.class));
                    PayVipDialog.this.dismiss();
                    return;
                }
                // On 1, buySuccess fires only after the member reload succeeds; if the reload
                // fails, the dialog just closes with no callback.
                if (result.getStatus() == 1) {
                    Utils.showToast(PayVipDialog.this.getContext(), R.string.str_success);
                    PayCheckLoader.reloadMemberData(PayVipDialog.this.getContext(), new PayCheckLoader.ReloadMemberListener() {
                        @Override
                        public void reloadSuccess(Member member) {
                            try {
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (buyVipListener != null) {
                                buyVipListener.buySuccess();
                            }
                            PayVipDialog.this.dismiss();
                        }

                        @Override
                        public void reloadFail() {
                            PayVipDialog.this.dismiss();
                        }
                    });
                }
                // 1033 follows the same reload path as 1 but without the success toast. Any other
                // status does nothing and leaves the dialog open.
                if (result.getStatus() == 1033) {
                    PayCheckLoader.reloadMemberData(PayVipDialog.this.getContext(), new PayCheckLoader.ReloadMemberListener() {
                        @Override
                        public void reloadSuccess(Member member) {
                            try {
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (buyVipListener != null) buyVipListener.buySuccess();
                            PayVipDialog.this.dismiss();
                        }

                        @Override
                        public void reloadFail() {
                            PayVipDialog.this.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Starts login from the host activity, showing or hiding its loading dialog only when it is
     * one of the two base activity types. Success and failure are not handled here, and every
     * caller closes this dialog right after.
     */
    private void requestLogin() {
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
            public void loginSuccess() {

            }

            @Override
            public void loginFail() {

            }
        }, null);
    }

    /**
     * buySuccess is sent only after a paid order's member reload succeeds. buyFail is sent on
     * close, back, a login redirect, the recharge link, a failed top-up order or a -1000 payment
     * result. Status 1032 and a failed reload send neither.
     */
    public interface BuyVipListener {
        void buySuccess();

        void buyFail();
    }
}
