/*
 * Sells a counted quantity of one VIP card good for shell balance. The constructor builds the
 * totals and the UI is built when the dialog is created. Once the user is logged in, onCreate
 * shows the balance and fetches coupons. Picking a coupon, by hand or automatically, rewrites
 * priceNumber and re-runs loadUserData, which switches the pay button between paying directly and
 * topping up. The pay button leads to buy, which either requests a top-up for the shortfall
 * through makeUpDifference or posts the card order. priceNumber, couponList and
 * currentSelectCouponPosition are shared by these paths, and the view fields stay null until
 * onCreate has bound them.
 */
package com.ixlanex.brainmusic.pay;

import android.app.Activity;
import android.content.Context;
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

/**
 * Checkout dialog for count copies of one VipPrice good. It is paid from the member's shell
 * balance, with an optional coupon. When the balance falls short, it asks the server for a top-up
 * order and starts PayActivity. It registers on OttoBus on show and unregisters in dismiss, so
 * every close path has to go through dismiss.
 */
public class PayVipCardDialogOrigin extends FullScreenDialog {
    /**
     * View references that the generated binder fills during onCreate and clears in its unbind.
     * They are package-private because the binder assigns them directly, and they are null before
     * onCreate.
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

    private String title;
    private String price;
    private String originPrice;
    private int goodsId;
    /**
     * The amount to pay after any coupon. loadUserData and buy compare it with the shell balance.
     */
    private float priceNumber;
    /**
     * The undiscounted total that each coupon is subtracted from, so switching coupons never
     * stacks discounts.
     */
    private float priceNumberOrigin;
    private String mobile;
    private BuyVipListener buyVipListener;
    private Activity activity;
    private UnlockCouponsListAdapter adapter;
    private List<CouponModel> couponList = new ArrayList<>();
    /**
     * Index into couponList of the chosen coupon, or -1 for none. buy sends a ticket_id only when
     * this index is inside the list bounds.
     */
    private int currentSelectCouponPosition = -1;
    /**
     * Always two decimals with at least one integer digit: 5 becomes "5.00" and 1234.5 becomes
     * "1234.50". The same format feeds both the labels and the top-up price sent to the server.
     */
    private DecimalFormat df = new DecimalFormat("#####0.00");
    /**
     * Set to 0 or 1 once one of the two check icons is tapped; otherwise it keeps the default
     * chosen in onCreate. It is passed on as the platform extra when a top-up is needed.
     */
    private int currentPayType = -1;
    private int coverId;
    /**
     * func_type and func_id are sent with the top-up request. func_type is fixed at "33" and
     * func_id is the goods id as text.
     */
    private String func_type;
    private String func_id;
    /**
     * Number of copies, forced to 1 when a valid mobile number is given. It multiplies both prices
     * and is sent as goods_count and as func_count.
     */
    private int count;

    /**
     * The price strings of vipGoodsPrice must be integer text, since Integer.parseInt throws on
     * decimals or blanks. For a goods_price of "30" and goodsCount 3 with no valid mobile, price
     * becomes "90", and priceNumber and priceNumberOrigin both become 90.0.
     */
    public PayVipCardDialogOrigin(Context context, Activity activity, VipPrice vipGoodsPrice, int goodsCount, String mobile, int coverId) {
        super(context);
        this.activity = activity;

        if (Utils.isMobileNO(mobile)) {
            this.count = 1;
        } else {
            this.count = goodsCount;
        }
        this.title = vipGoodsPrice.getGoods_name();
        this.price = String.valueOf(Integer.parseInt(vipGoodsPrice.getGoods_price()) * this.count);
        this.originPrice = String.valueOf(Integer.parseInt(vipGoodsPrice.getGoods_price_origin()) * this.count);
        this.goodsId = vipGoodsPrice.getGoods_id();
        this.priceNumber = Float.parseFloat(price);
        // Starts equal to priceNumber, since both are parsed from the same multiplied price, so
        // coupons are subtracted from that total.
        this.priceNumberOrigin = Float.parseFloat(price);
        this.mobile = mobile;
        this.coverId = coverId;
        this.func_type = "33";
        this.func_id = String.valueOf(vipGoodsPrice.getGoods_id());
    }

