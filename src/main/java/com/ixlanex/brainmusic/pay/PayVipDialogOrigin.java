/*
 * Shows a purchase dialog for one VIP goods item, applies an optional coupon, and buys the item
 * from the member's balance, or first tops up the shortfall. onCreate binds the views and then
 * takes one of two paths. Logged-in users get their balance and a coupon list loaded; logged-out
 * users are only offered login. The coupon choice sets priceNumber, which loadUserData and buy
 * compare with the balance. A short balance leads to PayActivity, and a PayResult delivered over
 * OttoBus while the dialog is shown reruns buy(). Outcomes reach the caller through
 * BuyVipListener.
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

import com.alibaba.android.arouter.launcher.ARouter;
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

public class PayVipDialogOrigin extends FullScreenDialog {
    /**
     * View fields filled by the binder in onCreate and nulled by its unbind; they are
     * package-private so the binder can reach them.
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

    /**
     * The same list object handed to the coupon adapter in onCreate. loadList appends to it and
     * removeAllOverPriceCoupons trims it in place, so currentSelectCouponPosition indexes this
     * list after filtering.
     */
    private List<CouponModel> couponList = new ArrayList<>();
    private Activity activity;
    private String title;
    private String price;
    /**
     * The price after the selected coupon, which is the amount compared with the balance.
     * priceNumberOrigin stays at the goods price, so every reselection subtracts from the
     * undiscounted value: 30 with a 10 coupon is 20, whatever was picked before.
     */
    private float priceNumber;
    private float priceNumberOrigin;
    private String originPrice;
    private int goodsId;
    private UnlockCouponsListAdapter adapter;
    /**
     * -1 means no coupon. It is set by the adapter callback or autoSelectBiggestCoupons, and buy
     * sends a ticket_id only when the value lies inside the list.
     */
    private int currentSelectCouponPosition = -1;
    /**
     * Two decimals with at least one integer digit, so 5 formats as 5.00 and 0.5 as 0.50; used for
     * prices, coupon amounts and the top-up difference sent to the server.
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");

    /**
     * Both price fields start from getGoods_price parsed as a float, so a non-numeric price throws
     * NumberFormatException here; the origin price string is kept only for display.
     */
    public PayVipDialogOrigin(Activity activity, VipPrice vipPrice) {
        super(activity);
        this.activity = activity;
        this.title = vipPrice.getGoods_name();
        this.price = vipPrice.getGoods_price();
        this.originPrice = vipPrice.getGoods_price_origin();
        this.goodsId = vipPrice.getGoods_id();
        this.priceNumber = Float.parseFloat(price);
        this.priceNumberOrigin = Float.parseFloat(price);
    }

    /**
     * Set to 0 or 1 by the check icons, or -1 when neither was chosen and getCpLoginType is not 0;
     * passed to PayActivity as the platform extra.
     */
    private int currentPayType = -1;


    private BuyVipListener buyVipListener;

    /**
     * Returns this so the listener can be chained onto construction before show.
     */
    public PayVipDialogOrigin setUnlockListener(BuyVipListener unlockListener){
        this.buyVipListener = unlockListener;
        return this;
    }

    /**
     * Opens the VIP route without dismissing this dialog and without notifying the listener.
     */
    public void onClickGoBuyVip() {
        ARouter.getInstance().build("/vip/main").navigation();
    }

    /**
     * Delivered over OttoBus only between register on show and unregister in dismiss. An order
     * number of "-1000" counts as failure. Any other number reruns buy(), which checks the balance
     * again before placing the order.
     */
    @Subscribe
    public void onSubPay(PayResult result) {
        if("-1000".equals(result.getOrder_number())){
            if (buyVipListener != null){
                buyVipListener.buyFail();
            }
            dismiss();
        }else {
            buy();
        }
    }

    /**
     * Guards bus registration. onStart can run again each time the dialog is shown, so this makes
     * it register only once, and lets dismiss unregister only an object the bus actually holds.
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

    /**
     * Unregisters before the base dismissal so that no PayResult is delivered to a dialog that has
     * been closed.
     */
    @Override
    public void dismiss() {
        if (mBusRegistered) {
            OttoBus.getInstance().unregister(this);
            mBusRegistered = false;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binder's required
        // lookups search the dialog's view tree and would fail on an empty one.
        View view = View.inflate(getContext(), R.layout.dialog_buy_goods, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        setContentView(view);
        ButterKnife.bind(this);
        // The span from index 6 to 11 covers the text after the comma up to, but not including,
        // the closing parenthesis, which leaves the leading part outside the link; changing the
        // string needs new indexes.
        SpannableString spannableString = new SpannableString("(不足支付，前往充值>)");
        spannableString.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View view) {
                // Leaves for recharge and reports failure; after topping up, the user has to start
                // the purchase again.
                getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                if (buyVipListener != null){
                    buyVipListener.buyFail();
                }
                dismiss();
            }
        }, 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBalanceTitleNotEnough.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside a TextView.
        tvBalanceTitleNotEnough.setMovementMethod(LinkMovementMethod.getInstance());
        tvBalanceTitleNotEnough.setLinkTextColor(Color.parseColor("#3FA8F4"));
        tvBalanceTitleNotEnough.setHighlightColor(Color.parseColor("#3FA8F4"));

        layoutJoinVip.setVisibility(View.GONE);
        iconGoodsTitleArrow.setVisibility(View.GONE);

        // Adapter callback. A negative position clears the coupon and restores the full price; any
        // other index subtracts that coupon's amount from priceNumberOrigin, so 30.00 with a 10
        // coupon gives 20.00. loadUserData then checks again whether the balance covers the new
        // price.
        adapter = new UnlockCouponsListAdapter(getContext(), couponList, new UnlockCouponsListAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                currentSelectCouponPosition = position;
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

        // The promotion tip applies only when a limited-time coupon exists. VIP members lose the
        // VIP background; others see the tip text, or an invisible tip that keeps its space when
        // the text is empty. If reading the member throws, the non-VIP display is used.
        if (BaseApplicationLike.getInstance().limit_time_coupon != null) {
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    viewVipBg.setVisibility(View.GONE);
                } else {
                    tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                    tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
            }
        }

        // Initial display before coupons load; tvOriginPrice stays hidden until
        // autoSelectBiggestCoupons replaces its text with a struck-through price.
        tvPrice.setText(df.format(priceNumberOrigin));
        tvOriginPrice.setVisibility(View.GONE);
        tvOriginPrice.setText(originPrice + ".00睡贝");
        tvGoodsTitle.setText(title);
        iconWechatPayCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPayType = 0;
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

        // The pay type defaults to 0 only when getCpLoginType is 0. The WeChat check icon below
        // still gets the same glyph that its own click handler sets, whichever branch ran.
        if (XinChaoPaySDK.getCpLoginType() == 0) {
            currentPayType = 0;
        } else {
            currentPayType = -1;
        }

        iconWechatPayCheck.setIconText("&#xe62a;");

        // Logged-out users are sent to login and the dialog closes with buyFail; the purchase does
        // not resume after login.
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FenroRenUtils.isLogin()) {
                    buy();
                } else {
                    requestLogin();
                    if (buyVipListener != null){
                        buyVipListener.buyFail();
                    }
                    dismiss();
                }
            }
        });
        // Opens the coupon board over the dialog. iconBack and tvCommitCoupons both just hide it,
        // because the adapter callback has already applied the selection.
        layoutCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FenroRenUtils.isLogin()) {
                    layoutCouponsBoard.setVisibility(View.VISIBLE);
                } else {
                    requestLogin();
                    if (buyVipListener != null){
                        buyVipListener.buyFail();
                    }
                    dismiss();
                }
            }
        });
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        tvCommitCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutCouponsBoard.setVisibility(View.GONE);
            }
        });
        // For logged-in users, tapping the balance row does nothing.
        layoutBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                    if (buyVipListener != null){
                        buyVipListener.buyFail();
                    }
                    dismiss();
                }
            }
        });
        // Logged in: fill in the balance and fetch coupons. Logged out: hide the pay options and
        // the shortage hint, style the balance text like the coupon placeholder, and offer a login
        // link whose text depends on whether newer_gift is 1.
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
            tvGoLogin.setText(BaseApplicationLike.getInstance().newer_gift == 1 ? "登录后可领取新人优惠大礼包>" : "帐号数据同步，尽享助眠体验>");
            tvGoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestLogin();
                    if (buyVipListener != null){
                        buyVipListener.buyFail();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Requests coupons usable for this goods, with func_type 31 and func_id set to goodsId. Only
     * status 1 with a non-empty list changes anything; other statuses and errors leave the
     * no-coupon state on screen.
     */
    private void loadList() {
        String url = FenroRenConfig.getUrl(getContext(), "func/order/ticket");
        Map<String, String> formData = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        formData.put("func_type", "31");
        formData.put("func_id", String.valueOf(goodsId));
        query.put("ver", "1");

        HttpUtils.postFormDataAndSig(getContext(), url, formData, query, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                switch (jsonResult.getStatus()) {
                    case 1:
                        // Round-trips the data through a JSON string to get typed CouponModel
                        // objects. This local list shadows the field, hence the qualified this
                        // below.
                        List<CouponModel> couponList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CouponModel.class);
                        if (ListUtils.isEmpty(couponList)) {
                            return;
                        }

                        PayVipDialogOrigin.this.couponList.addAll(couponList);
                        // Order matters here: filtering runs before auto-selection so the chosen
                        // index points into the trimmed list, and the adapter is notified last.
                        removeAllOverPriceCoupons();
                        autoSelectBiggestCoupons();
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    // Drops coupons whose usage threshold is above the goods price
    private void removeAllOverPriceCoupons() {
        if (ListUtils.isEmpty(couponList)) {
            return;
        }
        // Removes the first coupon whose threshold is above the original price, then restarts from
        // the beginning by recursion, and stops after a pass that removes nothing. For price 30
        // with thresholds 50, 20, 40, it removes 50, then 40, and leaves 20. Recursion depth grows
        // with the number of coupons removed.
        for (int i = 0; i < couponList.size(); i++) {
            if (priceNumberOrigin - couponList.get(i).getTicket_threshold() < 0) {
                couponList.remove(i);
                removeAllOverPriceCoupons();
                return;
            }
        }
    }

    /**
     * Picks the coupon with the largest getTicket_coupon and keeps the first one on ties, because
     * the comparison is strict: amounts 5, 10, 10 select index 1. Coupons worth 0 are never
     * picked, and if every coupon is 0, nothing is selected. Besides updating the price as the
     * adapter callback does, it shows the struck-through original price and the used-coupon text.
     */
    private void autoSelectBiggestCoupons() {
        if (ListUtils.isEmpty(couponList)) {
            return;
        }
        int positionMax = -1;
        int priceMax = 0;
        for (int i = 0; i < couponList.size(); i++) {
            if (priceMax < couponList.get(i).getTicket_coupon()) {
                priceMax = couponList.get(i).getTicket_coupon();
                positionMax = i;
            }
        }
        if (positionMax < 0) {
            return;
        }

        currentSelectCouponPosition = positionMax;
        adapter.setCurrentSelectPosition(positionMax);
        priceNumber = priceNumberOrigin - couponList.get(positionMax).getTicket_coupon();
        tvPrice.setText(df.format(priceNumberOrigin - couponList.get(positionMax).getTicket_coupon()));
        // Rechecks the balance against the discounted priceNumber set just above.
        loadUserData();
        tvAlreadyUseCoupons.setText("已使用券抵扣睡贝" + df.format(priceMax));
        tvOriginPrice.setVisibility(View.VISIBLE);
        // The strikethrough covers only the formatted number, not the suffix appended after it.
        SpannableString spannableString = new SpannableString(df.format(priceNumberOrigin) + "睡贝");
        spannableString.setSpan(new StrikethroughSpan(), 0, df.format(priceNumberOrigin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(spannableString);
        tvAlreadyNoneCoupons.setVisibility(View.GONE);
        tvAlreadyUseCoupons.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the member's balance and compares it with priceNumber. For balance 20 and price 30 the
     * difference is -10, so the button switches to the recharge-and-buy label, the shortage link
     * appears, and the extra pay options appear only when getCpLoginType is 0. A zero or positive
     * difference hides both. If reading the member throws, the balance shows 0.00 and the other
     * views keep their state.
     */
    private void loadUserData() {
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            tvBalance.setText(df.format(member.getShell_count_total()));
            float lery = member.getShell_count_total() - priceNumber;
            if (lery >= 0) {
                tvBalanceTitleNotEnough.setVisibility(View.GONE);
                layoutCommonPay.setVisibility(View.GONE);
                tvGoPay.setText("立即支付");
            } else {
                tvGoPay.setText("充值并购买");
                tvBalanceTitleNotEnough.setVisibility(View.VISIBLE);
                layoutCommonPay.setVisibility(XinChaoPaySDK.getCpLoginType() == 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            tvBalance.setText(df.format(0));
        }

    }

    /**
     * Bound as the close icon's debounced click handler; reports failure before dismissing.
     */
    public void onClickClose() {
        if (buyVipListener != null){
            buyVipListener.buyFail();
        }
        dismiss();
    }

    @Override
    public void onBackPressed() {
        if (buyVipListener != null){
            buyVipListener.buyFail();
        }
        super.onBackPressed();
    }

    /**
     * Sends a GET request for a top-up of the given difference for this goods (func_type 31, count
     * 1). On status 1 with parsable data, it opens PayActivity with the returned VipPrice,
     * goodsType 1 and the pay type as platform. The dialog stays open and registered, so a
     * PayResult delivered over the bus still reaches onSubPay. A non-1 status or missing data
     * reports failure but leaves the dialog open.
     */
    private void makeUpDifference(String difference,int payType) {
        String url = FenroRenConfig.getUrl(getContext(), "shell/recharge/selected");
        Map<String, String> parraa = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        parraa.put("price", difference);
        parraa.put("func_type", "31");
        parraa.put("func_id", String.valueOf(goodsId));
        parraa.put("func_count", "1");
        query.put("ver", "1");

        HttpUtils.getByMap(getContext(), url, parraa, query, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if(jsonResult.getStatus() != 1){
                    if (buyVipListener != null){
                        buyVipListener.buyFail();
                    }
                    return;
                }
                VipPrice vipPrice = JSON.parseObject(JSON.toJSONString(jsonResult.getData()),VipPrice.class);
                if (vipPrice == null){
                    if (buyVipListener != null){
                        buyVipListener.buyFail();
                    }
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
     * Buys from the balance, or tops up first. Not logged in: start login and dismiss, without
     * buyFail. Balance short: request the difference and stop; price 30.00 with balance 12.50
     * sends 17.50. If reading the member throws, the check is skipped and the order is placed
     * anyway.
     */
    private void buy() {
        if (!FenroRenUtils.isLogin()) {
            requestLogin();
            dismiss();
            return;
        }
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            float lery = member.getShell_count_total() - priceNumber;
            if (lery < 0) {
                makeUpDifference(df.format(priceNumber - member.getShell_count_total()),currentPayType);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = FenroRenConfig.getReleaseServer(getContext()) + "vip/order2";
        Map<String, String> parraa = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        parraa.put("goods_id", String.valueOf(goodsId));
        // ticket_id is sent only for an index inside the current list, so -1, or an index left
        // stale by a shrunk list, orders without a coupon.
        if (currentSelectCouponPosition >= 0 && currentSelectCouponPosition < couponList.size()) {
            parraa.put("ticket_id", String.valueOf(couponList.get(currentSelectCouponPosition).getTicket_id()));
        }
        query.put("ver", "1");

        HttpUtils.postFormDataAndSig(getContext(), url, parraa, query, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // A dismissed dialog ignores late responses. Status 1 shows a toast and then
                // refreshes; 1032 goes to recharge and closes; 1033 refreshes without a toast; any
                // other status returns with the dialog still open and no listener call.
                if (!isShowing()) {
                    return;
                }
                switch (jsonResult.getStatus()) {
                    case 1:
                        Utils.showToast(getContext(), R.string.str_success);
                        break;
                    case 1032:
                        getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                        dismiss();
                        return;
                    case 1033:
                        break;
                    default:
                        return;
                }

                // Success is reported only after the member reload, so the refreshed member is
                // saved to the cache before buySuccess; a failed reload closes the dialog without
                // notifying the listener.
                PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                    @Override
                    public void reloadSuccess(Member member) {
                        try {
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (buyVipListener != null){
                            buyVipListener.buySuccess();
                        }
                        dismiss();
                    }

                    @Override
                    public void reloadFail() {
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Starts login from the host activity. Its loading callbacks show or hide the loading dialog
     * when the host is one of the two base activity types, and do nothing for any other activity.
     * Login success and failure are ignored here.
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
            public void loginFail() {

            }

            @Override
            public void loginSuccess() {

            }
        }, null);
    }

    /**
     * buySuccess follows a completed order and member reload. buyFail covers close, back, the
     * recharge link, login redirects from the dialog's controls, failed top-up requests, and a
     * PayResult of -1000.
     */
    public interface BuyVipListener{
        void buySuccess();
        void buyFail();
    }
}