    /**
     * Returns this so the listener can be attached in the same expression that creates the dialog.
     */
    public PayVipCardDialogOrigin setUnlockListener(BuyVipListener buyVipListener) {
        this.buyVipListener = buyVipListener;
        return this;
    }

    /**
     * Bound to tvGoBuyVip by the view binder. It opens the VIP page through ARouter and leaves
     * this dialog open.
     */
    public void onClickGoBuyVip() {
        ARouter.getInstance().build("/vip/main").navigation();
    }

    /**
     * Delivered over OttoBus only while registered, which is between show and dismiss. The
     * order number "-1000" ends the purchase as failed. Any other result calls buy() again, which
     * re-checks the balance before posting the card order.
     */
    @Subscribe
    public void onSubPay(PayResult payResult) {
        if ("-1000".equals(payResult.getOrder_number())) {
            if (buyVipListener != null) {
                buyVipListener.buyFail();
            }
            dismiss();
            return;
        }
        // buy compares priceNumber with the member balance cached in BaseApplicationLike at this
        // moment. If that balance is still short, buy requests another top-up instead of posting
        // the order.
        buy();
    }

    /**
     * Tracks bus registration, so repeated onStart calls register only once and dismiss
     * unregisters only when a registration exists.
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
        // Unregistering first stops further PayResult deliveries once the dialog starts closing.
        // The flag makes a second dismiss skip the bus call.
        if (mBusRegistered) {
            OttoBus.getInstance().unregister(this);
            mBusRegistered = false;
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View dialogView = View.inflate(getContext(), R.layout.dialog_buy_goods, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_bottom);
        setContentView(dialogView);
        // Must follow setContentView, because the binder finds views in the dialog's content.
        // Every view field used below is null until this call.
        ButterKnife.bind(this);

        // The span indices below are counted from the end of this text. On its 12 characters they
        // cover indices 6 to 10, the five characters before the closing parenthesis, so any change
        // to the wording needs the offsets checked.
        final String str = "(不足支付，前往充值>)";
        SpannableString ss = new SpannableString(str);
        // Tapping the link opens RechargeActivity, reports failure and closes the dialog. After
        // recharging, the purchase needs a new dialog.
        ss.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                if (buyVipListener != null) {
                    buyVipListener.buyFail();
                }
                dismiss();
            }
        }, str.length() - 6, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBalanceTitleNotEnough.setText(ss);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. Without it the text
        // still renders but does nothing when touched.
        tvBalanceTitleNotEnough.setMovementMethod(LinkMovementMethod.getInstance());
        tvBalanceTitleNotEnough.setLinkTextColor(Color.parseColor("#3FA8F4"));
        tvBalanceTitleNotEnough.setHighlightColor(Color.parseColor("#3FA8F4"));

        layoutJoinVip.setVisibility(View.GONE);
        iconGoodsTitleArrow.setVisibility(View.GONE);

        // Receives the adapter's chosen position, where a negative value means no coupon. Both
        // branches rebuild priceNumber from priceNumberOrigin; for example, 90 with a coupon of 10
        // gives 80 and the label "80.00". loadUserData then re-checks the balance against the new
        // amount.
        adapter = new UnlockCouponsListAdapter(getContext(), couponList, new UnlockCouponsListAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                currentSelectCouponPosition = position;
                if (currentSelectCouponPosition >= 0) {
                    priceNumber = priceNumberOrigin - couponList.get(position).getTicket_coupon();
                    tvPrice.setText(df.format(priceNumberOrigin - couponList.get(position).getTicket_coupon()));
                    tvAlreadyUseCoupons.setText("已抵扣睡贝" + df.format(couponList.get(position).getTicket_coupon()));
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

        // Runs only when the application holds a limited-time coupon. A VIP member loses the VIP
        // background image. Anyone else sees the coupon text, or an invisible placeholder when
        // that text is empty.
        if (BaseApplicationLike.getInstance().limit_time_coupon != null) {
            try {
                if (BaseApplicationLike.getInstance().getMember().isVip()) {
                    viewVipBg.setVisibility(View.GONE);
                } else {
                    tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                    tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
                }
            } catch (Exception e) {
                // Reached when reading the member throws, for example when none is cached. The tip
                // is then shown just as for a member who is not VIP.
                e.printStackTrace();
                tvVipDiscountsTips.setVisibility(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? View.INVISIBLE : View.VISIBLE);
                tvVipDiscountsTips.setText(TextUtils.isEmpty(BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text()) ? "" : BaseApplicationLike.getInstance().limit_time_coupon.getLimit_time_coupon_text());
            }
        }

        // Shows the undiscounted total. The struck-through original price stays hidden unless
        // autoSelectBiggestCoupons later picks a coupon, which also replaces this text.
        tvPrice.setText(df.format(priceNumberOrigin));
        tvOriginPrice.setVisibility(View.GONE);
        tvOriginPrice.setText(originPrice + ".00睡贝");
        tvGoodsTitle.setText(title + " * " + count);
        // The two check icons act as one choice. Each tap sets currentPayType and swaps the two
        // icon glyphs, so only the tapped one shows as checked.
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
        // The default type depends on the login type reported by XinChaoPaySDK. The first check
        // icon is marked as checked in either case.
        currentPayType = XinChaoPaySDK.getCpLoginType() == 0 ? 0 : -1;//默认选中微信登录状态
        iconWechatPayCheck.setIconText("&#xe62a;");//默认选中微信支付

        // A tap while logged out starts login, reports failure and closes the dialog without
        // waiting for the login result. Only a tap while logged in reaches buy.
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FenroRenUtils.isLogin()) {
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
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    dismiss();
                    return;
                }
                buy();
            }
        });
        // For a logged-in user this opens the coupon board over the dialog. Otherwise it behaves
        // like the pay button when logged out.
        layoutCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!FenroRenUtils.isLogin()) {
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
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    dismiss();
                    return;
                }
                layoutCouponsBoard.setVisibility(View.VISIBLE);
            }
        });
        // Back and confirm both only hide the board. The selection was already applied when the
        // adapter called onSelect.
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
        // Has an effect only when logged out, where it starts the same login-and-close sequence as
        // the other views.
        layoutBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FenroRenUtils.isLogin()) {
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
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    dismiss();
                }
            }
        });

        // Balance and coupons load only for a logged-in user. loadUserData runs first, so the
        // balance label is filled before the coupon request returns and possibly changes
        // priceNumber.
        if (FenroRenUtils.isLogin()) {
            loadUserData();

            loadList();
        } else {
            // When logged out, the shortfall note and payment choices are hidden and tvGoLogin
            // offers login. Its text depends on whether the newer_gift flag equals 1.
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
                public void onClick(View v) {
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
                    if (buyVipListener != null) {
                        buyVipListener.buyFail();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Asks the server for coupons on this good and fills couponList. A status other than 1, or an
     * empty list, leaves no coupons and keeps the no-coupon label in place.
     */
    private void loadList() {
        String url = FenroRenConfig.getUrl(getContext(), "func/order/ticket");
        Map<String, String> body = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        body.put("func_type", "33");
        body.put("func_id", String.valueOf(goodsId));
        params.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, body, params, new JsonResultSubscriber(getContext()) {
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
                    return;
                }
                // The result data goes through a JSON round trip to become a list of CouponModel
                // items.
                List<CouponModel> list = JSON.parseArray(JSON.toJSONString(result.getData()), CouponModel.class);
                if (ListUtils.isEmpty(list)) {
                    return;
                }
                // Appended rather than replaced. The list object is shared with the adapter, which
                // only sees the change at notifyDataSetChanged.
                couponList.addAll(list);

                // Filtering runs before selection, so the chosen index points into the trimmed
                // list the adapter will show.
                removeAllOverPriceCoupons();
                autoSelectBiggestCoupons();

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Removes every coupon whose threshold exceeds the undiscounted total, restarting the scan by
     * recursion after each removal so shifted indices are not skipped. With a total of 90 and
     * thresholds 100, 50 and 120, the first pass removes 100 and the next removes 120, leaving 50.
     * The recursion depth grows with the number of removals.
     */
    private void removeAllOverPriceCoupons() {
        if (ListUtils.isEmpty(couponList)) {
            return;
        }
        for (int i = 0; i < couponList.size(); i++) {
            if (priceNumberOrigin - couponList.get(i).getTicket_threshold() < 0) {
                couponList.remove(i);
                removeAllOverPriceCoupons();
                return;
            }
        }
    }

    private void autoSelectBiggestCoupons() {
        if (ListUtils.isEmpty(couponList)) {
            return;
        }
        int index = -1;
        int tmp = 0;
        for (int i = 0; i < couponList.size(); i++) {
            // The strict comparison keeps the earliest of equal amounts and skips amounts of 0 or
            // less. Amounts 5, 10, 10 select index 1, and all-zero amounts select nothing.
            if (tmp < couponList.get(i).getTicket_coupon()) {
                tmp = couponList.get(i).getTicket_coupon();
                index = i;
            }
        }
        // With no positive coupon, the price and labels keep their undiscounted state.
        if (index < 0) {
            return;
        }
        currentSelectCouponPosition = index;
        adapter.setCurrentSelectPosition(currentSelectCouponPosition);
        // Same arithmetic as onSelect, applied here without user input, and the balance check then
        // runs again. The adapter is told the position so its list shows that coupon as chosen.
        priceNumber = priceNumberOrigin - couponList.get(index).getTicket_coupon();
        tvPrice.setText(df.format(priceNumberOrigin -couponList.get(index).getTicket_coupon()));
        loadUserData();
        tvAlreadyUseCoupons.setText("已抵扣睡贝" + df.format(tmp));
        tvOriginPrice.setVisibility(View.VISIBLE);

        // Only the numeric part is struck through. For a total of 90 the text is "90.00" plus the
        // unit suffix, and the span covers indices 0 to 5.
        String str = df.format(priceNumberOrigin) + "睡贝";
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new StrikethroughSpan(), 0, df.format(priceNumberOrigin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOriginPrice.setText(ss);
        // Swaps the no-coupon label for the used-coupon label now that a discount applies.
        tvAlreadyNoneCoupons.setVisibility(View.GONE);
        tvAlreadyUseCoupons.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the balance label from the cached member and switches the pay button between
     * paying directly and recharging first. With a balance of 100 and priceNumber 80, it pays
     * directly and hides the payment choices. With a balance of 50 it shows the shortfall note,
     * plus the payment choices only when XinChaoPaySDK reports login type 0.
     */
    private void loadUserData() {
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            tvBalance.setText(df.format(member.getShell_count_total()));
            if ((member.getShell_count_total() - priceNumber) >= 0) {
                tvBalanceTitleNotEnough.setVisibility(View.GONE);
                layoutCommonPay.setVisibility(View.GONE);
                tvGoPay.setText("立即支付");
            } else {
                tvGoPay.setText("充值并购买");
                tvBalanceTitleNotEnough.setVisibility(View.VISIBLE);
                layoutCommonPay.setVisibility(XinChaoPaySDK.getCpLoginType() == 0 ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            // Any failure reading the member, such as none being cached, shows a balance of 0.00
            // and leaves the button state unchanged.
            tvBalance.setText(df.format(0));
        }
    }

    /**
     * Bound to the close icon by the view binder. The listener hears a failure before the dialog
     * closes.
     */
    public void onClickClose() {
        if (buyVipListener != null) {
            buyVipListener.buyFail();
        }
        dismiss();
    }

    /**
     * Reports failure, then leaves the actual closing to the superclass's back handling.
     */
    @Override
    public void onBackPressed() {
        if (buyVipListener != null) {
            buyVipListener.buyFail();
        }
        super.onBackPressed();
    }

    /**
     * Requests a top-up order for the shortfall, with price already formatted to two decimals, and
     * opens PayActivity with the returned VipPrice. A status other than 1, or no data, reports
     * failure but keeps this dialog open. Errors reach only the base subscriber's handling.
     */
    private void makeUpDifference(String price, final int payType) {
        String url = FenroRenConfig.getUrl(getContext(), "shell/recharge/selected");
        Map<String, String> body = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        body.put("price", price);
        body.put("func_type", func_type);
        body.put("func_id", func_id);
        body.put("func_count", String.valueOf(count));
        params.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, body, params, new JsonResultSubscriber(getContext()) {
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
                // The extras pass goodsType 1 and the payment platform from the check icons. The
                // platform can still be -1 when no icon was tapped and the login type was not 0.
                Bundle bundle = new Bundle();
                bundle.putSerializable("vipPrice", vipPrice);
                bundle.putInt("goodsType", 1);
                bundle.putInt("platform", payType);
                getContext().startActivity(new Intent(getContext(), PayActivity.class).putExtras(bundle));
            }
        });
    }

    /**
     * Called from the pay button and from each PayResult. When logged out, it starts login and
     * closes without notifying the listener. Otherwise it either requests a top-up for the
     * shortfall or posts the card order with the chosen coupon.
     */
    private void buy() {
        if (!FenroRenUtils.isLogin()) {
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
            dismiss();
            return;
        }

        //计算要支付的是否需要充值差额部分
        try {
            Member member = BaseApplicationLike.getInstance().getMember();
            // A balance of 50 against a priceNumber of 80 is short by 30, so makeUpDifference
            // receives "30.00" and no order is posted here.
            if ((member.getShell_count_total() - priceNumber) < 0) {//不足
                makeUpDifference(df.format(priceNumber - member.getShell_count_total()), currentPayType);
                return;
            }
        } catch (Exception e) {
            // If reading the member fails, the shortfall check is skipped and the order below is
            // posted without it.
            e.printStackTrace();
        }

        // This order goes to getReleaseServer, unlike the other two requests, which use
        // FenroRenConfig.getUrl.
        String url = FenroRenConfig.getReleaseServer(getContext()) + "vip/card/order";
        Map<String, String> body = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        body.put("goods_id", String.valueOf(goodsId));
        // The bounds check keeps a -1 or out-of-range index from sending a ticket_id. In that case
        // the order goes without a coupon.
        if (currentSelectCouponPosition >= 0 && currentSelectCouponPosition < couponList.size()) {
            body.put("ticket_id", String.valueOf(couponList.get(currentSelectCouponPosition).getTicket_id()));
        }
        body.put("goods_count", String.valueOf(count));
        body.put("cover_id", String.valueOf(coverId));
        // mobile is sent only when it is non-empty. A valid number has also forced count to 1 in
        // the constructor.
        if (!TextUtils.isEmpty(mobile)) {
            body.put("mobile", mobile);
        }
        params.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, body, params, new JsonResultSubscriber(getContext()) {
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
                // A response that arrives after the dialog has closed is ignored, so no callback
                // or second dismiss follows.
                if (!isShowing()) {
                    return;
                }
                // Status 1032 opens recharging and closes without telling the listener. Status 1
                // shows a success toast first, and 1033 reloads and reports success without a
                // toast. This handler does nothing for any other status, so the dialog stays open.
                if (result.getStatus() == 1032) {
                    getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                    dismiss();
                } else if (result.getStatus() == 1) {
                    Utils.showToast(getContext(), R.string.str_success);
                    // The member is reloaded and cached before the listener hears of success, so
                    // the listener reads the updated member. A failed reload closes the dialog
                    // without any callback.
                    PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                        @Override
                        public void reloadSuccess(Member member) {
                            try {
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (buyVipListener != null) {
                                buyVipListener.buySuccess(Utils.isMobileNO(mobile));
                            }
                            dismiss();
                        }

                        @Override
                        public void reloadFail() {
                            dismiss();
                        }
                    });
                } else if (result.getStatus() == 1033) {
                    PayCheckLoader.reloadMemberData(getContext(), new PayCheckLoader.ReloadMemberListener() {
                        @Override
                        public void reloadSuccess(Member member) {
                            try {
                                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (buyVipListener != null) {
                                buyVipListener.buySuccess(Utils.isMobileNO(mobile));
                            }
                            dismiss();
                        }

                        @Override
                        public void reloadFail() {
                            dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * buySuccess is told whether the purchase was for a valid mobile number. buyFail is called on
     * closing, back, the login detours of the clickable views, the recharge link, a -1000 pay
     * result and failed top-up requests.
     */
    public interface BuyVipListener {
        void buySuccess(boolean isBuyMobile);

        void buyFail();
    }
}
